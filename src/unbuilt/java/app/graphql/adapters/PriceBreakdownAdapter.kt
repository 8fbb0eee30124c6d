package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object PriceBreakdownAdapter : b_2<BuyerOrderDetailQuery.OrderCostDetail> {
    /**
     * Key positions must match the branch numbers in the read loop below.
     */
    private val RESPONSE_KEYS = listOf("deliveryCost", "orderCost", "totalCost")

    /**
     * All three costs use the same adapter and are passed through without a null check, so absent
     * or null costs stay null in the result.
     */
    override fun a(reader: f_2, customScalarAdapters: q_2): BuyerOrderDetailQuery.OrderCostDetail {
        var deliveryCost: Double? = null
        var orderCost: Double? = null
        var totalCost: Double? = null
        while (true) {
            // Any index other than 0..2 ends the object; keys that never appear leave their field
            // null.
            when (reader.a3(RESPONSE_KEYS)) {
                0 -> deliveryCost = d_2.j.a(reader, customScalarAdapters)
                1 -> orderCost = d_2.j.a(reader, customScalarAdapters)
                2 -> totalCost = d_2.j.a(reader, customScalarAdapters)
                else -> return BuyerOrderDetailQuery.OrderCostDetail(deliveryCost, orderCost, totalCost)
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: BuyerOrderDetailQuery.OrderCostDetail) {
        writer.Y("deliveryCost")
        d_2.j.b(writer, customScalarAdapters, value.deliveryCost)
        writer.Y("orderCost")
        d_2.j.b(writer, customScalarAdapters, value.orderCost)
        writer.Y("totalCost")
        d_2.j.b(writer, customScalarAdapters, value.totalCost)
    }
}
