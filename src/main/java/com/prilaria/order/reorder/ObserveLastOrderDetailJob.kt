package com.prilaria.order.reorder

/**
 * Collects last order detail data and updates UI accordingly.
 *
 * The collected flow never completes, so this function suspends
 * until its coroutine is cancelled.
 */
suspend fun ReorderActivity.observeLastOrderDetailJob() {
    // A new collector is built on every call, so each collection binds to this activity instance.
    val collector = LastOrderDetailCollector(this)
    reorderViewModel
        .lastOrderFlowState
        .collect(collector)
}
