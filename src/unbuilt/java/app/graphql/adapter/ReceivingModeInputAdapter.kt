package app.graphql.adapter

import app.graphql.input.UpdateOrderReceivingModeInput
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * An [Adapter] implementation for the GraphQL [UpdateOrderReceivingModeInput]
 * type
 */
public object ReceivingModeInputAdapter : Adapter<UpdateOrderReceivingModeInput> {
  /**
   * Always throws because this input type is write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateOrderReceivingModeInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateOrderReceivingModeInput,
  ) {
    writer.Y("orderReceivingMode")
    // The mode is serialized by CourierIdAdapter, so its wire form follows that adapter.
    CourierIdAdapter.toJson(writer, customScalarAdapters, value.orderReceivingMode)
    // Written only when Present, matching the other optional fields.
    if (value.clientMutationId is Optional.Present) {
      writer.Y("clientMutationId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
