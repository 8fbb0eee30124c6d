package app.graphql

import app.graphql.adapters.CancelInputAdapter
import app.graphql.adapters.CreateIntercomConversationAdapter
import app.graphql.input.CreateConversationInput
import ha.a0_2
import ha.b_2
import ha.d_2
import ha.q_2
import java.io.IOException
import la.g_2

/**
 * The whole CreateConversationInput is passed as one $input variable rather than as separate
 * fields.
 */
data class CreateIntercomConversationMutation(
  val input: CreateConversationInput
) : a0_2<CreateIntercomConversationMutation.Data> {
  public data class Data(
    public val createIntercomConversation: CreateIntercomConversation
  ) : a0_2.a_2

  public data class CreateIntercomConversation(
    public val conversationId: String?,
    public val errors: List<Error>?
  )

  public data class Error(
    public val message: String
  )

  @Throws(IOException::class)
  override public fun a(writer: g_2, customScalarAdapters: q_2) {
    CancelInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses conversationId and errors; both are nullable, so a reply may carry neither.
   */
  override public fun b(): b_2<Data> = d_2.d(CreateIntercomConversationAdapter, false)

  override public fun c(): String = document

  override public fun name(): String = "CreateIntercomConversation"

  /**
   * Tied to document; keep them changed together.
   */
  override public fun id(): String = "a573417859d5ebee6075f91b05c657ad123a431b41068120ee3bb2471fd04233"

  public companion object {
    /**
     * Requests only message from each error, matching the single field of Error.
     */
    public val document: String
      get() = "mutation CreateIntercomConversation(${'$'}input: CreateConversationInput!) { createIntercomConversation(input: ${'$'}input) { conversationId errors { message } } }"

  }
}
