/*
 * Drives the courier card on a buyer's order screen. bindOrder stores the order and shows one of
 * three states: courier details if a courier is assigned, a bonus prompt if there is only a bonus,
 * or a hidden panel. Tap handlers pass a click throttle and an internet check, then open the bonus
 * bottom sheet or call the owner's TrackingCallbacks. On the map screen, bindMapControls measures
 * laid-out view positions into layoutState, which expand hands to CourierCardAnimator. bindOrder
 * must run before showIfHasLocation or a bonus tap, because both read orderDetail.
 */
package com.prilaria.order.buyer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.graphql2.BonusDetails
import app.graphql2.BonusLabels
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.currency.CurrencyFormatter
import app.common.Utils
import app.common.BuyerFlowType
import app.common.ImageLoader
import app.common.OrderFlow
import app.common.PaymentCardIconHelper
import app.common.ViewLayoutWaiter
import app.common.dpToPx
import app.binding.CourierBonusBinding
import app.graphql.BuyerOrderDetailQuery
import app.analytics2.ComponentPoints
import app.analytics2.ComponentView
import app.analytics2.CourierCardAnimator
import app.analytics2.DetailViewType
import app.analytics2.TrackingCallbacks
import app.analytics2.trackBonusButtonClick
import app.graphql.input.OrderStatus2
import app.common.ViewUtils

/**
 * fromMapScreen changes which buttons bindCourierView shows and is required for openChat to reach
 * the listener.
 */
class BuyerCourierPanel(
    private val activity: AppCompatActivity,
    private val rootView: View,
    private val fromMapScreen: Boolean = false
) {

    private val binding = CourierBonusBinding.bind(rootView)
    /**
     * Its isClickAllowed check throttles repeated taps in the click handlers below.
     */
    private val clickGuard = Utils(rootView.context)
    private lateinit var orderDetail: BuyerOrderDetailQuery.Data
    private lateinit var courierBonusBottomSheet: BottomSheetDialogFragment
    var isExpanded = false
    /**
     * Must be assigned before the call buttons are tapped; clCall and llViewOnCall call onDismiss
     * without an isInitialized check.
     */
    lateinit var locationListener: TrackingCallbacks
    /**
     * These positions are read before the card is laid out. calculateCardDimensions replaces this
     * object with measured values once the card has a layout.
     */
    var layoutState = ComponentPoints(
        ComponentView(binding.ivCourierPic.x.toInt(), binding.ivCourierPic.y.toInt()),
        ComponentView(binding.tvCourierName.x.toInt(), binding.tvCourierName.y.toInt()),
        ComponentView(binding.ivStar.x.toInt(), binding.ivStar.y.toInt()),
        ComponentView(binding.tvRating.x.toInt(), binding.tvRating.y.toInt()),
        ComponentView(binding.clCall.x.toInt(), binding.clCall.y.toInt()),
        ComponentView(binding.clLocation.x.toInt(), binding.clLocation.y.toInt()),
        0,
        0
    )
    private var callOnly = false
    /**
     * Holds the courier's delivered-order count, not a rating; hasHighRating compares it against
     * 10.
     */
    private var courierRatingCount = 0
    /**
     * Created on the first expand call, not at construction.
     */
    private val presenter by lazy {
        CourierCardAnimator(
            rootView.context,
            clickGuard,
            binding
        )
    }
    /**
     * bindOrder can only switch this to NON_M4B_ORDER_FLOW and never switches it back, so the
     * panel keeps that flow for later binds.
     */
    private var orderFlow = OrderFlow.M4B_ORDER_FLOW

    companion object {}

    init {
        // Stays hidden until bindOrder decides what to show.
        ViewUtils.hide(binding.root)
        bindClickListeners()
    }

    /**
     * Centres the expanded call and map buttons as a pair with a 12dp gap between them. It reads
     * measured widths, so it is only useful after layout.
     */
    private fun positionButtons() {
        val spacingPx = ViewUtils.dpToPx(12, rootView.context)
        val totalLayoutWidth = binding.clCourierCard.width
        val widthOfMapButton = binding.llViewOnMap.width
        val widthOfCallButton = binding.llViewOnCall.width
        val availableSpace = totalLayoutWidth - widthOfMapButton - widthOfCallButton
        val remainingSpace = availableSpace - spacingPx

        // Example with card 400, map 120, call 100 and a 12px gap: available 180, remaining 168,
        // half 84. In LTR the call button sits at 84 and the map button at 100+84+12=196. In
        // Arabic the map button sits at 84 and the call button at 120+84+12=216.
        val mapButtonXPosition = if (!AppPrefs.isArabic) {
            widthOfCallButton + (remainingSpace / 2) + spacingPx
        } else {
            (remainingSpace / 2)
        }

        val callButtonX = if (!AppPrefs.isArabic) {
            (remainingSpace / 2)
        } else {
            widthOfMapButton + (remainingSpace / 2) + spacingPx
        }

        binding.llViewOnMap.x = mapButtonXPosition.toFloat()
        // Shows the wide call button and fades the compact clCall to zero alpha, so only one call
        // control is visible.
        binding.llViewOnCall.alpha = 1F
        ViewUtils.show(binding.llViewOnCall)
        binding.llViewOnCall.x = callButtonX.toFloat()
        binding.clCall.alpha = 0F
    }

    private fun bindClickListeners() {
        binding.btnBonus.setOnClickListener {
            if (clickGuard.isClickAllowed() && Utils.hasInternet(binding.btnBonus.context)) {
                showCourierBonusSheet()
            }
        }
        binding.clChat.setOnClickListener {
            if (clickGuard.isClickAllowed() && Utils.hasInternet(binding.clChat.context)) {
                openChat()
            }
        }
        // Unlike the chat and location handlers, this one calls the listener without checking that
        // it is initialized.
        binding.clCall.setOnClickListener {
            if (clickGuard.isClickAllowed() && Utils.hasInternet(binding.clCall.context)) {
                locationListener.onDismiss()
            }
        }
        binding.clLocation.setOnClickListener {
            if (clickGuard.isClickAllowed() && Utils.hasInternet(binding.clLocation.context)) {
                openMap()
            }
        }
    }

    /**
     * The sheet is not cancelable, so it closes itself or through dismissBonusSheet. The cast
     * requires the root view's context to be an AppCompatActivity.
     */
    private fun showCourierBonusSheet() {
        trackBonusButtonClick(orderDetail)
        courierBonusBottomSheet = CourierBonusBottomSheet.newInstance(orderDetail)
        courierBonusBottomSheet.setCancelable(false)
        courierBonusBottomSheet.show((rootView.context as AppCompatActivity).supportFragmentManager, "CourierBonus")
    }

    /**
     * Courier data takes priority: a bonus is shown only when no courier is assigned, and with
     * neither the panel hides.
     */
    fun bindOrder(orderData: BuyerOrderDetailQuery.Data) {
        val details = orderData.order?.details
        orderDetail = orderData
        courierRatingCount = details?.courier?.totalOrdersDelivered ?: 0

        // A null details object compares false here too, so only an explicit false switches the
        // flow.
        if (details?.isM4b == false) {
            orderFlow = OrderFlow.NON_M4B_ORDER_FLOW
        }

        // Non-M4B and chat-based flows inset the card content with 16dp guidelines.
        if (orderFlow == OrderFlow.NON_M4B_ORDER_FLOW || BuyerOrderRouter.getFlowType() == BuyerFlowType.CHAT_BASED_FLOW) {
            binding.startGuideline.setGuidelineBegin(16f.dpToPx())
            binding.endGuideline.setGuidelineEnd(16f.dpToPx())
        }

        ViewUtils.show(binding.root)
        ViewUtils.hide(binding.pgProgressBar)

        when {
            details?.courier != null -> {
                bindCourierView(
                    courier = details.courier,
                    showChatButton = details.messages.showChatButton,
                    unreadCount = details.messages.unreadCount ?: 0,
                    showCallButton = details.showCallButton
                )
            }

            details?.bonus != null -> {
                val bonus = details.bonus.bonusDetails
                val assignCourierText = orderData.labels.order?.orderDetails?.assigningTitle
                val assigningDescription = orderData.labels.order?.orderDetails?.assigningDescription
                val bonusLabels = orderData.labels.order?.payment?.bonus?.bonusLabels

                bindBonusView(bonus, assignCourierText, assigningDescription, bonusLabels)
            }

            else -> {
                hide()
            }
        }

        // Runs on every branch, including the hidden one.
        ViewUtils.setTextDirectionByLocale(binding.tvAssignCourier, binding.tvNote)
    }

    private fun bindBonusView(
        bonusDetail: BonusDetails,
        assignTitle: String?,
        assigningDescription: String?,
        bonusLabels: BonusLabels?
    ) {
        // Switches the groups first, so the button styling below applies to a visible bonus
        // layout.
        applyViewType(DetailViewType.BONUS_VIEW)

        binding.run {
            tvAssignCourier.text = assignTitle
            tvNote.text = assigningDescription
        }
        binding.btnBonus.run {
            val context = rootView.context
            // A bonus counts as chosen only when it is shown and its amount is non-zero. For
            // example, showBonus true with selectedBonus 0 gives the btnReward label,
            // secondary_color text and a foreground_color_1 background.
            val isBonusSelected = bonusDetail.showBonus && bonusDetail.selectedBonus != 0

            text = if (isBonusSelected) {
                // A missing label leaves the button text empty; otherwise it is formatted as
                // currency.
                bonusLabels?.btnGiveBonusText?.let {
                    CurrencyFormatter.buildCurrencySpannable(
                        rootView.context,
                        it.toString()
                    )
                }
            } else {
                bonusLabels?.btnReward
            }

            // Hidden when showBonus is false, even though its text and colours are still set.
            ViewUtils.setVisible(this, bonusDetail.showBonus)
            icon = ContextCompat.getDrawable(context, R.drawable.ic_offer_bonus_added)
            iconTint =
                ContextCompat.getColorStateList(context, R.color.secondary_action)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isBonusSelected) R.color.white else R.color.secondary_color
                )
            )
            backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    if (isBonusSelected) R.color.primary_action else R.color.foreground_color_1
                )
        }
    }

    private fun bindCourierView(
        courier: BuyerOrderDetailQuery.Courier,
        showChatButton: Boolean,
        unreadCount: Int,
        showCallButton: Boolean
    ) {
        // Any positive unread count shows the chat dot; zero hides it.
        val showChatIndicator = unreadCount > 0
        val isOrderActive = isOrderActive()
        bindCourier(courier)

        // && binds tighter than ||, so this reads (M4B flow and not chat-based) or fromMapScreen.
        // The map screen always takes the chat branch; otherwise only the location button is
        // toggled, and only while the order is active.
        if (orderFlow != OrderFlow.NON_M4B_ORDER_FLOW && BuyerOrderRouter.getFlowType() != BuyerFlowType.CHAT_BASED_FLOW || fromMapScreen) {
            if (callOnly) {
                ViewUtils.show(binding.clCall)
            } else {
                ViewUtils.setVisible(binding.clChat, showChatButton)
                ViewUtils.setVisible(binding.ivChatIndicator, showChatIndicator)
            }
        } else {
            ViewUtils.setVisible(binding.clLocation, isOrderActive)
        }

        // Only the order-details activity controls the call button here, so other hosts leave
        // clCall as it was.
        if (activity is BuyerOrderDetailsActivity) {
            bindCallButton(showCallButton)
        }
        // Runs last so the courier group is shown after the buttons are configured.
        applyViewType(DetailViewType.COURIER_DETAIL)
    }

    private fun bindCallButton(show: Boolean) {
        ViewUtils.setVisible(binding.clCall, show)
        // The expanded button row is only positioned while the card is expanded; collapsed cards
        // use the compact clCall.
        if (show && isExpanded) positionButtons()
    }

    private fun bindCourier(courier: BuyerOrderDetailQuery.Courier) {
        // Right gravity is set for Arabic but never reset, so it stays on the view after that.
        if (AppPrefs.isArabic) binding.tvCourierName.gravity = Gravity.RIGHT
        binding.run {
            tvCourierName.text = courier.firstName
            // When verification details are null, the model and plate views keep their previous
            // text.
            courier.courierVerificationDetails?.run {
                tvModelName.text = carBrandModel
                tvCarNumber.text = carPlate
            }
            tvNoOfOrders.text = courier.totalOrdersDelivered.toString()
            tvRating.text = courier.averageRating.toString()
            tvRatingDummy.text = courier.averageRating.toString()
            ImageLoader.with(ivCourierPic)
                .dataToLoad(courier.profilePic)
                .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                .build()
                .load()
        }
    }

    fun hide() {
        ViewUtils.hide(binding.root)
    }

    fun isVisible(): Boolean {
        return binding.root.isVisible
    }

    /**
     * Re-shows the panel from the stored order without rebinding, and only when it has a courier
     * or a bonus.
     */
    fun showIfHasLocation() {
        val order = orderDetail.order?.details
        if (order?.courier != null || order?.bonus != null) {
            ViewUtils.show(binding.root)
        }
    }

    private fun applyViewType(viewType: DetailViewType) {
        when (viewType) {
            DetailViewType.BONUS_VIEW -> {
                ViewUtils.show(binding.bonusGroup)
                ViewUtils.hide(binding.courierGroup)
                ViewUtils.hide(binding.clChat)
                ViewUtils.hide(binding.clLocation)
                ViewUtils.hide(binding.clCall)
                // The bonus layout has no loader; a placeholder image takes the courier picture's
                // place.
                ViewUtils.setVisible(binding.loader, false)
                activity.apply {
                    Glide.with(this)
                        .load(R.drawable.ic_courier_bonus).into(binding.ivCourierPicPlaceholder)
                    ViewUtils.setVisible(binding.ivCourierPicPlaceholder, true)
                }
            }

            DetailViewType.COURIER_DETAIL -> {
                ViewUtils.hide(binding.bonusGroup)
                ViewUtils.show(binding.courierGroup)
            }
        }
    }

    /**
     * While the bonus layout is visible, greys out the bonus button and shows progress, for
     * example while a bonus change is pending; otherwise it only hides the progress bar.
     */
    fun updateBonusState() {
        if (binding.bonusGroup.isVisible) {
            binding.btnBonus.run {
                setTextColor(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.foreground_color_1
                    )
                )
                iconTint =
                    ContextCompat.getColorStateList(rootView.context, R.color.foreground_color_1)
                backgroundTintList =
                    ContextCompat.getColorStateList(rootView.context, R.color.foreground_color_1)
            }
            ViewUtils.show(binding.pgProgressBar)
        } else {
            ViewUtils.hide(binding.pgProgressBar)
        }
    }


    fun dismissBonusSheet() {
        // The sheet field is set only on the first bonus tap, so the isInitialized check avoids an
        // uninitialized-property error.
        if (this::courierBonusBottomSheet.isInitialized && courierBonusBottomSheet.isVisible) {
            courierBonusBottomSheet.dismiss()
        }
    }

    /**
     * Each call replaces the arrow's listener; taps reach onTap only once the listener is
     * assigned.
     */
    fun setArrowVisible(show: Boolean) {
        ViewUtils.setVisible(binding.clArrow, show)
        binding.clArrow.setOnClickListener {
            if (clickGuard.isClickAllowed() && ::locationListener.isInitialized) {
                locationListener.onTap()
            }
        }
    }

    fun bindMapControls(show: Boolean) {
        ViewUtils.setVisible(binding.ivArrowCourier, show)
        if (show) {
            // Posting defers measurement until the card has been attached and sized.
            binding.clCourierCard.post {
                calculateCardDimensions()
            }
            binding.clCourierCard.setOnClickListener {
                // A 250 ms throttle, shorter than the default, lets the card toggle quickly.
                if (clickGuard.isClickAllowed(250)) {
                    val willExpand = !isExpanded
                    // expand receives the target state directly, so it does not depend on when
                    // isExpanded changes. The arrow is flipped vertically while the card is
                    // expanded.
                    if (willExpand) {
                        binding.ivArrowCourier.scaleY = -1f
                        expand(true)
                        isExpanded = true
                    } else {
                        binding.ivArrowCourier.scaleY = 1f
                        isExpanded = false
                        expand(false)
                    }
                }
            }
            // Rating visibility and name placement are adjusted only when map controls are on.
            updateRatingVisibility()
        } else {
            // With map controls off, the card no longer toggles.
            binding.clCourierCard.setOnClickListener(null)
        }

        binding.llViewOnCall.setOnClickListener {
            if (clickGuard.isClickAllowed() && Utils.hasInternet(it.context)) {
                locationListener.onDismiss()
            }
        }
        binding.llViewOnMap.setOnClickListener {
            if (clickGuard.isClickAllowed() && Utils.hasInternet(it.context)) {
                if (this::locationListener.isInitialized) locationListener.onHide()
            }
        }
        binding.tvCarNumber.setOnClickListener {

        }

    }

    /**
     * In Arabic, expanding first records the name's current x so the animation starts from where
     * the name actually is.
     */
    fun expand(shouldExpand: Boolean) {
        if (AppPrefs.isArabic && shouldExpand) {
            layoutState.courierName.x = binding.tvCourierName.x.toInt()
        }
        // The order and rating row shows only for couriers with more than ten deliveries.
        presenter.animateCard(
            isExpanded = shouldExpand,
            shouldShowCourierOrdersCountAndRatingViews = hasHighRating(),
            componentPoints = layoutState
        )
    }

    private fun calculateCardDimensions() {
        ViewLayoutWaiter(binding.clCourierCard).whenLaidOut(object :ViewLayoutWaiter.LayoutReadyCallback {
            override fun onReady() {
				// Captures the name's constrained width before it is switched to wrap content.
				// That width is the limit the name can grow to when expanded.
				val expandedMaxWidth = binding.tvCourierName.width
				val params = binding.tvCourierName.layoutParams as ConstraintLayout.LayoutParams
				params.endToEnd = ConstraintLayout.LayoutParams.UNSET
				params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
				binding.tvCourierName.layoutParams = params
				binding.tvCourierName.invalidate()
				// With clCall hidden, the call slot is placed one location-button width plus its
				// start margin beside clLocation. Example: location x 300, margin 8, width 48
				// gives 244 in LTR (to the left) and 356 in Arabic (to the right).
				val courierMapCallX = if (binding.clCall.isVisible) {
					binding.clCall.x.toInt()
				} else {
					val position = if (AppPrefs.isArabic) binding.clLocation.x.toInt() + ((binding.clLocation.layoutParams as? ViewGroup.MarginLayoutParams)
						?.marginStart ?: 0) + binding.clLocation.width else binding.clLocation.x.toInt() - ((binding.clLocation.layoutParams as? ViewGroup.MarginLayoutParams)
						?.marginStart ?: 0) - binding.clLocation.width
					position
				}
				layoutState = ComponentPoints(
					ComponentView(binding.ivCourierPic.x.toInt(), binding.ivCourierPic.y.toInt()),
					ComponentView(binding.tvCourierName.x.toInt(), binding.tvCourierName.y.toInt()),
					ComponentView(binding.ivStar.x.toInt(), binding.ivStar.y.toInt()),
					ComponentView(binding.tvRating.x.toInt(), binding.tvRating.y.toInt()),
					ComponentView(courierMapCallX, binding.clCall.y.toInt()),
					ComponentView(binding.clLocation.x.toInt(), binding.clLocation.y.toInt()),
					expandedMaxWidth,
					binding.clCourierCard.width - ViewUtils.dpToPx(32, rootView.context)
				)
				binding.tvCourierName.maxWidth = layoutState.ratingMaxWidth
            }
        })
    }


    /**
     * Posted so the visibility change and margin maths run after the current layout pass.
     */
    private fun updateRatingVisibility() {
        binding.clCourierCard.post {
            val showRating = hasHighRating()
            ViewUtils.setVisible(binding.ivStar, showRating)
            ViewUtils.setVisible(binding.tvRating, showRating)

            if (!showRating) {
                ViewLayoutWaiter(binding.clCourierCard)
                    .whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
                        override fun onReady() {
                            // Example: picture top margin 16, picture height 56 and name height 20
                            // give a top margin of 16+28-10=34.
                            val params =
                                binding.tvCourierName.layoutParams as ConstraintLayout.LayoutParams
                            // Center the courier name vertically against the courier picture
                            params.topMargin =
                                ((binding.ivCourierPic.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                                        (binding.ivCourierPic.height / 2) -
                                        (binding.tvCourierName.height / 2)
                            binding.tvCourierName.layoutParams = params
                            // The stored y is the new top margin, not the view's y, because the
                            // view has not been laid out again yet.
                            layoutState.courierName =
                                ComponentView(
                                    binding.tvCourierName.x.toInt(),
                                    (binding.tvCourierName.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                                )
                        }
                    })
            }
        }
    }

    /**
     * Strictly greater: 11 deliveries returns true and 10 returns false.
     */
    private fun hasHighRating(): Boolean = courierRatingCount > 10

    private fun openChat() {
        // Only map-screen panels in non-M4B or chat-based flows forward the tap; in other cases
        // the chat button does nothing here.
        if ((orderFlow == OrderFlow.NON_M4B_ORDER_FLOW || BuyerOrderRouter.getFlowType() == BuyerFlowType.CHAT_BASED_FLOW) && fromMapScreen) {
            if (::locationListener.isInitialized) locationListener.onShow()
        }
    }

    private fun openMap() {
        if (::locationListener.isInitialized) locationListener.onHide()
    }

    private fun isOrderActive(): Boolean {
        // A missing status becomes UNKNOWN__, which is treated as active. Only expired, cancelled
        // and delivered orders count as inactive.
        val status = orderDetail.order?.status ?: OrderStatus2.UNKNOWN__
        return status !in setOf(
            OrderStatus2.EXPIRED,
            OrderStatus2.CANCELED,
            OrderStatus2.DELIVERED
        )
    }
}
