package app.graphql.adapters

import app.graphql.BundledAssignmentsGetAndViewAssignmentMutation
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Serialises the mutation's variables; it only writes and never reads.
 */
object BundledAssignmentInputAdapter : Adapter3<BundledAssignmentsGetAndViewAssignmentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BundledAssignmentsGetAndViewAssignmentMutation {
    // Always throws, since these variables are never parsed from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BundledAssignmentsGetAndViewAssignmentMutation,
  ) {
    writer.name("bundledAssignmentId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.bundledAssignmentId)
  }
}
