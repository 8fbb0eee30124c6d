/*
 * Carries one flag saying whether a shift penalty popup should show.
 */
package app.graphql2

data class FlagsModel(
    val showShiftPenaltyPopup: Boolean
)
