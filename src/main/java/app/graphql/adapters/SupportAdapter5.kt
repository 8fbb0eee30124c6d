/*
 * Converts CloseUserConversationMutation.Support to and from JSON; its single closeConversation
 * field is a nested object delegated to ConversationErrorsAdapter, with obj() handling that
 * object's braces in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CloseUserConversationMutation

object SupportAdapter5 : Adapter<CloseUserConversationMutation.Support> {
    private val RESPONSE_NAMES = listOf("closeConversation")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CloseUserConversationMutation.Support {
        var closeConversation: CloseUserConversationMutation.CloseConversation? = null

        objectLoop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The parsed value comes from ConversationErrorsAdapter but is stored as a
                // CloseConversation, so that adapter determines how the nested object's fields are
                // read.
                0 -> closeConversation = ConversationErrorsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@objectLoop
            }
        }
        // closeConversation is required; a mutation response missing it throws here.
        return CloseUserConversationMutation.Support(
            closeConversation = closeConversation!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CloseUserConversationMutation.Support) {
        writer.name("closeConversation")
        ConversationErrorsAdapter.obj().toJson(writer, customScalarAdapters, value.closeConversation)
    }
}
