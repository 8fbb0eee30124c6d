/*
 * Asks the view model to select the place behind one chosen autocomplete suggestion, identified by
 * its place id.
 */
package com.prilaria.location

import com.prilaria.customeview.CustomMapAutoCompleteView

private class SuggestionSelector(
    private val activity: NewSelectLocationActivity,
    private val suggestion: CustomMapAutoCompleteView.Suggestion,
) {
    suspend fun select() {
        activity.viewModel.selectPlace(suggestion.placeId())
    }
}
