/*
 * Converts DiscountType values to and from a single JSON string, for reading and writing.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.DiscountType

// Reads and writes the enum by its raw string value.
object ShopIdScalarAdapter : Adapter<DiscountType> {
  /**
   * The !! throws NullPointerException on a null from nextString(). Otherwise fromRawValue
   * resolves the text.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountType = DiscountType.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscountType,
  ) {
    // Writes only rawValue as a bare string.
    writer.value(value.rawValue)
  }
}
