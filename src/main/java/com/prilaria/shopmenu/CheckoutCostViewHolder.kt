/*
 * Renders the checkout bill breakdown (item cost, delivery, wallet, tip and total) into a
 * BillCostBinding and drives a subscription banner inside it. The base controller's LiveData
 * observer feeds estimates into showCostDetail. The screen calls showShopDetails, showInitialCost
 * and showTotal to reset, seed or update the figures. requestedAmount, set only by
 * showInitialCost, is the amount sent with each banner request through eventTracker, whose onData
 * callback routes responses through handleCostResponse to the lazily built BannerViewHolder. The
 * global AppConstants.isCameraOpen flag is checked before requesting or showing the banner and
 * keeps it hidden while true.
 */
package com.prilaria.shopmenu

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.BillCostBinding
import app.common.AppConstants
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.ViewUtils
import app.common.tryOrDefault
import app.dialog.DialogUtils
import app.graphql.SubscriptionBannerQuery
import app.order2.CreateOrderViewModel
import app.subscription.SubscriptionBannerChecker
import com.prilaria.R
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.PromotionType
import com.prilaria.bean.ShopDetails
import com.prilaria.mrsooldirect.PrilariaDirectBottomSheet
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexTarget
import com.prilaria.service.promotions.StorePromotionBottomSheet
import com.prilaria.utils.PrilariaApp
import app.extensions.gone
import app.extensions.setTextColorRes
import app.extensions.setVisible
import app.extensions.visible
import promotions2.PromotionAnalytics
import subscription.BannerSource
import subscription.BannerViewHolder
import subscription.EventTracker

class CheckoutCostViewHolder(
    private val utils: Utils,
    private val itemView: View,
    createOrderViewModel: CreateOrderViewModel,
    private val listener: EstimatedCostController.EstimationCostListener
) : EstimatedCostController(utils, createOrderViewModel, listener) {
    private var shopDetails: ShopDetails? = null
    /**
     * Properties initialize in declaration order, and imageLoader reads binding.tipImage, so
     * imageLoader must stay below binding.
     */
    private var binding = BillCostBinding.bind(itemView)
    /**
     * Passed as totalCost to eventTracker.open; stays 0.0 until showInitialCost runs.
     */
    private var requestedAmount: Double = 0.0

    /**
     * Lazy, so the banner holder is built only when the first banner response is bound, not at
     * construction.
     */
    private val bannerPresenter: BannerViewHolder by lazy { createBannerPresenter() }

    private val imageLoader = ImageLoader.with(binding.tipImage)
        .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)

    init {
        // The banner starts hidden until a checkout-screen banner response arrives through
        // eventTracker.
        setSubscriptionBannerVisible(false)
        binding.directInfoIcon.setOnClickListener {
            // Casting the root view's context to AppCompatActivity throws ClassCastException if
            // the binding was inflated with any other context.
            PrilariaDirectBottomSheet.newInstance(
                targetScreen = PrilariaQuaroDexTarget.CHECKOUT_SCREEN
            ).show(
                (binding.root.context as AppCompatActivity).supportFragmentManager,
                "prilaria_direct_bottom_sheet"
            )
        }
        // The tag is made visible only by showShopDetails for a TRUE_MENU_PRICE shop; the sheet
        // content is read from shopDetails at tap time, so it is null if showShopDetails never
        // ran.
        binding.tmpTag.text.setOnClickListener {
            val sheet = StorePromotionBottomSheet.newInstance(
                shopDetails?.getPromotion(PromotionType.TRUE_MENU_PRICE)?.bottomSheetDetail,
                PromotionType.TRUE_MENU_PRICE,
            )

            sheet.setListener(object : StorePromotionBottomSheet.Listener {
                override fun onDismissRequested() {
                    // Dismiss analytics read shop details from the application instance, while
                    // onSheetShown below passes this holder's shopDetails field.
                    PromotionAnalytics.trackPopUpButtonClicked(
                        promotionType = PromotionType.TRUE_MENU_PRICE,
                        screenName = "checkout",
                        title = shopDetails?.getPromotion(PromotionType.TRUE_MENU_PRICE)?.bottomSheetDetail?.titleEn,
                        btnTitle = shopDetails?.getPromotion(PromotionType.TRUE_MENU_PRICE)?.bottomSheetDetail?.btnTitleEn,
                        shopDetails = PrilariaApp.getInstance().shopDetails
                    )
                }

                override fun onSheetShown() {
                    PromotionAnalytics.trackPopUpTriggered(
                        promotionType = PromotionType.TRUE_MENU_PRICE,
                        screenName = "checkout",
                        title = shopDetails?.getPromotion(PromotionType.TRUE_MENU_PRICE)?.bottomSheetDetail?.titleEn,
                        shopDetails = shopDetails
                    )
                }
            })

            sheet.show(
                (binding.root.context as AppCompatActivity).supportFragmentManager,
                "true_menu_price_bottom_sheet"
            )
        }
    }

    /**
     * Declared after the init block, so it is initialized after the click listeners are set; those
     * listeners never use it.
     */
    private val eventTracker: EventTracker =
        EventTracker(
            context = activity,
            objUtils = objUtils,
            listener = object : EventTracker.SubscriptionFlowListener {
                override fun onData(data: SubscriptionBannerChecker) {
                    // Responses for other banner sources are ignored, so only checkout banners
                    // reach this view.
                    if (data.from == BannerSource.CHECKOUT_SCREEN) {
                        handleCostResponse(data.data)
                    }
                }
                override fun onDismissRequested() {
                    setSubscriptionBannerVisible(false)
                }
            },
        )

    private fun handleCostResponse(successResponse: SubscriptionBannerQuery.Data) {
        val subscriptionBannerData = successResponse.subscriptionBanner

        if (subscriptionBannerData != null) {
            showSubscriptionBanner(subscriptionBannerData)
            // showSubscriptionBanner binds but never shows the banner, so visibility is set here;
            // with the camera open both steps leave it hidden.
            setSubscriptionBannerVisible(!AppConstants.isCameraOpen)
        } else {
            setSubscriptionBannerVisible(false)
        }
    }

    private fun showSubscriptionBanner(subscriptionBannerData: SubscriptionBannerQuery.SubscriptionBanner) {
        // Hide banner when camera is open
        if (AppConstants.isCameraOpen) {
            setSubscriptionBannerVisible(false)
            return
        }
        // The first call here builds the presenter through createBannerPresenter via the lazy
        // delegate.
        bannerPresenter.bind(subscriptionBannerData)
    }

    /**
     * Creates and returns the banner presenter component.
     * Only called once on first access via lazy delegate.
     */
    private fun createBannerPresenter(): BannerViewHolder {
        val bannerBinding = binding.coreView.root
        return BannerViewHolder(
            itemView = bannerBinding,
            bannerSource = BannerSource.CHECKOUT_SCREEN
        )
    }

    private fun refreshEstimate() {
        // Don't fetch banner if camera is open
        if (AppConstants.isCameraOpen) {
            setSubscriptionBannerVisible(false)
            return
        }
        // The shop id comes from the application's shopDetails, not the one passed to
        // showShopDetails; the !! throws NullPointerException if vShopId is null.
        eventTracker.open(
            screenType = BannerSource.CHECKOUT_SCREEN,
            totalCost = requestedAmount,
            shopId = app.shopDetails.shop.vShopId!!
        )
    }

    /** Updates the currency symbol used to format amounts. */
    fun updateCurrency(currency: String) {
        // This base-class field supplies the currency for the "--.--" rows, for showTotal and for
        // the detail seeded by showInitialCost.
        this.currency = currency
    }

    fun setSubscriptionBannerVisible(show: Boolean) {
         binding.subscriptionBanner.setVisible(show)
    }

    override fun showError(message: String) {
        DialogUtils.showWarningToast(activity, message)
        // After the toast, every row is redrawn from a fresh EstimatedCostDetail.
        showCostDetail(EstimatedCostDetail())
    }

    /**
     * Returns 0.0 when the wallet is disabled; otherwise walletDiscountAmount is parsed inside
     * tryOrDefault with a 0.0 default, e.g. "5.25" gives 5.25.
     */
    override fun getWalletDiscount(): Double {
        val walletEnabled = costDetail.isWalletEnabled
        if (walletEnabled) {
            return tryOrDefault(
                tryCatchListener = {
                    val discount = costDetail.walletDiscountAmount.toDouble()
                    discount
                },
                defaultValue = 0.0,
            )
        }

        return 0.0
    }

    override fun hasDeliveryOffer(): Boolean {
        // Same emptiness test that picks the delivery branch in showCostDetail.
        return costDetail.actualOfferValue.isNotEmpty()
    }

    override fun setItemVisible(visibility: Boolean) {
        itemView.setVisible(visibility)
    }

    override fun showCostDetail(estimatedCost: EstimatedCostDetail) {
        itemView.visibility = View.VISIBLE
        // Stored before drawing, so getWalletDiscount and hasDeliveryOffer reflect the last drawn
        // detail, including error resets.
        costDetail = estimatedCost

        binding.orderCostValue.setAmountAndCurrency(
            costDetail.actualTotalIitemValue,
            costDetail.currency
        )
        binding.orderCostStrikeValue.setAmountAndCurrency(
            costDetail.strikeTotalItemValue,
            costDetail.currency
        )

        // With no delivery value, both delivery amounts are hidden and "--.--" is shown with the
        // controller currency rather than costDetail.currency.
        if (costDetail.actualOfferValue.isEmpty()) {
            binding.deliveryCostValue.gone()
            binding.deliveryCostStrikeValue.gone()
            binding.noAmountValue.visible()
            binding.deliveryCostLabel.setTextColorRes(R.color.secondary_color)
            binding.noAmountValue.setAmountAndCurrency("--.--", currency)
        } else {
            binding.deliveryCostValue.visible()
            binding.deliveryCostStrikeValue.visible()
            binding.noAmountValue.gone()
            // A promotion colours both the delivery label and its value with info_color; otherwise
            // both use secondary_color.
            val color: Int =
                if (costDetail.isPromotionApplied) R.color.info_color else R.color.secondary_color
            binding.deliveryCostLabel.setTextColorRes(color)
            binding.deliveryCostValue.setTextColorRes(color)
            binding.deliveryCostValue.setAmountAndCurrency(
                costDetail.actualOfferValue,
                costDetail.currency
            )
            binding.deliveryCostStrikeValue.setAmountAndCurrency(
                costDetail.strikeOfferValue,
                costDetail.currency
            )
        }

        if (costDetail.isWalletEnabled) {
            binding.walletGroup.visible()
            binding.walletBalanceCost.setAmountAndCurrency(costDetail.walletDiscountAmount, costDetail.currency)
        } else {
            // When the wallet is off, the balance text is reset before the group is hidden.
            binding.walletBalanceCost.setAmountAndCurrency("--.--", currency)
            binding.walletGroup.gone()
        }

        // The tip row appears only with a non-empty bonusAmount; its emoji is loaded into tipImage
        // through imageLoader.
        if (costDetail.bonusAmount.isNotEmpty()) {
            imageLoader
                .dataToLoad(costDetail.bonusEmoji)
                .build()
                .load()
            binding.tipAmount.setAmountAndCurrency(costDetail.bonusAmount, costDetail.currency)
            binding.tipGroup.visible()
        } else {
            binding.tipGroup.gone()
        }

        binding.totalCostValue.setAmountAndCurrency(
            costDetail.actualTotalValue,
            costDetail.currency
        )
        binding.totalCostStrikeValue.apply {
            setAmountAndCurrency(costDetail.strikeTotalValue, costDetail.currency)
            setVisible(costDetail.strikeTotalValue.isNotEmpty())
        }
        // These run after the delivery branch, so an empty strikeOfferValue hides the delivery
        // strike view even when that branch made it visible.
        binding.orderCostStrikeValue.setVisible(costDetail.strikeTotalItemValue.isNotEmpty())
        binding.deliveryCostStrikeValue.setVisible(costDetail.strikeOfferValue.isNotEmpty())

        // Runs last, so its state applies to the views just drawn.
        applyReadyState()
    }

    /** Updates the cost views' state once the controller is ready. */
    private fun applyReadyState() {
        // isReady is a base-class flag; while it is false, the views keep the state showCostDetail
        // left.
        if (isReady) {
            val deliveryCostStrikeValue = binding.deliveryCostStrikeValue
            // Both strike views are listed; the false argument applies to every listed
            // view.
            ViewUtils.setViewsState(
                false,
                binding.orderCostValue,
                binding.orderCostStrikeValue,
                binding.orderCostLabel,
                deliveryCostStrikeValue,
                binding.deliveryCostValue,
                binding.deliveryCostLabel,
                binding.noAmountValue
            )
        }
    }

    override fun showLoading(show: Boolean) {
        // Shimmer and bill layout are toggled as opposites, so exactly one of them is visible.
        binding.shimmerLoading.setVisible(show)

        binding.billCostLayout.setVisible(!show)
    }

    override fun showTotal(total: Double) {
        // Only the total view is overwritten, with the trimmed formatted amount and the controller
        // currency; other rows keep their values.
        binding.totalCostValue.setAmountAndCurrency(
            Utils.formatAmount(total).trim(),
            currency
        )
        // The banner is re-requested with requestedAmount, not the displayed total, unless the
        // camera flag is set.
        if (!AppConstants.isCameraOpen) {
            eventTracker.open(
                screenType = BannerSource.CHECKOUT_SCREEN,
                totalCost = requestedAmount,
                shopId = app.shopDetails.shop.vShopId!!
            )
        }
    }

    // ============================================================
    // ViewHolder-specific methods
    // ============================================================

    override fun showShopDetails(shopDetails: ShopDetails) {
        this.shopDetails = shopDetails
        // Previous figures are cleared with an empty detail before the banner is requested.
        showCostDetail(EstimatedCostDetail())
        refreshEstimate()
        // Both markers are hidden first; the TRUE_MENU_PRICE tag takes precedence, so the direct
        // icon shows only for a direct shop without that promotion.
        binding.tmpTag.text.gone()
        binding.directInfoIcon.gone()
        val shop = shopDetails.shop
        if (shop?.isPromotionAvailable(PromotionType.TRUE_MENU_PRICE) == true) {
            binding.tmpTag.text.text = shopDetails.shopStaticLabels?.trueMenuPriceDetail?.tagName
            binding.tmpTag.text.visible()
        } else if (shop?.isPrilariaDirect == true) {
            binding.directInfoIcon.visible()
        }
    }

    override fun showInitialCost(cost: Double) {
        val costDeatail = EstimatedCostDetail().apply {
            this.currency = this@CheckoutCostViewHolder.currency
            // Records the banner amount, e.g. showInitialCost(42.0) makes later showTotal calls
            // send 42.0 whatever total they display.
            this@CheckoutCostViewHolder.requestedAmount = cost
            this.actualTotalValue = Utils.formatAmount(cost)
            this.actualTotalIitemValue = Utils.formatAmount(cost)
        }

        costDetail = costDeatail
        showCostDetail(costDetail)
    }
}
