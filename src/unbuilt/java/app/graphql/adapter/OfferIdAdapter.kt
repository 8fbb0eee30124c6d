package app.graphql.adapter

import app.graphql.input.PayStatusColor
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes PayStatusColor as its raw string form.
 */
public object OfferIdAdapter : b_2<PayStatusColor> {
  override fun a(reader: f_2, customScalarAdapters: q_2): PayStatusColor
      {
    // A null string from the reader throws here, so fromRawValue never receives null.
    val rawValue = reader.nextString()!!
    return PayStatusColor.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: PayStatusColor,
  ) {
    writer.I(value.rawValue)
  }
}
