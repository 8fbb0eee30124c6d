package app.graphql.adapters

import app.graphql.CreateGuestConversationMutation
import app.graphql.adapter.ReasonInputAdapter
import ha.Adapter
import ha.CustomScalarAdapters
import ha.obj
import la.JsonReader
import la.JsonWriter

object InputAdapter4 : Adapter<CreateGuestConversationMutation> {
  /**
   * Writes the operation variables only; an input type never appears in a response, so reading one
   * is a programming error and fails immediately.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGuestConversationMutation = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateGuestConversationMutation,
  ) {
    writer.name("input")
    // The nested input object is written through its own adapter, which opens and closes the inner
    // JSON object.
    ReasonInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
