package app.graphql.adapters

import app.graphql.adapter.OrderIdScalarAdapter
import app.graphql.CreateOrderCallRecordMutation
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Writes the mutation variables only; reading always throws.
 */
object LogEntryInputAdapter : b_2<CreateOrderCallRecordMutation> {
    override fun a(reader: f_2, customScalarAdapters: q_2): CreateOrderCallRecordMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CreateOrderCallRecordMutation) {
        writer.Y("orderId")
        d_2.a.b(writer, customScalarAdapters, value.orderId)
        writer.Y("timestamp")
        d_2.g.b(writer, customScalarAdapters, value.timestamp)
        // logType is written only when a value is present
        if (value.logType is f0_2.c_2) {
            writer.Y("logType")
            d_2.e(d_2.b(OrderIdScalarAdapter)).b(writer, customScalarAdapters, value.logType)
        }
    }
}
