package com.prilaria.order.buyer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import app.graphql.BaseBindingActivity2
import app.graphql.BuyerOrderDetailQuery
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prilaria.R
import com.prilaria.chat.ChatHelper
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet
import com.prilaria.location.LocationRequestData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.utils.AppUtils
import com.prilaria.utils.TakeImages
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper.ImageCropType
import app.common.Utils
import app.common.ViewSizeHelper
import app.common.dpToPx
import common.parseColor
import app.binding.BuyerOrderDetailBinding
import app.chat.BuyerOfferAcceptManager
import managers.CourierAssignmentViewManager
import app.graphql.input.OrderStatus2
import app.extensions.hide
import app.extensions.show
import ui.showIf

class BuyerOrderDetailsActivity : BaseBindingActivity2<BuyerOrderDetailBinding>(),
    CourierBonusBottomSheet.BonusListener,
    RejectOfferReasonBottomSheet.RejectListener {

    private val imagePickerLauncher: ActivityResultLauncher<Intent>
    private val locationLauncher: ActivityResultLauncher<Intent>
    private var isCourierRatingSkipped = false

    private lateinit var orderPaymentManager: OrderPaymentManager
    var chatManager: ChatHelper? = null
        private set
    private var animatedHeight = 0
    private val animationDuration: Long

    private var skipOrderBinding = false
    private var shouldReCreateOrderStepView = false
    private var isOrderStepRefreshPending = false

    private var stepViewManager: ViewSizeHelper

    private lateinit var orderDetail: BuyerOrderDetailQuery.Data
    private lateinit var bonusAndCourierDetail: BuyerCourierPanel
    private lateinit var buyerOfferAcceptManagerNew: BuyerOfferAcceptManager

    private lateinit var courierAssignmentViewManager: CourierAssignmentViewManager

    // Counts the order cards that are currently visible.
    private fun visibleCardCount(): Int {
        // The courier panel is lateinit and is counted only after it has been assigned, so this
        // can run before the order binds.
        var count =
            if (this::bonusAndCourierDetail.isInitialized && bonusAndCourierDetail.isCardVisible()) 1 else 0
        if (binding.cvOrderDetails.isVisible) {
            count++
        }
        if (binding.cvReceiptDownload.isVisible) {
            count++
        }
        return if (binding.cvOrderReceipt.isVisible) count + 1 else count
    }

    private fun bindTotalCost() {
        val billItems = orderDetail.order?.details?.billItems ?: ArrayList()
        for (item in billItems) {
            // Only the first bill item keyed "dbTotalCost" is shown; if none matches, the text
            // stays as it was.
            if ("dbTotalCost" == item.key) {
                binding.orderReceiptBinding.tvTotalCost.text = item.value
                break
            }
        }
    }

    private fun bindPaymentBadge() {
        val badge = orderDetail.order?.details?.paymentInfo?.badge
        if (badge != null) {
            binding.orderReceiptBinding.tvPaymentBadge.visibility = View.VISIBLE
            binding.orderReceiptBinding.tvPaymentBadge.text = badge.label
            binding.orderReceiptBinding.tvPaymentBadge.setTextColor(parseColor(badge.color))
            ImageLoader.with(this).load(badge.iconUrl).applyDefaults()
                .setCropType(ImageCropType.FIT_CENTER)
                .setTarget(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val drawable = BitmapDrawable(resources, resource)
                        binding.orderReceiptBinding.tvPaymentBadge
                            .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }

                    // Nothing is cleared here, so the last badge icon stays on the view.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                }).build().loadIntoTarget()
        } else {
            binding.orderReceiptBinding.tvPaymentBadge.visibility = View.GONE
        }
    }

    private fun bindOrderScreen() {
        // While the flag is set, a new order payload leaves the screen untouched.
        if (skipOrderBinding) {
            return
        }
        binding.toolbarBinding.flHelp.show()
        ImageLoader.withImageView(binding.toolbarBinding.ivShopIcon)
            .load(orderDetail.order?.details?.shop?.logoUrl).applyDefaults()
            .setCropType(ImageCropType.CIRCLE_CROP).build().loadIntoView()
        binding.toolbarBinding.tvShopName.text = orderDetail.order?.details?.shop?.name
        binding.toolbarBinding.tvHelp.text =
            orderDetail.labels.orderDetails?.help?.title ?: getString(R.string.lbl_help)
        binding.toolbarBinding.cvHelp.showIf(orderDetail.labels.orderDetails?.help?.isVisible == true)
        bindOrderDetail()
        // A deferred step-view refresh runs once here and clears its flag first, so a later bind
        // will not repeat it.
        if (isOrderStepRefreshPending) {
            isOrderStepRefreshPending = false
            refreshOrderStateView(shouldReCreateOrderStepView)
        }
        if (hasOrderData()) {
            updateRatingVisibility()
            showOrderDetails()
            bindPaymentSection()
            showRatingSections()

            if (isOrderStatusActive(currentOrderStatus())) {
                // For an active order, map controls bind only while the panel is collapsed;
                // inactive orders always disable them.
                if (!bonusAndCourierDetail.isExpanded()) {
                    bonusAndCourierDetail.bindMapControls(true)
                }
            } else {
                bonusAndCourierDetail.bindMapControls(false)
            }
            binding.orderReceiptBinding.paymentProgress.reset()
            updateOrderState()
        } else {
            bindDeliveryLocation()
        }
        chatManager?.registerScrollListener(hasChatMessages())
    }

    private fun animateOrderStateOut() {
        binding.cvShadow3.hide()
        binding.cvShadow4.hide()

        // Slide distance is the layout's full height plus 32dp, so the card clears the view before
        // it is hidden; the same amount is added to animatedHeight.
        val toX = binding.animationLayout.height.toFloat() + dpToPx(32F)

        // Starts 6dp above rest and moves up by toX, matching the 6dp floor that the height
        // animator shrinks to.
        val animation = TranslateAnimation(0f, 0f, -dpToPx(6F).toFloat(), -toX)

        animation.duration = animationDuration
        // fillAfter is off because the view is set to GONE at the end, so no final translated
        // frame is kept.
        animation.fillAfter = false

        animatedHeight += toX.toInt()
        // Collapses the container from toX down to 6dp in step with the slide, so content below
        // moves up instead of leaving a gap when the view goes GONE.
        val animator = ValueAnimator.ofInt(toX.toInt(), dpToPx(6F))

        animator.addUpdateListener { valueAnimator ->
            val layoutParams = binding.animationLayout.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            // Relayout is requested on the parent, because only its re-measure moves the sibling
            // views.
            binding.animationLayout.parent.requestLayout()
        }
        animator.duration = animationDuration

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // Shadows appear at 70% of the slide; with the default 300ms duration that is
                // 210ms, before the card has fully left.
                objUtils.runDelayed((animationDuration * 0.7).toLong()) {
                    binding.cvShadow1.show()
                    // The second shadow only shows when at least two cards remain to stack.
                    if (visibleCardCount() >= 2) {
                        binding.cvShadow2.show()
                    }
                }
                animator.start()
            }

            override fun onAnimationEnd(p0: Animation?) {
                binding.animationLayout.visibility = View.GONE
                chatManager?.registerScrollListener(false)

                // Payment state is cleared 500ms after the slide ends, so the done-row is hidden
                // first and its alpha is reset for the next use.
                objUtils.runDelayed(500L) {
                    binding.orderReceiptBinding.llAfterPaymentDone.hide()
                    binding.orderReceiptBinding.llAfterPaymentDone.alpha = 1.0f
                    setPaymentPending(false)
                    setBonusShown(false)
                }
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })

        binding.animationLayout.startAnimation(animation)
    }

    private fun animateFooterWidth(reduceWidth: Int) {
        // Width runs from screen width minus 96dp down by reduceWidth. For example, on a 1080px
        // screen at 3x density, 96dp is 288px, so with reduceWidth 200 the width goes from 792 to
        // 592.
        val animator = ValueAnimator.ofInt(
            AppUtils.getScreenWidth(this) - dpToPx(96F),
            AppUtils.getScreenWidth(this) - dpToPx(96F) - reduceWidth
        )
        animator.duration = 500L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = binding.orderReceiptBinding.llAfterPaymentDone.layoutParams
            layoutParams.width = valueAnimator.animatedValue as Int
            binding.orderReceiptBinding.llAfterPaymentDone.requestLayout()
            val actionsLayoutParams = binding.orderReceiptBinding.flPaymentActions.layoutParams
            // The actions frame gets the same width on every frame so the two rows stay aligned.
            actionsLayoutParams.width = valueAnimator.animatedValue as Int
            binding.orderReceiptBinding.flPaymentActions.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                // The order reloads one second after the shrink finishes.
                objUtils.runDelayed(1000L) { refreshOrder() }
            }
        })
        animator.start()
    }

    private fun updateRatingVisibility() {
        // The courier card shows only when no assignment or offer view is up and the order is
        // neither expired nor canceled; otherwise it is hidden if it exists.
        if (!courierAssignmentViewManager.isVisible() &&
            !buyerOfferAcceptManagerNew.isRootVisible() &&
            currentOrderStatus() != OrderStatus2.EXPIRED &&
            currentOrderStatus() != OrderStatus2.CANCELED
        ) {
            // An unrated courier whose rating panel is showing keeps the screen on that panel; the
            // courier card binds only after a rating is given or skipped.
            if (binding.layRatingContainerCourier.isVisible && !isCourierRatingSkipped &&
                orderDetail.order?.details?.rating?.courierReceivedRatings?.byBuyer == null
            ) {
                return
            }
            bonusAndCourierDetail.bindOrder(orderDetail)
            bonusAndCourierDetail.setArrowVisible(false)
            return
        }
        if (this::bonusAndCourierDetail.isInitialized) {
            bonusAndCourierDetail.hide()
        }
    }


    private fun setupChat(context: Context) {
        // Listeners are attached once; later calls only push the new order data into the existing
        // helper.
        if (chatManager == null) {
            chatManager = ChatHelper(
                binding.orderChatView,
                binding.content.rootView,
                objUtils,
                orderDetail,
                ""
            )
            chatManager?.setListener(object : ChatHelper.ChatListener {
                override fun onTrackCourier() {
                    refreshHelpView()
                    openFullMap()
                }

                override fun onOrderRefreshed() {
                    viewModel.setValue(true)
                }

                override fun onMessagesSent() {
                    val messages = orderDetail.order?.details?.messages
                    // Reload only when the payload says the chat button is hidden. The one-second
                    // delay gives the server time to reflect the sent message.
                    val shouldRefreshOrder = messages?.showChatButton == false

                    if (shouldRefreshOrder) {
                        objUtils.handler.postDelayed({
                            viewModel.setValue(true)
                        }, 1000)
                    }
                }

                override fun onPickImage() {
                    refreshHelpView()
                    // The picking flag and the refresh pause are set 500ms after the picker
                    // launch, not before it.
                    objUtils.handler.postDelayed({
                        AppConstants.isPickingImage = true
                        setOrderRefreshing(false)
                    }, 500)
                    val intent = TakeImages.createIntent(this@BuyerOrderDetailsActivity)
                    // The non-null assertion throws if no capture intent can be built.
                    imagePickerLauncher.launch(intent!!)
                }

                override fun onShareLocation() {
                    refreshHelpView()
                    // Without a network connection the location picker is not opened, and nothing
                    // is shown to the user.
                    if (Utils.isNetworkAvailable(context)) {
                        val data = LocationRequestData.Builder()
                            .setTitle(
                                getString(
                                    R.string
                                        .menu_share_location
                                )
                            )
                            .setSubmitBtnText(getString(R.string.lbl_use_selected_location))
                            .setHideSaveForLaterCheckbox(true)
                            .setSearchText("picker_share_location")
                            .build()
                        val intent = SelectLocationActivity.createIntent(
                            this@BuyerOrderDetailsActivity,
                            data
                        )
                        locationLauncher
                            .launch(intent)
                    }
                }

                override fun onHidden() {
                    refreshHelpView()
                }
            })
            chatManager?.registerScrollListener(hasChatMessages())
        }

        // Update chat manager with new order details
        chatManager?.setOrderDetail(orderDetail)
        chatManager?.let { manager ->
            val newMessages = manager.mapOrderMessages(orderDetail)!!
            val final = manager.updateMessageDecorations(newMessages)!!
            manager.setMessages(final)
        }

        chatManager?.setupRecyclerView()

        chatManager?.sendTypingStatusIfAllowed()

        // If the state card has not been measured yet, its height reads 0, so the padding is
        // applied once a real size is known.
        if (binding.cvOrderStateView.height > 0) {
            updateBottomPadding(binding.cvOrderStateView.height)
        } else {
            // Defer padding update until layout is ready to ensure correct measurement.
            val stateContainer = binding.cvOrderStateView
            stepViewManager.waitForLayoutSize(stateContainer, object : ViewSizeHelper.SizeCallback {
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    updateBottomPadding(size.height)
                }
            })
        }


        chatManager?.setChatComposerVisible(chatManager?.isComposerEnabled() == true)

        chatManager?.updateChatListVisibility()
    }

    }
