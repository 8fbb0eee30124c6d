/*
 * Converts the AcceptCourierAssignment payload of AcceptCourierAssignmentMutation between JSON and
 * the model. It holds an optional clientMutationId string and an optional list of errors, with
 * each entry read and written as an object by MessageAdapter10. Both fields may be missing or
 * null, so fromJson does no presence checks before building the result.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.AcceptCourierAssignmentMutation

object MutationErrorsAdapter2 : Adapter<AcceptCourierAssignmentMutation.AcceptCourierAssignment> {
    /**
     * Indices here drive the when in fromJson: 0 is clientMutationId and 1 is errors.
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
        "clientMutationId",
        "errors",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AcceptCourierAssignmentMutation.AcceptCourierAssignment {
        var clientMutationId: String? = null
        var errors: List<AcceptCourierAssignmentMutation.Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null for errors yields null, while [] yields an empty list, so the two
                // cases stay distinct in the model.
                1 -> errors = MessageAdapter10.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AcceptCourierAssignmentMutation.AcceptCourierAssignment(
            clientMutationId = clientMutationId,
            errors = errors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AcceptCourierAssignmentMutation.AcceptCourierAssignment,
    ) {
        writer.name("clientMutationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
        writer.name("errors")
        // Writes the errors back with the same chain, so a null list becomes JSON null.
        MessageAdapter10.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
