package app.graphql.adapters

import app.graphql.SubscriptionPlansQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Decodes a discounted price of three required strings.
 */
object ColorLabelAdapter14 : Adapter<SubscriptionPlansQuery.DiscountedPrice> {
    /**
     * Decode [SubscriptionPlansQuery.DiscountedPrice] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.DiscountedPrice {
      var color: String? = null
      var currency: String? = null
      var label: String? = null

      while (true) {
        // Branch numbers match the FIELD_NAMES positions: color 0, currency 1, label 2.
        when (reader.selectName(FIELD_NAMES)) {
          0 -> color = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> currency = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> label = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each of color, currency and label must be present; any missing one throws
      // NullPointerException at its !!.
      return SubscriptionPlansQuery.DiscountedPrice(
          color = color!!,
          currency = currency!!,
          label = label!!
      )
    }

    /**
     * Encode [SubscriptionPlansQuery.DiscountedPrice] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubscriptionPlansQuery.DiscountedPrice
    ) {
        // Writes the keys in FIELD_NAMES order so the result decodes back with this adapter.
        writer.Y("color")
        Adapters.a.toJson(writer, customScalarAdapters, value.color)
        writer.Y("currency")
        Adapters.a.toJson(writer, customScalarAdapters, value.currency)
        writer.Y("label")
        Adapters.a.toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * Holds all field names for this type adapter.
     */
    private val FIELD_NAMES = listOf(
        "color",
        "currency",
        "label",
    )
}
