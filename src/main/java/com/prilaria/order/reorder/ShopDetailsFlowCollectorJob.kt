package com.prilaria.order.reorder

/**
 * Collects shop details data and updates UI accordingly.
 *
 * The collected flow never completes, so this function suspends
 * until its coroutine is cancelled.
 */
suspend fun ReorderActivity.shopDetailsFlowCollectorJob() {
    // A new collector is built on every call, so each collection binds to this activity instance.
    val collector = ShopDetailsCollector(this)
    reorderViewModel
        .shopDetailsFlow
        .collect(collector)
}
