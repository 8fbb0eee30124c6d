package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.DispatcherOrderDetailsQuery

/**
 * This adapter only serializes query variables; it writes orderId and cannot parse a response.
 */
object OrderIdInputAdapter3 : b_2<DispatcherOrderDetailsQuery> {
    override fun a(reader: f_2, customScalarAdapters: q_2): DispatcherOrderDetailsQuery {
        // Reading is always rejected, since an input object never appears in a response.
        error("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: DispatcherOrderDetailsQuery) {
        writer.Y("orderId")
        d_2.a.b(writer, customScalarAdapters, value.orderId)
    }
}
