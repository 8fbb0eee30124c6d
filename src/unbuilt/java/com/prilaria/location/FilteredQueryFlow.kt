/*
 * Filters a string-event flow so collectors see only events with data, by wrapping each collector
 * in QueryFilterCollector.
 */
package com.prilaria.location

import app.graphql.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredQueryFlow(
    private val upstream: Flow<Event<String>>
) : Flow<Event<String>> {

    override suspend fun collect(collector: FlowCollector<Event<String>>) {
        upstream.collect(QueryFilterCollector(collector))
    }
}
