package app.graphql.adapters

import app.graphql.CancelUserSubscriptionMutation
import app.graphql.adapter.CancelReasonInputAdapter
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Serializes the mutation's variables. They are only ever written, never read from a response.
 */
object InputTypeAdapter : b_2<CancelUserSubscriptionMutation> {
  /**
   * Reading always throws, because an input type never appears in a response.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2):
      CancelUserSubscriptionMutation = throw IllegalStateException("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CancelUserSubscriptionMutation
  ): Unit {
    // The input is required, and it is written under the variable name "input".
    writer.Y("input")
    d_2.d(CancelReasonInputAdapter, false).b(writer, customScalarAdapters, value.input)
  }
}
