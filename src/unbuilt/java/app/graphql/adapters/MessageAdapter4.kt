package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.InitiateSubscriptionPaymentMutation

object MessageAdapter4 : b_2<InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentError> {
    override fun a(reader: f_2, customScalarAdapters: q_2): InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentError {
        var _message: String? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // message is read with d_2.a, the same adapter used for other fields that are
                // forced non-null with !!.
                0 -> _message = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A payment error without a message fails to parse instead of yielding an empty error.
        return InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentError(
                message = _message!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentError) {
        writer.Y("message")
        d_2.a.b(writer, customScalarAdapters, value.message)
    }

    private val RESPONSE_NAMES = listOf("message")
}
