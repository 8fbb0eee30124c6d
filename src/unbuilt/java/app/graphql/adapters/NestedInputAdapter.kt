package app.graphql.adapters

import app.graphql.RejectOfferMutation
import app.graphql.adapter.RejectOfferInputAdapter
import ha.Adapter
import ha.CustomScalarAdapters
import ha.obj
import la.JsonReader
import la.JsonWriter

object NestedInputAdapter : Adapter<RejectOfferMutation> {
  /**
   * Mutation variables are only written, so decoding this input type is rejected with an error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectOfferMutation = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RejectOfferMutation,
  ) {
    writer.name("input")
    RejectOfferInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
