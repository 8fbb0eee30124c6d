/*
 * Converts the data root of the reject-courier-assignment mutation. Its single required field,
 * rejectCourierAssignment, is a nested payload object read and written by MutationErrorsAdapter3
 * through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.RejectCourierAssignmentMutation

object RejectCourierAssignmentAdapter : Adapter<RejectCourierAssignmentMutation.Data> {
  private val RESPONSE_NAMES = listOf("rejectCourierAssignment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectCourierAssignmentMutation.Data {
    var _rejectCourierAssignment: RejectCourierAssignmentMutation.RejectCourierAssignmentPayload? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No nullable() wrapper is used here, so the payload is expected to be a JSON object, not
        // null.
        0 -> _rejectCourierAssignment = MutationErrorsAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the field never arrives, the local stays null and the !! throws NullPointerException.
    return RejectCourierAssignmentMutation.Data(
      rejectCourierAssignment = _rejectCourierAssignment!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectCourierAssignmentMutation.Data) {
    writer.name("rejectCourierAssignment")
    MutationErrorsAdapter3.obj().toJson(writer, customScalarAdapters, value.rejectCourierAssignment)
  }
}
