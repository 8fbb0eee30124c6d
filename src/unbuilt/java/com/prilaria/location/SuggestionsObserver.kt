/*
 * Sends the view model's suggestion states into SuggestionsCollector and drops any unfinished
 * update once a newer state arrives.
 */
package com.prilaria.location

import kotlinx.coroutines.flow.collectLatest

private class SuggestionsObserver(
    private val activity: NewSelectLocationActivity,
) {

    suspend fun observe() {
        activity.viewModel.suggestions()
            .collectLatest(SuggestionsCollector(activity)::emit)
    }
}
