package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Both the nodes list and each node inside it may be null; only the fields within a node are
 * required.
 */
object NodesAdapter3 : b_2<AssignmentPreferenceModel.PreferenceSettings> {
    private val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun a(reader: f_2, customScalarAdapters: q_2): AssignmentPreferenceModel.PreferenceSettings {
        var nodes: List<AssignmentPreferenceModel.PreferenceNode?>? = null

        loop@ while(true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // The nested wrappers read a nullable list of nullable nodes, each node parsed by
                // NodeFieldsAdapter.
                0 -> nodes = d_2.b(d_2.a(d_2.b(d_2.c(NodeFieldsAdapter)))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return AssignmentPreferenceModel.PreferenceSettings(
                nodes = nodes
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: AssignmentPreferenceModel.PreferenceSettings) {
        writer.Y("nodes")
        d_2.b(d_2.a(d_2.b(d_2.c(NodeFieldsAdapter)))).b(writer, customScalarAdapters, value.nodes)
    }
}
