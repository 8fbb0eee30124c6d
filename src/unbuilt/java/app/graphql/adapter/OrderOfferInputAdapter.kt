package app.graphql.adapter

import app.graphql.input.AcceptOfferInput
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * An [Adapter] implementation for the GraphQL [AcceptOfferInput] type
 */
public object OrderOfferInputAdapter : Adapter<AcceptOfferInput> {
  /**
   * Always throws because this input type is write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptOfferInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptOfferInput,
  ) {
    // Both ids are required and are always written, in this order, before the optional mutation
    // id.
    writer.Y("orderId")
    Adapters.a.toJson(writer, customScalarAdapters, value.orderId)
    writer.Y("offerId")
    Adapters.a.toJson(writer, customScalarAdapters, value.offerId)
    // Written only when Present, matching the other optional fields.
    if (value.clientMutationId is Optional.Present) {
      writer.Y("clientMutationId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
