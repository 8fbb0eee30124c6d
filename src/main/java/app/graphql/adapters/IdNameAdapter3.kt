/*
 * Maps a GeneralComplaintReason to and from its id and name JSON fields, both required strings.
 * fromJson accepts the two fields in any order because each loop pass dispatches on the index
 * selectName returns, and toJson writes id before name.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetSupportGeneralComplaintsQuery.GeneralComplaintReason

public object IdNameAdapter3 : Adapter<GeneralComplaintReason> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GeneralComplaintReason {
    var id: String? = null
    var name: String? = null
    // Index 0 is id and 1 is name, matching RESPONSE_NAMES; reordering that list without
    // reordering these branches would store each value in the wrong variable.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field is absent, its !! throws NullPointerException and no GeneralComplaintReason
    // is returned.
    return GeneralComplaintReason(
      id = id!!,
      name = name!!,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GeneralComplaintReason,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
