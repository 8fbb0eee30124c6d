/*
 * Builds a vertical store header by inflating five bound layouts into itself, wrapping them in
 * controllers that share one Utils, and forwarding data and visibility calls to those controllers.
 * The branch info controller reports header layout changes through serviceHeaderListener, which
 * toggles the reviews header on the service info controller. setupViews runs from init, so the
 * public methods can be called right after construction.
 */
package com.prilaria.service.grocery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.analytics.Analytics.NavigationSource
import app.binding.GroceryHighDemandPricingBinding
import app.binding.ItemBasketPromotionBinding
import app.binding.ItemBranchInfoBinding
import app.binding.ServiceInfoItemBinding
import app.binding.SubscriptionBannerBinding
import app.common.Utils
import app.graphql.SubscriptionBannerQuery.Data
import app.menu.ServiceIntents.ServiceType
import app.ordernow.ShopReviewsController
import com.prilaria.R
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.service.view.BasketPromotionView
import com.prilaria.service.view.ServiceHeaderInfoView.ServiceHeaderListener
import com.prilaria.service.view.ServiceHeaderInfoView2
import app.menu.MenuHeaderInfo
import app.shop.detail.ShopDetailsItem
import subscription.banner.SubscriptionBanner

class GroceryHeaderView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var serviceInfoView: ShopReviewsController
    private lateinit var basketPromotionView: BasketPromotionView
    private lateinit var subscriptionBanner: SubscriptionBanner
    /**
     * Nullable, but setupViews always assigns it, so in bindEstimatedCost only the nested
     * demandPriceBanner access can short-circuit.
     */
    private var highDemandBanner: GroceryHighDemandPricingBinding? = null
    private lateinit var objUtils: Utils

    private lateinit var branchInfoView: ServiceHeaderInfoView2

    /**
     * Declared above init so it is already set when setupViews hands it to the branch info
     * controller; assigning a new listener later does not reach that controller, which keeps the
     * object it was given.
     */
    var serviceHeaderListener: ServiceHeaderListener = object : ServiceHeaderListener {
        override fun onHeaderLayoutUpdated(isVisible: Boolean) {
            // serviceInfoView is assigned before the branch info controller is built, so it is set
            // even if the controller reports during its own construction.
            serviceInfoView.setReviewsHeaderVisible(isVisible)
        }
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        objUtils = Utils(context)
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.foreground_color_1))

        // Each inflate attaches to this layout, so the order of these calls is the top-to-bottom
        // order of the sections.
        val itemServiceInfoBinding = ServiceInfoItemBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        serviceInfoView = ShopReviewsController(itemServiceInfoBinding, objUtils)

        val shopDetailsView = ItemBasketPromotionBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        basketPromotionView = BasketPromotionView(shopDetailsView, objUtils)

        val binding = ItemBranchInfoBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        highDemandBanner = GroceryHighDemandPricingBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        val subscriptionBannerBinding = SubscriptionBannerBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        branchInfoView = ServiceHeaderInfoView2(
            binding, objUtils, serviceHeaderListener, ServiceType.GROCERY
        )

        subscriptionBanner = SubscriptionBanner(
            subscriptionBannerBinding.root,
            subscriptionBannerBinding.coreView.root,
            subscriptionBannerBinding.ivBg
        )

    }

    /**
     * Feeds the same store info to the reviews and branch controllers, and its shopDetails,
     * wrapped in ShopDetailsItem, to the basket promotion view with fixed labels and the
     * navigation source.
     */
    fun bindStoreInfo(storeInfo: MenuHeaderInfo, navigationSource: NavigationSource?) {
        serviceInfoView.bind(storeInfo)
        branchInfoView.bind(storeInfo)
        basketPromotionView.bind(
            ShopDetailsItem(storeInfo.shopDetails),
            "shop_details",
            "menu",
            navigationSource
        )
    }

    fun showSubscriptionBanner(subscriptionBannerData: Data) {
        subscriptionBanner.showBanner(subscriptionBannerData)
    }

    fun setSubscriptionBannerVisible(isVisible: Boolean) {
        subscriptionBanner.setVisible(isVisible)
    }

    fun setBranchInfoVisible(isVisible: Boolean) {
        branchInfoView.setDeliveryChildVisible(isVisible)
    }

    /**
     * A null cost still reaches both: the branch controller gets null and the pricing banner gets
     * null banner data.
     */
    fun bindEstimatedCost(estimatedCost: EstimatedCostDetail?) {
        branchInfoView.loadEstimatedCost(estimatedCost)
        highDemandBanner?.demandPriceBanner?.bindData(estimatedCost?.highDemandPricingBannerData)
    }

    fun setBranchInfoEnabled(isEnabled: Boolean) {
        branchInfoView.setDeliveryFeeState(isEnabled)
    }

}
