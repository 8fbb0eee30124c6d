package app.graphql.adapters

import app.graphql.CreateIntercomConversationMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object ConversationAdapter : b_2<CreateIntercomConversationMutation.Conversation> {
    /**
     * conversationId is index 0 and errors index 1; these positions are the branch numbers below.
     */
    private val RESPONSE_KEYS = listOf("conversationId", "errors")

    override fun a(reader: f_2, customScalarAdapters: q_2): CreateIntercomConversationMutation.Conversation {
        var conversationId: String? = null
        var errors: List<CreateIntercomConversationMutation.Error>? = null
        while (true) {
            when (reader.a3(RESPONSE_KEYS)) {
                // Both fields stay nullable, so a response with neither key still builds a
                // Conversation.
                0 -> conversationId = d_2.i.a(reader, customScalarAdapters)
                // The error list is read through the same nested adapter chain used on write, with
                // ErrorMessageAdapter for each element.
                1 -> errors = d_2.b(d_2.a(d_2.d(ErrorMessageAdapter, false, 1, null))).a(reader, customScalarAdapters)
                else -> return CreateIntercomConversationMutation.Conversation(conversationId, errors)
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CreateIntercomConversationMutation.Conversation) {
        writer.Y("conversationId")
        d_2.i.b(writer, customScalarAdapters, value.conversationId)
        writer.Y("errors")
        d_2.b(d_2.a(d_2.d(ErrorMessageAdapter, false, 1, null))).b(writer, customScalarAdapters, value.errors)
    }
}
