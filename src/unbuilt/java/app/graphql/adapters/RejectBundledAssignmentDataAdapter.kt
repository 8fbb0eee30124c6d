package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BundledAssignmentsRejectAssignmentMutation

/**
 * Result of rejecting a bundled assignment; rejectBundledAssignment is required and read through
 * TypenameOnlyAdapter2.
 */
object RejectBundledAssignmentDataAdapter : Adapter<BundledAssignmentsRejectAssignmentMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsRejectAssignmentMutation.Data {
        var rejectBundledAssignment: BundledAssignmentsRejectAssignmentMutation.RejectBundledAssignment? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The true flag buffers the nested object before TypenameOnlyAdapter2 reads it,
                // and toJson uses the same flag so both directions match.
                0 -> rejectBundledAssignment = TypenameOnlyAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null or absent rejectBundledAssignment throws here.
        return BundledAssignmentsRejectAssignmentMutation.Data(rejectBundledAssignment!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsRejectAssignmentMutation.Data) {
        writer.name("rejectBundledAssignment")
        TypenameOnlyAdapter2.obj(true).toJson(writer, customScalarAdapters, value.rejectBundledAssignment)
    }

    private val FIELD_NAMES: List<String> = listOf("rejectBundledAssignment")
}
