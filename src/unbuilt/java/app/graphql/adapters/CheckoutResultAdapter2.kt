package app.graphql.adapters

import app.graphql.ActiveSubscriptionPaymentQuery.TransactionDetails
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes TransactionDetails. Only checkoutId may be absent when reading.
 */
internal object CheckoutResultAdapter2 : b_2<TransactionDetails> {
    private val FIELD_NAMES = listOf("checkoutId", "currency", "error", "paymentAmount")

    override fun a(reader: f_2, customScalarAdapters: q_2): TransactionDetails {
        var checkoutId: String? = null
        var currency: String? = null
        var error: String? = null
        var paymentAmount: Double? = null

        while (true) {
            when (reader.a3(FIELD_NAMES)) {
                // checkoutId uses d_2.i while currency and error use d_2.a. The write side mirrors
                // the same choice per key.
                0 -> checkoutId = d_2.i.a(reader, customScalarAdapters)
                1 -> currency = d_2.a.a(reader, customScalarAdapters)
                2 -> error = d_2.a.a(reader, customScalarAdapters)
                // paymentAmount is read with d_2.c.
                3 -> paymentAmount = d_2.c.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing currency, error or paymentAmount makes !! throw NullPointerException. A
        // missing checkoutId leaves it null.
        return TransactionDetails(
            checkoutId = checkoutId,
            currency = currency!!,
            error = error!!,
            paymentAmount = paymentAmount!!,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: TransactionDetails) {
        writer.Y("checkoutId")
        d_2.i.b(writer, customScalarAdapters, value.checkoutId)
        writer.Y("currency")
        d_2.a.b(writer, customScalarAdapters, value.currency)
        writer.Y("error")
        d_2.a.b(writer, customScalarAdapters, value.error)
        writer.Y("paymentAmount")
        d_2.c.b(writer, customScalarAdapters, value.paymentAmount)
    }
}
