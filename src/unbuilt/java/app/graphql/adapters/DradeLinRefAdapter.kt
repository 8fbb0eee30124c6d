package app.graphql.adapters

import app.graphql.DradeLinStartManuallyMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * dradeLin is read through the nullable wrapper with StartShiftAdapter, so it may be null.
 */
object DradeLinRefAdapter: b_2<DradeLinStartManuallyMutation.Data2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): DradeLinStartManuallyMutation.Data2 {
        var _dradeLin: DradeLinStartManuallyMutation.DradeLin? = null
        while (true) {
            // Only index 0 is recognised; any other key ends the loop.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> _dradeLin = d_2.b(d_2.d(StartShiftAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // No "!!" is used, so an absent key gives null.
        return DradeLinStartManuallyMutation.Data2(
            dradeLin = _dradeLin
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: DradeLinStartManuallyMutation.Data2) {
        writer.Y("dradeLin")
        d_2.b(d_2.d(StartShiftAdapter)).b(writer, customScalarAdapters, value.dradeLin)
    }

    private val RESPONSE_NAMES = listOf("dradeLin")
}
