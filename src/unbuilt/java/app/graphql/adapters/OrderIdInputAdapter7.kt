package app.graphql.adapters

import app.graphql.CourierConnectNumberQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * This adapter writes only; it never builds a CourierConnectNumberQuery from a reader.
 */
internal object OrderIdInputAdapter7 : b_2<CourierConnectNumberQuery> {

    override fun a(reader: f_2, customScalarAdapters: q_2): CourierConnectNumberQuery {
        // Reading always fails here.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CourierConnectNumberQuery) {
        // Only orderId is written, under that exact key.
        writer.Y("orderId")
        d_2.a.b(writer, customScalarAdapters, value.orderId)
    }
}
