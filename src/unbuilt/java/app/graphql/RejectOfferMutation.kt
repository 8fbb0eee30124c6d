package app.graphql

import app.graphql.adapters.NestedInputAdapter
import app.graphql.adapters.RejectOfferAdapter
import ha.a0_2
import ha.b_2
import ha.d
import ha.q_2
import app.graphql.input.RejectOfferInput
import java.io.IOException
import la.g_2

/**
 * Mutation that rejects an offer; equality follows the input value.
 */
data class RejectOfferMutation(val input: RejectOfferInput) : a0_2<RejectOfferMutation.Data> {
  // Operation document
  override fun c(): String = RejectOfferMutation.document

  override fun name(): String = "RejectOffer"

  /**
   * Fixed hash sent as the operation id; it must match the document text below.
   */
  override fun id(): String = "cd1bac86280f87ab0cfb36f878fc6bd1d45513f6bca1043d842fbad581fd3621"

  // Writes the operation variables
  @Throws(IOException::class)
  override fun a(writer: g_2, customScalarAdapters: q_2): Unit = NestedInputAdapter.toJson(writer, customScalarAdapters, this)

  // Response adapter
  override fun b(): b_2<RejectOfferMutation.Data> = RejectOfferAdapter.d(false)

  data class Data(val rejectOffer: RejectOffer) : a0_2.a_2

  /**
   * The response carries only errors; a null or empty list is the only sign of success.
   */
  data class RejectOffer(val errors: List<Error>?)

  data class Error(val message: String)

  companion object {
    val document: String
      get() = """mutation RejectOffer(${'$'}input: RejectOfferInput!) { rejectOffer(input: ${'$'}input) { errors { message } } }"""
  }
}
