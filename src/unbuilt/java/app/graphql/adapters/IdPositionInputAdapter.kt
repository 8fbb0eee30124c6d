package app.graphql.adapters

import app.graphql.DradeLinStartManuallyMutation
import app.graphql.adapter.LocationInputAdapter2
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * Writes the start manually mutation variables: id always, then currentPosition only when
 * supplied.
 */
object IdPositionInputAdapter : Adapter<DradeLinStartManuallyMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DradeLinStartManuallyMutation {
    // Input variables are never parsed from a response, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DradeLinStartManuallyMutation
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.currentPosition is Optional.Present) {
      writer.name("currentPosition")
      Adapters.present(Adapters.nullable(Adapters.obj(LocationInputAdapter2, false))).toJson(writer,
          customScalarAdapters, value.currentPosition)
    }
  }
}
