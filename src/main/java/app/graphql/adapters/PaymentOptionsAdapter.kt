/*
 * Converts the PaymentOptionsMe model of PaymentOptionsQuery to and from JSON. Its one required
 * field, paymentOptions, is a nested object read and written by PaymentConfigAdapter through
 * obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.PaymentOptionsQuery.PaymentOptionsMe
import app.graphql.PaymentOptionsQuery.PaymentOptionsNode

object PaymentOptionsAdapter : Adapter<PaymentOptionsMe> {
  private val RESPONSE_NAMES = listOf("paymentOptions")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentOptionsMe {
    var _paymentOptions: PaymentOptionsNode? = null
    // The loop ends at the first name other than paymentOptions, including the end of the object.
    // If the key is absent, _paymentOptions stays null.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      _paymentOptions = PaymentConfigAdapter.obj().fromJson(reader,
          customScalarAdapters)
    }
    // The !! turns a missing or null paymentOptions into a NullPointerException.
    return PaymentOptionsMe(
      paymentOptions = _paymentOptions!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentOptionsMe,
  ) {
    writer.name("paymentOptions")
    PaymentConfigAdapter.obj().toJson(writer, customScalarAdapters,
        value.paymentOptions)
  }
}
