package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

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
                0 -> clientMutationId = Adapters.i.fromJson(reader, customScalarAdapters)
                1 -> assignment     = Adapters.c(AssignmentAdapter, false).fromJson(reader, customScalarAdapters)
                // errors is a nullable list of non-null ErrorAdapter items; null inside the list
                // is not accepted.
                2 -> errors         = Adapters.b(Adapters.a(Adapters.c(ErrorAdapter, false))).fromJson(reader, customScalarAdapters)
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
      writer.Y("clientMutationId")
      Adapters.i.toJson(writer, customScalarAdapters, value.clientMutationId)
      writer.Y("assignment")
      Adapters.c(AssignmentAdapter, false).toJson(writer, customScalarAdapters, value.assignment)
      // errors is written as null when absent, keeping the key in the output.
      writer.Y("errors")
      Adapters.b(Adapters.a(Adapters.c(ErrorAdapter, false))).toJson(writer, customScalarAdapters, value.errors)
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
