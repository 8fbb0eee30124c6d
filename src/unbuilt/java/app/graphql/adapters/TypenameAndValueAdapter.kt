package app.graphql.adapters

import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql2.CourierBreakAdapter
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object TypenameAndValueAdapter : b_2<DradeLinGetBookedShiftsQuery.BreakInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: q_2): DradeLinGetBookedShiftsQuery.BreakInfo {
        var typename: String? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // This first pass only picks up __typename. Every other key makes a3 return
                // something outside 0, which ends the loop.
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads all of it
        reader.L()
        // CourierBreakAdapter reads the whole object again from the start, because reader.L()
        // rewound it.
        val value = CourierBreakAdapter.a(reader, customScalarAdapters)
        // A missing __typename throws here after the fragment has already been read.
        return DradeLinGetBookedShiftsQuery.BreakInfo(typename!!, value)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: DradeLinGetBookedShiftsQuery.BreakInfo) {
        writer.Y("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written into the same object, straight after __typename.
        CourierBreakAdapter.b(writer, customScalarAdapters, value.breakInfoModel)
    }
}
