/*
 * Maps each suggestions state onto the autocomplete view: hidden, idle, a no-results message, or
 * the list of suggestions.
 */
package com.prilaria.location

import com.prilaria.customeview.CustomMapAutoCompleteView
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class SuggestionsCollector(
    private val activity: NewSelectLocationActivity,
) : FlowCollector<Resource<List<CustomMapAutoCompleteView.Suggestion>>?> {

    override suspend fun emit(value: Resource<List<CustomMapAutoCompleteView.Suggestion>>?) {
        when (value) {
            // A null state hides the view entirely instead of showing any message.
            null -> activity.binding.autoCompleteView.hide()
            is Resource.Idle -> activity.binding.autoCompleteView.showIdle()
            is Resource.Error -> {
                // An error is shown the same way as an empty result, quoting the current input.
                // Null text becomes an empty string.
                val query = activity.binding.searchInput.text?.toString().orEmpty()
                activity.binding.autoCompleteView.showNoResults(query)
            }
            is Resource.Success -> {
                val suggestions = value.data()
                // An empty list counts as no results, so the view is never given an empty
                // suggestion list to show.
                if (suggestions.isEmpty()) {
                    activity.binding.autoCompleteView.showNoResults(activity.binding.searchInput.text?.toString().orEmpty())
                } else {
                    activity.binding.autoCompleteView.showSuggestions(suggestions)
                }
            }
        }
    }
}
