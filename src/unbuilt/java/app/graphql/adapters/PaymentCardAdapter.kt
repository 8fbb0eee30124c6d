package app.graphql.adapters

import app.graphql.PaymentOptionsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Only id is required. Every other card field may be absent or null and passes through as null.
 */
object PaymentCardAdapter : Adapter<PaymentOptionsQuery.PaymentOptionsCard> {
  private val RESPONSE_NAMES: List<String> = listOf("brand", "cardToken", "expiryMonth", "expiryYear", "id", "isDefault", "lastDigits",
      "provider", "isRecurring", "isExpired")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PaymentOptionsQuery.PaymentOptionsCard {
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
    // Each index matches the position of its name in RESPONSE_NAMES. For example, 4 is "id" and 9
    // is "isExpired". Adding a name means adding a branch at the same index.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> brand = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        1 -> cardToken = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        2 -> expiryMonth = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        3 -> expiryYear = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        // id alone uses the non-null adapter, so a JSON null id is not accepted.
        4 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        // The Boolean flags stay nullable, so absent is kept distinct from false.
        5 -> isDefault = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        6 -> lastDigits = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        7 -> provider = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        8 -> isRecurring = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        9 -> isExpired = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          // The loop leaves only through this return. The !! on id is the sole check that fails
          // the card.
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
    // The writer reads the *Value members of the card rather than the constructor parameters. It
    // emits all ten keys, writing nulls explicitly instead of omitting them.
    writer.name("brand")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.brandValue)
    writer.name("cardToken")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.cardTokenValue)
    writer.name("expiryMonth")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.expiryMonthValue)
    writer.name("expiryYear")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.expiryYearValue)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.idValue)
    writer.name("isDefault")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.isDefaultValue)
    writer.name("lastDigits")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.lastDigitsValue)
    writer.name("provider")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.providerValue)
    writer.name("isRecurring")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.isRecurringValue)
    writer.name("isExpired")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.isExpiredValue)
  }
}
