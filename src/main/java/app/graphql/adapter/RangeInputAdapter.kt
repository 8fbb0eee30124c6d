/*
 * Writes a WorkHourInput whose from and to fields are both optional strings, each emitted only
 * when Present. ScheduleInputAdapter uses it for workHours through obj(), which supplies the
 * enclosing object. Reading throws.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.WorkHourInput

object RangeInputAdapter : Adapter<WorkHourInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkHourInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WorkHourInput,
  ) {
    // Optional fields: written only when a value is present.
    if (value.from is Optional.Present) {
      writer.name("from")
      NullableStringAdapter.present()
        .toJson(writer, customScalarAdapters, value.from)
    }
    // This is checked independently of from. An input with only to Present yields {"to": ...}
    // alone, and with both Absent the result is an empty object.
    if (value.to is Optional.Present) {
      writer.name("to")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.to)
    }
  }
}
