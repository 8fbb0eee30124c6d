package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import app.graphql.adapter.LocationInputAdapter2
import la.f_2
import la.g_2
import app.graphql.DradeLinBookedShiftByIdQuery

object BookedShiftInputAdapter : b_2<DradeLinBookedShiftByIdQuery> {
    override fun a(reader: f_2, customScalarAdapters: q_2): DradeLinBookedShiftByIdQuery {
        error("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: DradeLinBookedShiftByIdQuery) {
        writer.Y("bookedShiftByIdId")
        d_2.a.b(writer, customScalarAdapters, value.bookedShiftByIdId)

        // currentPosition is written only when it holds f0_2.c_2; otherwise the key is left out of
        // the variables.
        if (value.currentPosition is f0_2.c_2) {
            writer.Y("currentPosition")
            // d_2.e wraps the nullable location adapter so the f0_2 value itself is serialized.
            d_2.e(d_2.b(d_2.d(LocationInputAdapter2, false))).b(writer, customScalarAdapters, value.currentPosition)
        }
    }
}
