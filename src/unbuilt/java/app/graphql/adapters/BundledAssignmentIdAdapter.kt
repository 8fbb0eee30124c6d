package app.graphql.adapters

import app.graphql.BundledAssignmentsViewAssignmentMutation

object BundledAssignmentIdAdapter : Adapter<BundledAssignmentsViewAssignmentMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsViewAssignmentMutation {
      // This type only ever goes out as input; any attempt to read it from a response fails
      // immediately.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsViewAssignmentMutation) {
      // Writes only bundledAssignmentId, which must be non-null because StringAdapter is used.
      writer.name("bundledAssignmentId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.bundledAssignmentId)
    }
  }
