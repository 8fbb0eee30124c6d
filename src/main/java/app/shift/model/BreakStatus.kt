package app.shift.model

/**
 * Sealed class to hold Break Timer related status.
 */
sealed class BreakStatus {

    object Inactive : BreakStatus()

    data class InBreak(
        val consumedTimeInSecond: Int,
        val remainTimeInSecond: Int,
    ) : BreakStatus()

    /**
     * Carries the navigation action to take once the upcoming shift starts.
     */
    data class UpcomingShift(val action: NavigationStatus) : BreakStatus()
}
