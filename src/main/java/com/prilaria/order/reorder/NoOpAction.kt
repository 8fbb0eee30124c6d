package com.prilaria.order.reorder

/**
 * No operation action
 */
internal object NoOpAction : () -> Unit {
    /**
     * Does nothing, for callers that need a function value they can invoke.
     */
    override fun invoke() {}
}
