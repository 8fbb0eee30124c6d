/*
 * Converts the transaction-details object of InitiateSubscriptionPaymentMutation between JSON and
 * its Kotlin class. fromJson collects the fields into locals in whatever order they arrive and
 * builds the object only at the end, while toJson writes the four fields back in a fixed order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.InitiateSubscriptionPaymentMutation
object CheckoutSummaryAdapter : Adapter<InitiateSubscriptionPaymentMutation.TransactionDetails> {
  /**
   * Each position here is the case number matched in fromJson, so "error" must stay third to land
   * in case 2.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "checkoutId",
    "currency",
    "error",
    "paymentAmount"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      InitiateSubscriptionPaymentMutation.TransactionDetails {
    var checkoutId: String? = null
    var currency: String? = null
    var error: String? = null
    var paymentAmount: Double? = null
    // Each pass reads one known field, and a repeated key overwrites the earlier value. Any other
    // index from selectName ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> checkoutId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> paymentAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only checkoutId may be absent or null. A missing or null currency, error or paymentAmount
    // makes its !! throw NullPointerException.
    return InitiateSubscriptionPaymentMutation.TransactionDetails(
      checkoutId = checkoutId,
      currency = currency!!,
      error = error!!,
      paymentAmount = paymentAmount!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateSubscriptionPaymentMutation.TransactionDetails) {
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
