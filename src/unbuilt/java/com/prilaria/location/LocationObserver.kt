/*
 * Passes the view model's location updates through null filtering into LocationCollector.
 * collectLatest cancels an unfinished update when a newer one arrives.
 */
package com.prilaria.location

import kotlinx.coroutines.flow.collectLatest

private class LocationObserver(
    private val activity: NewSelectLocationActivity,
) {

    suspend fun observe() {
        val filtered = LocationFlow(activity.viewModel.locationUpdates())
        filtered.collectLatest(LocationCollector(activity)::emit)
    }
}
