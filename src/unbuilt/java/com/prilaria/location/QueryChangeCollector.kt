/*
 * Debounces the query input's text flow, drops events without data, and hands each remaining query
 * to TextChangeCollector.
 */
package com.prilaria.location

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class QueryChangeCollector(
    private val activity: SelectLocationActivity
) {
    @OptIn(FlowPreview::class)
    suspend operator fun invoke() {
        val query = activity
            .binding
            .queryInput.queryTextFlow
            .debounce(600L)
        // Only text left unchanged for 600 ms passes. collectLatest cancels an unfinished handler
        // when a newer query arrives.
        FilteredQueryFlow(query)
            .collectLatest(TextChangeCollector(activity))
    }
}
