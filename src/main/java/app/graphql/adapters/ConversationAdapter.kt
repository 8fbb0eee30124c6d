/*
 * Maps the result of creating an Intercom conversation between JSON and its model. The model holds
 * an optional conversationId string and an optional list of error objects, each decoded by
 * ErrorMessageAdapter. Both fields are nullable, so a missing key gives null instead of a failure.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CreateIntercomConversationMutation

object ConversationAdapter : Adapter<CreateIntercomConversationMutation.CreateIntercomConversation> {
    private val RESPONSE_KEYS = listOf("conversationId", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIntercomConversationMutation.CreateIntercomConversation {
        var conversationId: String? = null
        var errors: List<CreateIntercomConversationMutation.Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> conversationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The wrappers apply from the inside out: obj() handles each error object, list()
                // handles the array, and nullable() turns a JSON null into a null list rather than
                // an empty one.
                1 -> errors = ErrorMessageAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> return CreateIntercomConversationMutation.CreateIntercomConversation(conversationId, errors)
            }
        }
    }

    /**
     * The keys are written in RESPONSE_KEYS order, so a round trip emits conversationId before
     * errors.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateIntercomConversationMutation.CreateIntercomConversation) {
        writer.name("conversationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
        writer.name("errors")
        ErrorMessageAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
