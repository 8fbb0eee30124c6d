/*
 * Reads and writes a HelpCenterSupport, whose only field helpCenterCollectionId is a required
 * string, handling the fields directly without opening or closing the JSON object itself.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery.HelpCenterSupport

public object HelpCenterIdAdapter : Adapter<HelpCenterSupport> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "helpCenterCollectionId",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HelpCenterSupport {
    var helpCenterCollectionId: String? = null
    // selectName returns 0 for helpCenterCollectionId and a value outside the list once the object
    // has no more fields, which ends the loop; a missing field leaves null and the !! below
    // throws.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> helpCenterCollectionId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return HelpCenterSupport(
      helpCenterCollectionId = helpCenterCollectionId!!,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HelpCenterSupport,
  ) {
    writer.name("helpCenterCollectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.helpCenterCollectionId)
  }
}
