package app.graphql.adapters

import g00.u_2
import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the earnings breakdown object. Every field is an optional string, so a field
 * missing from the response stays null instead of failing.
 */
object EarningsSummaryAdapter : b_2<CaltaVanDetailsQuery.EarningsBreakdown> {
  override fun a(reader: f_2, customScalarAdapters: q_2): CaltaVanDetailsQuery.EarningsBreakdown {
    var accountBalanceChange: String? = null
    var bonus: String? = null
    var deliveryCost: String? = null
    var itemsCost: String? = null
    var netEarnings: String? = null
    var payout: String? = null
    while (true) {
      // The index returned here is the field's position in RESPONSE_NAMES. Any other value ends
      // the loop, so the match arms must keep the same order as that list.
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> accountBalanceChange = d_2.i.a(reader, customScalarAdapters)
        1 -> bonus = d_2.i.a(reader, customScalarAdapters)
        2 -> deliveryCost = d_2.i.a(reader, customScalarAdapters)
        3 -> itemsCost = d_2.i.a(reader, customScalarAdapters)
        4 -> netEarnings = d_2.i.a(reader, customScalarAdapters)
        5 -> payout = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CaltaVanDetailsQuery.EarningsBreakdown(
      accountBalanceChange = accountBalanceChange,
      bonus = bonus,
      deliveryCost = deliveryCost,
      itemsCost = itemsCost,
      netEarnings = netEarnings,
      payout = payout
    )
  }

  /**
   * Writes the fields in the same order as RESPONSE_NAMES. Null values are handed to the nullable
   * string adapter instead of being skipped.
   */
  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CaltaVanDetailsQuery.EarningsBreakdown
  ) {
    writer.Y("accountBalanceChange")
    d_2.i.b(writer, customScalarAdapters, value.accountBalanceChange)
    writer.Y("bonus")
    d_2.i.b(writer, customScalarAdapters, value.bonus)
    writer.Y("deliveryCost")
    d_2.i.b(writer, customScalarAdapters, value.deliveryCost)
    writer.Y("itemsCost")
    d_2.i.b(writer, customScalarAdapters, value.itemsCost)
    writer.Y("netEarnings")
    d_2.i.b(writer, customScalarAdapters, value.netEarnings)
    writer.Y("payout")
    d_2.i.b(writer, customScalarAdapters, value.payout)
  }

  private val RESPONSE_NAMES: List<String> = u_2.p("accountBalanceChange", "bonus",
      "deliveryCost", "itemsCost", "netEarnings", "payout")
}
