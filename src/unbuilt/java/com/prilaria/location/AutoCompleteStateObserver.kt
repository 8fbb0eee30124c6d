/*
 * Collects the view model's autocomplete state with collectLatest and passes each value to
 * autoCompleteStateCollector, which handles null too.
 */
package com.prilaria.location

import kotlinx.coroutines.flow.collectLatest

internal suspend fun autoCompleteStateObserver(
    activity: SelectLocationActivity,
) {
    activity.viewModel.autoCompleteState.collectLatest { state ->
        autoCompleteStateCollector(
            activity = activity,
            state = state,
        )
    }
}
