package app.graphql2

import app.graphql.input.ShiftStatus

/**
 * currentInterestShift and its currentShiftSession are nullable, while breakInfo is always
 * present.
 */
data class ShiftBasicModel(
        val breakInfo: BreakInfo,
        val currentInterestShift: CurrentInterestShift?
) {
    data class BreakInfo(
            val courierBreakBudgetSecondsLeft: Int
    )

    data class CurrentInterestShift(
            val id: String,
            val status: ShiftStatus,
            val currentShiftSession: CurrentShiftSession?
    )

    data class CurrentShiftSession(
            val startsAt: Any
    )
}
