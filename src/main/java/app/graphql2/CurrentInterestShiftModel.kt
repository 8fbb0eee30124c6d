package app.graphql2

/**
 * The CurrentInterestShiftModel fragment model; its fields are the ones its adapters read and write.
 */
data class CurrentInterestShiftModel(
    val startsAt: Any
) {
}
