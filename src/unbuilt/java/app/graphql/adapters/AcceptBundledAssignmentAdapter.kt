package app.graphql.adapters

import app.graphql.BundledAssignmentsAcceptAssignmentMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object AcceptBundledAssignmentAdapter : b_2<BundledAssignmentsAcceptAssignmentMutation.Data> {
    private val RESPONSE_NAMES = listOf("acceptBundledAssignment")

    override fun a(reader: f_2, customScalarAdapters: q_2): BundledAssignmentsAcceptAssignmentMutation.Data {
        var acceptBundledAssignment: BundledAssignmentsAcceptAssignmentMutation.AcceptBundledAssignment? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // Unlike the sibling adapters, this passes true to d_2.c for TypedObjectAdapter.
                0 -> acceptBundledAssignment = d_2.c(TypedObjectAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing acceptBundledAssignment throws here.
        return BundledAssignmentsAcceptAssignmentMutation.Data(
          acceptBundledAssignment = acceptBundledAssignment!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: BundledAssignmentsAcceptAssignmentMutation.Data) {
        writer.Y("acceptBundledAssignment")
        // Writing uses the same d_2.c(..., true) wrapping as reading, so both directions treat the
        // object alike.
        d_2.c(TypedObjectAdapter, true).b(writer, customScalarAdapters, value.acceptBundledAssignment)
    }
}
