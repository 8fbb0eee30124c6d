package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads a bundled assignment whose other fields belong to the fragment read by StopAdapter.
 */
object BundledAssignmentAdapter : b_2<ViewBundledAssignmentsAPIModel.BundledAssignment> {
    private val FIELD_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: q_2): ViewBundledAssignmentsAPIModel.BundledAssignment {
        var typename: String? = null
        while (reader.a3(FIELD_NAMES) == 0) {
            typename = d_2.a.a(reader, customScalarAdapters)
        }
        // Rewinds to the object start so StopAdapter reads its fields from the beginning.
        reader.L()
        val bundledAssignmentsAPIModel = StopAdapter.a(reader, customScalarAdapters)
        // A missing __typename throws a NullPointerException here.
        return ViewBundledAssignmentsAPIModel.BundledAssignment(typename!!, bundledAssignmentsAPIModel)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: ViewBundledAssignmentsAPIModel.BundledAssignment) {
        writer.Y("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written inline after __typename in the same object.
        StopAdapter.b(writer, customScalarAdapters, value.bundledAssignmentsAPIModel)
    }
}
