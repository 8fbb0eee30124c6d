package app.graphql.adapters

import app.graphql.adapter.ReasonCodeAdapter
import app.graphql.ChangeCourierReasonQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Serialises the query variables only, so it supports writing and reading always throws.
 */
object ReasonTypeInputAdapter : b_2<ChangeCourierReasonQuery> {
    override fun a(reader: f_2, customScalarAdapters: q_2): ChangeCourierReasonQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * reasonType goes through ReasonCodeAdapter, orderId through the non-null string adapter, so
     * neither may be null.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: ChangeCourierReasonQuery) {
        writer.Y("reasonType")
        ReasonCodeAdapter.b(writer, customScalarAdapters, value.reasonType)
        writer.Y("orderId")
        d_2.a.b(writer, customScalarAdapters, value.orderId)
    }
}
