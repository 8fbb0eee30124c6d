package ui

import ui.addon.AddOnOptionUiModel
import ui.addon.MultiSelectAddOnItemUiModel
import ui.addon.RepeatedAddOnItemUiModel
import ui.addon.SingleSelectAddOnItemUiModel

/**
 * What the add-on sheet reports to MenuItemAddOnViewModel: item quantity changes, closing, adding
 * to the cart, and a change to one add-on's options.
 */
sealed class AddOnEvent {
    object IncreaseQuantity : AddOnEvent()
    object DecreaseQuantity : AddOnEvent()
    object Dismiss : AddOnEvent()
    object AddToCart : AddOnEvent()

    data class OptionToggled(
        val addOn: MultiSelectAddOnItemUiModel,
        val option: AddOnOptionUiModel,
        val selected: Boolean,
    ) : AddOnEvent()

    data class SingleSelectChanged(
        val addOn: SingleSelectAddOnItemUiModel,
        val previousId: String,
        val option: AddOnOptionUiModel,
    ) : AddOnEvent()

    data class RepeatedQuantityChanged(
        val addOn: RepeatedAddOnItemUiModel,
        val option: AddOnOptionUiModel,
        val quantity: Int,
    ) : AddOnEvent()
}
