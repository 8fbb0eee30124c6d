package app.ordertabs

import app.adapter.OrderTab
import app.base.ViewScreen

/**
 * View interface for Order Tabs screen.
 *
 */
interface OrderTabsView : ViewScreen {
    //region Screen Actions
    /**
     * Displays order tabs.
     */
    fun showOrderTabs(orderTabs: OrderTab?)

    /**
     * Shows loading state.
     */
    fun showLoading()

    //endregion
}
