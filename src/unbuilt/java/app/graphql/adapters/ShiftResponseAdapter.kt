package app.graphql.adapters

import app.graphql.DradeLinCancelShiftMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object ShiftResponseAdapter : b_2<DradeLinCancelShiftMutation.CancelShift> {
    /**
     * Index 0 is shift and index 1 is errors. The order differs from other error-carrying
     * adapters, so do not copy branch numbers between them.
     */
    private val RESPONSE_NAMES = listOf("shift", "errors")

    override fun a(reader: f_2, customScalarAdapters: q_2): DradeLinCancelShiftMutation.CancelShift {
        var shift: DradeLinCancelShiftMutation.Shift? = null
        var errors: List<DradeLinCancelShiftMutation.Message>? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // shift is nullable and is read with d_2.c(..., false). errors is a nullable list
                // of items read the same way.
                0 -> shift = d_2.b(d_2.c(IdStatusAdapter, false)).a(reader, customScalarAdapters)
                1 -> errors = d_2.b(d_2.a(d_2.c(CancelShiftMessageAdapter, false))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required, so an empty object yields a CancelShift with both values
        // null.
        return DradeLinCancelShiftMutation.CancelShift(
          shift = shift,
          errors = errors
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: DradeLinCancelShiftMutation.CancelShift) {
        writer.Y("shift")
        d_2.b(d_2.c(IdStatusAdapter, false)).b(writer, customScalarAdapters, value.shift)
        writer.Y("errors")
        d_2.b(d_2.a(d_2.c(CancelShiftMessageAdapter, false))).b(writer, customScalarAdapters, value.errors)
    }
}
