package com.prilaria.order.buyer

import android.animation.ValueAnimator
import android.app.Dialog
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.BuyerOrderDetailBinding
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.ReorderAvailability
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet
import com.prilaria.utils.AppUtils
import com.prilaria.utils.currency.CurrencyFormatter
import app.common.AppConstants
import app.common.ViewUtils
import app.common.dpToPx
import common.toPx
import app.graphql.BaseBindingActivity2
import app.graphql.BuyerOrderDetailQuery
import app.dialog.ConfirmListener
import app.dialog.ConfirmationDialog
import app.dialog.DialogUtils
import extensions.addStrikeThrough
import app.extensions.hide
import app.extensions.invisible
import app.extensions.show
import kotlinx.coroutines.launch

class BuyerOrderDetailsActivity : BaseBindingActivity2<BuyerOrderDetailBinding>(), CourierBonusBottomSheet.BonusListener, RejectOfferReasonBottomSheet.RejectListener {

    private val animationDuration: Long
    private var isAnimating = false

    private var animatedHeight = 0

    private lateinit var orderDetail: BuyerOrderDetailQuery.Data2

    private lateinit var lastOrderBean: LastOrderBean

    private lateinit var alertDialogHelper: ConfirmationDialog

    private var alertDialog: Dialog? = null


    /**
     * Fills the financial breakdown card from the pricing components of the order detail.
     * The card is shown only while hasPendingOffer() is true.
     */
    private fun updateFinancialBreakdown() {
        if (hasPendingOffer()) {
            // The !! relies on pricing components being present whenever an offer is pending; a
            // null value throws here.
            with(orderDetail.labels.pricing?.pricingComponents!!) {
                getBinding().financialBreakdown.cvFinancialBreakdown.show()

                // Courier reward row, shown only for a positive amount
                val priceRange = CurrencyFormatter.parseAmount(courierReward)
                // A reward that cannot be parsed, or is zero or negative, hides the reward row
                // instead of showing an empty or zero amount.
                if (priceRange != null && priceRange > 0.0) {
                    getBinding().financialBreakdown.tvCourierRewardLabel.text = courierRewardLabel
                    getBinding().financialBreakdown.tvCourierRewardValue.text = CurrencyFormatter.buildRangeCurrencySpannable(
                        this@BuyerOrderDetailsActivity,
                        courierReward,
                        AppConstants.boldTypeface
                    )
                    getBinding().financialBreakdown.llCourierReward.show()
                } else {
                    getBinding().financialBreakdown.llCourierReward.hide()
                }

                // Delivery fee
                getBinding().financialBreakdown.tvDeliveryFeeLabel.text = deliveryFeeLabel
                getBinding().financialBreakdown.tvDeliveryFeeValue.text = CurrencyFormatter.buildRangeCurrencySpannable(
                    this@BuyerOrderDetailsActivity,
                    deliveryFee,
                    AppConstants.boldTypeface
                )

                // Total fee
                getBinding().financialBreakdown.tvTotalFeeLabel.text = totalFeeLabel
                getBinding().financialBreakdown.tvTotalFeeDescription.text = totalFeeDescription
                getBinding().financialBreakdown.tvTotalFeeValue.text = CurrencyFormatter.buildRangeCurrencySpannable(
                    this@BuyerOrderDetailsActivity,
                    totalFee,
                    AppConstants.boldTypeface
                )

                // Struck-through delivery fee (conditional)
                deliveryFeeStrike?.let { discountRange ->
                    getBinding().financialBreakdown.tvDeliveryFeeStrikeValue.apply {
                        text = CurrencyFormatter.buildRangeCurrencySpannable(
                            this@BuyerOrderDetailsActivity,
                            discountRange,
                            AppConstants.boldTypeface
                        )
                        addStrikeThrough()
                        show()
                    }
                } ?: getBinding().financialBreakdown.tvDeliveryFeeStrikeValue.hide()

                // Struck-through total fee (conditional)
                totalFeeStrike?.let { totalRange ->
                    getBinding().financialBreakdown.tvTotalFeeStrikeValue.apply {
                        text = CurrencyFormatter.buildRangeCurrencySpannable(
                            this@BuyerOrderDetailsActivity,
                            totalRange,
                            AppConstants.boldTypeface
                        )
                        addStrikeThrough()
                        show()
                    }
                } ?: getBinding().financialBreakdown.tvTotalFeeStrikeValue.hide()

            }
        } else {
            getBinding().financialBreakdown.cvFinancialBreakdown.hide()
        }
    }

    /**
     * Controls button layout based on payment status and advance payment.
     * Shows/hides the status button and adjusts the start constraint of the button layout accordingly.
     */
    private fun updateButtonLayout() {

        // Both the paid flag and the advance-paid flag must be true; a null advancedPaid counts as
        // false, which hides the status button.
        val isVisible =
            orderDetail.order?.details?.paymentInfo?.isPaid == true && (orderDetail.order?.details?.paymentInfo?.advancedPaid
                ?: false == true)

        ViewUtils.setVisibilityFlag(
            isVisible, getBinding().actionLayout.buttonLayout, getBinding().actionLayout.btnUpdateStatus
        )

        // Adjust button layout constraints
        val constraintSet = ConstraintSet()
        // The constraint set is cloned from the current layout so that only the start constraint
        // of the button layout changes.
        constraintSet.clone(getBinding().actionLayout.clActionButtons)

        // With the status button hidden, the start of the button layout is pinned to the parent so
        // it spans the freed space. With the button shown, the start constraint is cleared so the
        // layout is not pinned to the parent edge.
        if (!isVisible) {
            // No status button: connect the button layout start to the parent
            constraintSet.connect(
                getBinding().actionLayout.buttonLayout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START
            )
        } else {
            // Status button shown: clear the start constraint
            constraintSet.clear(getBinding().actionLayout.buttonLayout.id, ConstraintSet.START)
        }

        constraintSet.applyTo(getBinding().actionLayout.clActionButtons)
    }

    /**
     * Shows or hides the Reorder button based on the latest order's state.
     */
    private fun showHideReorderButton() {
        // The check runs in lifecycleScope, so the reorder lookup is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {

            val hasAwaitingOffer = hasPendingOffer()
            val reorderAvailability = ReorderAvailability.fromReOrderAvailability(
                orderDetail.labels.orderInfo?.orderDetails?.reorderAvailability
            )
            viewModel.fetchReorderAvailability(hasAwaitingOffer, reorderAvailability)
        }
    }

    private fun onToggleClick(view: View) {
        // While toggling is blocked, clicks are ignored so an expand cannot overlap a running one.
        if (isToggleBlocked()) return
        if (isChatLoaded()) {
            toggleExpand(getBinding().actionLayout.expandedLayout.visibility == View.GONE)
        } else {
            hideKeyboard()
            loadChat()
            // The chat is loaded first, and the panel opens 200 ms later. The check inside the
            // callback avoids expanding twice if a click in between has already opened it.
            utils.postDelayed(200L) {
                if (getBinding().actionLayout.expandedLayout.visibility == View.GONE) {
                    toggleExpand(true)
                }
            }
        }
    }

    private fun bindReceiptDownload(receiptUrl: String) {
        var url = orderDetail.labels.orderInfo?.payment?.bill?.downloadBillURL
        getBinding().receiptDownload.tvDownloadTitle.setText(url)

        url = orderDetail.labels.orderInfo?.payment?.bill?.downloadBillInstruction
        getBinding().receiptDownload.tvDownloadButton.setText(url)

        getBinding().receiptDownload.tvDownloadButton.setOnClickListener {
            val url = orderDetail.order?.details?.bill?.downloadUrl ?: ""
            AppUtils.openUrl(this, url)
        }

        getBinding().receiptDownload.clDownloadHeader.setOnClickListener {
            // The arrow is flipped vertically with scaleY -1 while the details are open, and reset
            // to 1 when they are closed.
            if (getBinding().receiptDownload.clDownloadDetails.visibility == View.VISIBLE) {
                getBinding().receiptDownload.clDownloadDetails.hide()
                getBinding().receiptDownload.ivDownloadArrow.scaleY = 1f
            } else {
                getBinding().receiptDownload.clDownloadDetails.show()
                getBinding().receiptDownload.ivDownloadArrow.scaleY = -1f
            }
        }
        getBinding().receiptDownload.clDownloadReceiptView.show()
        getBinding().cvReceiptDownload.show()
    }

    private fun hideReceiptDownload(data: String) {
        getBinding().cvReceiptDownload.hide()
    }

    private fun hideOrderReceiptCard(data: BuyerOrderDetailQuery.BillDetails) {
        getBinding().cvOrderReceipt.hide()
    }

    private fun setLoadingState(isLoading: Boolean) {
        // While loading, the data group is made invisible rather than gone, so it keeps its layout
        // space and the screen does not jump when the content appears.
        if (isLoading) {
            getBinding().layoutHeader.flBack.hide()
            getBinding().groupData.invisible()
            getBinding().loaderView.show()
        } else {
            getBinding().loaderView.hide()
            getBinding().groupData.show()
            getBinding().layoutHeader.flBack.show()
        }
    }

    private fun animateBottomBar() {
        getBinding().orderStateIndicator.showDescription(false)
        // A tag of 1 on the content container marks that the bottom bar has been animated.
        getBinding().contentContainer.tag = 1
        // With the pay button shown, the slide distance is the bottom container height minus the
        // receipt card height, and the actions panel is collapsed first. Otherwise the distance is
        // the container height plus 32 dp, so the container moves fully out of view.
        var translateTo: Float = if (getBinding().actionLayout.btnPay.isVisible) {
            toggleExpand(false)
            getBinding().bottomContainer.height.toFloat() - getBinding().cvOrderReceipt.height
        } else {
            getBinding().bottomContainer.height.toFloat() + dpToPx(32f)
        }

        // The slide starts 6 px-converted units above its origin and ends at minus translateTo, so
        // it moves upward by the computed distance.
        val slide = TranslateAnimation(
            0f, 0f, -6f.toPx().toFloat(), -translateTo
        ).apply {
            this.duration = animationDuration
            // The slide's end position is kept only when the pay button is hidden; with the pay
            // button shown, the status container snaps back and is set to GONE in onAnimationEnd
            // instead.
            this.fillAfter = !getBinding().actionLayout.btnPay.isVisible
        }

        animatedHeight = translateTo.toInt()

        // The height animates from the slide distance down to 6 dp, which matches the slide's
        // start offset. It runs only when the pay button is hidden.
        val heightAnimator: ValueAnimator = ValueAnimator.ofInt(animatedHeight, dpToPx(6f)).apply {
            addUpdateListener { updateRatingHeightAnimation(it) }
            duration = animationDuration
        }

        slide.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
                // Shadows appear at 70% of the slide, so with a 300 ms duration they show after
                // 210 ms, before the slide ends; isAnimating is cleared in the same callback.
                utils.postDelayed((animationDuration.times(0.7)).toLong()) {
                    when {
                        getBinding().actionLayout.btnPay.isVisible -> {
                            getBinding().cvShadow3.show()
                            getBinding().cvShadow4.show()
                        }

                        getScrollHeight() >= 2 -> {
                            getBinding().cvShadow2.show()
                            getBinding().cvShadow1.show()
                        }

                        else -> {
                            getBinding().cvShadow1.show()
                        }
                    }
                    isAnimating = false
                }

                // The height animation starts alongside the slide, not after it, so both finish
                // together over animationDuration.
                if (!getBinding().actionLayout.btnPay.isVisible) heightAnimator.start()

            }

            override fun onAnimationEnd(animation: Animation?) {
                when {
                    getBinding().actionLayout.btnPay.isVisible ->
                        getBinding().statusContainer.visibility = View.GONE
                }
                chatManager?.registerScrollListener(false)
                // The content height is recorded only after the slide ends, because the
                // container's layout has changed by then.
                setContentHeight(getBinding().contentContainer.height)
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        when {
            getBinding().actionLayout.btnPay.isVisible -> getBinding().statusContainer.startAnimation(slide)
            else -> getBinding().bottomContainer.startAnimation(slide)
        }
    }

    private fun showAlertDialogIfNeeded() {
        if (isM4BRejected()) {
            val onConfirm = ConfirmListener {
                // Reorder goes ahead straight away only when the last order is known. Otherwise
                // the dialog shows progress while the inactive orders are fetched.
                if (::lastOrderBean.isInitialized) {
                    startReorder(lastOrderBean, true)
                } else {
                    alertDialogHelper.showProgress()
                    viewModel.fetchInactiveOrders(this@BuyerOrderDetailsActivity)
                }
            }
            // The dialog is built and shown only when order details exist, so alertDialog stays
            // null without them.
            orderDetail.labels.orderInfo?.orderDetails?.let {
                alertDialogHelper = DialogUtils.buildDialogWithButton(
                    this@BuyerOrderDetailsActivity,
                    it.itemRejectedTitle,
                    it.itemRejectedDescription,
                    it.itemRejectedButtonText,
                    onConfirm
                )
                alertDialog = alertDialogHelper.showDialog()
            }
        }
    }

    // True when payment is required and the order is not paid yet
    private fun isPaymentPending(): Boolean {
        // Both flags must be exactly true and false; a null for either counts as not pending.
        return orderDetail.order?.details?.paymentInfo?.isPaymentRequired == true &&
            orderDetail.order?.details?.paymentInfo?.isPaid == false
    }

}
