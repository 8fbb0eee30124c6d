package app.graphql.adapters

import app.graphql.DispatcherOrderDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Pairs a selected bonus amount with its currency.
 */
object BonusSelectionAdapter : b_2<DispatcherOrderDetailsQuery.Bonus> {
  private val FIELD_NAMES: List<String> = listOf("currency", "selectedBonus")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      DispatcherOrderDetailsQuery.Bonus {
    var currency: String? = null
    var selectedBonus: Int? = null
    loop@ while (true) {
      when (reader.a3(FIELD_NAMES)) {
        0 -> currency = d_2.a.a(reader, customScalarAdapters)
        // selectedBonus is read as an integer, so a fractional value in the response would not fit
        // this field.
        1 -> selectedBonus = d_2.b.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both currency and selectedBonus are required; either missing throws a NullPointerException.
    return DispatcherOrderDetailsQuery.Bonus(currency!!, selectedBonus!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: DispatcherOrderDetailsQuery.Bonus,
  ) {
    writer.Y("currency")
    d_2.a.b(writer, customScalarAdapters, value.currency)
    writer.Y("selectedBonus")
    d_2.b.b(writer, customScalarAdapters, value.selectedBonus)
  }
}
