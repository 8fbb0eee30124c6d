package app.graphql.adapters

import app.graphql.CancelUserSubscriptionMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object MessageAdapter17 : b_2<CancelUserSubscriptionMutation.Error> {
    /**
     * Single key; any index but 0 ends the object.
     */
    private val RESPONSE_KEYS = listOf("message")

    override fun a(reader: f_2, customScalarAdapters: q_2): CancelUserSubscriptionMutation.Error {
        var message: String? = null
        while (true) {
            when (reader.a3(RESPONSE_KEYS)) {
                0 -> message = d_2.a.a(reader, customScalarAdapters)
                else -> return CancelUserSubscriptionMutation.Error(message!!)
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CancelUserSubscriptionMutation.Error) {
        writer.Y("message")
        d_2.a.b(writer, customScalarAdapters, value.message)
    }
}
