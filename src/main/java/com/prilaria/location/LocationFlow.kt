/*
 * Turns a flow of event-wrapped location results into a flow of plain results that other code can
 * collect directly.
 */
package com.prilaria.location

import com.prilaria.utils.location.LatLng
import app.graphql.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class LocationFlow(
    private val source: Flow<Event<Resource<LatLng>>>,
) : Flow<Resource<LatLng>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<LatLng>>
    ) {
        // Every call to collect starts a new collection of the source, and each item reaches the
        // downstream collector only through the null-filtering wrapper.
        source.collect(NullFilteringCollector(collector))
    }
}
