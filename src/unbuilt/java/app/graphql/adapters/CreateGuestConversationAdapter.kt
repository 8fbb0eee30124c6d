package app.graphql.adapters

import g00.u_2
import app.graphql.CreateGuestConversationMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * The nested conversation object is required here: its adapter is not wrapped to allow null.
 */
object CreateGuestConversationAdapter : b_2<CreateGuestConversationMutation.Support> {
  override fun a(reader: f_2, customScalarAdapters: q_2): CreateGuestConversationMutation.Support {
    var createGuestConversation: CreateGuestConversationMutation.CreateGuestConversation? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> createGuestConversation =
            d_2.d(ConversationErrorsAdapter2).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if createGuestConversation never appeared in the response.
    return CreateGuestConversationMutation.Support(
      createGuestConversation = createGuestConversation!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CreateGuestConversationMutation.Support
  ) {
    writer.Y("createGuestConversation")
    // Writing delegates the nested object to the same adapter that reads it.
    d_2.d(ConversationErrorsAdapter2).b(writer, customScalarAdapters,
        value.createGuestConversation)
  }

  private val RESPONSE_NAMES: List<String> = u_2.e("createGuestConversation")
}
