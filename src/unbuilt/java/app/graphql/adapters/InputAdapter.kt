package app.graphql.adapters

import app.graphql.AbsherRequestOtpMutation
import app.graphql.adapter.ClientMutationInputAdapter
import ha.Adapter
import ha.CustomScalarAdapters
import ha.obj
import la.JsonReader
import la.JsonWriter

/**
 * Serializes the variables of AbsherRequestOtpMutation as a single "input" object.
 */
object InputAdapter : Adapter<AbsherRequestOtpMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AbsherRequestOtpMutation {
    // Variables are never read back from a response, so this always throws.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AbsherRequestOtpMutation,
  ) {
    writer.name("input")
    // The input object is delegated to ClientMutationInputAdapter, wrapped with obj().
    ClientMutationInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
