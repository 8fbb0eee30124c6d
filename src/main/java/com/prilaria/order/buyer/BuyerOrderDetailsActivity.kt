package com.prilaria.order.buyer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import app.adapter.OrderNavigationTarget
import app.alert.AlertDialogHelper
import app.analytics2.OrderAnalyticsKt
import app.binding.BuyerOrderDetailBinding
import app.chat.BuyerOfferAcceptManager
import app.chat.OrderStateViewManager
import app.common.AppConstants
import app.common.ImageLoader
import app.common.ImageOptions
import app.common.ViewSizeHelper
import app.common.dpToPx
import app.common.dpToPxFloat
import app.graphql.BaseBindingActivity2
import app.graphql.BuyerOrderDetailQuery
import app.graphql.input.OrderStatus2
import app.payment.PaymentMethod
import app.util.HouseKeeper
import resource.Resource
import com.prilaria.R
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.OrderPaymentDetail
import com.prilaria.chat.ChatHelper
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet
import com.prilaria.createorder.ImageListAdapter
import com.prilaria.support.IntercomHelper
import com.prilaria.utils.AppUtils

class BuyerOrderDetailsActivity :
    BaseBindingActivity2<BuyerOrderDetailBinding>(),
    CourierBonusBottomSheet.BonusListener,
    RejectOfferReasonBottomSheet.RejectListener {
    private var bonusAndCourierDetail: BuyerCourierPanel? = null
    private lateinit var buyerOfferAcceptManagerNew: BuyerOfferAcceptManager
    private var orderStateViewManager: OrderStateViewManager? = null
    private lateinit var orderPaymentManager: OrderPaymentManager
    private lateinit var orderDetail: BuyerOrderDetailQuery.OrderDetail
    private lateinit var orderHelpActionManager: BuyerOrderHelpController

    private var isOrderCancelled: Boolean = false
    private var isCallPhonePermitted: Boolean = false
    private var isCourierRatingSkipped: Boolean = false
    private var isExpanded = false
    private lateinit var lastOrderBean: LastOrderBean
    private var chatManager: ChatHelper? = null
    private var animatedHeight: Int = 0
    private var isOrderRefreshing = false
    private var isPaymentCompleted = false
    private var isBonusShown = false
    private var cachedHeight = 0
    private var isAnimating = false
    private var isAmountHeaderShown = false
    private var imageAdapter: ImageListAdapter? = null
    private var isViewReady = false
    private var alertDialogHelper: AlertDialogHelper? = null
    private var alertDialog: Dialog? = null

    private val viewBinding: BuyerOrderDetailBinding by lazy {
        BuyerOrderDetailBinding.inflate(layoutInflater)
    }

    private val supportHelper: IntercomHelper by lazy {
        IntercomHelper.getInstance(application)
    }

    private val callFrom: String by lazy { intent.getStringExtra("call_from") ?: "" }
    private val orderId: String by lazy { intent.getStringExtra(AppConstants.EXTRAS_ORDER_ID) ?: "" }
    private val animationDuration = 300L
    private var viewSizeHelper = ViewSizeHelper()
    private val orderDetailsViewModel: BuyerOrderDetailsViewModel by lazy {
        ViewModelProvider(this)[BuyerOrderDetailsViewModel::class.java]
    }
    /**
     * Starts as true and is set to true again on every successful load.
     */
    private var detailsInitialized = true

    private val mapLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResultMapTracked)

    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResultImagePicked)

    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResultLocationPicked)

    private val callPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ::onActivityResultCallPhonePermissionRequited,
        )
    /**
     * Prefix used in keys that record rejected m4b orders.
     */
    private val m4bRejectedPrefix = "m4b_rejected_"

    private val reorderImageRequest: ImageLoader.Builder by lazy { createReorderImageLoader(this) }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutChanged(this) }

    private fun animatePaymentDone() {
        // Success and Error can both call this, so the flag keeps the paid transition to a single
        // run.
        if (isBonusShown) return
        isBonusShown = true

        val fadeOut =
            getBinding().orderReceiptBinding.btnPay
                .animate()
                .alpha(0f)
        fadeOut
            .setListener(
                object : AnimatorListenerAdapter() {
                    // Once faded out, the button is hidden and its alpha restored to 1, so that
                    // showing it again later does not leave it invisible.
                    override fun onAnimationEnd(animation: Animator) {
                        HouseKeeper.hide(getBinding().orderReceiptBinding.btnPay)
                        getBinding().orderReceiptBinding.btnPay.alpha = 1f
                    }
                },
            ).setDuration(300L)

        HouseKeeper.show(getBinding().orderReceiptBinding.llAfterPaymentDone)
        HouseKeeper.show(getBinding().orderReceiptBinding.clPaid)

        val startWidth = getBinding().orderReceiptBinding.clPaid.width
        // The paid card grows to the screen width less 96dp of horizontal space; on a 1080px-wide
        // screen at density 3 that is 1080 - 288 = 792px.
        val endWidth = AppUtils.getScreenWidth(this) - dpToPx(96F)
        val animator = ValueAnimator.ofInt(startWidth, endWidth)
        animator.duration = 500
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { updateCardWidth(this, it) }
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(
                    animation: Animator,
                    isReverse: Boolean,
                ) {
                    // Waits another 500ms after the width animation ends so the expanded card
                    // stays visible before the layout is rearranged.
                    appUtils.runWithDelay(500L) { finishPaymentAnimation(this@BuyerOrderDetailsActivity) }
                }
            },
        )

        animator.start()
    }

    private fun finishPaymentAnimation(activity: BuyerOrderDetailsActivity) {
        HouseKeeper.gone(activity.getBinding().orderReceiptBinding.btnPay)
        activity.getBinding().orderReceiptBinding.btnPay.showText()
        // Detach the start edge so the paid card can take the freed space
        ConstraintSet().apply {
            clone(activity.getBinding().orderReceiptBinding.clRoot)
            // Only the start constraint is cleared; the other edges keep the layout anchored.
            clear(R.id.llAfterPaymentDone, ConstraintSet.START)
            applyTo(activity.getBinding().orderReceiptBinding.clRoot)
        }
        HouseKeeper.gone(activity.getBinding().orderReceiptBinding.tvAmountHeader)

        activity.onPaymentDoneAnimated()
        // Runs after the constraint change and after the amount header is hidden, so the width
        // reduction uses the rearranged layout.
        activity.applyReduceWidth(dpToPx(155f))
    }

    /**
     * Cash-or-digital is treated the same as pure cash.
     */
    private fun isCashPayment(paymentOption: BuyerOrderDetailQuery.PaymentOption): Boolean =
        PaymentMethod.CASH.code == paymentOption.typeCode ||
            PaymentMethod.CASH_OR_DIGITAL.code == paymentOption.typeCode

    /**
     * Counts as active only when a courier is assigned and the order is being picked up,
     * delivered, or has reached drop-off.
     */
    private fun isOrderStatusActive(orderStatus: OrderStatus2) =
        orderDetail.order?.details?.courier != null &&
            (
                orderStatus == OrderStatus2.PICKING_ORDER ||
                    orderStatus == OrderStatus2.DELIVERING ||
                    orderStatus == OrderStatus2.DROPOFF_ARRIVED
            )

    /**
     * These three statuses are terminal; no further progress follows them.
     */
    private fun isOrderFinished() =
        getCurrentOrderStatus() == OrderStatus2.CANCELED ||
            getCurrentOrderStatus() == OrderStatus2.EXPIRED ||
            getCurrentOrderStatus() == OrderStatus2.DELIVERED

    /**
     * Returns false when paymentInfo is null, because the block is skipped and the default is
     * kept.
     */
    private fun isCashPaymentAllowed(): Boolean {
        var isCashPaymentAllow = false
        // Allowed when flagged as cash, or once delivered with a cash payment option
        HouseKeeper.notNull(orderDetail.order?.details?.paymentInfo) {
            isCashPaymentAllow =
                isCash == true ||
                (
                    getCurrentOrderStatus() == OrderStatus2.DELIVERED &&
                        paymentOption?.let { isCashPayment(it) } == true
                )
        }
        return isCashPaymentAllow
    }

    private fun animateBottomSheetIn() {
        bonusAndCourierDetail?.let {
            // A container that has not been laid out reports height 0; in that case the last known
            // non-zero height is reused as the start value.
            if (getBinding().orderReceiptContainer.height != 0) {
                cachedHeight = getBinding().orderReceiptContainer.height
            }
            // The container height animates from the receipt's height to the courier card's
            // height, and HeightAnimationListener starts it around the slide-in.
            val initialHeight = cachedHeight
            val finalHeight = getBinding().bonusAndCourierBinding.cardContainer.height

            val valueAnimator = ValueAnimator.ofInt(initialHeight, finalHeight)
            valueAnimator.addUpdateListener { animation -> updateHeight(this, animation) }
            valueAnimator.duration = animationDuration

            val animationSet = AnimationSet(true)
            // The card slides in from 150dp to the right of its place to 0 while fading in, both
            // over 500ms.
            val translateAnimation =
                TranslateAnimation(
                    dpToPxFloat(150f),
                    0f,
                    0f,
                    0f,
                ).apply {
                    duration = 500
                    setAnimationListener(
                        HeightAnimationListener(
                            valueAnimator,
                            this@BuyerOrderDetailsActivity,
                        ),
                    )
                }
            val fadeInAnimation =
                AlphaAnimation(0f, 1f).apply {
                    duration = 500
                    // With fillAfter false the view is not kept at the animation's final frame
                    // once it ends; since that frame is already full alpha, the card shows
                    // normally afterwards.
                    fillAfter = false
                }
            animationSet.addAnimation(translateAnimation)
            animationSet.addAnimation(fadeInAnimation)

            getBinding().bonusAndCourierBinding.cardContainer.startAnimation(
                animationSet,
            )

            getOverlayView()
                .animate()
                .alpha(0f)
                .setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Sets alpha to 0 again after the fade, so the overlay still ends
                            // fully transparent if the animation was cut short.
                            getOverlayView().alpha = 0f
                        }
                    },
                )
        }
    }

    companion object {
        private fun updateCardWidth(
            activity: BuyerOrderDetailsActivity,
            animation: ValueAnimator,
        ) {
            val params = activity.getBinding().orderReceiptBinding.clPaid.layoutParams
            // The animator is built with ofInt, so animatedValue is always an Int here.
            params.width = animation.animatedValue as Int
            activity.getBinding().orderReceiptBinding.clPaid.requestLayout()
        }

        private fun bindAmountHeader(activity: BuyerOrderDetailsActivity) {
            activity
                .getBinding()
                .orderReceiptBinding.tvAmountTitle
                .text =
                activity.orderDetail.screenData.labels
                    ?.payment
                    ?.paid ?: ""
            // The paid card starts at the pay button's current width, so the later widening
            // animation begins from where the button ends.
            activity
                .getBinding()
                .orderReceiptBinding.clPaid.layoutParams =
                activity
                    .getBinding()
                    .orderReceiptBinding.clPaid.layoutParams
                    .apply {
                        width = activity.getBinding().orderReceiptBinding.btnPay.width
                    }
            activity.isAmountHeaderShown = true
            activity.orderPaymentManager.refreshPaymentOptions()
        }

        private fun onSubmitClicked(
            activity: BuyerOrderDetailsActivity,
            view: View,
        ) {
            // The keyboard is hidden only when the input is valid; the submit continues either
            // way.
            if (!activity.hasInvalidInput()) {
                activity.hideKeyboard()
            }
            activity.proceedAfterSubmit()
        }

        private fun onBackClicked(
            activity: BuyerOrderDetailsActivity,
            view: View,
        ) {
            activity.onBackPressed()
        }

        private fun handleOrderDetailState(
            activity: BuyerOrderDetailsActivity,
            state: Resource<*>,
        ) = when (state) {
            is Resource.Success<*> -> {
                // Only the first Success runs the one-time setup and the loaded analytics event;
                // it must be checked before orderDetail is assigned just below, or the check would
                // always pass and setup would be skipped.
                if (!activity::orderDetail.isInitialized) {
                    OrderAnalyticsKt.trackOrderTrackingLoaded(state.data as BuyerOrderDetailQuery.OrderDetail)
                    activity.setupOrderDetail(state.data as BuyerOrderDetailQuery.OrderDetail)
                }
                // Every later Success replaces the detail, so the help, payment and chat managers
                // below are refreshed with the latest order on each reload.
                activity.orderDetail = state.data as BuyerOrderDetailQuery.OrderDetail

                activity.detailsInitialized = true
                activity.isOrderRefreshing = false
                activity.orderHelpActionManager.setOrderDetails(activity.orderDetail)
                activity.orderPaymentManager.setOrderPaymentDetail(
                    OrderPaymentDetail().mapTo(activity.orderDetail, OrderNavigationTarget.ORDER_DETAILS),
                )
                activity.orderPaymentManager.setOrderType(
                    if (activity.orderDetail.order
                            ?.details
                            ?.isM4b == true
                    ) {
                        "m4b"
                    } else {
                        "non_m4b"
                    },
                )
                // Once payment has completed, a reload plays the paid animation instead of
                // rebinding the whole screen; animatePaymentDone itself guards against running
                // twice.
                if (!activity.isPaymentCompleted) {
                    activity.bindOrderDetails()
                } else {
                    activity.animatePaymentDone()
                }
                activity.setupChat(activity)
                activity.buyerOfferAcceptManagerNew.initialize()
                activity.showAlertDialogIfNeeded()
            }
            is Resource.Error<*> -> {
                // Even on a failed reload, a completed payment still gets its paid animation
                // before the error is shown and the screen is closed.
                if (activity.isPaymentCompleted) {
                    activity.animatePaymentDone()
                }
                // The error dialog's callback closes the activity, so a load failure always ends
                // this screen.
                activity.showError(state.data as String) { activity.finish() }
            }
            is Resource.Idle<*> -> {
                // Idle carries only a Boolean loading flag here; any other payload would fail the
                // cast.
                activity.setLoadingState(state.data as Boolean)
            }
        }

        private fun handleLastOrderState(
            activity: BuyerOrderDetailsActivity,
            state: Resource<*>,
        ) = when (state) {
            is Resource.Success<*> -> {
                activity.lastOrderBean = state.data as LastOrderBean
                // The reorder view also depends on whether the order was an m4b that got rejected.
                activity.bindLastOrder(activity.lastOrderBean, activity.isM4bRejected())
            }
            is Resource.Error<*> -> {
                activity.showMessage(state.data as String)
            }
            is Resource.Idle<*> -> {
                // Idle carries a loading flag that switches the reorder button between its loader
                // and its text.
                if (state.data as Boolean) {
                    activity.getBinding().reOrderButton.showLoader()
                } else {
                    activity.getBinding().reOrderButton.showText()
                }
            }
        }

        private fun createReorderImageLoader(activity: BuyerOrderDetailsActivity): ImageLoader.Builder =
            ImageLoader
                .with(
                    activity.getBinding().reorderUnavailableBinding.ivReorderUnavailable,
                ).scaleType(ImageOptions.ScaleType.CENTER_CROP)
    }
}
