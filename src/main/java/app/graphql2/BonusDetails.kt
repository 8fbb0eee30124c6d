/*
 * Immutable value holder for five bonus fields, compared and copied by value.
 */
package app.graphql2

data class BonusDetails(
    val previousOrderBonus: Int,
    val currency: String,
    val currentBonusIndex: Int,
    val selectedBonus: Int,
    val showBonus: Boolean
)
