package app.graphql.adapters

import app.graphql.RejectCourierAssignmentMutation
import app.graphql.adapter.AssignmentReasonInputAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Writes the variables of RejectCourierAssignmentMutation as a single "input" object. The adapter
 * only writes.
 */
object InputObjectAdapter : Adapter<RejectCourierAssignmentMutation> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): RejectCourierAssignmentMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RejectCourierAssignmentMutation
  ) {
    writer.name("input")
    // The nested input object is written by AssignmentReasonInputAdapter, wrapped by obj.
    Adapters.obj(AssignmentReasonInputAdapter).toJson(writer, customScalarAdapters, value.input)
  }
}
