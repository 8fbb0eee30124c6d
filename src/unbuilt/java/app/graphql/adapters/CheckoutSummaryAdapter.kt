package app.graphql.adapters

import app.graphql.InitiateSubscriptionPaymentMutation
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils

/**
 * Reads and writes the transaction details object. Only checkoutId may be absent or null. The
 * other three fields must all be present, or fromJson throws.
 */
object CheckoutSummaryAdapter : Adapter3<InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentTransactionDetails> {
  /**
   * The position of each name is the index that selectName returns, so the when branches below
   * depend on this order.
   */
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "checkoutId",
    "currency",
    "error",
    "paymentAmount"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentTransactionDetails {
    var checkoutId: String? = null
    var currency: String? = null
    var error: String? = null
    var paymentAmount: Double? = null
    // The fields may arrive in any order. The loop ends when selectName gives an index outside
    // this list.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> checkoutId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A repeated key overwrites the earlier value, so the last one read wins.
        1 -> currency = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> error = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        3 -> paymentAmount = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! checks run only after the loop ends. A missing currency, error or paymentAmount
    // throws a NullPointerException here, not while reading.
    return InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentTransactionDetails(
      checkoutId = checkoutId,
      currency = currency!!,
      error = error!!,
      paymentAmount = paymentAmount!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentTransactionDetails) {
    writer.name("checkoutId")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.checkoutId)
    writer.name("currency")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("error")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.error)
    writer.name("paymentAmount")
    Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.paymentAmount)
  }
}
