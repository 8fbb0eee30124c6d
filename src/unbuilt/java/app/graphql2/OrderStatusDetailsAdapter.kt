package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes screen labels with a required order status and optional details.
 */
object OrderStatusDetailsAdapter : b_2<SubOrderDetailModel.ScreenLabels> {
    private val FIELD_NAMES = listOf("orderStatus", "orderDetails")

    override fun a(reader: f_2, customScalarAdapters: q_2): SubOrderDetailModel.ScreenLabels {
        var orderStatus: String? = null
        var orderDetails: SubOrderDetailModel.OrderDetails? = null
        while (true) {
            when (reader.a3(FIELD_NAMES)) {
                0 -> orderStatus = d_2.a.a(reader, customScalarAdapters)
                // Details are an optional object read by NextActionAdapter.
                1 -> orderDetails = d_2.b(d_2.d(NextActionAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing orderStatus throws a NullPointerException here; orderDetails may stay null.
        return SubOrderDetailModel.ScreenLabels(orderStatus!!, orderDetails)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SubOrderDetailModel.ScreenLabels) {
        writer.Y("orderStatus")
        d_2.a.b(writer, customScalarAdapters, value.orderStatus)
        writer.Y("orderDetails")
        d_2.b(d_2.d(NextActionAdapter, false, 1, null)).b(writer, customScalarAdapters, value.orderDetails)
    }
}
