/*
 * Converts PaymentOptionsQuery.PaymentOptionsCard to and from a flat JSON object of ten keys. Nine
 * fields are nullable strings or booleans read through the nullable scalar adapters; only id is
 * required. fromJson collects values into locals in whatever order the keys arrive and builds the
 * card once selectName signals the end of the object. toJson writes the ten pairs in
 * RESPONSE_NAMES order into an object the caller has already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.PaymentOptionsQuery

object PaymentCardAdapter : Adapter<PaymentOptionsQuery.PaymentOptionsCard> {
  /**
   * The position of each name here is the index matched in fromJson, so brand is 0 and isExpired
   * is 9. Inserting a name shifts every later branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf("brand", "cardToken", "expiryMonth", "expiryYear", "id", "isDefault", "lastDigits",
      "provider", "isRecurring", "isExpired")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PaymentOptionsQuery.PaymentOptionsCard {
    // Each local starts as null, so a key missing from the response leaves its field null, the
    // same result as an explicit JSON null.
    var brand: String? = null
    var cardToken: String? = null
    var expiryMonth: String? = null
    var expiryYear: String? = null
    var id: String? = null
    var isDefault: Boolean? = null
    var lastDigits: String? = null
    var provider: String? = null
    var isRecurring: Boolean? = null
    var isExpired: Boolean? = null
    while (true) {
      // A key that repeats overwrites its earlier value, and keys not in RESPONSE_NAMES are
      // skipped rather than failing the read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        1 -> cardToken = NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        2 -> expiryMonth = NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        3 -> expiryYear = NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        // id uses the non-null StringAdapter, unlike the other nine keys, all of which accept
        // null.
        4 -> id = StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        5 -> isDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        6 -> lastDigits = NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        7 -> provider = NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        8 -> isRecurring = NullableBooleanAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        9 -> isExpired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          // Only id is asserted with !!, so a card without id throws here. Any mix of the other
          // keys still builds a card; for example, just id and lastDigits gives a card with eight
          // null fields.
          return PaymentOptionsQuery.PaymentOptionsCard(
              brand = brand,
              cardToken = cardToken,
              expiryMonth = expiryMonth,
              expiryYear = expiryYear,
              id = id!!,
              isDefault = isDefault,
              lastDigits = lastDigits,
              provider = provider,
              isRecurring = isRecurring,
              isExpired = isExpired
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentOptionsQuery.PaymentOptionsCard,
  ) {
    // Emits all ten keys, writing nulls explicitly instead of omitting them.
    writer.name("brand")
    NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.brand)
    writer.name("cardToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.cardToken)
    writer.name("expiryMonth")
    NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.expiryMonth)
    writer.name("expiryYear")
    NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.expiryYear)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.id)
    writer.name("isDefault")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.isDefault)
    writer.name("lastDigits")
    NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.lastDigits)
    writer.name("provider")
    NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.provider)
    writer.name("isRecurring")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.isRecurring)
    writer.name("isExpired")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.isExpired)
  }
}
