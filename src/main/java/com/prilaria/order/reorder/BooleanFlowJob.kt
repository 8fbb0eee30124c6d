/*
 * Refreshes the activity's estimated cost whenever the view model's update-event flow emits.
 */
package com.prilaria.order.reorder

import kotlinx.coroutines.flow.collectLatest

class BooleanFlowJob(private val activity: ReorderActivity) {
    suspend fun run() {
        activity.viewModel.updateUIEvents.collectLatest {
            activity.refreshEstimatedCost()
        }
    }
}
