/*
 * Reads and writes ComplaintTypeMode.OnIntercomConversation as a JSON object with conversationId
 * and intercomStatus keys. conversationId is a required string. intercomStatus goes through
 * StringEnumAdapter wrapped in nullable, so it may be absent or JSON null.
 */
package app.graphql2




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.adapter.StringEnumAdapter
import app.graphql.input.IntercomConversationStatus

object ConversationStatusAdapter : Adapter<ComplaintTypeMode.OnIntercomConversation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComplaintTypeMode.OnIntercomConversation {
        var conversationId: String? = null
        var intercomStatus: IntercomConversationStatus? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> conversationId = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a Kotlin null instead of passing it to
                // StringEnumAdapter.
                1 -> intercomStatus = StringEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing conversationId makes the !! throw, but a missing intercomStatus is allowed and
        // stays null.
        return ComplaintTypeMode.OnIntercomConversation(
            conversationId!!,
            intercomStatus,
        )
    }

    /**
     * Writes both keys in FIELD_NAMES order, and intercomStatus is written as JSON null when the
     * value holds none.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComplaintTypeMode.OnIntercomConversation) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
        writer.name("intercomStatus")
        StringEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.intercomStatus)
    }

    private val FIELD_NAMES = listOf(
        "conversationId",
        "intercomStatus",
    )
}
