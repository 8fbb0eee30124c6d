package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ViewCourierAssignmentMutation

/**
 * Decodes the assignment mutation result with an optional list of errors.
 */
object AssignmentMutationAdapter : Adapter<ViewCourierAssignmentMutation.ViewCourierAssignment> {
    /**
     * Decode [ViewCourierAssignmentMutation.ViewCourierAssignment] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.ViewCourierAssignment {
        var clientMutationId: String? = null
        var assignment: ViewCourierAssignmentMutation.Assignment? = null
        var errors: List<ViewCourierAssignmentMutation.Error>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> assignment     = OrderRefAdapter.obj().fromJson(reader, customScalarAdapters)
                // errors is a nullable list of non-null ErrorAdapter items; null inside the list
                // is not accepted.
                2 -> errors         = MessageAdapter9.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // assignment is required, so a response carrying only errors throws NullPointerException
        // here.
        return ViewCourierAssignmentMutation.ViewCourierAssignment(
            clientMutationId = clientMutationId,
            assignment = assignment!!,
            errors = errors
        )
    }

  /**
   * Encode [ViewCourierAssignmentMutation.ViewCourierAssignment] to [writer].
   */
  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewCourierAssignmentMutation.ViewCourierAssignment
  ) {
      writer.name("clientMutationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
      writer.name("assignment")
      OrderRefAdapter.obj().toJson(writer, customScalarAdapters, value.assignment)
      // errors is written as null when absent, keeping the key in the output.
      writer.name("errors")
      MessageAdapter9.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }

    /**
     * Holds all field names for this type adapter.
     */
    private val FIELD_NAMES = listOf(
        "clientMutationId",
        "assignment",
        "errors",
    )
}
