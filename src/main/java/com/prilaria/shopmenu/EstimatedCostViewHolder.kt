/*
 * Renders an order's estimated delivery cost, wallet note, bonus tip and subscription banner into
 * a bound layout by overriding the display callbacks of EstimatedCostController. The holder starts
 * hidden. showCostDetail makes it visible, stores the received detail as costDetail and binds
 * prices, colors and optional sections from it. showShopDetails sets the description and a
 * placeholder price, then asks EventTracker for a subscription banner. That result comes back
 * through onData, and every banner show or hide is reported to the listener through onShowChanged.
 * While AppConstants.isCameraOpen is set, the banner is hidden both when requesting and when
 * binding.
 */
package com.prilaria.shopmenu

import android.view.View
import androidx.core.content.ContextCompat
import com.prilaria.R
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.ShopDetails
import com.prilaria.shopmenu.bean.HighDemandPricingBannerData
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import app.order2.CreateOrderViewModel
import app.binding.SubscriptionTipBinding
import app.dialog.DialogUtils
import app.extensions.hide
import app.extensions.notNull
import app.extensions.orElse
import app.extensions.setTextColorRes
import app.extensions.setVisible
import app.extensions.setVisibleOrInvisible
import app.extensions.show
import app.graphql.SubscriptionBannerQuery
import subscription.BannerSource
import subscription.BannerViewHolder
import subscription.EventTracker
import app.subscription.SubscriptionBannerChecker

class EstimatedCostViewHolder(
    private val utils: Utils,
    private val itemView: View,
    createOrderViewModel: CreateOrderViewModel,
    private val listener: EstimatedCostController.EstimationCostListener,
) : EstimatedCostController(utils, createOrderViewModel, listener) {

    /**
     * Every view update below goes through this binding of itemView.
     */
    private var binding = SubscriptionTipBinding.bind(itemView)
    /**
     * One reusable image request for the bonus emoji; each showCostDetail call gives it new data
     * before loading.
     */
    private val imageRequest =
        ImageLoader.with(binding.ivTipImage).fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
    /**
     * When true, showCostDetail leaves the current description in place instead of the server
     * message, unless an advance payment message is present.
     */
    private var hideMessage: Boolean = false
    /**
     * Lazy, so the banner presenter is only built when banner data is first bound.
     */
    private val subscriptionBannerPresenter by lazy {
        BannerViewHolder(
            itemView = binding.coreView.root,
            bannerSource = BannerSource.NON_M4B_ORDER_SCREEN,
        )
    }
    /**
     * Banner results arrive here asynchronously after loadSubscriptionBanner; loading changes are
     * ignored and a dismiss request hides the banner.
     */
    private val subscriptionBannerHelper = EventTracker(
        activity,
        objUtils,
        object : EventTracker.SubscriptionFlowListener {
            override fun onLoadingChanged(isLoading: Boolean) = Unit

            override fun onDismissRequested() = showSubscriptionBanner(false)
            override fun onData(data: SubscriptionBannerChecker) {
                // Results tagged with any other banner source are dropped.
                if (data.from == BannerSource.NON_M4B_ORDER_SCREEN) {
                    handleSubscriptionSuccess(data.data)
                }
            }
        })

    init {
        // Starts hidden until showCostDetail delivers a cost.
        setItemVisible(visibility = false)
    }

    /**
     * A response without a banner hides the section, which also notifies the listener.
     */
    private fun handleSubscriptionSuccess(successResponse: SubscriptionBannerQuery.Data) {
        if (successResponse.subscriptionBanner != null) {
            showSubscriptionBannerData(successResponse.subscriptionBanner)
            showSubscriptionBanner(show = true)
        } else {
            showSubscriptionBanner(show = false)
        }
    }

    private fun showSubscriptionBannerData(subscriptionBannerData: SubscriptionBannerQuery.SubscriptionBanner) {
        // The camera flag is checked again here because it can change between the request and the
        // response.
        if (AppConstants.isCameraOpen) {
            showSubscriptionBanner(show = false)
        } else {
            subscriptionBannerPresenter.bind(subscriptionBannerData)
        }
    }

    /**
     * Starts the banner request for the current shop; the outcome arrives through onData.
     */
    private fun loadSubscriptionBanner() {
        if (AppConstants.isCameraOpen) {
            showSubscriptionBanner(show = false)
        } else {
            subscriptionBannerHelper.open(
                BannerSource.NON_M4B_ORDER_SCREEN, shopId = app.shopDetails.shop.vShopId
            )
        }
    }

    /**
     * This holder shows no total or initial cost, so these callbacks do nothing.
     */
    override fun showTotal(total: Double) {
        // noop
    }

    /**
     * Only affects later showCostDetail calls.
     */
    fun setHideMessage(hideMessage: Boolean) {
        this.hideMessage = hideMessage
    }

    /**
     * The description is chosen in priority order: the advance payment message, then the shop's
     * offer label when static labels exist, then the default string.
     */
    override fun showShopDetails(shopDetails: ShopDetails) {
        if (costDetail.advancePaymentMessage.isNotEmpty()) {
            binding.tvEstimatedDesc.setText(costDetail.advancePaymentMessage)
        } else {
            shopDetails.shopStaticLabels.notNull {
                binding.tvEstimatedDesc.setText(offerCalculationLabel)
            }.orElse {
                binding.tvEstimatedDesc.setText(activity.getString(R.string.lbl_estimated_cost_desc))
            }
        }

        bindHighDemandBanner(costDetail.highDemandPricingBannerData)
        // Placeholder price shown until showCostDetail supplies the actual value.
        binding.tvDeliveryPrice.setAmountAndCurrency(
            "--.--", AppConstants.getUserDetail().user.currency.toString()
        )
        loadSubscriptionBanner()
    }


    /**
     * Marks advance-paid butler orders with the info icon and a yellow rounded background.
     */
    private fun updateButlerOrderStyle() {
        if (costDetail.newAdvancePaidButlerOrder) {
            binding.infoIcon.show()
            with(binding.root) {
                background = ContextCompat.getDrawable(
                    context, R.drawable.bg_round_corner_yellow_1
                )
            }
        } else binding.infoIcon.hide()
    }

    /**
     * This is the one place banner visibility changes, so the listener always learns the new
     * state.
     */
    private fun showSubscriptionBanner(show: Boolean) {
        binding.subscriptionBanner.setVisible(show)
        listener.onShowChanged(show)
    }

    private fun bindHighDemandBanner(data: HighDemandPricingBannerData?) {
        binding.nonM4BHighDemandPrice.bindData(data)
    }

    override fun showInitialCost(cost: Double) {
        // noop
    }

    /**
     * No wallet discount is applied by this holder.
     */
    override fun getWalletDiscount() = 0.0

    override fun hasDeliveryOffer(): Boolean {
        return costDetail.actualOfferValue.isNotEmpty()
    }

    /**
     * Rebinds the high-demand banner from whatever costDetail currently holds each time visibility
     * is set.
     */
    override fun setItemVisible(visibility: Boolean) {
        bindHighDemandBanner(costDetail.highDemandPricingBannerData)
        itemView.setVisible(visibility)
    }

    override fun showError(message: String) {
        DialogUtils.showWarningToast(activity, message)
    }

    override fun showCostDetail(estimatedCostDetail: EstimatedCostDetail) {
        // This runs before costDetail is replaced, so it binds the previous detail's banner; the
        // next lines rebind it with the new one.
        setItemVisible(visibility = true)
        costDetail = estimatedCostDetail
        bindHighDemandBanner(estimatedCostDetail.highDemandPricingBannerData)
        updateButlerOrderStyle()
        // For example, an applied promotion colors both the delivery label and the price with
        // info_color.
        val newColor =
            if (estimatedCostDetail.isPromotionApplied) R.color.info_color else R.color.secondary_color

        binding.lblDeliveryCost.setTextColorRes(newColor)
        binding.tvDeliveryPrice.setTextColorRes(newColor)


        // The strike price appears only when non-empty; for example, a strike value of "5.00" next
        // to an actual "3.00" shows both.
        binding.tvDeliveryStrikePrice.setVisible(
            estimatedCostDetail.strikeOfferValue.isNotEmpty()
        )
        binding.tvDeliveryStrikePrice.setAmountAndCurrency(
            estimatedCostDetail.strikeOfferValue, estimatedCostDetail.currency
        )
        binding.tvDeliveryPrice.setAmountAndCurrency(
            estimatedCostDetail.actualOfferValue, estimatedCostDetail.currency
        )
        // An advance payment message always wins. Otherwise the server message is shown only when
        // hideMessage is false.
        if (estimatedCostDetail.advancePaymentMessage.isNotEmpty()) {
            binding.tvEstimatedDesc.setText(estimatedCostDetail.advancePaymentMessage)
        } else if (!hideMessage) {
            binding.tvEstimatedDesc.setText(estimatedCostDetail.message)
        }
        if (estimatedCostDetail.isWalletEnabled) {
            binding.tvWalletDesc.show()
            binding.tvWalletDesc.setText(estimatedCostDetail.walletMessage)
        } else {
            binding.tvWalletDesc.hide()
        }
        // An empty bonus amount hides the whole tip group, including the emoji.
        if (estimatedCostDetail.bonusAmount.isNotEmpty()) {
            imageRequest.dataToLoad(estimatedCostDetail.bonusEmoji).build().load()
            binding.tvTipAmount.setAmountAndCurrency(
                estimatedCostDetail.bonusAmount, estimatedCostDetail.currency
            )
            binding.tipGroup.show()
        } else {
            binding.tipGroup.hide()
        }
    }

    /**
     * The price views and the loader swap places, so both prices stay hidden while loading.
     */
    override fun showLoading(show: Boolean) {
        binding.tvDeliveryPrice.setVisibleOrInvisible(!show)
        binding.tvDeliveryStrikePrice.setVisibleOrInvisible(!show)
        binding.pgLoader.setVisible(show)
    }
}
