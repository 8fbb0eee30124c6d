/*
 * Reads and writes the single required currency string of CourierStatusQuery.Courier, matching the
 * key by its position in RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery

object CurrencyAdapter2 : Adapter<CourierStatusQuery.Courier> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.Courier {
    var currency: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is the non-null scalar adapter, unlike the Nullable variants used for
        // optional fields elsewhere in this package.
        0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If currency was never read, !! throws instead of building a Courier with a missing value.
    return CourierStatusQuery.Courier(
      currency = currency!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CourierStatusQuery.Courier
  ) {
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }

  private val RESPONSE_NAMES: List<String> = listOf("currency")
}
