package app.graphql.adapter

import app.graphql.input.OrderStatus2
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes OrderStatus2 as its raw string form.
 */
public object RefundMethodAdapter : b_2<OrderStatus2> {
  override fun a(reader: f_2, customScalarAdapters: q_2): OrderStatus2
      {
    // A null string from the reader throws here, so fromRawValue never receives null.
    val rawValue = reader.nextString()!!
    return OrderStatus2.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: OrderStatus2,
  ) {
    writer.I(value.rawValue)
  }
}
