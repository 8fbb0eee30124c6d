package com.prilaria.order.reorder

/**
 * No operation unit action
 */
internal object NoOpUnitAction : () -> Unit {
    /**
     * Does nothing; it can be passed wherever a no-argument Unit function is expected.
     */
    override fun invoke() {}
}
