package app.graphql2

import app.graphql.input.ShiftStatus

/**
 * currentInterestShift and its currentShiftSession are nullable, while breakInfo is always
 * present.
 */
data class ShiftBasicModel(
        val breakInfo: BreakInfo,
        val currentInterestShift: InterestShift?
) {
    data class BreakInfo(
            val courierBreakBudgetSecondsLeft: Int
    )

    data class InterestShift(
            val id: String,
            val status: ShiftStatus,
            val currentShiftSession: BreakStart?,
            // Read by sessionstate.PenaltyPopupState as the penalty text; the shift query does not select it yet.
            val uiMessage: String? = null
    )

    data class BreakStart(
            val startsAt: Any
    )
}
