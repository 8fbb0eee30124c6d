/*
 * Converts the JSON object for a CaltaVanDetailsQuery.MenuOption to and from the model, field by
 * field. fromJson reads keys through a fixed name list, fills one local per field, then builds the
 * model; toJson writes the same five names in the same order. Every field is nullable, so a
 * missing or null key yields null and nothing here throws on absent data. The nested access object
 * is delegated to LabelStateAdapter, wrapped with obj() and nullable().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

object BrandingAdapter : Adapter<CaltaVanDetailsQuery.MenuOption> {
    /**
     * The index of each name is its branch number in fromJson, so reordering or inserting a key
     * here must be matched in the when below.
     */
    private val RESPONSE_KEYS = listOf("access", "bgColor", "color", "id", "title")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.MenuOption {
      var access: CaltaVanDetailsQuery.Access? = null
      var bgColor: String? = null
      var color: String? = null
      var id: String? = null
      var title: String? = null
      // Keys may arrive in any order; a key seen twice keeps its last value, and any result
      // outside 0 to 4 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> access = LabelStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> bgColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CaltaVanDetailsQuery.MenuOption(
        access = access,
        bgColor = bgColor,
        color = color,
        id = id,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CaltaVanDetailsQuery.MenuOption
    ) {
      writer.name("access")
      LabelStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.access)
      writer.name("bgColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
