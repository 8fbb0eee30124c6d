package app.graphql.adapters

import app.graphql.DradeLinCancelShiftMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * dradeLin is nullable here because of the d_2.b wrapper, so the result may hold null.
 */
object DradeLinAdapter2: b_2<DradeLinCancelShiftMutation.Data2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): DradeLinCancelShiftMutation.Data2 {
        var _dradeLin: DradeLinCancelShiftMutation.DradeLin? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // A key other than "dradeLin" ends the loop.
                0 -> _dradeLin = d_2.b(d_2.d(CancelShiftDataAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // No "!!" is used, so a missing key and a null value both give null.
        return DradeLinCancelShiftMutation.Data2(
            dradeLin = _dradeLin
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: DradeLinCancelShiftMutation.Data2) {
        writer.Y("dradeLin")
        d_2.b(d_2.d(CancelShiftDataAdapter)).b(writer, customScalarAdapters, value.dradeLin)
    }

    private val RESPONSE_NAMES = listOf("dradeLin")
}
