package app.graphql.adapter

import app.graphql.input.OrderReceivingMode
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes OrderReceivingMode as its raw string form.
 */
public object CourierIdAdapter : b_2<OrderReceivingMode> {
  override fun a(reader: f_2, customScalarAdapters: q_2): OrderReceivingMode {
    // A null string from the reader throws here, so fromRawValue never sees null.
    val rawValue = reader.nextString()!!
    return OrderReceivingMode.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: OrderReceivingMode,
  ) {
    writer.I(value.rawValue)
  }
}
