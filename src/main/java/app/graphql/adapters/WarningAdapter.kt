/*
 * Converts the edit-bill labels of CaltaVanDetailsQuery between JSON and EditBillLabels: an
 * optional flag, an optional warning text and an optional list of highlight strings. All three
 * fields use nullable adapters, so fromJson never requires a field, and toJson writes every key,
 * using JSON null for absent values.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.graphql.CaltaVanDetailsQuery

object WarningAdapter : Adapter<CaltaVanDetailsQuery.EditBillLabels> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.EditBillLabels {
      var showWarning: Boolean? = null
      var warning: String? = null
      var warningHighlights: List<String>? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> showWarning = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> warning = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null as a whole, but StringAdapter is not wrapped in nullable() for
          // each element, so a null entry inside the list is not accepted.
          2 -> warningHighlights = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any field missing from the JSON reaches the constructor as null, so an empty object gives
      // an EditBillLabels with all three properties null.
      return CaltaVanDetailsQuery.EditBillLabels(
        showWarning = showWarning,
        warning = warning,
        warningHighlights = warningHighlights
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.EditBillLabels) {
      writer.name("showWarning")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showWarning)

      writer.name("warning")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.warning)

      writer.name("warningHighlights")
      // Writing uses the same adapter chain as reading, so a null list becomes JSON null rather
      // than an empty array.
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.warningHighlights)
    }

    private val NAMES: List<String> = listOf("showWarning", "warning", "warningHighlights")
  }
