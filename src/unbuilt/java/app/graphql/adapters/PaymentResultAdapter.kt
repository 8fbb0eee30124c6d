package app.graphql.adapters

import app.graphql.CheckSubscriptionPaymentStatusMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * checkoutId is optional, while currency, error and paymentAmount are all required.
 */
object PaymentResultAdapter : Adapter<CheckSubscriptionPaymentStatusMutation.TransactionDetails> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckSubscriptionPaymentStatusMutation.TransactionDetails {
        var checkoutId: String? = null
        var currency: String? = null
        var error: String? = null
        // Held as a Double and read through DoubleAdapter.
        var paymentAmount: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // builtin
                0 -> checkoutId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // builtin
                1 -> currency = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // builtin
                2 -> error = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // builtin
                3 -> paymentAmount = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // An absent checkoutId stays null. Each of the other three must have been
                    // read, or the !! throws.
                    return CheckSubscriptionPaymentStatusMutation.TransactionDetails(
                        checkoutId = checkoutId,
                        currency = currency!!,
                        error = error!!,
                        paymentAmount = paymentAmount!!)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckSubscriptionPaymentStatusMutation.TransactionDetails) {
        writer.name("checkoutId")
        // builtin
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.checkoutId)
        writer.name("currency")
        // builtin
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("error")
        // builtin
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.error)
        writer.name("paymentAmount")
        // builtin
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.paymentAmount)
    }

    private val RESPONSE_NAMES = listOf("checkoutId", "currency", "error", "paymentAmount")
}
