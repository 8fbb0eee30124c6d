package com.prilaria.service.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.binding.ItemBasketPromotionBinding
import app.binding.ItemBranchInfoBinding
import app.binding.ServiceInfoItemBinding
import app.binding.SubscriptionBannerBinding
import app.common.Utils
import app.graphql.SubscriptionBannerQuery
import app.menu.MenuHeaderInfo
import app.menu.ServiceIntents
import app.ordernow.ShopReviewsController
import app.shop.detail.ShopDetailsItem
import com.prilaria.R
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.ShopDetails
import subscription.banner.SubscriptionBanner

/**
 * The shop header of the service detail screen: the shop's name, rating and reviews
 * (ShopReviewsController), its promotions (BasketPromotionView), the branch, working hours and
 * delivery fee row (ServiceHeaderInfoView2) and the subscription banner, stacked in that order as
 * GroceryHeaderView stacks them.
 */
class ServiceHeaderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val objUtils = Utils(context)
    private val serviceInfoView: ShopReviewsController
    private val basketPromotionView: BasketPromotionView
    private val branchInfoView: ServiceHeaderInfoView2
    private val subscriptionBanner: SubscriptionBanner

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.foreground_color_1))
        val inflater = LayoutInflater.from(context)
        serviceInfoView = ShopReviewsController(ServiceInfoItemBinding.inflate(inflater, this, true), objUtils)
        basketPromotionView = BasketPromotionView(ItemBasketPromotionBinding.inflate(inflater, this, true), objUtils)
        // The branch row shows the reviews itself when it holds a single item, so it hides the shop's reviews header then.
        branchInfoView = ServiceHeaderInfoView2(ItemBranchInfoBinding.inflate(inflater, this, true), objUtils, object : ServiceHeaderListener {
            override fun onHeaderLayoutUpdated(isVisible: Boolean) {
                serviceInfoView.setReviewsHeaderVisible(isVisible)
            }
        }, ServiceIntents.ServiceType.DEFAULT)
        val subscriptionBannerBinding = SubscriptionBannerBinding.inflate(inflater, this, true)
        subscriptionBanner = SubscriptionBanner(
            subscriptionBannerBinding.root,
            subscriptionBannerBinding.coreView.root,
            subscriptionBannerBinding.ivBg
        )
    }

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

    /* Menu states ServiceDetailActivity sets on its header that none of its rows shows. */
    var menuShown: Boolean = false
    var menuUnavailable: Boolean = false
    var menuReloadCount: Int = 0
    var addMoreVisible: Boolean = false

    /** The delivery estimate the header shows: loading until one arrives or the request fails. */
    @JvmField
    val estimateCostView = EstimateCostView()

    class EstimateCostView {
        var estimate: EstimatedCostDetail? = null
        var loading: Boolean = false

        fun hasEstimate(): Boolean = estimate != null
    }

    /** The shop's name, rating and reviews, and its promotions. */
    fun bindShop(shopDetails: ShopDetails?, navigationSource: Analytics.NavigationSource?) {
        shopDetails ?: return
        serviceInfoView.bind(MenuHeaderInfo(shopDetails))
        updatePromotions(shopDetails, true, navigationSource)
    }

    fun setHeaderInfo(info: MenuHeaderInfo, navigationSource: Analytics.NavigationSource?) {
        updatePromotions(info.shopDetails, true, navigationSource)
        setMenuHeaderInfo(info)
    }

    /** The shop's name and reviews, and its branch, working hours and delivery fee for the selected branch. */
    fun setMenuHeaderInfo(info: MenuHeaderInfo) {
        serviceInfoView.bind(info)
        branchInfoView.bind(info)
    }

    fun updatePromotions(shopDetails: ShopDetails?, show: Boolean, navigationSource: Analytics.NavigationSource?) {
        if (show && shopDetails != null) {
            basketPromotionView.bind(ShopDetailsItem(shopDetails), "shop_details", "menu", navigationSource)
        } else {
            basketPromotionView.setShown(false)
        }
    }

    fun showSubscriptionBanner(data: SubscriptionBannerQuery.Data) {
        subscriptionBanner.showBanner(data)
    }

    fun setSubscriptionBannerVisible(isVisible: Boolean) {
        subscriptionBanner.setVisible(isVisible)
    }

    fun setSubscriptionIconVisible(isVisible: Boolean) {
        serviceInfoView.setRatingVisible(isVisible)
    }

    fun showEstimateLoading() {
        estimateCostView.loading = true
        branchInfoView.showDeliveryLoading()
    }

    /** Null when the estimate request failed: the header keeps no estimate and hides the delivery fee. */
    fun setEstimatedCost(estimate: EstimatedCostDetail?) {
        estimateCostView.estimate = estimate
        estimateCostView.loading = false
        branchInfoView.loadEstimatedCost(estimate)
    }

    interface ServiceHeaderListener {
        /** The branch info row was laid out; [isVisible] tells whether the separate reviews header should show. */
        fun onHeaderLayoutUpdated(isVisible: Boolean)
    }
}
