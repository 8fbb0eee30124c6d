package app.graphql.adapters

import app.graphql.adapter.RefundMethodAdapter
import app.graphql.CourierStatusQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import types.CourierStatus

/**
 * id and status are required; details and labels are optional nested objects.
 */
object OrderAdapter2 : b_2<CourierStatusQuery.Order2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): CourierStatusQuery.Order2 {
        var id: String? = null
        var status: CourierStatus? = null
        var details: CourierStatusQuery.Details? = null
        var labels: CourierStatusQuery.OrderStatusLabels? = null

        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                // status is a CourierStatus read through RefundMethodAdapter, and the writer must
                // use the same adapter.
                1 -> status = RefundMethodAdapter.a(reader, customScalarAdapters)
                // Optional nested objects
                2 -> details = d_2.b(d_2.c(OrderDetailsAdapter4, false)).a(reader, customScalarAdapters)
                3 -> labels = d_2.b(d_2.c(OrderStatusAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing id or status throws here through !!.
        return CourierStatusQuery.Order2(
            id = id!!,
            status = status!!,
            details = details,
            labels = labels
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CourierStatusQuery.Order2) {
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.Y("status")
        RefundMethodAdapter.b(writer, customScalarAdapters, value.status)
        writer.Y("details")
        d_2.b(d_2.c(OrderDetailsAdapter4, false)).b(writer, customScalarAdapters, value.details)
        writer.Y("labels")
        d_2.b(d_2.c(OrderStatusAdapter, false)).b(writer, customScalarAdapters, value.labels)
    }

    /**
     * Indices 0 to 3 in the when above follow this order.
     */
    private val RESPONSE_NAMES = listOf("id", "status", "details", "labels")
}
