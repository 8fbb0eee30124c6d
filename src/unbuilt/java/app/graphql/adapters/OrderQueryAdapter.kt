package app.graphql.adapters

import app.graphql.BonusDetailQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the Labels object, whose only field is "order". The order may be absent or
 * null, so no missing field fails here.
 */
object OrderQueryAdapter : b_2<BonusDetailQuery.Labels> {
  private val RESPONSE_NAMES = listOf("order")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      BonusDetailQuery.Labels {
    var order: BonusDetailQuery.Order2? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        // A null value is allowed, and it is decoded with PaymentAdapter.
        0 -> order = d_2.b(d_2.d(PaymentAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return BonusDetailQuery.Labels(order)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: BonusDetailQuery.Labels
  ): Unit {
    writer.Y("order")
    d_2.b(d_2.d(PaymentAdapter, false)).b(writer, customScalarAdapters, value.order)
  }
}
