package app.graphql.adapters

import app.graphql.DradeLinPauseShiftMutation
import app.graphql.adapter.LocationInputAdapter
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

object PlaybackProgressInputAdapter : b_2<DradeLinPauseShiftMutation> {
    /**
     * Reading fails at once, because this adapter only writes variables.
     */
    override fun a(reader: f_2, customScalarAdapters: q_2) = error("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: q_2, value: DradeLinPauseShiftMutation) {
        // Only values of type f0_2.c_2 are written. Any other f0_2 leaves the key out of the
        // variables entirely.
        if (value.durationSeconds is f0_2.c_2) {
            writer.Y("durationSeconds")
            d_2.e(d_2.k).b(writer, customScalarAdapters, value.durationSeconds)
        }
        if (value.currentPosition is f0_2.c_2) {
            writer.Y("currentPosition")
            // currentPosition is nullable inside the wrapper, so a present null is still written.
            d_2.e(d_2.b(d_2.c(LocationInputAdapter, false))).b(writer, customScalarAdapters, value.currentPosition)
        }
    }
}
