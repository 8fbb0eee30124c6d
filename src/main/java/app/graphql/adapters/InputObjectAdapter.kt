/*
 * Writes the variables of RejectCourierAssignmentMutation as a single input field, handing the
 * nested value to AssignmentReasonInputAdapter under obj() so that it becomes its own JSON object.
 * fromJson always throws, since this adapter only writes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.RejectCourierAssignmentMutation
import app.graphql.adapter.AssignmentReasonInputAdapter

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
    AssignmentReasonInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
