package com.prilaria.location

import app.graphql.Event
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector(private val collector: FlowCollector<Event<out String>>) :
    FlowCollector<Event<out String>> {
    // Forwards the event unchanged only when it carries a value
    override suspend fun emit(value: Event<out String>) {
        // consume() is already called during this check, so a forwarded event has had consume()
        // called once before downstream sees it.
        if (value.consume() != null) {
            collector.emit(value)
        }
    }
}
