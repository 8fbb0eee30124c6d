package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.DradeLinCancelShiftMutation
import app.graphql.adapter.LocationInputAdapter2
import app.graphql.adapter.ReviewInputAdapter

/**
 * Writes the variables of the cancel shift mutation; it is only meant for sending, never for
 * parsing.
 */
object PositionInputAdapter : Adapter<DradeLinCancelShiftMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DradeLinCancelShiftMutation {
    // Reading this type from a response is not supported and always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DradeLinCancelShiftMutation
  ) {
    writer.name("input")
    ReviewInputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
    // currentPosition is written only when Present, so an absent value leaves the key out entirely
    // while a present null writes null.
    if (value.currentPosition is Optional.Present) {
      writer.name("currentPosition")
      LocationInputAdapter2.obj().present().toJson(writer,
          customScalarAdapters, value.currentPosition)
    }
  }
}
