/*
 * Reads and writes a SupportComplaintModel.ComplaintType by reading its object twice. The first
 * pass takes __typename. After a rewind, ConversationOrTicketAdapter reads the same object to fill
 * complaintTypeMode. On output both writers add their fields to one JSON object, with __typename
 * first.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object ComplaintTypeNodeAdapter : Adapter<app.graphql2.SupportComplaintModel.ComplaintType> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.graphql2.SupportComplaintModel.ComplaintType {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter can read it as well
    reader.rewind()
    val complaintType = ConversationOrTicketAdapter.fromJson(reader, customScalarAdapters)
    // __typename!! throws when the object carried no __typename, even if the fragment read before
    // it succeeded.
    return app.graphql2.SupportComplaintModel.ComplaintType(
        __typename = __typename!!,
        complaintTypeMode = complaintType
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.graphql2.SupportComplaintModel.ComplaintType
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No field name is written before this call, so the fragment adapter emits its own names
        // into the object that already holds __typename.
        ConversationOrTicketAdapter.toJson(writer, customScalarAdapters, value.complaintTypeMode)
  }
}
