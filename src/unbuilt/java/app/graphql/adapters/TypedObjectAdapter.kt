package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BundledAssignmentsAcceptAssignmentMutation
import app.graphql2.AcceptBundledAssignmentsAdapter

/**
 * Reads "__typename" and then the fragment's fields from the same JSON object.
 */
object TypedObjectAdapter : Adapter<BundledAssignmentsAcceptAssignmentMutation.AcceptBundledAssignment> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsAcceptAssignmentMutation.AcceptBundledAssignment {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Re-read the same object to parse the fragment's fields
        reader.rewind()
        // The fragment result is not null-checked here, and its shape depends on the fragment
        // adapter.
        val bundledAssignment = AcceptBundledAssignmentsAdapter.fromJson(reader, customScalarAdapters)
        // The !! fails when "__typename" is missing, even if the fragment itself parsed.
        return BundledAssignmentsAcceptAssignmentMutation.AcceptBundledAssignment(
            typename = typename!!,
            acceptBundledAssignmentsAPIModel = bundledAssignment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsAcceptAssignmentMutation.AcceptBundledAssignment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment writes its fields into the same object right after "__typename" and does
        // not open an object of its own.
        AcceptBundledAssignmentsAdapter.toJson(writer, customScalarAdapters, value.acceptBundledAssignmentsAPIModel)
    }
}
