/*
 * One add-on option, with its price and currency.
 */
package ui.addon

data class AddOnOptionUiModel(
    val id: String,
    val name: String,
    val price: Double,
    val currency: String
)
