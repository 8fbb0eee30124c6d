package com.prilaria.service.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.analytics.Analytics
import app.graphql.SubscriptionBannerQuery
import app.menu.MenuHeaderInfo
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.ShopDetails

/**
 * The shop header of the service detail screen. Only its listener is written so far; the header's
 * own members (bindShop, setHeaderInfo, setMenuShown ... that ServiceDetailActivity calls) are
 * still to be brought in.
 */
class ServiceHeaderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Screen and section the header's row was bound for (menu.viewholder.HeaderViewHolder: "shop_details", "menu"). */
    var sourceScreen: String? = null
        private set
    var sourceSection: String? = null
        private set

    /**
     * Binds the header row of the shop's menu list. The header's content is set by its screen;
     * the row carries no data of its own, so only where it is shown is kept.
     */
    fun bindHeader(item: shopsection.ShopHeaderItem, screen: String?, section: String?, extra: Any?) {
        sourceScreen = screen
        sourceSection = section
    }

    /*
     * State ServiceDetailActivity sets on its header (bindShop, setHeaderInfo, setMenuShown ...).
     * This view has no rows of its own in this build, so it keeps what it is given.
     */
    var shopDetails: ShopDetails? = null
        private set
    var navigationSource: Analytics.NavigationSource? = null
        private set
    var menuHeaderInfo: MenuHeaderInfo? = null
    var menuShown: Boolean = false
    var menuUnavailable: Boolean = false
    var menuReloadCount: Int = 0
    var subscriptionBannerVisible: Boolean = false
    var subscriptionIconVisible: Boolean = false
    var addMoreVisible: Boolean = false
    var promotionsShown: Boolean = false
        private set

    /** The delivery estimate the header shows: loading until one arrives or the request fails. */
    @JvmField
    val estimateCostView = EstimateCostView()

    class EstimateCostView {
        var estimate: EstimatedCostDetail? = null
        var loading: Boolean = false

        fun hasEstimate(): Boolean = estimate != null
    }

    fun bindShop(shopDetails: ShopDetails?, navigationSource: Analytics.NavigationSource?) {
        this.shopDetails = shopDetails
        this.navigationSource = navigationSource
    }

    fun setHeaderInfo(info: MenuHeaderInfo, navigationSource: Analytics.NavigationSource?) {
        menuHeaderInfo = info
        this.navigationSource = navigationSource
    }

    fun updatePromotions(shopDetails: ShopDetails?, show: Boolean, navigationSource: Analytics.NavigationSource?) {
        this.shopDetails = shopDetails
        this.navigationSource = navigationSource
        promotionsShown = show
    }

    var subscriptionBanner: SubscriptionBannerQuery.SubscriptionBanner? = null
        private set

    fun showSubscriptionBanner(data: SubscriptionBannerQuery.Data) {
        subscriptionBanner = data.subscriptionBanner
    }

    fun showEstimateLoading() {
        estimateCostView.loading = true
    }

    /** Null when the estimate request failed: the header keeps no estimate. */
    fun setEstimatedCost(estimate: EstimatedCostDetail?) {
        estimateCostView.estimate = estimate
        estimateCostView.loading = false
    }

    interface ServiceHeaderListener {
        /** The branch info row was laid out; [isVisible] tells whether the separate reviews header should show. */
        fun onHeaderLayoutUpdated(isVisible: Boolean)
    }
}
