package app.graphql2

import app.graphql.input.OrderStatus2
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads id, status and details; status goes through OrderStatus2's own adapter, not a plain string
 * adapter.
 */
object StatusDetailsAdapter2 : b_2<SubOrderDetailModel.SubOrder> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "status", "details")

    override fun a(reader: f_2, customScalarAdapters: q_2): SubOrderDetailModel.SubOrder {
        var id: String? = null
        var status: OrderStatus2? = null
        var details: SubOrderDetailModel.Details2? = null

        loop@ while(true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                // Status is parsed by OrderStatus2 directly, so values it does not handle are its
                // concern, not this loop's.
                1 -> status = app.graphql.input.OrderStatus2.a(reader, customScalarAdapters)
                2 -> details = d_2.b(d_2.c(DropoffWrapperAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only details may be missing; without id or status the read throws.
        return SubOrderDetailModel.SubOrder(
                id = id!!,
                status = status!!,
                details = details
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SubOrderDetailModel.SubOrder) {
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.Y("status")
        app.graphql.input.OrderStatus2.b(writer, customScalarAdapters, value.status)

        writer.Y("details")
        d_2.b(d_2.c(DropoffWrapperAdapter)).b(writer, customScalarAdapters, value.details)
    }
}
