package com.prilaria.location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class QueryTextChangeJob(private val activity: NewSelectLocationActivity) {
    /**
     * collectLatest cancels the handler still running for an older query when a newer one arrives,
     * so only the latest search finishes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Waits 600 ms after the last query change and drops events without a value
        FilteredFlow(activity.binding.searchView.queryTextFlow.debounce(600))
            .collectLatest(TextChangeCollector(activity = activity))
    }
}
