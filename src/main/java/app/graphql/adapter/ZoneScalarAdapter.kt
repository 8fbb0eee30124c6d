/*
 * Converts CourierStatuses values to and from a single JSON string in both directions.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.CourierStatuses

// Reads and writes the enum by its raw string value.
object ZoneScalarAdapter : Adapter<CourierStatuses> {
  /**
   * A null from nextString() fails the !! with NullPointerException before fromRawValue is
   * reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatuses = CourierStatuses.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourierStatuses,
  ) {
    // Emits rawValue as a bare value after the caller's field name.
    writer.value(value.rawValue)
  }
}
