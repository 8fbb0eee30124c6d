package com.prilaria.order.reorder

/**
 * Collects menu data and updates UI accordingly.
 *
 * The collected flow never completes, so this function suspends
 * until its coroutine is cancelled.
 */
suspend fun ReorderActivity.menuFlowCollectorJob() {
    // A new collector is built on every call, so each collection binds to this activity instance.
    val collector = MenuCollector(this)
    reorderViewModel
        .menuFlow
        .collect(collector)
}
