package app.graphql

import app.graphql.adapters.InputAdapter4
import app.graphql.adapters.SupportFieldAdapter
import app.graphql.input.CreateGuestConversationInput
import ha.a0_2
import ha.b_2
import ha.d_2
import ha.q_2
import la.g_2

/**
 * Opens a support conversation for a guest; the result is read from
 * support.createGuestConversation.
 */
data class CreateGuestConversationMutation(
  val input: CreateGuestConversationInput,
) : a0_2<CreateGuestConversationMutation.Data> {
  /**
   * Tied to the exact DOCUMENT string; editing the query without changing this id breaks the
   * match.
   */
  override fun id(): String = "68fe7419e150394f2c7ccd0f44b3d34f7a51d57d94fcba5bb0cbc048a24ce149"

  override fun c(): String = DOCUMENT

  override fun name(): String = "CreateGuestConversation"

  override fun a(writer: g_2, customScalarAdapters: q_2)
      {
    InputAdapter4.b(writer, customScalarAdapters, this)
  }

  // default-argument overload: the flag is left at its default
  override fun b(): b_2<Data> = d_2.d(SupportFieldAdapter, false, 1, null)

  /**
   * Support is nullable, so callers must handle a missing support object before reading
   * conversationId or errors.
   */
  data class Data(
    val support: Support?,
  ) : a0_2.a_2

  data class Support(
    val createGuestConversation: CreateGuestConversation,
  )

  /**
   * Both fields are nullable: a reply may hold an id, a list of errors, or neither.
   */
  data class CreateGuestConversation(
    val conversationId: String?,
    val errors: List<Error>?,
  )

  data class Error(
    val message: String,
  )

  companion object {
    val DOCUMENT: String
      get() =
        "mutation CreateGuestConversation(${'$'}input: CreateGuestConversationInput!) { support { createGuestConversation(input: ${'$'}input) { conversationId errors { message } } } }"
  }
}
