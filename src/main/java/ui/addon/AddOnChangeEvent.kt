/*
 * Lists the events that the add-on selection UI emits. Each of the three change events carries the
 * add-on it affects and the option involved. Single-select swaps the old option id for the new
 * option, repeated sets a quantity, and multi-select toggles one option. The four objects are the
 * confirm, dismiss, reset and retry actions, which carry no data.
 */
package ui.addon

sealed class AddOnChangeEvent {
    data class SingleSelectAddOnChangeEvent(
        val addOn: SingleSelectAddOnItemUiModel,
        val oldSelectedOptionId: String,
        val newSelectedOption: AddOnOptionUiModel,
    ) : AddOnChangeEvent()

    data class RepeatedAddOnChangeEvent(
        val addOn: RepeatedAddOnItemUiModel,
        val updatedOption: AddOnOptionUiModel,
        val newQuantity: Int,
    ) : AddOnChangeEvent()

    data class MultiSelectAddOnChangeEvent(
        val addOn: MultiSelectAddOnItemUiModel,
        val updatedOption: AddOnOptionUiModel,
        val isSelected: Boolean,
    ) : AddOnChangeEvent()

    object ConfirmAddOns : AddOnChangeEvent()
    object DismissAddOns : AddOnChangeEvent()
    object ResetAddOns : AddOnChangeEvent()
    object RetryAddOns : AddOnChangeEvent()
}
