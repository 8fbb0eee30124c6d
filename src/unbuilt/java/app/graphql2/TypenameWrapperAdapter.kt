package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads an assignment error whose remaining fields belong to the error model fragment.
 */
object TypenameWrapperAdapter : b_2<AcceptBundledAssignmentsApiModel.AssignmentError> {
    private val FIELD_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: q_2): AcceptBundledAssignmentsApiModel.AssignmentError {
        var typename: String? = null
        while (reader.a3(FIELD_NAMES) == 0) {
            typename = d_2.a.a(reader, customScalarAdapters)
        }
        // Rewinds the reader so MessageAdapter can read the same object again from its start.
        reader.L()
        val errorModel = MessageAdapter.a(reader, customScalarAdapters)
        // Fails with a NullPointerException if __typename never appeared.
        return AcceptBundledAssignmentsApiModel.AssignmentError(typename!!, errorModel)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: AcceptBundledAssignmentsApiModel.AssignmentError) {
        writer.Y("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written inline into the same object, with no field name of
        // their own.
        MessageAdapter.b(writer, customScalarAdapters, value.errorModel)
    }
}
