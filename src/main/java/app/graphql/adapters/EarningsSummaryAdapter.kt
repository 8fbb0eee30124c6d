/*
 * Maps the six optional string amounts of CaltaVanDetailsQuery.EarningsBreakdown between JSON and
 * the model. fromJson fills one local per key as selectName reports its index, then builds the
 * object once the loop ends. toJson writes the same six keys in the same fixed order. Neither
 * method opens or closes the JSON object, so the caller must already have done so.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object EarningsSummaryAdapter : Adapter<CaltaVanDetailsQuery.EarningsBreakdown> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.EarningsBreakdown {
    var accountBalanceChange: String? = null
    var bonus: String? = null
    var deliveryCost: String? = null
    var itemsCost: String? = null
    var netEarnings: String? = null
    var payout: String? = null
    while (true) {
      // The returned index is the key's position in RESPONSE_NAMES, so "itemsCost" yields 3 and
      // lands in the branch for 3. Reordering the list without the branches would swap fields.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> accountBalanceChange = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> bonus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> deliveryCost = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> itemsCost = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> netEarnings = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> payout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! here: a key left out of the response stays null in the result, just as an explicit
    // JSON null does.
    return CaltaVanDetailsQuery.EarningsBreakdown(
      accountBalanceChange = accountBalanceChange,
      bonus = bonus,
      deliveryCost = deliveryCost,
      itemsCost = itemsCost,
      netEarnings = netEarnings,
      payout = payout
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CaltaVanDetailsQuery.EarningsBreakdown
  ) {
    writer.name("accountBalanceChange")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountBalanceChange)
    writer.name("bonus")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bonus)
    writer.name("deliveryCost")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryCost)
    writer.name("itemsCost")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemsCost)
    writer.name("netEarnings")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.netEarnings)
    writer.name("payout")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.payout)
  }

  /**
   * This order is bound to the when branches in fromJson; toJson writes names by literal and does
   * not read this list.
   */
  private val RESPONSE_NAMES: List<String> = listOf("accountBalanceChange", "bonus",
      "deliveryCost", "itemsCost", "netEarnings", "payout")
}
