/*
 * Serialises the NextAction of CaltaVanDetailsQuery, a pair of description and label strings, and
 * parses it back from the members of a JSON object that is already open.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object LabelledTextAdapter : Adapter<CaltaVanDetailsQuery.NextAction> {
  private val RESPONSE_NAMES: List<String> = listOf("description", "label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CaltaVanDetailsQuery.NextAction {
    var _description: String? = null
    var _label: String? = null
    // The two keys may come in either order: for {"label":"a","description":"b"}, index 1 fills
    // label first, then index 0 fills description.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both strings are required, and a missing one throws through !!.
    return CaltaVanDetailsQuery.NextAction(
      description = _description!!,
      label = _label!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CaltaVanDetailsQuery.NextAction
  ) {
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
