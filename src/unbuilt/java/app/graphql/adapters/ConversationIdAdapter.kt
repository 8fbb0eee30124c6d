package app.graphql.adapters

import app.graphql.CloseUserConversationMutation

/**
 * Serializes only the mutation's conversationId variable; using it to read a response throws.
 */
object ConversationIdAdapter : ha.b_2<CloseUserConversationMutation> {
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): CloseUserConversationMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: CloseUserConversationMutation) {
    writer.Y("conversationId")
    ha.d_2.a.b(writer, customScalarAdapters, value.conversationId)
  }
}
