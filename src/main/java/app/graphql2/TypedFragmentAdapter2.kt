/*
 * Converts SupportResponseModel.ComplaintType by reading the object's __typename and then handing
 * the whole object to ConversationOrTicketAdapter, whose result is stored as complaintTypeMode
 * beside the typename.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypedFragmentAdapter2 : Adapter<SupportResponseModel.ComplaintType> {
    private val RESPONSE_NAMES =
        listOf("__typename",)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportResponseModel.ComplaintType {
        var typename: String? = null
        while (true) {
            // Only __typename is picked out here; once selectName yields no listed index the
            // fragment is parsed, and a missing __typename throws at !! only after that parse.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Rewind so the fragment adapter reads the same object from the start
                    reader.rewind()
                    val complaintTypeMode = ConversationOrTicketAdapter.fromJson(reader, customScalarAdapters)
                    return SupportResponseModel.ComplaintType(typename!!, complaintTypeMode)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportResponseModel.ComplaintType) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so the fragment's fields go straight into the same
        // open object after __typename.
        ConversationOrTicketAdapter.toJson(writer, customScalarAdapters, value.complaintTypeMode)
    }
}
