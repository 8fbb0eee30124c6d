package app.graphql.adapters

import app.graphql.DradeLinGetBookedShiftsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * The d_2.c wrapper is passed true, unlike the d_2.d used for the other dradeLin adapters;
 * the outer d_2.b still allows null.
 */
object DradeLinOptionalAdapter: b_2<DradeLinGetBookedShiftsQuery.Data2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): DradeLinGetBookedShiftsQuery.Data2 {
        var _dradeLin: DradeLinGetBookedShiftsQuery.DradeLin? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // A key other than "dradeLin" ends the loop.
                0 -> _dradeLin = d_2.b(d_2.c(ShiftBookingDataAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without "!!", a missing key yields null.
        return DradeLinGetBookedShiftsQuery.Data2(
            dradeLin = _dradeLin
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: DradeLinGetBookedShiftsQuery.Data2) {
        writer.Y("dradeLin")
        // Must use the same wrapper chain as the read so that what is written reads back the same.
        d_2.b(d_2.c(ShiftBookingDataAdapter, true)).b(writer, customScalarAdapters, value.dradeLin)
    }

    private val RESPONSE_NAMES = listOf("dradeLin")
}
