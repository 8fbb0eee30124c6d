/*
 * Converts a mutation's response data, which holds only the acceptBundledAssignment field, between
 * JSON and Data2. The nested object goes through TypedObjectAdapter in both directions. fromJson
 * fails if the key is missing, and toJson always writes it, so a value that was read writes back
 * under the same name.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BundledAssignmentsAcceptAssignmentMutation

object AcceptBundledAssignmentAdapter : Adapter<BundledAssignmentsAcceptAssignmentMutation.Data2> {
    private val RESPONSE_NAMES = listOf("acceptBundledAssignment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsAcceptAssignmentMutation.Data2 {
        var acceptBundledAssignment: BundledAssignmentsAcceptAssignmentMutation.AcceptBundledAssignment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before TypedObjectAdapter reads it, so that
                // adapter may read it more than once. toJson uses the same wrapping.
                0 -> acceptBundledAssignment = TypedObjectAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If acceptBundledAssignment is absent or null, the local stays null and the !! throws
        // instead of building Data2.
        return BundledAssignmentsAcceptAssignmentMutation.Data2(
          acceptBundledAssignment = acceptBundledAssignment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsAcceptAssignmentMutation.Data2) {
        writer.name("acceptBundledAssignment")
        TypedObjectAdapter.obj(true).toJson(writer, customScalarAdapters, value.acceptBundledAssignment)
    }
}
