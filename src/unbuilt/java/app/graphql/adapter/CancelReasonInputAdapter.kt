package app.graphql.adapter

import app.graphql.input.CancelSubscriptionInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Write-only adapter for CancelSubscriptionInput; it is never read.
 */
public object CancelReasonInputAdapter : b_2<CancelSubscriptionInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2):
      CancelSubscriptionInput {
    // Reading always fails, since this type may only appear as input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CancelSubscriptionInput,
  ) {
    // cancelReason is always written.
    writer.Y("cancelReason")
    d_2.a.b(writer, customScalarAdapters, value.cancelReason)
    // clientMutationId is written only when it is an f0_2.c_2; otherwise the key is left out.
    if (value.clientMutationId is f0_2.c_2) {
      writer.Y("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
