package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes Bonus. Both currency and selectedBonus are required.
 */
object CurrencyBonusAdapter : b_2<CaltaVanDetailsQuery.Bonus> {
  private val RESPONSE_NAMES = listOf("currency", "selectedBonus")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      CaltaVanDetailsQuery.Bonus {
    var currency: String? = null
    var selectedBonus: Int? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> currency = d_2.a.a(reader, customScalarAdapters)
        // selectedBonus is read as an Int, so a value with a fraction or one outside the Int range
        // is not accepted here.
        1 -> selectedBonus = d_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field is absent, building the object fails with a NullPointerException.
    return CaltaVanDetailsQuery.Bonus(currency!!, selectedBonus!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CaltaVanDetailsQuery.Bonus
  ): Unit {
    writer.Y("currency")
    d_2.a.b(writer, customScalarAdapters, value.currency)
    writer.Y("selectedBonus")
    d_2.b.b(writer, customScalarAdapters, value.selectedBonus)
  }
}
