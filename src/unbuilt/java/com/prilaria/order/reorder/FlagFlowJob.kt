package com.prilaria.order.reorder

import kotlinx.coroutines.flow.collectLatest

/**
 * Updates the estimated cost whenever the flow emits.
 */
internal class FlagFlowJob(private val activity: ReorderActivityNew) {
    suspend fun run() {
        // collectLatest cancels an unfinished cost update when a newer emission arrives, so only
        // the latest refresh completes.
        activity.orderViewModel.costRefreshFlow().collectLatest {
            activity.updateEstimatedCost()
        }
    }
}
