/*
 * Wraps a string flow so that each emitted value is trimmed by SearchTrimmingCollector before it
 * reaches the downstream collector.
 */
package com.prilaria.categories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<String>.trimmedQueryFlow(): Flow<String> =
    SearchTrimmedFlow(this)

private class SearchTrimmedFlow(
    private val source: Flow<String>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {

        // Each collect subscribes to source again with a fresh trimming collector.
        source.collect(
            SearchTrimmingCollector(collector)
        )

    }

}
