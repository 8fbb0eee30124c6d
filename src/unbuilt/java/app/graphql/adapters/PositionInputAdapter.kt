package app.graphql.adapters

import app.graphql.DradeLinCancelShiftMutation
import app.graphql.adapter.LocationInputAdapter2
import app.graphql.adapter.ReviewInputAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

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
    Adapters.obj(ReviewInputAdapter, false).toJson(writer, customScalarAdapters,
        value.input)
    // currentPosition is written only when Present, so an absent value leaves the key out entirely
    // while a present null writes null.
    if (value.currentPosition is Optional.Present) {
      writer.name("currentPosition")
      Adapters.present(Adapters.nullable(Adapters.obj(LocationInputAdapter2, false))).toJson(writer,
          customScalarAdapters, value.currentPosition)
    }
  }
}
