package sessionstate

import app.graphql.CurrentInterestShiftQuery
import app.graphql.DradeLinBookedShiftByIdQuery
import app.graphql.input.ActionableEnum
import app.graphql.input.ShiftStatus
import app.graphql2.BreakInfoModel
import app.shift.model.BreakStatus
import app.shift.model.NavigationStatus

/**
 * An open break session with budget left wins over shift status; once the budget reaches zero the
 * session is ignored and the shift status decides.
 */
fun CurrentInterestShiftQuery.CurrentInterestShift.breakStateFromSession(breakSessionModel: BreakInfoModel?): BreakStatus {
    return if (breakSessionModel?.currentBreakSession != null && breakSessionModel.courierBreakBudgetSecondsLeft > 0) {
        BreakStatus.InBreak(
            consumedTimeInSecond = breakSessionModel.currentBreakSession.currentBreakSessionModel.let { it.durationSeconds - it.durationSecondsLeft },
            remainTimeInSecond = breakSessionModel.currentBreakSession.currentBreakSessionModel.durationSecondsLeft,
        )
    } else if (this.status == ShiftStatus.ACTIVE && this.currentShiftSession != null) {
        // Active shift with a running session but no usable break session.
        BreakStatus.Inactive
    } else {
        // Any other shift is treated as upcoming, and the navigation status says how the courier
        // reaches the starting point.
        BreakStatus.UpcomingShift(
            action = if (this.requiresNavigateToStartingPoint) {
                // A required trip to the starting point takes priority over the delivery
                // precondition.
                NavigationStatus.Navigation(
                    lat = this.startingPoint.startingPointDetailsModel.lat,
                    lng = this.startingPoint.startingPointDetailsModel.lng,
                    radius = this.startingPoint.startingPointDetailsModel.radius,
                )
            } else if (this.preconditions.startShift.preconditionModel.actionable == ActionableEnum.YES ||
                this.preconditions.startShift.preconditionModel.actionable == ActionableEnum.YES_WITH_WARNING
            ) {
                // Delivering outside the starting point is allowed, with or without a warning, so
                // navigation is stopped rather than required.
                NavigationStatus.Stopped
            } else {
                // Reached for any actionable value other than YES or YES_WITH_WARNING.
                NavigationStatus.NoNavigation
            }
        )
    }
}

/**
 * Same rules as breakStateFromSession, applied to a booked shift fetched by id; a change to one
 * should be made to both.
 */
fun DradeLinBookedShiftByIdQuery.BookedShiftById.breakStateFromModel(breakModel: BreakInfoModel?): BreakStatus {
    return if (breakModel?.currentBreakSession != null && breakModel.courierBreakBudgetSecondsLeft > 0) {
        BreakStatus.InBreak(
            consumedTimeInSecond = breakModel.currentBreakSession.currentBreakSessionModel.let { it.durationSeconds - it.durationSecondsLeft },
            remainTimeInSecond = breakModel.currentBreakSession.currentBreakSessionModel.durationSecondsLeft,
        )
    } else if (this.status == ShiftStatus.ACTIVE && this.currentShiftSession != null) {
        BreakStatus.Inactive
    } else {
        BreakStatus.UpcomingShift(
            action = if (this.requiresNavigateToStartingPoint) {
                NavigationStatus.Navigation(
                    lat = this.startingPoint.startingPointDetailsModel.lat,
                    lng = this.startingPoint.startingPointDetailsModel.lng,
                    radius = this.startingPoint.startingPointDetailsModel.radius,
                )
            } else if (this.preconditions.startShift.preconditionModel.actionable == ActionableEnum.YES ||
                this.preconditions.startShift.preconditionModel.actionable == ActionableEnum.YES_WITH_WARNING
            ) {
                NavigationStatus.Stopped
            } else {
                NavigationStatus.NoNavigation
            }
        )
    }
}
