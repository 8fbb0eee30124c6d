/*
 * Decides whether to show the old-orders tooltip by reading a stored flag through the view's
 * prefs, and sets that flag after it is shown.
 */
package app.ordertabs

import app.base.BasePresenter
import app.common.AppConstants

/**
 * Implementation of OrderTabsPresenter.
 *
 */
class OrderTabsPresenterImpl : BasePresenter<OrderTabsView>(), OrderTabsPresenter {

    //region Tooltip
    override fun shouldShowOldOrdersTooltip(): Boolean {
        // With no view, screen result or prefs, this returns false, so no tooltip shows.
        val prefs = view?.screenResult?.prefs ?: return false
        return !prefs.getUniBoolean(AppConstants.IS_OLD_ORDERS_TOOLTIP_SHOWN)
    }

    override fun markOldOrdersTooltipShown() {
        view?.screenResult?.prefs?.saveUniBoolean(AppConstants.IS_OLD_ORDERS_TOOLTIP_SHOWN, true)
    }

    //endregion
}
