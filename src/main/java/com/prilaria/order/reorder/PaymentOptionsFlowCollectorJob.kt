package com.prilaria.order.reorder

/**
 * Collects payment options data and updates UI accordingly.
 *
 * The collected flow never completes, so this function suspends
 * until its coroutine is cancelled.
 */
suspend fun ReorderActivity.paymentOptionsFlowCollectorJob() {
    // A new collector is built on every call, so each collection binds to this activity instance.
    val collector = PaymentOptionsCollector(this)
    reorderViewModel
        .paymentOptionsFlow
        .collect(collector)
}
