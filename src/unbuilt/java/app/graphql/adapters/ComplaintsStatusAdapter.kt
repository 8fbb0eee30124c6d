package app.graphql.adapters

import app.graphql.SupportComplaintsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Adapter for the Support object; all four fields are required, so a response missing any of them
 * fails on read.
 */
object ComplaintsStatusAdapter: b_2<SupportComplaintsQuery.Support> {
    override fun a(reader: f_2, customScalarAdapters: q_2): SupportComplaintsQuery.Support {
        var _hasActiveComplaints: Boolean? = null
        var _hasClosedComplaints: Boolean? = null
        var _activeComplaints: SupportComplaintsQuery.ActiveComplaints? = null
        var _closedComplaints: SupportComplaintsQuery.ClosedComplaints? = null
        while (true) {
            // a3 returns the index of the next key within RESPONSE_NAMES; any other value ends the
            // loop. Reordering RESPONSE_NAMES without reordering these branches would store values
            // into the wrong fields.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> _hasActiveComplaints = d_2.f.a(reader, customScalarAdapters)
                1 -> _hasClosedComplaints = d_2.f.a(reader, customScalarAdapters)
                // Active complaints use PageNodesAdapter while closed ones use
                // PageInfoNodesAdapter, so the two lists are read with different shapes.
                2 -> _activeComplaints = d_2.d(PageNodesAdapter).a(reader, customScalarAdapters)
                3 -> _closedComplaints = d_2.d(PageInfoNodesAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each "!!" throws if its key was absent from the response.
        return SupportComplaintsQuery.Support(
            hasActiveComplaints = _hasActiveComplaints!!,
            hasClosedComplaints = _hasClosedComplaints!!,
            activeComplaints = _activeComplaints!!,
            closedComplaints = _closedComplaints!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SupportComplaintsQuery.Support) {
        writer.Y("hasActiveComplaints")
        d_2.f.b(writer, customScalarAdapters, value.hasActiveComplaints)
        writer.Y("hasClosedComplaints")
        d_2.f.b(writer, customScalarAdapters, value.hasClosedComplaints)
        writer.Y("activeComplaints")
        d_2.d(PageNodesAdapter).b(writer, customScalarAdapters, value.activeComplaints)
        writer.Y("closedComplaints")
        d_2.d(PageInfoNodesAdapter).b(writer, customScalarAdapters, value.closedComplaints)
    }

    private val RESPONSE_NAMES = listOf("hasActiveComplaints", "hasClosedComplaints", "activeComplaints", "closedComplaints")
}
