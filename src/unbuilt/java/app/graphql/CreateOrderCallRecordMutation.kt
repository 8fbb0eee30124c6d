package app.graphql

import app.graphql.adapters.CreateOrderCallRecordAdapter
import app.graphql.adapters.LogEntryInputAdapter
import app.graphql.input.ContactOptions
import ha.a0_2
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import java.io.IOException
import la.g_2

/**
 * timestamp is typed Any because the server scalar is ISO8601DateTime; its form depends on the
 * adapters passed as customScalarAdapters.
 */
data class CreateOrderCallRecordMutation(
  val orderId: String,
  val timestamp: Any,
  val logType: f0_2<ContactOptions>
) : a0_2<CreateOrderCallRecordMutation.Data> {
  public data class Data(
    public val createOrderCallRecord: CreateOrderCallRecord
  ) : a0_2.a_2

  public data class CreateOrderCallRecord(
    public val clientMutationId: String?,
    public val errors: List<Error>?
  )

  public data class Error(
    public val message: String
  )

  @Throws(IOException::class)
  override public fun a(writer: g_2, customScalarAdapters: q_2) {
    LogEntryInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override public fun b(): b_2<Data> = d_2.d(CreateOrderCallRecordAdapter, false)

  override public fun c(): String = document

  override public fun name(): String = "CreateOrderCallRecord"

  /**
   * Hash for this document; keep it in step with any edit.
   */
  override public fun id(): String = "d61f390be39c922f12bbf99a6170c7d79e993b92e156a317caf5c74656dbef93"

  public companion object {
    /**
     * orderId and timestamp are required (!), logType is not, matching which constructor values
     * are wrapped.
     */
    public val document: String
      get() = "mutation CreateOrderCallRecord(${'$'}orderId: ID!, ${'$'}timestamp: ISO8601DateTime!, ${'$'}logType: ContactOptions) { createOrderCallRecord(input: { orderId: ${'$'}orderId timestamp: ${'$'}timestamp logType: ${'$'}logType } ) { clientMutationId errors { message } } }"

  }
}
