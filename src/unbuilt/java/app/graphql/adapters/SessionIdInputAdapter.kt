package app.graphql.adapters

import app.graphql.BureauLogLoginEventMutation
import ha.Adapter
import ha.CustomScalarAdapters
import ha.StringAdapter
import la.JsonReader
import la.JsonWriter

/**
 * Writes the variables of BureauLogLoginEventMutation; only toJson is usable.
 */
object SessionIdInputAdapter : Adapter<BureauLogLoginEventMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogLoginEventMutation {
    // This type is never parsed from a response, so this always throws.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BureauLogLoginEventMutation,
  ) {
    writer.name("sessionId")
    // sessionId is written with the non-null adapter, so the variable is always sent.
    StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
  }
}
