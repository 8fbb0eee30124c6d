package com.prilaria.order.buyer

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.prilaria.bean.LastOrderBean
import com.prilaria.chat.ChatHelper
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet
import com.prilaria.order.reorder.ReOrderBundleData
import com.prilaria.order.reorder.ReorderActivity
import com.prilaria.support.IntercomHelper
import app.common.AppConstants
import app.common.ImageLoader
import app.common.Logger
import app.common.dpToPx
import app.chat.BuyerOfferAcceptManager
import app.binding.BuyerOrderDetailBinding
import app.analytics.Analytics
import app.dialog.M4bRejectionAlert
import app.graphql.BaseBindingActivity2
import app.graphql.BuyerOrderDetailQuery
import app.extensions.hide
import rw.makeVisible
import app.extensions.setVisible
import app.extensions.show
import app.graphql.input.OrderStatus
import app.analytics2.BuyerOrderDetailViewModel
import featureflags.FeatureFlags

/**
 * Hosts the buyer order detail screen.
 */
class BuyerOrderDetailsActivity : BaseBindingActivity2<BuyerOrderDetailBinding>(), CourierBonusBottomSheet.BonusListener, RejectOfferReasonBottomSheet.RejectListener {

    private var chatManager: ChatHelper? = null
    private var helpManager: BuyerOrderHelpController? = null

    // Animation control flags
    private var isAnimating = false
    private var isMapOpened = false
    private lateinit var callFrom: Lazy<String>
    private lateinit var orderId: Lazy<String>
    private var isAmountHeaderShown = false
    private var detailsInitialized = false

    // Order details data
    private lateinit var orderDetail: BuyerOrderDetailQuery.Data2

    private lateinit var m4bRejectionAlert: M4bRejectionAlert
    private var alertDialog: Dialog? = null
    private var bonusAndCourierDetail: BuyerCourierPanel? = null
    private var isCourierRatingSkipped = false

    // Layout measurements
    private var animatedHeight: Int = 0

    private var cachedHeight: Int = 0

    private val animationDuration: Long = 300

    private lateinit var bindingLazy: Lazy<IntercomHelper>
    private val intercomHelper: IntercomHelper get() = bindingLazy.value

    private lateinit var viewModelLazy: Lazy<BuyerOrderDetailViewModel>
    private val viewModel: BuyerOrderDetailViewModel get() = viewModelLazy.value
    private lateinit var imageRequestLazy: Lazy<ImageLoader.Builder>
    private val imageRequest: ImageLoader.Builder get() = imageRequestLazy.value
    private lateinit var callPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var m4bRejectedPrefix: String
    private lateinit var buyerOfferAcceptManager: BuyerOfferAcceptManager

    private val callFromValue: String get() = callFrom.value
    private val orderIdValue: String get() = orderId.value

    companion object {

        /**
         * Applies the courier-rating height as part of an animator update.
         */
        private fun applyCourierRatingHeightStep(activity: BuyerOrderDetailsActivity, animator: ValueAnimator) {
            activity.binding.layRatingContainerCourier.layoutParams.height = animator.animatedValue as Int
            activity.binding.layRatingContainerCourier.parent.requestLayout()
        }

        /**
         * Clears the map-opened flag.
         */
        private fun clearMapOpened(activity: BuyerOrderDetailsActivity) {
            activity.isMapOpened = false
        }

        /**
         * Shows the keyboard for this screen.
         */
        private fun showKeyboardFor(activity: BuyerOrderDetailsActivity) = activity.showKeyboard(activity.binding.orderChatBinding.chatView.getMessageView())

        /**
         * Applies the payment-section height as part of an animator update.
         */
        private fun applyPayHeight(activity: BuyerOrderDetailsActivity, animator: ValueAnimator) {
            // The branch must match the layout chosen in animateCourierRatingIn; resizing the
            // other layout would leave the sliding one at its old height.
            if (activity.binding.orderReceiptBinding.btnPay.isVisible) {
                activity.binding.animationSubLayout.layoutParams.height = animator.animatedValue as Int
                activity.binding.animationSubLayout.parent.requestLayout()
            } else {
                activity.binding.animationLayout.layoutParams.height = animator.animatedValue as Int
                activity.binding.animationLayout.parent.requestLayout()
            }
        }

        /**
         * Applies the courier-rating height as part of an animator update.
         */
        private fun applyCourierRatingHeight(activity: BuyerOrderDetailsActivity, animator: ValueAnimator) {
            activity.binding.layRatingContainerCourier.layoutParams.height = animator.animatedValue as Int
            activity.binding.layRatingContainerCourier.parent.requestLayout()
        }

        /**
         * Expands the order state card when the keyboard is shown and no rating is visible.
         */
        private fun maybeExpandCourierRating(activity: BuyerOrderDetailsActivity) {
            val heightDiff = activity.binding.content.rootView.height - activity.binding.content.height
            // A root-view height exceeding the content height by 500px or more is treated as the
            // keyboard being open; smaller gaps return without expanding.
            if (heightDiff < 500) return

            if (activity.isTagCollapsed() && !activity.binding.layRatingContainerCourier.isVisible && !activity.binding.layRatingContainerService.isVisible) {
                activity.animateCourierRatingIn()
            }
        }
    }

    private fun isBusy(): Boolean {
        // Expansion is blocked once details are initialised or the amount header is shown.
        return detailsInitialized || isAmountHeaderShown
    }

    /**
     * Animates the payment section into view.
     */
    private fun animateCourierRatingIn() {
        // isAnimating stays true until the translate animation ends, so a second call during the
        // 300 ms run is dropped instead of starting overlapping animations.
        if (isAnimating || isBusy()) return
        isAnimating = true
        // The card tag holds 1 when collapsed and 0 when expanded; toString().toInt() throws if
        // the tag is unset or not numeric, so the tag must be initialised before this runs.
        if (binding.orderStateCard.tag.toString().toInt() == 1) {
            binding.orderStateView.setExpanded(true)
            binding.orderStateCard.tag = 0
            binding.animationLayout.visibility = View.VISIBLE
            binding.animationSubLayout.visibility = View.VISIBLE
            // With the pay button visible the slide distance covers the animation layout plus the
            // download and receipt cards; otherwise it is the animation layout plus 16dp, e.g.
            // 400px + 48px = 448px at density 3.
            val fMapHeight = if (binding.orderReceiptBinding.btnPay.isVisible) binding.animationLayout.height.toFloat() + binding.receiptDownloadCard.height + binding.orderReceiptCard.height
            else binding.animationLayout.height.toFloat() + 16f.dpToPx()
            binding.cvShadow1.hide()
            binding.cvShadow2.hide()
            binding.cvShadow3.hide()
            binding.cvShadow4.hide()
            // Starts one full section height above its final place and slides down to zero, so the
            // section enters from behind the card.
            val translateAnimation = TranslateAnimation(0f, 0f, -fMapHeight, 0f)
            translateAnimation.duration = animationDuration
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) = Unit
                override fun onAnimationEnd(animation: Animation) {
                    if (binding.orderReceiptBinding.btnPay.isVisible) {
                        // The height is reset to WRAP_CONTENT only after the slide ends, because
                        // the ValueAnimator leaves it fixed at animatedHeight and later content
                        // changes would otherwise be clipped.
                        binding.animationSubLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.animationSubLayout.parent.requestLayout()
                    } else {
                        binding.animationLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.animationLayout.parent.requestLayout()
                    }
                    chatManager?.registerScrollListener(true)
                    isAnimating = false
                    refreshProgressBar()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            // Grows from 0 to animatedHeight over the same duration as the slide, so size and
            // position settle together.
            val mAnimator = ValueAnimator.ofInt(0, animatedHeight)
            mAnimator.addUpdateListener { valueAnimator -> applyPayHeight(this, valueAnimator) }
            mAnimator.duration = animationDuration
            mAnimator.start()
            // The slide runs on the same layout that applyPayHeight resizes, both chosen by
            // whether the pay button is visible.
            if (binding.orderReceiptBinding.btnPay.isVisible) binding.animationSubLayout.startAnimation(translateAnimation)
            else binding.animationLayout.startAnimation(translateAnimation)
        } else {
            // When the card is already expanded, any service rating view is cleared and hidden
            // before the bottom bar animates.
            if (binding.layRatingContainerService.isVisible) {
                binding.layRatingContainerService.removeAllViews()
                binding.layRatingContainerService.hide()
            }
            animateBottomBar()
        }
    }

    /**
     * Returns whether the payment section is collapsed.
     */
    private fun isTagCollapsed() = binding.orderStateCard.tag.toString().toInt() == 0

    /**
     * Expands or collapses the receipt details section.
     */
    private fun setReceiptExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            binding.orderReceiptBinding.tvAmountHeader.hide()
            binding.orderReceiptBinding.clReceiptDetails.show()
            binding.orderReceiptBinding.receiptArrow.scaleY = -1f
        } else {
            // When collapsed, the amount header is shown only when cash payment is not allowed.
            binding.orderReceiptBinding.tvAmountHeader.setVisible(!isCashPaymentAllowed())
            binding.orderReceiptBinding.clReceiptDetails.hide()
            binding.orderReceiptBinding.receiptArrow.scaleY = 1f
        }
    }

    /**
     * Loads the provided icon URL into the target view.
     */
    private fun loadIcon(imagePath: String) {
        imageRequest.load(imagePath).build().show()
    }

    /**
     * Expands or collapses the order note section.
     */
    private fun setOrderNoteExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            // The note and image list are shown only when they have content, so expanding an empty
            // order shows just the menu items.
            binding.orderDetailBinding.tvOrderNote.setVisible(!orderDetail.order?.details?.orderItems?.comment.isNullOrEmpty())
            binding.orderDetailBinding.menuItemsGroup.show()
            binding.orderDetailBinding.rvImages.setVisible(!orderDetail.order?.details?.orderItems?.attachedImages.isNullOrEmpty())
            binding.orderDetailBinding.dividerBottom.hide()
            binding.orderDetailBinding.arrowIcon.scaleY = -1f
            // The financial breakdown appears on expand only while an offer is pending, but is
            // hidden on every collapse.
            if (hasPendingOffer()) binding.orderDetailBinding.cvFinancialBreakdown.show()
        } else {
            binding.orderDetailBinding.menuItemsGroup.hide()
            binding.orderDetailBinding.rvImages.hide()
            binding.orderDetailBinding.tvOrderNote.hide()
            binding.orderDetailBinding.arrowIcon.scaleY = 1f
            // Always hide financial breakdown when collapsing
            binding.orderDetailBinding.cvFinancialBreakdown.hide()
        }
    }

    /**
     * Logs the order value for analytics tracking.
     */
    private fun logOrderValue(orderDetailData: BuyerOrderDetailQuery.Data2) {
        // Exceptions are printed and swallowed so analytics failures never interrupt loading the
        // screen.
        try {
            val checkoutPrice = intent.getStringExtra(AppConstants.checkoutPriceKey)
            val postOrderPrice = orderDetailData.order?.details?.orderCostDetail?.totalCost
            
            // The event is sent only for M4B orders that have both the price passed in the intent
            // and the total from the query; any other case just logs the values.
            if (checkoutPrice != null && postOrderPrice != null && orderDetailData.order?.details?.isM4b == true) {
                // A missing shop id is sent as an empty string rather than skipping the event.
                val shopId = orderDetailData.order?.details?.shop?.id ?: ""
                Analytics.getInstance().trackOrderValue(shopId, checkoutPrice, postOrderPrice)
            } else {
                Logger.debug("[ORDER_VALUE_FLOW] BuyerOrderDetailsActivity - Skipping event log: checkoutPrice=$checkoutPrice, postOrderPrice=$postOrderPrice, isM4b=${orderDetailData.order?.details?.isM4b}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Animates the bonus view out with translation and alpha.
     */
    private fun animateBonusView(bonusDuration: Long) {
        // Nothing runs once the courier rating is skipped or the courier panel is absent.
        if (isCourierRatingSkipped) return
        val courierDetail = bonusAndCourierDetail ?: return
        courierDetail.setArrowVisible(true)
        // A zero duration means no visible fade, so the bonus view is made visible directly.
        if (bonusDuration == 0L) {
            binding.bonusAndCourierBinding.clBonusView.makeVisible()
        }
        // Animates from the current bonus view height to cachedHeight; ExpandAnimationListener
        // receives this animator with the duration.
        val mAnimator = ValueAnimator.ofInt(binding.bonusAndCourierBinding.clBonusView.height, cachedHeight)
        mAnimator.addUpdateListener { valueAnimator -> applyCourierRatingHeightStep(this, valueAnimator) }
        mAnimator.duration = animationDuration
        val animationSet = AnimationSet(true)
        // Slides the bonus view sideways while it fades out
        val translationAnim = TranslateAnimation(0f, 150f.dpToPx().toFloat(), 0f, 0f)
        translationAnim.duration = bonusDuration
        // fillAfter is false, so the view returns to its original position and opacity when the
        // animation ends.
        translationAnim.fillAfter = false
        translationAnim.setAnimationListener(ExpandAnimationListener(bonusDuration, mAnimator, this))
        animationSet.addAnimation(translationAnim)
        val alphaAnim = AlphaAnimation(1f, 0f)
        alphaAnim.duration = bonusDuration
        animationSet.addAnimation(alphaAnim)
        binding.bonusAndCourierBinding.clBonusView.startAnimation(animationSet)
    }

    private fun isM4bRejectionPending(): Boolean {
        // With the feature flag off this is always false; otherwise an item-rejected order counts
        // as pending until the per-order preference key is set.
        return if (FeatureFlags.enableM4bOrderRejectionsHandling.isEnabled()) {
            orderDetail.order?.details?.isItemsRejected == true &&
                    !appUtils.prefs.getBoolean(m4bRejectedPrefix + orderIdValue)
        } else {
            false
        }
    }

    // Places the call according to the permission result, then logs it
    private fun onCallPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            appUtils.callNumber(orderDetail.order?.details?.courier?.phone)
        } else {
            // Without the call permission the number is opened in the dialer instead; the call
            // time is logged either way.
            appUtils.dialNumber(orderDetail.order?.details?.courier?.phone)
        }
        viewModel.logCallTime(orderIdValue)
    }


    // Passes the result extras to the chat handler
    private fun onImageResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            chatManager?.restoreImageHolder(activityResult.data?.extras)
        }
    }

    // Passes the result data to the chat handler
    private fun onChatResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            chatManager?.onLocationResult(activityResult.data)
        }
    }

    // Reloads the order detail passed back in the result
    private fun onOrderDetailEdited(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            val orderData = result.data
            val orderHelper = helpManager
            if (orderData != null && orderHelper != null) {
                // The returned order is parsed from JSON in the result extras and replaces the
                // current detail before the helper and views are rebound.
                orderDetail = Gson().fromJson(orderData.getStringExtra(AppConstants.dataKey), BuyerOrderDetailQuery.Data2::class.java)
                orderHelper.setOrderDetails(orderDetail)
                bindOrderDetails()
                // opens chat window if required
                val mIsChatOpened = orderData.getBooleanExtra(AppConstants.showChatKey, false)
                if (mIsChatOpened) revealChatInput()

                // isMapOpened is cleared one second later rather than at once, keeping the flag
                // set while the screen rebinds.
                appUtils.postDelayed(1000) { clearMapOpened(this) }

            }
        }
    }

    // Opens chat panel for buyer to interact with courier
    private fun revealChatInput() {
        // The panel is expanded first if collapsed, and the keyboard is shown 500 ms later so it
        // opens after the chat composer becomes visible.
        if (isTagCollapsed()) animateCourierRatingIn()
        chatManager?.setMessageFlag(true)
        chatManager?.setChatComposerVisible(true)
        appUtils.postDelayed(500) { showKeyboardFor(this) }
    }

    // Returns the currency code, or an empty string when absent
    private fun currencyCode(): String {
        // Callers receive an empty string instead of null when the user's currency is absent.
        return orderDetail.me?.currency ?: ""
    }

    // Prepares and launches reorder screen with appropriate bundle data
    private fun openReorderScreen(model: LastOrderBean?, m4bRejected: Boolean) {
        if (m4bRejected) {
            if (::m4bRejectionAlert.isInitialized) alertDialog?.hide()
            // Stores the per-order key so isM4bRejectionPending returns false for this order
            // afterwards.
            appUtils.prefs.putBoolean(m4bRejectedPrefix + orderIdValue, true)
        }
        // When not called from the rejection alert, the flag is derived from the feature flag and
        // the order's item-rejected state.
        val isOpenedFromItemsRejected =
            if (!m4bRejected) FeatureFlags.enableM4bOrderRejectionsHandling.isEnabled() && orderDetail.order?.details?.isItemsRejected == true
            else m4bRejected
        val bundleData = ReOrderBundleData(
            model,
            isOpenedFromItemsRejected,
            "order_details",
            "order_details"
        )
        startActivity(ReorderActivity.createIntent(this, bundleData))
        // The detail screen finishes so going back from reorder does not return to it.
        finish()
    }

    /**
     * A missing order or status maps to UNKNOWN__ so callers never handle null.
     */
    private fun orderStatus(): OrderStatus = orderDetail.order?.status ?: OrderStatus.UNKNOWN__
}
