/*
 * Reads and writes the transaction details returned by the subscription payment update mutation.
 * fromJson collects four fields by name and builds TransactionDetails. It requires currency, error
 * and paymentAmount, while checkoutId may be null or missing. toJson writes the same four fields
 * in fieldNames order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateSubscriptionPaymentMutation

object CheckoutPaymentAdapter : Adapter<UpdateSubscriptionPaymentMutation.TransactionDetails> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubscriptionPaymentMutation.TransactionDetails {
    var checkoutId: String? = null
    var currency: String? = null
    var error: String? = null
    var paymentAmount: Double? = null
    while (true) {
      // Branch numbers are indexes into fieldNames, so "paymentAmount" at index 3 is read by
      // branch 3 as a Double.
      when (reader.selectName(CheckoutPaymentAdapter.fieldNames)) {
        0 -> checkoutId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> paymentAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // currency, error and paymentAmount must all have been read; if any one is missing, its !!
    // throws NullPointerException and nothing is returned.
    return UpdateSubscriptionPaymentMutation.TransactionDetails(
        checkoutId = checkoutId,
        currency = currency!!,
        error = error!!,
        paymentAmount = paymentAmount!!
    )
  }

  /**
   * The adapters mirror those in fromJson, so the output can be read back through fromJson with
   * the same four fields.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSubscriptionPaymentMutation.TransactionDetails) {
    writer.name("checkoutId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.checkoutId)
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("error")
    StringAdapter.toJson(writer, customScalarAdapters, value.error)
    writer.name("paymentAmount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.paymentAmount)
  }

  private val fieldNames = listOf(
     "checkoutId",
     "currency",
     "error",
     "paymentAmount",
  )

}
