package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.DradeLinPauseShiftMutation

object BreakInfoErrorsAdapter : b_2<DradeLinPauseShiftMutation.StartBreak> {
    override fun a(reader: f_2, customScalarAdapters: q_2): DradeLinPauseShiftMutation.StartBreak {
        var _breakInfo: DradeLinPauseShiftMutation.BreakInfo? = null
        var _errors: List<DradeLinPauseShiftMutation.Error>? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // breakInfo is required and throws below if absent, while errors may be missing.
                0 -> _breakInfo = d_2.d(CourierBreakAdapter, false).a(reader, customScalarAdapters)
                // errors is a list built with d_2.a, with the whole list wrapped in d_2.b so it
                // may be null.
                1 -> _errors = d_2.b(d_2.a(d_2.d(ErrorMessageAdapter2, false))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Constructing with !! means a payload carrying only errors and no breakInfo cannot be
        // parsed.
        return DradeLinPauseShiftMutation.StartBreak(
                breakInfo = _breakInfo!!,
                errors = _errors
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: DradeLinPauseShiftMutation.StartBreak) {
        writer.Y("breakInfo")
        d_2.d(CourierBreakAdapter, false).b(writer, customScalarAdapters, value.breakInfo)

        writer.Y("errors")
        d_2.b(d_2.a(d_2.d(ErrorMessageAdapter2, false))).b(writer, customScalarAdapters, value.errors)
    }

    private val RESPONSE_NAMES = listOf(
            "breakInfo",
            "errors"
    )
}
