package app.graphql.adapters

import app.graphql.RejectCourierAssignmentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for the data root of RejectCourierAssignmentMutation, which has one required payload
 * field.
 */
object RejectCourierAssignmentAdapter : Adapter<RejectCourierAssignmentMutation.RejectCourierAssignmentData> {
  private val RESPONSE_NAMES = listOf("rejectCourierAssignment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectCourierAssignmentMutation.RejectCourierAssignmentData {
    var _rejectCourierAssignment: RejectCourierAssignmentMutation.RejectCourierAssignmentPayload? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        // The nested payload is parsed by MutationErrorsAdapter3.
        0 -> _rejectCourierAssignment = Adapters.obj(MutationErrorsAdapter3).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The payload is required, so a response without it fails here with a NullPointerException.
    return RejectCourierAssignmentMutation.RejectCourierAssignmentData(
      rejectCourierAssignment = _rejectCourierAssignment!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectCourierAssignmentMutation.RejectCourierAssignmentData) {
    writer.Y("rejectCourierAssignment")
    Adapters.obj(MutationErrorsAdapter3).toJson(writer, customScalarAdapters, value.rejectCourierAssignment)
  }
}
