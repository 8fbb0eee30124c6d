package app.graphql.adapter

import app.graphql.input.RejectOfferInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Write-only adapter for RejectOfferInput; it is never read.
 */
public object RejectOfferInputAdapter : b_2<RejectOfferInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2): RejectOfferInput
      {
    // Reading always fails, since this type may only appear as input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: RejectOfferInput,
  ) {
    // orderId and offerId are always written, in this order.
    writer.Y("orderId")
    d_2.a.b(writer, customScalarAdapters, value.orderId)
    writer.Y("offerId")
    d_2.a.b(writer, customScalarAdapters, value.offerId)
    // rejectReason and clientMutationId are each written only when their value is an f0_2.c_2;
    // otherwise the key is left out.
    if (value.rejectReason is f0_2.c_2) {
      writer.Y("rejectReason")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.rejectReason)
    }
    if (value.clientMutationId is f0_2.c_2) {
      writer.Y("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
