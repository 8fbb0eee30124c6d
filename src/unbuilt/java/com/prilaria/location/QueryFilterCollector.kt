package com.prilaria.location

import app.graphql.Event
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the events that carry data.
internal class QueryFilterCollector<T : Any>(
    private val collector: FlowCollector<Event<T>>
) : FlowCollector<Event<T>> {
    override suspend fun emit(value: Event<T>) {
        // Events whose data is null are dropped silently, so downstream never sees an empty or
        // error-only event.
        if (value.data != null) {
            collector.emit(value)
        }
    }
}
