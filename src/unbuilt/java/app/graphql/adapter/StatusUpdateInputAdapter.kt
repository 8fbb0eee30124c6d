package app.graphql.adapter

import app.graphql.input.UpdateGpsStateInput
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * An [Adapter] implementation for the GraphQL [UpdateGpsStateInput] type
 */
public object StatusUpdateInputAdapter : Adapter<UpdateGpsStateInput> {
  /**
   * Always throws because this input type is write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateGpsStateInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateGpsStateInput,
  ) {
    writer.Y("timestamp")
    Adapters.g.toJson(writer, customScalarAdapters, value.timestamp)
    writer.Y("status")
    // The status field goes through ProductIdScalarAdapter rather than a built-in adapter, so its
    // wire form follows that adapter.
    ProductIdScalarAdapter.toJson(writer, customScalarAdapters, value.status)
    // The description key is omitted entirely when absent, not sent as null.
    if (value.description is Optional.Present) {
      writer.Y("description")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.description)
    }
    // Written only when Present, matching the other optional fields.
    if (value.clientMutationId is Optional.Present) {
      writer.Y("clientMutationId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
