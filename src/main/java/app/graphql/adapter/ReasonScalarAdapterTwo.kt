/*
 * Converts ShiftDayStatus values to and from a single JSON string in both directions.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.ShiftDayStatus

// Reads and writes the enum by its raw string value.
object ReasonScalarAdapterTwo : Adapter<ShiftDayStatus> {
  /**
   * nextString() is forced with !!, so a null result throws NullPointerException before
   * fromRawValue sees it.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShiftDayStatus = ShiftDayStatus.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShiftDayStatus,
  ) {
    // Writes the bare rawValue, with no field name of its own.
    writer.value(value.rawValue)
  }
}
