/*
 * Wraps an event flow so collecting it routes every event through FilteredFlowCollector, dropping
 * those without content.
 */
package com.prilaria.location

import app.graphql.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val flow: Flow<Event<out String>>) : Flow<Event<out String>> {
    override suspend fun collect(collector: FlowCollector<Event<out String>>) {
        return flow.collect(FilteredFlowCollector(collector))
    }
}
