package com.prilaria.order.reorder

/**
 * To provide the estimated cost of order.
 */
internal class EstimatedCostProvider(private val reorderActivity: ReorderActivityNew) : () -> Double {

    /**
     * Each call reads the view's current cost summary again, so the value follows later edits to
     * the order instead of staying fixed at construction.
     */
    override fun invoke(): Double {
        return reorderActivity.estimatedCostView.getCostSummary().actualTotalValue.toDouble()
    }

}
