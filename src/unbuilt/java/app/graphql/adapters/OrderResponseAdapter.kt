package app.graphql.adapters

import app.graphql.CallOptionsDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes Data2, whose only field is "order". The order may be null or absent.
 */
object OrderResponseAdapter : b_2<CallOptionsDetailsQuery.Data2> {
  private val RESPONSE_NAMES = listOf("order")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      CallOptionsDetailsQuery.Data2 {
    var order: CallOptionsDetailsQuery.Order2? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        // A null value is allowed, and it is decoded with CallOptionsAdapter.
        0 -> order = d_2.b(d_2.d(CallOptionsAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CallOptionsDetailsQuery.Data2(order)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CallOptionsDetailsQuery.Data2
  ): Unit {
    writer.Y("order")
    d_2.b(d_2.d(CallOptionsAdapter, false)).b(writer, customScalarAdapters,
        value.order)
  }
}
