package app.graphql.adapter

import app.graphql.input.AcceptInput
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * An [Adapter] implementation for the GraphQL [AcceptInput] type
 */
public object OfferInputAdapter : Adapter<AcceptInput> {
  /**
   * Always throws because this input type is write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptInput,
  ) {
    writer.Y("assignmentId")
    Adapters.a.toJson(writer, customScalarAdapters, value.assignmentId)
    // An absent amount writes no key, while a Present null writes an explicit null, so the two
    // mean different things to the server.
    if (value.offerAmount is Optional.Present) {
      writer.Y("offerAmount")
      Adapters.e(Adapters.j).toJson(writer, customScalarAdapters,
          value.offerAmount)
    }
    // Written only when Present, matching the other optional fields.
    if (value.clientMutationId is Optional.Present) {
      writer.Y("clientMutationId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
