/*
 * Holds the seconds left in the break budget and an optional current break session.
 */
package app.graphql2

data class BreakInfoModel(
    val courierBreakBudgetSecondsLeft: Int,
    val currentBreakSession: CurrentBreakSession?
) {
    data class CurrentBreakSession(val __typename: String, val currentBreakSessionModel: CurrentBreakSessionModel)
}
