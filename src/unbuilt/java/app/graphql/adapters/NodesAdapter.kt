package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.DradeLinGetBookedShiftsQuery

object NodesAdapter : b_2<DradeLinGetBookedShiftsQuery.BookedShifts> {
    override fun a(reader: f_2, customScalarAdapters: q_2): DradeLinGetBookedShiftsQuery.BookedShifts {
        var _nodes: List<DradeLinGetBookedShiftsQuery.Node?>? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // Nested wrappers: nodes is a list read with d_2.a, whose items use ShiftAdapter
                // wrapped in d_2.b; the list and each item may be null.
                0 -> _nodes = d_2.b(d_2.a(d_2.b(d_2.d(ShiftAdapter, false)))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing is forced here; a missing nodes field gives null, not an empty list.
        return DradeLinGetBookedShiftsQuery.BookedShifts(
                nodes = _nodes
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: DradeLinGetBookedShiftsQuery.BookedShifts) {
        writer.Y("nodes")
        d_2.b(d_2.a(d_2.b(d_2.d(ShiftAdapter, false)))).b(writer, customScalarAdapters, value.nodes)
    }

    private val RESPONSE_NAMES = listOf("nodes")
}
