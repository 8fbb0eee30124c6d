package app.graphql.adapter

import app.graphql.input.UpdateSubscriptionPaymentStatus
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes UpdateSubscriptionPaymentStatus as its raw string form.
 */
public object StatusValueAdapter : b_2<UpdateSubscriptionPaymentStatus> {
  override fun a(reader: f_2, customScalarAdapters: q_2):
      UpdateSubscriptionPaymentStatus {
    // A null string from the reader throws here, so fromRawValue never receives null.
    val rawValue = reader.nextString()!!
    return UpdateSubscriptionPaymentStatus.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: UpdateSubscriptionPaymentStatus,
  ) {
    writer.I(value.rawValue)
  }
}
