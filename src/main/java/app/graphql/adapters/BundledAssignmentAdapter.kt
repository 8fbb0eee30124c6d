/*
 * Serializes the variables of the accept-assignment mutation as a single bundledAssignmentId
 * string entry. Reading is refused because this value is only sent.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BundledAssignmentsAcceptAssignmentMutation

object BundledAssignmentAdapter : Adapter<BundledAssignmentsAcceptAssignmentMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsAcceptAssignmentMutation {
        // Always throws, because these variables are written to JSON but never parsed back from a
        // response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsAcceptAssignmentMutation) {
        writer.name("bundledAssignmentId")
        // The non-null StringAdapter is used, so the id is written as a plain string and never as
        // a JSON null.
        StringAdapter.toJson(writer, customScalarAdapters, value.bundledAssignmentId)
    }
}
