/*
 * Converts a buyer order's cost breakdown between JSON and BuyerOrderDetailQuery.OrderCostDetail,
 * which holds three optional doubles: deliveryCost, orderCost and totalCost. Values are copied as
 * received. Nothing here computes a total or checks it against its parts.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object PriceBreakdownAdapter : Adapter<BuyerOrderDetailQuery.OrderCostDetail> {
    private val RESPONSE_KEYS = listOf("deliveryCost", "orderCost", "totalCost")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.OrderCostDetail {
        var deliveryCost: Double? = null
        var orderCost: Double? = null
        var totalCost: Double? = null
        // All three fields are nullable, so an empty JSON object decodes to OrderCostDetail(null,
        // null, null) instead of failing.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> deliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> orderCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> totalCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> return BuyerOrderDetailQuery.OrderCostDetail(deliveryCost, orderCost, totalCost)
            }
        }
    }

    /**
     * Null properties are written as JSON null, so the output always carries all three keys in
     * RESPONSE_KEYS order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.OrderCostDetail) {
        writer.name("deliveryCost")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.deliveryCost)
        writer.name("orderCost")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.orderCost)
        writer.name("totalCost")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalCost)
    }
}
