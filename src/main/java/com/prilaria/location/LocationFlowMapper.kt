/*
 * Turns a flow of optional, event-wrapped location resources into plain resources, dropping null
 * events and null consume() results.
 */
package com.prilaria.location

import com.prilaria.utils.location.LatLng
import app.graphql.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import resource.Resource

internal fun Flow<Event<Resource<LatLng>>?>.locationResults(): Flow<Resource<LatLng>> =
    mapNotNull { event ->
        event?.consume()
    }
