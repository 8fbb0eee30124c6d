package app.graphql.adapter

import app.graphql.input.CancelInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Write-only adapter for CancelInput; it is never read.
 */
public object CancelOrderInputAdapter : b_2<CancelInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2): CancelInput
      {
    // Reading always fails, since this type may only appear as input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CancelInput,
  ) {
    // orderId is always written; every other key is conditional.
    writer.Y("orderId")
    d_2.a.b(writer, customScalarAdapters, value.orderId)
    // Each optional key is emitted only when its value is an f0_2.c_2, so an absent value leaves
    // no key at all.
    if (value.cancelReasonCode is f0_2.c_2) {
      writer.Y("cancelReasonCode")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.cancelReasonCode)
    }
    if (value.refundMethod is f0_2.c_2) {
      writer.Y("refundMethod")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.refundMethod)
    }
    if (value.penaltyConfirmed is f0_2.c_2) {
      // Unlike the string fields around it, penaltyConfirmed is written through d_2.l.
      writer.Y("penaltyConfirmed")
      d_2.e(d_2.l).b(writer, customScalarAdapters, value.penaltyConfirmed)
    }
    if (value.clientMutationId is f0_2.c_2) {
      writer.Y("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
