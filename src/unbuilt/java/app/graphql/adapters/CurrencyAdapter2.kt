package app.graphql.adapters

import g00.u_2
import app.graphql.CourierStatusQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Unlike the breakdown adapters, currency is required here. It is read with the non-null string
 * adapter.
 */
object CurrencyAdapter2 : b_2<CourierStatusQuery.Courier> {
  override fun a(reader: f_2, customScalarAdapters: q_2): CourierStatusQuery.Courier {
    var currency: String? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> currency = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if the response had no currency field.
    return CourierStatusQuery.Courier(
      currency = currency!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CourierStatusQuery.Courier
  ) {
    writer.Y("currency")
    d_2.a.b(writer, customScalarAdapters, value.currency)
  }

  private val RESPONSE_NAMES: List<String> = u_2.e("currency")
}
