package app.graphql.adapter

import app.graphql.input.UpdateUserSubscriptionPaymentInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Write-only adapter: this type is only ever serialized, never read back.
 */
public object UpdateStatusInputAdapter : b_2<UpdateUserSubscriptionPaymentInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2):
      UpdateUserSubscriptionPaymentInput {
    // Reading always fails, since this type may only appear as input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: UpdateUserSubscriptionPaymentInput,
  ) {
    // id and status are always written; the remaining keys are conditional.
    writer.Y("id")
    d_2.a.b(writer, customScalarAdapters, value.subscriptionPaymentId)
    writer.Y("status")
    // The status enum is written through StatusValueAdapter as its raw string.
    StatusValueAdapter.b(writer, customScalarAdapters, value.status)
    // A key is written only when its value is an f0_2.c_2; otherwise the key is left out of the
    // object entirely.
    if (value.errorCode is f0_2.c_2) {
      writer.Y("errorCode")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.errorCode)
    }
    if (value.errorDesc is f0_2.c_2) {
      writer.Y("errorDesc")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.errorDesc)
    }
    if (value.clientMutationId is f0_2.c_2) {
      writer.Y("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
