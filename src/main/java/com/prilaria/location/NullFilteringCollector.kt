/*
 * Unwraps each upstream event before handing it to the downstream location collector, so that
 * collector only ever receives non-null results.
 */
package com.prilaria.location

import com.prilaria.utils.location.LatLng
import app.graphql.Event
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

// Forwards the event's content, skipping null events and null content
internal class NullFilteringCollector(
    private val collector: FlowCollector<Resource<LatLng>>,
) : FlowCollector<Event<Resource<LatLng>>?> {

    override suspend fun emit(
        value: Event<Resource<LatLng>>?
    ) {
        // Emission suspends until the downstream collector returns, so items are handed on one at
        // a time and in order.
        value?.consume()?.let { resolved ->
            collector.emit(resolved)
        }
    }
}
