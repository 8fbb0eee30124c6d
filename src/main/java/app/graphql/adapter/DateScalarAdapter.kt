/*
 * Converts CourierAssignmentViewSource values to and from a single JSON string, in both reading
 * and writing directions.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.CourierAssignmentViewSource

// Reads and writes the enum by its raw string value.
object DateScalarAdapter : Adapter<CourierAssignmentViewSource> {
  /**
   * nextString() returns a nullable String, and the !! makes a null result throw
   * NullPointerException. Mapping the text to a constant is left to fromRawValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierAssignmentViewSource = CourierAssignmentViewSource.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourierAssignmentViewSource,
  ) {
    writer.value(value.rawValue)
  }
}
