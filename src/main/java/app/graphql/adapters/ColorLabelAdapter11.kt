/*
 * Converts the three-string price object of a subscription plans response between JSON and
 * ActualPrice, reading fields in any order and writing them in a fixed order. The adapter reads
 * and writes only the fields, so a caller opens and closes the surrounding JSON object, for
 * example through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionPlansQuery.ActualPrice

object ColorLabelAdapter11 : Adapter<ActualPrice> {
  private val RESPONSE_NAMES = listOf("color", "currency", "label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActualPrice {
    var color: String? = null
    var currency: String? = null
    var label: String? = null

    // Each pass consumes one listed field. Any other result of selectName ends the loop, and a
    // repeated field overwrites the earlier value.
    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // All three strings are required, so a response lacking any of them throws
    // NullPointerException on its !!.
    return ActualPrice(
      color = color!!,
      currency = currency!!,
      label = label!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActualPrice) {
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
