package com.prilaria.order.buyer

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.isVisible
import app.analytics2.trackServiceRatedOrderDetails
import app.binding.BuyerOrderDetailBinding
import app.graphql.BaseBindingActivity2
import app.graphql.BuyerOrderDetailQuery
import app.graphql.input.OrderStatus2
import app.rating.RatingSource
import app.extensions.hide
import app.extensions.notNull
import app.utils.otherwise
import app.extensions.show
import com.prilaria.RatingViewHost.RatingListener
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.bean.CourierServiceRating
import com.prilaria.bean.MainCategory
import com.prilaria.bean.Order
import com.prilaria.bean.RatingReasonBean
import com.prilaria.bean.ServiceType
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet
import com.prilaria.newBean.WriteRatingReviewBean

class BuyerOrderDetailsActivity : BaseBindingActivity2<BuyerOrderDetailBinding>(),
    CourierBonusBottomSheet.BonusListener,
    RejectOfferReasonBottomSheet.RejectListener {

    private lateinit var orderDetail: BuyerOrderDetailQuery.OrderDetail
    private lateinit var bonusAndCourierDetail: BuyerCourierPanel

    private var isOrderCancelled = false
    private var isCallPhonePermitted = false
    private var isCourierRatingSkipped = false
    private var isExpanded = false


    private fun refreshOrderStateView(reCreateOrderStepView: Boolean? = null) {
        binding.orderStateView.show()
        binding.orderStateView.loadSteps(orderDetail)
        // A true flag rebuilds the step views from the order detail; null or false only applies
        // the new detail to the existing steps.
        if (reCreateOrderStepView == true) {
            binding.orderStateView.updateOrderDetail(orderDetail)
        } else {
            binding.orderStateView.applyOrderDetail(orderDetail)
        }
        // While the order awaits confirmation, the state view stays hidden even though it was
        // shown above to load its steps.
        if (binding.orderStateView.isAwaitingConfirmation(orderDetail)) {
            binding.orderStateView.hide()
        } else {
            binding.orderStateView.show()
        }
        binding.orderStateView.showDescription(shouldShowStateDescription())
    }

    // Follows the animated height, capped at the bottom bar's height while the pay button shows
    private fun onBottomSpaceAnimationUpdate(animation: ValueAnimator) {
        val spaceView: View = if (binding.layPayButton.btnPay.isVisible) {
            binding.payBottomSpace
        } else {
            binding.bottomSpace
        }
        val layoutParams = spaceView.layoutParams
        // Below the bottom bar's height, the pay-button spacer is pinned to the bar's full height
        // so the pay button is never covered; above it, both spacers follow the animation.
        if (animation.animatedValue as Int <= binding.layBottomActions.height) {
            if (binding.layPayButton.btnPay.isVisible) {
                layoutParams.height = binding.layBottomActions.height
            } else {
                layoutParams.height = animation.animatedValue as Int
            }
        } else {
            layoutParams.height = animation.animatedValue as Int
        }
        // Changing layoutParams in place has no effect until the parent lays out again.
        spaceView.parent.requestLayout()
    }

    private fun showRatingSections() {
        val courierBuyerRating = orderDetail.order?.details?.rating?.courierReceivedRatings?.byBuyer
        val storeBuyerRating = orderDetail.order?.details?.rating?.storeReceivedRatings?.byBuyer
        // The arrow shows only while the courier has no buyer rating and calling is permitted.
        bonusAndCourierDetail.isArrowVisible(courierBuyerRating == null && isCallPhonePermitted)
        // Rating forms appear only for a delivered, uncancelled order where calling is not
        // permitted and the store or courier rating is still missing.
        if (currentOrderStatus() == OrderStatus2.DELIVERED
            && !isOrderCancelled
            && !isCallPhonePermitted
            && (storeBuyerRating == null || courierBuyerRating == null)
        ) {
            // The courier rating form is still on screen waiting for input
            if (binding.layRatingContainerCourier.isVisible
                && !isCourierRatingSkipped
                && courierBuyerRating == null
            ) {
                return
            }

            // Both containers are cleared and rebuilt below, so a repeated call never stacks
            // duplicate rating views.
            binding.layRatingContainerCourier.hide()
            binding.layRatingContainerService.hide()
            Order().apply {
                // A missing buyer or courier id becomes an empty string.
                setiBuyerId(orderDetail.order?.details?.buyer?.id ?: "")
                setiCourierId(orderDetail.order?.details?.courier?.id ?: "")
                setvBuyerPic(orderDetail.order?.details?.buyer?.profilePic ?: "")
                setvCourierPic(orderDetail.order?.details?.courier?.profilePic ?: "")
                setiOrderId(orderId)
                setvShopName(orderDetail.order?.details?.shop?.name)
                setvShopPic(orderDetail.order?.details?.shop?.logo)
                setvShopId(orderDetail.order?.details?.shop?.id)
                analyticsData = CTAnalyticsData(
                    ServiceType(
                        orderDetail.order?.details?.shop?.analyticsData?.serviceType?.id?.toInt(),
                        orderDetail.order?.details?.shop?.analyticsData?.serviceType?.name
                    ),
                    MainCategory(
                        orderDetail.order?.details?.shop?.analyticsData?.mainCategory?.id?.toInt(),
                        orderDetail.order?.details?.shop?.analyticsData?.mainCategory?.name
                    )
                )
                courierServiceRating = CourierServiceRating().apply {
                    branchName = orderDetail.order?.details?.branch?.name
                    // Marks the service review as already submitted when the store holds a buyer
                    // rating.
                    hasSubmittedServiceReview = storeBuyerRating != null
                    reviewHeader = orderDetail.labels.me?.orderDetails?.ratings?.serviceReview
                }
            }.let { orderBean ->

                binding.layRatingContainerService.removeAllViews()
                binding.layRatingContainerCourier.removeAllViews()
                if (!isCourierRatingSkipped) {
                    if (courierBuyerRating == null && orderDetail.order?.details?.courier != null) {
                        val delay = if (bonusAndCourierDetail.isExpanded) 300L else 0L
                        if (bonusAndCourierDetail.isExpanded) {
                            bonusAndCourierDetail.updateExpanded(false)
                            bonusAndCourierDetail.expand(false)
                        }
                        // The 300 ms delay lets the courier panel finish collapsing before the
                        // courier rating form is shown; with no expanded panel the form shows at
                        // once.
                        runDelayed(delay) {
                            showCourierRating(orderBean)
                        }
                        // Returning here means the service rating form waits until the courier
                        // rating is done or skipped, so only one form shows at a time.
                        return
                    }
                }
                if (storeBuyerRating == null) {
                    // The courier panel is lateinit, so it is checked for initialization before
                    // use.
                    if (::bonusAndCourierDetail.isInitialized) {
                        bonusAndCourierDetail.showIfHasLocation()
                    }
                    binding.layRatingContainerService.show()
                    binding.layRatingContainerService.addView(
                        createRatingView(
                            WriteRatingReviewBean.from(orderBean), false, RatingSource.NONE, true,
                            object : RatingListener {
                                override fun onRatingStarted() {}

                                // Skipping the service rating moves the buyer on to payment.
                                override fun onRatingSkipped() {
                                    hideKeyboard()
                                    setPaymentInProgress(true)
                                    refreshBottomSection()
                                }

                                override fun onRatingSubmitted(
                                    rating: Int,
                                    details: String?,
                                    ratingReasons: List<RatingReasonBean>
                                ) {
                                    trackServiceRatedOrderDetails(
                                        rating,
                                        details ?: "",
                                        ratingReasons,
                                        orderDetail
                                    )
                                    viewModel.onServiceRated(true)
                                    binding.layRatingContainerService.hide()
                                    // The bottom section expands once; a later submission leaves
                                    // it as is.
                                    if (!isExpanded) {
                                        isExpanded = true
                                        updateBottomSection()
                                    }
                                }


                            }
                        )
                    )
                }
            }
            // The containers were set up for rating above, so the hide calls at the end must not
            // run.
            return
        } else if (!isExpanded && !isOrderCancelled && !isCallPhonePermitted) {
            isExpanded = true
            updateBottomSection()
        }
        binding.layRatingContainerCourier.hide()
        binding.layRatingContainerService.hide()
    }

    private fun observeOrderPayment() {
        // Existing payment info fills the bill section; without it the bill is shown as unpaid.
        orderDetail.order?.details?.paymentInfo
            .notNull {
                updateBillSection(this)
            }.otherwise {
                updateUnpaidBill(it)
            }
    }
}
