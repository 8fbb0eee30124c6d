/*
 * Turns BannerType into a JSON string through rawValue, and turns the string read back into a
 * BannerType through BannerType.fromRawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.BannerType

public object OrderIdAdapter : Adapter<BannerType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BannerType {
    // The !! throws a NullPointerException when the reader gives null instead of a string.
    val rawValue = reader.nextString()!!
    return BannerType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BannerType,
  ) {
    writer.value(value.rawValue)
  }
}
