/*
 * Converts the transaction details returned by CheckSubscriptionPaymentStatusMutation: an optional
 * checkoutId plus a required currency, error string and paymentAmount. fromJson accepts the four
 * keys in any order and asserts the required ones when the object ends; toJson writes them in the
 * order of RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CheckSubscriptionPaymentStatusMutation
import java.io.IOException

object PaymentResultAdapter : Adapter<CheckSubscriptionPaymentStatusMutation.TransactionDetails> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckSubscriptionPaymentStatusMutation.TransactionDetails {
        // Only checkoutId uses NullableStringAdapter; the other three are read with non-null
        // adapters and checked with !! on return.
        var checkoutId: String? = null
        var currency: String? = null
        // error is required here, so a response with no "error" key, or a null one, throws at the
        // !! below just as a missing currency would.
        var error: String? = null
        var paymentAmount: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // builtin
                0 -> checkoutId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // builtin
                1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
                // builtin
                2 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                // builtin
                3 -> paymentAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The checks run in argument order, so when both currency and error are
                    // missing, the failure comes from currency first.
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
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.checkoutId)
        writer.name("currency")
        // builtin
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("error")
        // builtin
        StringAdapter.toJson(writer, customScalarAdapters, value.error)
        writer.name("paymentAmount")
        // builtin
        DoubleAdapter.toJson(writer, customScalarAdapters, value.paymentAmount)
    }

    private val RESPONSE_NAMES = listOf("checkoutId", "currency", "error", "paymentAmount")
}
