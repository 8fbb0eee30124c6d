/*
 * Serializes the variables of the shift booking mutation into the body of a JSON object. It only
 * works for writing, since fromJson always throws IllegalStateException.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.DradeLinBookShiftMutation
import app.graphql.adapter.ArrivalInputAdapter
import app.graphql.adapter.LocationInputAdapter2

object InputTypeAdapter6 : Adapter<DradeLinBookShiftMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinBookShiftMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinBookShiftMutation) {
    writer.name("input")
    // input is required, so it is always written, with obj() adding the braces around the fields
    // written by ArrivalInputAdapter.
    ArrivalInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    // The optional variable is only sent when a value is present
    if (value.currentPosition is Optional.Present) {
      writer.name("currentPosition")
      // present() unwraps the Optional, and nullable() lets a Present(null) be written as JSON
      // null.
      LocationInputAdapter2.obj().nullable().present().toJson(writer, customScalarAdapters, value.currentPosition)
    }
  }
}
