/*
 * Reads and writes TransactionDetails, a set of four fields in which only checkoutId may be null.
 * fromJson gathers values into nullable locals until selectName returns an index outside the list,
 * then checks the required ones. toJson writes all four in list order, and the enclosing object
 * braces come from the caller.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ActiveSubscriptionPaymentQuery.TransactionDetails

internal object CheckoutResultAdapter2 : Adapter<TransactionDetails> {
    /**
     * Each index in this list is the branch number in fromJson, so the list order and the when
     * branches must change together.
     */
    private val FIELD_NAMES = listOf("checkoutId", "currency", "error", "paymentAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionDetails {
        var checkoutId: String? = null
        var currency: String? = null
        var error: String? = null
        var paymentAmount: Double? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // checkoutId uses the nullable adapter, so an explicit JSON null and a missing key
                // both leave it null and neither fails.
                0 -> checkoutId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> paymentAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // currency, error and paymentAmount must each have been read; a missing one makes its !!
        // throw NullPointerException.
        return TransactionDetails(
            checkoutId = checkoutId,
            currency = currency!!,
            error = error!!,
            paymentAmount = paymentAmount!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionDetails) {
        writer.name("checkoutId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.checkoutId)
        writer.name("currency")
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("error")
        StringAdapter.toJson(writer, customScalarAdapters, value.error)
        writer.name("paymentAmount")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.paymentAmount)
    }
}
