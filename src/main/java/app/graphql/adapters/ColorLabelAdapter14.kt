/*
 * Converts the discounted-price object of SubscriptionPlansQuery, three required strings for
 * color, currency and label, between JSON and a DiscountedPrice. fromJson fills each string by the
 * key's index in FIELD_NAMES and then insists that all three were seen. toJson writes them back in
 * that same order without opening or closing the object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionPlansQuery

object ColorLabelAdapter14 : Adapter<SubscriptionPlansQuery.DiscountedPrice> {
    /**
     * Decode [SubscriptionPlansQuery.DiscountedPrice] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.DiscountedPrice {
      var color: String? = null
      var currency: String? = null
      var label: String? = null

      // Keys may appear in any order; a selectName result outside 0..2 stops the loop.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // StringAdapter expects a string here, not JSON null.
          0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three are required: for example {"color":"red","label":"x"} leaves currency null, and
      // currency!! throws.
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
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("currency")
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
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
