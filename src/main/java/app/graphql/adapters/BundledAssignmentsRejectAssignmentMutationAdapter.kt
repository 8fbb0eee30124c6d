/*
 * Serializes the variables of the reject-assignment mutation: toJson writes the bundled assignment
 * id and, when one is given, the reason, while fromJson throws because this type is only sent,
 * never parsed from a response.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.graphql.BundledAssignmentsRejectAssignmentMutation
import app.graphql.adapter.AssignmentReasonAdapter

object BundledAssignmentsRejectAssignmentMutationAdapter : Adapter<BundledAssignmentsRejectAssignmentMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BundledAssignmentsRejectAssignmentMutation {
        // Reading this type would mean it appeared in a response, which this adapter treats as an
        // error rather than returning a partial object.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BundledAssignmentsRejectAssignmentMutation,
    ) {
        writer.name("bundledAssignmentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.bundledAssignmentId)
        // An absent optional reason is left out of the variables entirely
        if (value.reason is Optional.Present) {
            writer.name("reason")
            // present() unwraps the Optional.Present checked above, and nullable() lets a reason
            // that is present but null be written as JSON null instead of failing.
            AssignmentReasonAdapter.nullable().present().toJson(writer, customScalarAdapters, value.reason)
        }
    }
}
