/*
 * Screen contract the heatmap presenter drives: loading, center coordinates, heatmap data or error
 * messages.
 */
package app.heatmap

import app.base.ViewScreen

interface OrdersHeatmapView : ViewScreen {
    fun showHeatmap(geoJsonObject: Any, centerLat: String, centerLng: String)
    fun showCenter(centerLat: String, centerLng: String)
    fun showLoading()
    fun showError(message: String?)
}
