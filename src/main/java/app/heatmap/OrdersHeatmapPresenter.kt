package app.heatmap

import app.base.ViewLifecycle

/**
 * Drives an OrdersHeatmapView, attached and detached through ViewLifecycle.
 */
interface OrdersHeatmapPresenter : ViewLifecycle<OrdersHeatmapView> {
    /**
     * Load the heatmap for the current map center.
     */
    fun loadHeatmap()
}
