package app.graphql.adapter

import app.graphql.input.UpdateLocationInput
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * An [Adapter] implementation for the GraphQL [UpdateLocationInput] type
 */
public object LocationInputAdapter : Adapter<UpdateLocationInput> {
  /**
   * Always throws because this input type is write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateLocationInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateLocationInput,
  ) {
    // Both coordinates are required here, unlike the resume input where each one is optional.
    writer.Y("longitude")
    Adapters.c.toJson(writer, customScalarAdapters, value.longitude)
    writer.Y("latitude")
    Adapters.c.toJson(writer, customScalarAdapters, value.latitude)
    // Written only when Present, matching the other optional fields.
    if (value.clientMutationId is Optional.Present) {
      writer.Y("clientMutationId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
