/*
 * Builds the RejectBundledAssignment result from two passes over one JSON object. The first pass
 * takes __typename; the second, after a rewind, lets ErrorsAdapter read the object into
 * rejectBundledAssignmentsAPIModel. toJson mirrors this by writing __typename and then letting
 * ErrorsAdapter add its keys to the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ErrorsAdapter

object TypenameOnlyAdapter2 : Adapter<app.graphql.BundledAssignmentsRejectAssignmentMutation.RejectBundledAssignment> {
    /**
     * With one name in the list, selectName returns 0 only for __typename, and any other result
     * ends the first pass.
     */
    private val `fieldNames` = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.BundledAssignmentsRejectAssignmentMutation.RejectBundledAssignment {
        var typename: String? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // ErrorsAdapter is resolved through the app.graphql2 import and receives the reader
        // positioned at the start of the object.
        val rejectBundledAssignmentsAPIModel = ErrorsAdapter.fromJson(reader, customScalarAdapters)
        // The typename is checked only here, after both passes, so a missing __typename throws
        // NullPointerException even when the fragment parsed.
        return app.graphql.BundledAssignmentsRejectAssignmentMutation.RejectBundledAssignment(typename!!,
            rejectBundledAssignmentsAPIModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.BundledAssignmentsRejectAssignmentMutation.RejectBundledAssignment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ErrorsAdapter.toJson(writer, customScalarAdapters, value.rejectBundledAssignmentsAPIModel)
    }
}
