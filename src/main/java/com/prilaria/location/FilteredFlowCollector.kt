package com.prilaria.location

import app.graphql.Event
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector(private val collector: FlowCollector<Event<out String>>) :
    FlowCollector<Event<out String>> {
    // Forwards the event unchanged only when it carries a value
    override suspend fun emit(value: Event<out String>) {
        // peekContent() leaves the event unconsumed, so downstream can still consume() it.
        if (value.peekContent() != null) {
            collector.emit(value)
        }
    }
}
