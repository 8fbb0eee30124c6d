package app.graphql.adapters

import app.graphql.ToggleOfferAutoAcceptMutation
import app.graphql.adapter.ToggleInputAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Writes the single input argument of the auto accept toggle mutation.
 */
object DataInputAdapter : Adapter<ToggleOfferAutoAcceptMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ToggleOfferAutoAcceptMutation {
    // Only serialisation is supported; parsing this variables type always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ToggleOfferAutoAcceptMutation
  ) {
    writer.name("input")
    Adapters.obj(ToggleInputAdapter, false).toJson(writer, customScalarAdapters,
        value.input)
  }
}
