package app.graphql.adapter

import app.graphql.input.ToggleAutoAcceptInput
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * An [Adapter] implementation for the GraphQL [ToggleAutoAcceptInput] type
 */
public object ToggleInputAdapter : Adapter<ToggleAutoAcceptInput> {
  /**
   * Reading this input from JSON is unsupported and always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ToggleAutoAcceptInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ToggleAutoAcceptInput,
  ) {
    writer.Y("enabled")
    Adapters.f.toJson(writer, customScalarAdapters, value.enabled)
    // The mutation id is emitted only when Present, so omitting it sends no key rather than null.
    if (value.clientMutationId is Optional.Present) {
      writer.Y("clientMutationId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
