package app.ordertabs

import app.base.ViewLifecycle

/**
 * Presenter for Order Tabs screen.
 * Manages old orders tooltip visibility logic.
 *
 */
interface OrderTabsPresenter : ViewLifecycle<OrderTabsView> {
    /**
     * Checks if the old orders tooltip should be shown to the user.
     * Returns true if the tooltip has not been shown yet.
     */
    fun shouldShowOldOrdersTooltip(): Boolean

    /**
     * Marks that the old orders tooltip has been shown to the user.
     * This prevents the tooltip from being shown again.
     */
    fun markOldOrdersTooltipShown()
}
