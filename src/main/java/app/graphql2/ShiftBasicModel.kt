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
            val currentShiftSession: BreakStart?
    )

    data class BreakStart(
            val startsAt: Any
    )
}
