/*
 * Writes a ShiftsFilterInput as GraphQL variable JSON: a required dates list, then workHours and
 * startingPointIds only when each is Present. workHours is delegated to RangeInputAdapter and
 * wrapped so it appears as a nested object. Reading throws IllegalStateException.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.input.ShiftsFilterInput

object ScheduleInputAdapter : Adapter<ShiftsFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShiftsFilterInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShiftsFilterInput,
  ) {
    writer.name("dates")
    // AnyAdapter writes each list element according to its runtime type, and the list itself is
    // required, so it is never skipped.
    AnyAdapter.list().toJson(writer, customScalarAdapters, value.dates)
    // Optional fields: written only when a value is present.
    if (value.workHours is Optional.Present) {
      writer.name("workHours")
      // obj() wraps RangeInputAdapter in beginObject/endObject, nullable() allows a null, and
      // present() unwraps the Optional. For example, Present(null) writes "workHours": null.
      RangeInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.workHours)
    }
    if (value.startingPointIds is Optional.Present) {
      writer.name("startingPointIds")
      // The same layering applies here: a Present list becomes a JSON array of strings, and
      // Present(null) becomes an explicit null.
      StringAdapter.list().nullable().present()
        .toJson(writer, customScalarAdapters, value.startingPointIds)
    }
  }
}
