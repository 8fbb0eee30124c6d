package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes an order with a required status and optional details.
 */
object OrderStatusAdapter2 : b_2<LaasParentModel.Order2> {
    private val FIELD_NAMES = listOf("orderStatus", "orderDetails")

    override fun a(reader: f_2, customScalarAdapters: q_2): LaasParentModel.Order2 {
        var orderStatus: String? = null
        var orderDetails: LaasParentModel.OrderDetails? = null
        while (true) {
            when (reader.a3(FIELD_NAMES)) {
                0 -> orderStatus = d_2.a.a(reader, customScalarAdapters)
                // Details are an optional object read by NextActionAdapter2.
                1 -> orderDetails = d_2.b(d_2.d(NextActionAdapter2, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // orderStatus is required; a response without it throws a NullPointerException here.
        return LaasParentModel.Order2(orderStatus!!, orderDetails)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: LaasParentModel.Order2) {
        writer.Y("orderStatus")
        d_2.a.b(writer, customScalarAdapters, value.orderStatus)
        writer.Y("orderDetails")
        d_2.b(d_2.d(NextActionAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.orderDetails)
    }
}
