/*
 * Turns the view model's location events into plain results and passes each one to
 * locationResultCollector, using collectLatest.
 */
package com.prilaria.location

import kotlinx.coroutines.flow.collectLatest

internal suspend fun locationResultObserver(
    activity: SelectLocationActivity,
) {
    activity.viewModel.locationEvents.locationResults().collectLatest { result ->
        locationResultCollector(
            activity = activity,
            result = result,
        )
    }
}
