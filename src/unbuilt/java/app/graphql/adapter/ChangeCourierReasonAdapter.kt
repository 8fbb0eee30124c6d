package app.graphql.adapter

import app.graphql.input.OrderStatus3
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes OrderStatus3 as its raw string form.
 */
public object ChangeCourierReasonAdapter : b_2<OrderStatus3> {
  override fun a(reader: f_2, customScalarAdapters: q_2): OrderStatus3
      {
    // A null string from the reader throws here, so fromRawValue never receives null.
    val rawValue = reader.nextString()!!
    return OrderStatus3.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: OrderStatus3,
  ) {
    writer.I(value.rawValue)
  }
}
