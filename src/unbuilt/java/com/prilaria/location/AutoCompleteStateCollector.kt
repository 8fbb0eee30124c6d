/*
 * Renders the autocomplete view from a suggestion resource. A null state hides the suggestions,
 * and idle shows the idle state. Success shows the items, or a no-results message when the list is
 * empty. Error shows the no-results message for the current query.
 */
package com.prilaria.location

import com.prilaria.customeview.CustomMapAutoCompleteView
import resource.Resource

internal fun autoCompleteStateCollector(
    activity: SelectLocationActivity,
    state: Resource<List<CustomMapAutoCompleteView.AutoCompleteItem>>?,
) {
    val binding = SelectLocationActivity.getBindingOf(activity)

    when (state) {
        null -> binding.autoCompleteView.hideSuggestions()

        is Resource.Idle -> binding.autoCompleteView.showIdleState()

        is Resource.Success -> {
            // In the special-shop case, a success is skipped while the search box is empty, so the
            // view keeps whatever it showed before.
            if (
                !SelectLocationActivity.isSpecialShopOf(activity) ||
                binding.searchInput.text.toString().isNotEmpty()
            ) {
                val items = state.data

                if (items.isNotEmpty()) {
                    binding.autoCompleteView.showSuggestions(items)
                } else {
                    binding.autoCompleteView.showNoResults(binding.searchInput.text?.toString() ?: "")
                }
            }
        }

        is Resource.Error -> {
            binding.autoCompleteView.showNoResults(
                binding.searchInput.text?.toString() ?: "",
            )
        }
    }
}
