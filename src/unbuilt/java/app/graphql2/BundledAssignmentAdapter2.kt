package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Maps the "bundledAssignment" and "errors" keys; "errors" is a nullable list whose items go
 * through TypedNodeAdapter.
 */
object BundledAssignmentAdapter2 : b_2<ViewBundledAssignmentsModel> {
    private val RESPONSE_NAMES: List<String> = listOf("bundledAssignment", "errors")

    override fun a(reader: f_2, customScalarAdapters: q_2): ViewBundledAssignmentsModel {
        var bundledAssignment: ViewBundledAssignmentsModel.BundledAssignment? = null
        var errors: List<*>? = null

        loop@ while(true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // The true flag is passed the same way in both directions, so reading and writing
                // stay symmetric.
                0 -> bundledAssignment = d_2.c(BundledAssignmentAdapter, true).a(reader, customScalarAdapters)
                1 -> errors = d_2.b(d_2.a(d_2.c(TypedNodeAdapter, true))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws if "bundledAssignment" never appeared or was null, since the model requires it.
        return ViewBundledAssignmentsModel(
                bundledAssignment = bundledAssignment!!,
                errors = errors
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: ViewBundledAssignmentsModel) {
        writer.Y("bundledAssignment")
        d_2.c(BundledAssignmentAdapter, true).b(writer, customScalarAdapters, value.bundledAssignment)

        writer.Y("errors")
        d_2.b(d_2.a(d_2.c(TypedNodeAdapter, true))).b(writer, customScalarAdapters, value.errors)
    }
}
