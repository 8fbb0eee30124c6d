/*
 * Converts the JSON object for an earnings summary into CaltaVanDetailsQuery.Earnings and back,
 * and every field is carried as a string. fromJson collects the seven values into local variables
 * by name, in whatever order they arrive, and then builds the result. toJson writes the same seven
 * names in the order of RESPONSE_NAMES. Neither method opens or closes the JSON object, so the
 * caller must already be inside it, as an obj() wrapper arranges.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object BalanceSummaryAdapter : Adapter<CaltaVanDetailsQuery.Earnings> {
    /**
     * The position of each name in this list is the index selectName returns, and the when
     * branches below depend on it. Reordering the list without the branches would store values in
     * the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("accountBalanceStatus", "customerBonus", "deliveryFees", "earnings", "orderCost", "payout", "vatAndCommission")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Earnings {
        var accountBalanceStatus: String? = null
        var customerBonus: String? = null
        var deliveryFees: String? = null
        var earnings: String? = null
        var orderCost: String? = null
        var payout: String? = null
        var vatAndCommission: String? = null
        // Fields are matched by name, so the JSON order does not matter: for "payout" selectName
        // returns 5 and the value lands in payout. A name seen twice keeps its last value. The
        // loop ends once selectName returns no listed index.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accountBalanceStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> customerBonus = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> deliveryFees = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> earnings = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> orderCost = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> payout = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> vatAndCommission = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only accountBalanceStatus may stay null. If any other field never appeared, its !!
        // throws NullPointerException and the whole parse fails.
        return CaltaVanDetailsQuery.Earnings(
            accountBalanceStatus = accountBalanceStatus,
            customerBonus = customerBonus!!,
            deliveryFees = deliveryFees!!,
            earnings = earnings!!,
            orderCost = orderCost!!,
            payout = payout!!,
            vatAndCommission = vatAndCommission!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.Earnings
    ) {
        writer.name("accountBalanceStatus")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountBalanceStatus)
        writer.name("customerBonus")
        StringAdapter.toJson(writer, customScalarAdapters, value.customerBonus)
        writer.name("deliveryFees")
        StringAdapter.toJson(writer, customScalarAdapters, value.deliveryFees)
        writer.name("earnings")
        StringAdapter.toJson(writer, customScalarAdapters, value.earnings)
        writer.name("orderCost")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderCost)
        writer.name("payout")
        StringAdapter.toJson(writer, customScalarAdapters, value.payout)
        writer.name("vatAndCommission")
        StringAdapter.toJson(writer, customScalarAdapters, value.vatAndCommission)
    }
}
