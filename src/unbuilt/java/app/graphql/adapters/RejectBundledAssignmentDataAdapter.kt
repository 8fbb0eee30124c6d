package app.graphql.adapters

import app.graphql.BundledAssignmentsRejectAssignmentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Result of rejecting a bundled assignment; rejectBundledAssignment is required and read through
 * TypenameOnlyAdapter2.
 */
object RejectBundledAssignmentDataAdapter : Adapter<BundledAssignmentsRejectAssignmentMutation.BundledAssignmentsRejectData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsRejectAssignmentMutation.BundledAssignmentsRejectData {
        var rejectBundledAssignment: BundledAssignmentsRejectAssignmentMutation.RejectBundledAssignment? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The true flag buffers the nested object before TypenameOnlyAdapter2 reads it,
                // and toJson uses the same flag so both directions match.
                0 -> rejectBundledAssignment = Adapters.obj(TypenameOnlyAdapter2, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null or absent rejectBundledAssignment throws here.
        return BundledAssignmentsRejectAssignmentMutation.BundledAssignmentsRejectData(rejectBundledAssignment!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsRejectAssignmentMutation.BundledAssignmentsRejectData) {
        writer.name("rejectBundledAssignment")
        Adapters.obj(TypenameOnlyAdapter2, true).toJson(writer, customScalarAdapters, value.rejectBundledAssignment)
    }

    private val FIELD_NAMES: List<String> = listOf("rejectBundledAssignment")
}
