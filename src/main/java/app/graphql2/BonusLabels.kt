/*
 * Holds the labels, icon strings and amount-emoji pairs for a bonus; BonusValue ties each integer
 * amount to one emoji.
 */
package app.graphql2

data class BonusLabels(
    val shortDescription: String,
    val longDescription: String,
    val btnApply: String,
    val btnReward: String,
    val btnGiveBonusText: String,
    val bonusValues: List<BonusValue>,
    val bonusIconOrderDetail: String,
    val bonusIconCheckout: String,
) {

    data class BonusValue(
        val amount: Int,
        val emoji: String
    )
}
