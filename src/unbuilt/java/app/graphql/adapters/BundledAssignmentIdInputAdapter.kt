package app.graphql.adapters

import app.graphql.BundledAssignmentsGetAssignmentQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Writes the single variable of BundledAssignmentsGetAssignmentQuery. It is input only, so
 * fromJson always throws.
 */
object BundledAssignmentIdInputAdapter : Adapter<BundledAssignmentsGetAssignmentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsGetAssignmentQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsGetAssignmentQuery) {
    // The id is always written, because it is a plain required string with no Optional wrapper.
    writer.Y("bundledAssignmentId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.bundledAssignmentId)
  }
}
