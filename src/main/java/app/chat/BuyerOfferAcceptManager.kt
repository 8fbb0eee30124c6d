/*
 * Drives the buyer's offer panel in a chat screen, which shows either a waiting-for-offers card
 * (auto-accept toggle, estimated cost, bonus button, tooltip) or a list of courier offers with
 * accept and reject buttons. bindOrder stores the order and picks one of the two states from the
 * order status and feature flags; bindOrderDetails and setupOfferList then fill that state. Taps
 * go to two activity-scoped view models, and their LiveData results come back through the
 * handle*State methods. Those methods move adapter button spinners, show error toasts, open the
 * reject-reason sheet or flip the toggle with animations. orderDetail is lateinit, so bindOrder
 * must run before any click or result that reads it.
 */
package app.chat

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import animation.AnimatorListenerAdapter2
import app.analytics2.OfferClickListener
import app.analytics2.OfferActionViewModel
import app.analytics2.OfferListAdapter
import app.analytics2.OrderResponse
import app.analytics2.ToggleViewModel
import app.analytics2.trackBonusButtonClick
import app.binding.BonusOfferBinding
import app.binding.ViewTooltipAutoAcceptBinding
import app.common.AppConstants
import app.common.Logger
import app.common.Utils
import app.common.dpToPx
import app.dialog.DialogUtils
import app.graphql.BuyerOrderDetailQuery
import app.graphql.CancelReasonQuery
import app.graphql.input.OrderStatus2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.bean.CancelReasonMainBean
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.SpeedyLinearLayoutManager
import com.prilaria.utils.currency.CurrencyFormatter
import resource.Resource
import app.common.ViewUtils
import app.extensions.setTextColorRes
import featureflags.FeatureFlags
import tooltip.TooltipPopup
import tooltipconfig.TooltipAlignment
import tooltipconfig.TooltipAnimation
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Binds BonusOfferBinding to the given view and listens for clicks on the toggle, the bonus button
 * and the tooltip icon. The view's context must be an AppCompatActivity, because the activity
 * property casts it and a ClassCastException is thrown otherwise.
 */
class BuyerOfferAcceptManager(private val context: Context, view: View) : View.OnClickListener {
    private val rootView: View = view

    /**
     * Called after an accept or a reject request succeeds, so the host can react.
     */
    interface OfferActionListener {
        fun onCompleted()
    }

    /**
     * Set only by bindOrder. Any read before the first bindOrder throws
     * UninitializedPropertyAccessException, and that includes the click handlers and the
     * view-model result handlers.
     */
    private lateinit var orderDetail: BuyerOrderDetailQuery.Data
    private lateinit var courierBonusBottomSheet: BottomSheetDialogFragment
    /**
     * These six drawables are built in applyToggleState. toggleOfferMode crossfades between them,
     * so bindOrderDetails must have run before the toggle can animate.
     */
    private lateinit var toggleBgDrawable: Drawable
    private lateinit var toggleBgDrawableActivated: Drawable
    private lateinit var toggleDrawable: Drawable
    private lateinit var toggleDrawableActivated: Drawable
    private lateinit var messageDrawable: Drawable
    private lateinit var messageDrawableActivated: Drawable
    /**
     * Mirrors the server's autoAcceptOffers flag. bindOrder sets it, and it is inverted only in
     * toggleOfferMode after the server confirms a change.
     */
    private var isToggled: Boolean = false
    /**
     * True while a toggle request is in flight. onClick ignores toggle taps while it is set, so
     * only one request is pending at a time.
     */
    private var isLoading: Boolean = false
    private var actionListener: OfferActionListener? = null
    private lateinit var multipleOfferAdapter: OfferListAdapter
    private lateinit var rejectOfferReasonBottomSheet: RejectOfferReasonBottomSheet
    private lateinit var toolTipPopView: TooltipPopup
    /**
     * Keeps the layout-triggered tooltip to its first showing. A manual tap on the icon still
     * opens the tooltip.
     */
    private var hasShownToolTip = false
    /**
     * Set after the first initialize call, so each LiveData gets a single observer from this
     * manager.
     */
    private var isObserving = false

    /**
     * Throws ClassCastException if the root view's context is not an AppCompatActivity.
     */
    private val activity: AppCompatActivity = rootView.context as AppCompatActivity
    private val userSession: Utils = Utils(rootView.context)
    private val binding: BonusOfferBinding = BonusOfferBinding.bind(rootView)
    /**
     * Captured once at construction. bindOrderDetails can recolor the cost to info_color, and it
     * restores this original color list on each rebind.
     */
    private val estimatedCostTextColors: ColorStateList = binding.tvEstimatedCost.textColors
    private val crossIcon = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_toggle_cross, null)
    private val rightIcon = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_toggle_right, null)
    private val inactiveTextColor = getColor(context, R.color.text_color_7d)
    private val activeTextColor = getColor(context, R.color.white)
    /**
     * Milliseconds. Shared by the text fade, the layout transition, the color AnimatorSet and the
     * TransitionDrawable crossfades, so all toggle animations end together.
     */
    private val animationDuration = 400
    /**
     * An empty string means no offer action is pending. A click on accept or reject sets it, and a
     * success or an error clears it. The adapter uses it to pick which row shows a spinner.
     */
    private var selectedOfferId = ""

    /**
     * Created on first use in setupOfferList, then the same instance is reused each time the list
     * is rebuilt.
     */
    private val offerLayoutManager by lazy {
        SpeedyLinearLayoutManager(userSession.context)
    }

    /**
     * Scoped to the activity, so every holder of the same activity gets the same
     * OfferActionViewModel and its LiveData. The factory ignores modelClass and always builds
     * OfferActionViewModel, and it runs only when the activity has no instance yet.
     */
    private val offerViewModel by lazy {
        ViewModelProvider(
            activity,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    OfferActionViewModel(userSession) as T
            },
        )[OfferActionViewModel::class.java]
    }

    /**
     * Same activity-scoped pattern as offerViewModel. This one holds the auto-accept toggle
     * request and its result.
     */
    private val bonusViewModel by lazy {
        ViewModelProvider(
            activity,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ToggleViewModel(userSession) as T
            },
        )[ToggleViewModel::class.java]
    }

    /**
     * Touching the lazy view models inside observeViewModels creates them here, at construction.
     */
    init {
        binding.cvToggle.setOnClickListener(this)
        binding.btnBonus.setOnClickListener(this)
        binding.ivAutoAcceptTooltip.setOnClickListener(this)
        initialize()
    }

    private var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Sets the toggle to match isToggled at once, with no animation, and builds the drawables that
     * toggleOfferMode later crossfades. When on, the knob sits at END, the text and spinner have
     * margins of 16dp start and 32dp end, the text is white and there is no stroke. When off, the
     * knob sits at START, the margins are 32dp and 16dp, the text is grey and the stroke is 1dp.
     * The larger margin leaves room on the side where the knob sits.
     */
    private fun applyToggleState() {
        toggleBgDrawable = ColorDrawable(Utils.colorWithAlpha(activity, R.color.secondary_color, 10))
        toggleDrawable = ColorDrawable(getColor(context, R.color.white))
        toggleDrawableActivated = ColorDrawable(getColor(context, R.color.primary_action))
        toggleBgDrawableActivated = ColorDrawable(getColor(context, R.color.primary_action))
        messageDrawableActivated = ColorDrawable(Utils.colorWithAlpha(activity, R.color.primary_action, 5))
        messageDrawable = ColorDrawable(getColor(context, R.color.foreground_color_2))

        // Each of these layout params must be FrameLayout.LayoutParams, otherwise the cast throws.
        val toggleImageCardParams = binding.cvToggleImage.layoutParams as FrameLayout.LayoutParams
        val toggleTextParams = binding.tvToggleText.layoutParams as FrameLayout.LayoutParams
        val toggleProgressAnimationParams = binding.lvToggleProgress.layoutParams as FrameLayout.LayoutParams

        if (isToggled) {
            toggleImageCardParams.gravity = Gravity.END
            applyToggleMargins(16.dpToPx(), 32.dpToPx(), toggleTextParams, binding.tvToggleText)
            applyToggleMargins(16.dpToPx(), 32.dpToPx(), toggleProgressAnimationParams, binding.lvToggleProgress)
            // If the waitingForOffers labels are null, the text is set to null.
            binding.tvToggleText.text = orderDetail.labels.waitingForOffers?.toogleButtonDisabled
            binding.ivToggleImage.setImageDrawable(crossIcon)
            binding.ivToggleImage.background = toggleDrawable
            binding.llToggleBg.background = toggleBgDrawableActivated
            binding.tvToggleText.setTextColor(activeTextColor)
            binding.cvToggle.strokeWidth = 0
        } else {
            toggleImageCardParams.gravity = Gravity.START
            applyToggleMargins(32.dpToPx(), 16.dpToPx(), toggleTextParams, binding.tvToggleText)
            applyToggleMargins(32.dpToPx(), 16.dpToPx(), toggleProgressAnimationParams, binding.lvToggleProgress)
            binding.tvToggleText.text = orderDetail.labels.waitingForOffers?.toogleButtonEnabled
            binding.ivToggleImage.setImageDrawable(rightIcon)
            binding.ivToggleImage.setBackgroundColor(context.resources.getColor(R.color.primary_action))
            binding.llToggleBg.background = toggleBgDrawable
            binding.tvToggleText.setTextColor(inactiveTextColor)
            binding.cvToggle.strokeWidth = 1.dpToPx()
        }

        // Assigning the params again is what requests a layout, so the gravity change takes
        // effect.
        binding.cvToggleImage.layoutParams = toggleImageCardParams
    }

    /**
     * Public and safe to call more than once. Only the first call registers observers.
     */
    fun initialize() {
        if (!isObserving) observeViewModels()
        isObserving = true
    }

    /**
     * Keeps the sheet in a field so dismissRejectSheet and resetRejectSheet can reach it later.
     * The context must be an AppCompatActivity to get its fragment manager.
     */
    private fun showRejectReasonSheet(cancelReasonData: CancelReasonMainBean) {
        rejectOfferReasonBottomSheet =
            RejectOfferReasonBottomSheet.newInstance(
                cancelReasonData,
                true,
                true,
            )
        rejectOfferReasonBottomSheet.show(
            (context as AppCompatActivity).supportFragmentManager,
            "RejectOfferReason",
        )
    }

    /**
     * Logs the bonus click with the current order, then shows the sheet. Because isCancelable is
     * false, the user cannot close it with back or an outside tap, so dismissCourierBonusSheet is
     * the way to close it from here.
     */
    private fun showCourierBonusSheet() {
        trackBonusButtonClick(orderDetail)
        courierBonusBottomSheet =
            CourierBonusBottomSheet.newInstance(orderDetail)
        courierBonusBottomSheet.isCancelable = false
        courierBonusBottomSheet.show(
            (rootView.context as AppCompatActivity).supportFragmentManager,
            "CourierBonus",
        )
    }

    /**
     * Observers are bound to the activity's lifecycle. If a LiveData already holds a value, it is
     * delivered to the new observer once the activity is started, so a stale result can arrive
     * right after registration.
     */
    private fun observeViewModels() {
        offerViewModel.getAcceptResult.observe(activity) { state ->
            handleAcceptState(state)
        }

        offerViewModel.getRejectResult.observe(activity) { state ->
            handleRejectState(state)
        }

        offerViewModel.getBestOfferResult.observe(activity) { state ->
            handleRejectReasonState(state)
        }

        bonusViewModel.getToggleResult.observe(activity) { state ->
            handleLoadingState(state)
        }
    }

    /**
     * Handles the result of acceptOffer. Idle with isLoading puts a spinner on the accept button
     * of selectedOfferId. Success clears the id and calls onCompleted. Error clears the id, shows
     * a toast and resets every row's buttons. Loading is ignored.
     */
    private fun handleAcceptState(state: Resource<*>) {
        when (state) {
            is Resource.Success -> {
                selectedOfferId = ""
                actionListener?.onCompleted()
            }

            is Resource.Error -> {
                selectedOfferId = ""
                DialogUtils.showErrorToast(
                    userSession.context as? Activity,
                    state.message as String,
                )
                updateOfferButtons(OrderResponse.NONE, "")
            }

            is Resource.Idle -> {
                // This local isLoading shadows the field, so the toggle's loading flag is left
                // untouched.
                val isLoading = state.isLoading
                if (isLoading)
                    updateOfferButtons(OrderResponse.ACCEPT, selectedOfferId)
            }
            is Resource.Loading -> {}
        }
    }

    /**
     * Same flow as handleAcceptState, but for rejectOffer, and the spinner goes on the reject
     * button.
     */
    private fun handleRejectState(state: Resource<*>) {
        when (state) {
            is Resource.Success -> {
                selectedOfferId = ""
                actionListener?.onCompleted()
            }

            is Resource.Error -> {
                selectedOfferId = ""
                DialogUtils.showErrorToast(
                    userSession.context as? Activity,
                    state.message as String,
                )
                updateOfferButtons(OrderResponse.NONE, "")
            }

            is Resource.Idle -> {
                val isLoading = state.isLoading
                if (isLoading)
                    updateOfferButtons(OrderResponse.REJECT, selectedOfferId)
            }
            is Resource.Loading -> {}
        }
    }

    /**
     * Handles the result of requestBestOffer, the path taken when rejecting the best offer.
     * Success opens the reason sheet and keeps selectedOfferId, so the reject button keeps its
     * spinner until the sheet's flow ends. Error clears the spinner and shows a toast.
     */
    private fun handleRejectReasonState(state: Resource<*>) {
        when (state) {
            is Resource.Success -> {
                // state.data must be a CancelReasonQuery.Data, otherwise the cast throws.
                showRejectReasonSheet(CancelReasonMainBean.mapTo(state.data as CancelReasonQuery.Data))
            }

            is Resource.Error -> {
                selectedOfferId = ""
                DialogUtils.showErrorToast(
                    userSession.context as? Activity,
                    state.message as String,
                )
                updateOfferButtons(OrderResponse.NONE, "")
            }

            is Resource.Idle -> {
                val isLoading = state.isLoading
                if (isLoading)
                    updateOfferButtons(OrderResponse.REJECT, selectedOfferId)
            }
            is Resource.Loading -> {}
        }
    }

    /**
     * Handles the result of the toggle request. Success hides the spinner and then flips the
     * toggle with its animation. Error hides the spinner and shows a toast but leaves isToggled
     * unchanged. Idle mirrors its isLoading flag into the spinner.
     */
    private fun handleLoadingState(state: Resource<*>) {
        when (state) {
            is Resource.Success -> {
                // setLoading(false, true) sets the label's alpha to 0 first, so the fade-in that
                // toggleOfferMode starts runs from invisible.
                setLoading(false, true)
                toggleOfferMode(false)
            }

            is Resource.Error -> {
                setLoading(false, false)
                DialogUtils.showErrorToast(
                    userSession.context as? Activity,
                    state.message as String,
                )
            }

            is Resource.Idle -> {
                setLoading(state.isLoading, false)
            }
            is Resource.Loading -> {}
        }
    }

    /**
     * setMargins takes left, top, right and bottom, so in Arabic the two values are swapped to
     * mirror the layout. For example, startMargins 32 and endMargins 16 give left 16 and right 32
     * when Arabic is on, and left 32 and right 16 when it is off. The params are assigned back to
     * the view so the change is applied.
     */
    private fun applyToggleMargins(
        startMargins: Int,
        endMargins: Int,
        textParams: FrameLayout.LayoutParams,
        view: View,
    ) {
        if (AppPrefs.isArabic()) {
            textParams.setMargins(endMargins, 0, startMargins, 0)
        } else {
            textParams.setMargins(startMargins, 0, endMargins, 0)
        }
        view.layoutParams = textParams
    }

    /**
     * Builds a new adapter on every call and fills it with the non-null offers. The click
     * callbacks index into offers.filterNotNull(), the same list given to addOffers, so adapter
     * positions line up with that filtered list.
     */
    private fun setupOfferList() {
        multipleOfferAdapter =
            OfferListAdapter(activity, userSession, object : OfferClickListener {
                override fun onRejectClicked(position: Int) {
                    // If the offer resolves to null, selectedOfferId becomes the string "null",
                    // because toString is called on a nullable value.
                    val offer = orderDetail.offers?.filterNotNull()?.get(position)
                    selectedOfferId = offer?.id.toString()
                    with(offer) {
                        // An ordinary offer is rejected directly. The best offer first fetches
                        // cancel reasons, and handleRejectReasonState then opens the reason sheet.
                        if (this?.isBestOffer != true) {
                            offerViewModel.rejectOffer(
                                context,
                                selectedOfferId,
                                orderDetail.order?.id ?: "",
                            )
                        } else {
                            offerViewModel.requestBestOffer(
                                context,
                                orderDetail.order?.id ?: "",
                            )
                        }
                    }
                }

                override fun onAcceptClicked(position: Int) {
                    val offer = orderDetail.offers?.filterNotNull()?.get(position)
                    selectedOfferId = offer?.id.toString()
                    // Requires a non-null order id. The !! operator throws NullPointerException
                    // when the order or its id is missing.
                    offerViewModel.acceptOffer(context, selectedOfferId, orderDetail.order?.id!!)
                }
            })
        // If the user's currency is null, the adapter receives the string "null".
        multipleOfferAdapter.currencyCode = orderDetail.me?.currency.toString()
        multipleOfferAdapter.orderDetails = orderDetail

        binding.rvOfferList.layoutManager = offerLayoutManager
        binding.rvOfferList.adapter = multipleOfferAdapter

        orderDetail.offers?.let {
            multipleOfferAdapter.addOffers(it.filterNotNull())
        }
        // Redraws every row after the offers are added.
        multipleOfferAdapter.notifyDataSetChanged()
    }

    /**
     * Returns early if a tooltip is already on screen. Otherwise it builds a new popup each time,
     * anchored to the info icon, mirrored in Arabic, dismissing itself automatically, with the
     * arrow placed at the icon's x position within its parent.
     */
    private fun showToolTip() {
        if (this::toolTipPopView.isInitialized && toolTipPopView.isShowing()) {
            return
        }

        val data = inflateToolTipView()
        val toolTipArrow = data.findViewById<ImageView>(R.id.ivToolTipArrow)

        toolTipPopView =
            TooltipPopup.TooltipPopupBuilder(context)
                .contentView(data)
                .anchorView(binding.ivAutoAcceptTooltip)
                .alignment(TooltipAlignment.anywhere)
                .animation(TooltipAnimation.auto)
                .margin(10.dpToPx())
                .elevation(4f)
                .arrowView(toolTipArrow)
                .paddingStart(40.dpToPx())
                .paddingEnd(40.dpToPx())
                .rtl(AppPrefs.isArabic())
                .autoDismiss()
                .arrowPosition(binding.ivAutoAcceptTooltip.x.toInt())
                .build()

        toolTipPopView.show()
        hasShownToolTip = true
    }

    /**
     * True shows the waiting card and fills it from the order. False shows the offer list and
     * rebuilds its adapter. Each state hides the view of the other.
     */
    private fun showWaitingState(isWaitingForOffer: Boolean) {
        if (isWaitingForOffer) {
            ViewUtils.show(binding.clWaitingForOffer)
            ViewUtils.hide(binding.rvOfferList)
            bindOrderDetails()
        } else {
            ViewUtils.hide(binding.clWaitingForOffer)
            ViewUtils.show(binding.rvOfferList)
            setupOfferList()
        }
    }

    /**
     * While loading, the spinner replaces the label (INVISIBLE keeps the label's space). The
     * spinner is tinted white on the filled background when the toggle is on, and grey when it is
     * off. On success the label comes back at alpha 0 so toggleOfferMode can fade it in. On error
     * the label comes back at its current alpha.
     */
    private fun setLoading(showLoading: Boolean, isSuccess: Boolean) {
        if (showLoading) {
            isLoading = true
            binding.lvToggleProgress.visibility = View.VISIBLE
            binding.tvToggleText.visibility = View.INVISIBLE
            Utils.applyLottieColorFilter(
                if (isToggled) "#FFFFFF" else "#58595B",
                binding.lvToggleProgress,
            )
        } else {
            isLoading = false
            binding.lvToggleProgress.visibility = View.INVISIBLE
            if (isSuccess) {
                binding.tvToggleText.alpha = 0f
                binding.tvToggleText.visibility = View.VISIBLE
            } else {
                binding.tvToggleText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Requires setupOfferList to have run first, because the adapter is lateinit. Passing NONE
     * with an empty id clears every row's pending state.
     */
    private fun updateOfferButtons(loadingButton: OrderResponse, loadingOfferId: String) {
        multipleOfferAdapter.selectedOfferId = loadingOfferId
        multipleOfferAdapter.pendingAction = loadingButton
        multipleOfferAdapter.notifyDataSetChanged()
    }

    /**
     * Waits 200ms, then fades the view to fully opaque over animationDuration with a linear curve.
     */
    private fun animateAlphaIn(view: View) {
        view.animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(animationDuration.toLong())
            .alpha(1f)
            .setStartDelay(200)
            .start()
    }

    /**
     * isToggled is inverted first, so the if branch describes the new state. The body sets the
     * same layout as applyToggleState, but animates it: the knob slides through a layout
     * transition, the backgrounds and icon crossfade, and three text colors animate. The labels
     * and bubble text switch at once.
     */
    private fun toggleOfferMode(needsOrderRefresh: Boolean) {
        isToggled = !isToggled
        animateAlphaIn(binding.tvToggleText)
        val transition: Transition = AutoTransition()
        transition.setDuration(animationDuration.toLong())
        // This has to be called before the layout params change, so the transition captures the
        // starting positions and animates the knob's gravity change.
        TransitionManager.beginDelayedTransition((binding.cvToggleImage.parent as ViewGroup), transition)

        val toggleImageCardParams = binding.cvToggleImage.layoutParams as FrameLayout.LayoutParams
        val progressBarParams =
            binding.lvToggleProgress.layoutParams as FrameLayout.LayoutParams
        val toggleTextParams = binding.tvToggleText.layoutParams as FrameLayout.LayoutParams
        val labels = orderDetail.labels.waitingForOffers
        val color1Animator: ValueAnimator
        val color2Animator: ValueAnimator
        val color3Animator: ValueAnimator

        if (isToggled) {
            toggleImageCardParams.gravity = Gravity.END
            applyToggleMargins(16.dpToPx(), 32.dpToPx(), progressBarParams, binding.lvToggleProgress)
            applyToggleMargins(16.dpToPx(), 32.dpToPx(), toggleTextParams, binding.tvToggleText)

            binding.tvTitle.text = labels?.autoAcceptEnabledBubbleTitle
            binding.tvDescription.text =
                CurrencyFormatter.buildCurrencySpannable(context, labels?.pricingComponents.toString())
            binding.tvToggleText.text = labels?.toogleButtonDisabled

            crossfadeBackground(binding.llToggleBg, toggleBgDrawable, toggleBgDrawableActivated)
            crossfadeBackground(binding.ivToggleImage, toggleDrawableActivated, toggleDrawable)
            crossfadeImage(binding.ivToggleImage, rightIcon, crossIcon)
            crossfadeBackground(binding.llInstruction, messageDrawable, messageDrawableActivated)

            // ofInt on "textColor" calls setTextColor with each frame's int. Without the
            // ArgbEvaluator added in colorAnimator, the colors would be interpolated as raw ints
            // rather than channel by channel.
            color1Animator = ObjectAnimator.ofInt(binding.tvToggleText, "textColor", inactiveTextColor, activeTextColor)
            color2Animator = ObjectAnimator.ofInt(binding.tvTitle, "textColor", getColor(context, R.color.secondary_color), getColor(context, R.color.primary_action))
            color3Animator = ObjectAnimator.ofInt(
                binding.tvDescription,
                "textColor",
                Utils.colorWithAlpha(activity, R.color.secondary_color, 75),
                Utils.colorWithAlpha(activity, R.color.primary_action, 70),
            )
            binding.mcvInstruction.strokeWidth = 1.dpToPx()
            binding.cvToggle.strokeWidth = 0
        } else {
            toggleImageCardParams.gravity = Gravity.START
            applyToggleMargins(32.dpToPx(), 16.dpToPx(), progressBarParams, binding.lvToggleProgress)
            applyToggleMargins(32.dpToPx(), 16.dpToPx(), toggleTextParams, binding.tvToggleText)

            binding.tvToggleText.text = labels?.toogleButtonEnabled
            binding.tvTitle.text = labels?.autoAcceptDisabledBubbleTitle
            binding.tvDescription.text =
                CurrencyFormatter.buildCurrencySpannable(context, labels?.autoAcceptDisabledBubbleSubtitle.toString())
            crossfadeBackground(binding.llToggleBg, toggleBgDrawableActivated, toggleBgDrawable)
            crossfadeBackground(binding.ivToggleImage, toggleDrawable, toggleDrawableActivated)
            crossfadeImage(binding.ivToggleImage, crossIcon, rightIcon)
            crossfadeBackground(binding.llInstruction, messageDrawableActivated, messageDrawable)

            color1Animator = ObjectAnimator.ofInt(binding.tvToggleText, "textColor", activeTextColor, inactiveTextColor)
            color2Animator = ObjectAnimator.ofInt(binding.tvTitle, "textColor", getColor(context, R.color.primary_action), getColor(context, R.color.secondary_color))
            color3Animator = ObjectAnimator.ofInt(
                binding.tvDescription,
                "textColor",
                Utils.colorWithAlpha(activity, R.color.primary_action, 70),
                Utils.colorWithAlpha(activity, R.color.secondary_color, 75),
            )
            binding.cvToggle.strokeWidth = 1.dpToPx()
            binding.mcvInstruction.strokeWidth = 0
        }
        binding.cvToggleImage.layoutParams = toggleImageCardParams
        colorAnimator(color1Animator, color2Animator, color3Animator, needsOrderRefresh)
    }

    private class AnimationRefreshListener(
        private val needsOrderRefresh: Boolean,
    ) : AnimatorListenerAdapter2() {
        override fun onAnimationEnd(animation: Animator) {
        }
    }

    /**
     * Sets an ArgbEvaluator on each animator and runs all three together. The AnimatorSet's
     * duration overrides the durations of the child animators.
     */
    private fun colorAnimator(
        color1Animator: ValueAnimator?,
        color2Animator: ValueAnimator,
        color3Animator: ValueAnimator,
        needsOrderRefresh: Boolean,
    ) {
        color1Animator?.setEvaluator(ArgbEvaluator())
        color2Animator.setEvaluator(ArgbEvaluator())
        color3Animator.setEvaluator(ArgbEvaluator())

        val animatorSet = AnimatorSet()
        animatorSet.duration = animationDuration.toLong()
        animatorSet.playTogether(color1Animator, color2Animator, color3Animator)
        animatorSet.addListener(AnimationRefreshListener(needsOrderRefresh))
        animatorSet.start()
    }

    /**
     * Replaces the view's background with a two-layer TransitionDrawable. With crossfade on, the
     * start layer fades out while the end layer fades in over animationDuration ms, instead of the
     * end layer being drawn over the start.
     */
    private fun crossfadeBackground(view: View?, startDrawable: Drawable, endDrawable: Drawable) {
        val transitionDrawable =
            TransitionDrawable(arrayOf(startDrawable, endDrawable))

        transitionDrawable.isCrossFadeEnabled = true
        view?.background = transitionDrawable

        transitionDrawable.startTransition(animationDuration)
    }

    /**
     * Same crossfade as crossfadeBackground, applied to the ImageView's image. Either drawable may
     * be null.
     */
    private fun crossfadeImage(imageView: ImageView?, startDrawable: Drawable?, endDrawable: Drawable?) {
        val transitionDrawable =
            TransitionDrawable(arrayOf(startDrawable, endDrawable))

        transitionDrawable.isCrossFadeEnabled = true
        imageView?.setImageDrawable(transitionDrawable)

        transitionDrawable.startTransition(animationDuration)
    }

    /**
     * Entry point for each order update. It stores the order and takes isToggled from the server
     * flag. The panel is shown only when isM4b is exactly false; true or null hides it.
     * AUTO_ACCEPTED, OFFER_PENDING and SUBMITTED show the waiting card, unless
     * butlerNewAssignmentScreen is on, in which case the panel is hidden. RESPONSE_PENDING shows
     * the offer list, and every other status hides the panel.
     */
    fun bindOrder(orderDetail: BuyerOrderDetailQuery.Data) {
        this.orderDetail = orderDetail
        // A null autoAcceptOffers counts as off.
        isToggled = orderDetail.order?.details?.autoAcceptOffers == true

        val showBonus = orderDetail.order?.details?.bonus?.bonusDetails?.showBonus
        val orderId = orderDetail.order?.id
        val orderStatus = orderDetail.order?.status
        Logger.debug("BuyerOfferAcceptManagerNew_BonusButtonbind - START: showBonus=$showBonus, orderId=$orderId, orderStatus=$orderStatus")

        ViewUtils.show(binding.root)
        // The toggle and the "let us know" section follow the same feature flag, independent of
        // the order status.
        ViewUtils.setVisible(binding.cvToggle, FeatureFlags.showOfferAutoAcceptToggle.isEnabled())
        ViewUtils.setVisible(binding.llLetUsKnow, FeatureFlags.showOfferAutoAcceptToggle.isEnabled())
        if (orderDetail.order?.details?.isM4b == false) {
            when (orderDetail.order?.status) {
                OrderStatus2.AUTO_ACCEPTED,
                OrderStatus2.OFFER_PENDING,
                OrderStatus2.SUBMITTED,
                -> {
                    if (FeatureFlags.butlerNewAssignmentScreen.isEnabled()) {
                        ViewUtils.hide(binding.root)
                        // This return also skips the tooltip dismissal at the end of bindOrder.
                        return
                    } else {
                        showWaitingState(true)
                    }
                }

                OrderStatus2.RESPONSE_PENDING -> showWaitingState(false)
                else -> ViewUtils.hide(binding.root)
            }
        } else {
            ViewUtils.hide(binding.root)
        }

        // Closes a tooltip left open from an earlier bind.
        if (::toolTipPopView.isInitialized) {
            if (toolTipPopView.isShowing()) {
                toolTipPopView.dismiss()
            }
        }
    }

    /**
     * Fills the waiting card: the waiting label, the estimated cost, an optional discounted cost,
     * the instruction bubble styled by auto-accept, the bonus button and the toggle. It ends by
     * setting up the one-shot tooltip. It reads orderDetail, so bindOrder must come first.
     */
    private fun bindOrderDetails() {
        val labels = orderDetail.labels.waitingForOffers

        binding.lblWaiting.text = labels?.waiting
        binding.tvEstimatedCostLabel.text = labels?.estimatedOfferLabel
        binding.tvEstimatedCost.text =
            CurrencyFormatter.buildCurrencyRangeSpannable(
                context,
                labels?.estimatedOfferRange.toString(),
                AppConstants.boldTypeface,
            )
        ViewUtils.hide(binding.tvEstimatedCostDiscount)
        // Restores the captured cost color on every bind, so info_color from an earlier bind with
        // a hint does not persist.
        binding.tvEstimatedCost.setTextColor(estimatedCostTextColors)
        val strikedEstimatedOfferCost = labels?.autoAcceptHint
        // Only a non-empty autoAcceptHint shows the second cost line and recolors the main cost to
        // info_color. A null or empty hint leaves that line hidden.
        if (strikedEstimatedOfferCost?.isNotEmpty() == true) {
            ViewUtils.show(binding.tvEstimatedCostDiscount)
            binding.tvEstimatedCostDiscount.text =
                CurrencyFormatter.buildCurrencyRangeSpannable(
                    binding.tvEstimatedCostDiscount.context,
                    strikedEstimatedOfferCost,
                    AppConstants.boldTypeface,
                )
            binding.tvEstimatedCost.setTextColorRes(R.color.info_color)
        }

        binding.tvInfoLabel.text = labels?.strikedEstimatedOfferRange

        val isAutoAccept = orderDetail.order?.details?.autoAcceptOffers == true

        // Reads the server flag rather than isToggled. Both come from the same order data in
        // bindOrder.
        if (isAutoAccept) {
            binding.tvTitle.text = labels?.autoAcceptEnabledBubbleTitle
            binding.tvDescription.text =
                CurrencyFormatter.buildCurrencySpannable(context, labels?.pricingComponents.toString())
            binding.tvTitle.setTextColor(getColor(context, R.color.primary_action))
            binding.tvDescription.setTextColor(Utils.colorWithAlpha(activity, R.color.primary_action, 70))
            binding.mcvInstruction.setStrokeColor(Utils.colorWithAlpha(activity, R.color.primary_action, 25))
            binding.mcvInstruction.strokeWidth = 1.dpToPx()
            binding.llInstruction.setBackgroundColor(Utils.colorWithAlpha(activity, R.color.primary_action, 5))
        } else {
            binding.tvTitle.text = labels?.autoAcceptDisabledBubbleTitle
            binding.tvDescription.text =
                CurrencyFormatter.buildCurrencySpannable(context, labels?.autoAcceptDisabledBubbleSubtitle.toString())
            binding.tvTitle.setTextColor(getColor(context, R.color.secondary_color))
            binding.tvDescription.setTextColor(getColor(context, R.color.secondary_color))
            binding.mcvInstruction.strokeWidth = 0
        }

        val bonus = orderDetail.order?.details?.bonus?.bonusDetails
        if (bonus?.showBonus == true) {
            ViewUtils.show(binding.btnBonus)
            ViewUtils.show(binding.llBonus)
            // When selectedBonus is non-zero, the button is filled with primary_action and shows
            // btnGiveBonusText in white. When it is zero, the button uses foreground_color_1 and
            // shows btnReward. The spinner tint is chosen to contrast with each background.
            val bonusSelected = bonus.selectedBonus == 0
            if (!bonusSelected) {
                binding.pgBonus.indeterminateTintList =
                    ColorStateList.valueOf(getColor(context, R.color.white))
                binding.tvBonus.setTextColor(getColor(context, R.color.white))
                val labels =
                    orderDetail.labels.order?.payment?.bonus?.bonusLabels
                binding.tvBonus.text =
                    CurrencyFormatter.buildCurrencySpannable(rootView.context, labels?.btnGiveBonusText)
                binding.btnBonus.setCardBackgroundColor(
                    getColor(
                        context,
                        R.color.primary_action,
                    ),
                )
            } else {
                binding.tvBonus.setTextColor(getColor(context, R.color.secondary_color))
                binding.pgBonus.indeterminateTintList =
                    ColorStateList.valueOf(getColor(context, R.color.primary_action))
                binding.btnBonus.setCardBackgroundColor(
                    getColor(
                        context,
                        R.color.foreground_color_1,
                    ),
                )
                val labels =
                    orderDetail.labels.order?.payment?.bonus?.bonusLabels
                binding.tvBonus.text = labels?.btnReward
            }
        } else {
            ViewUtils.hide(binding.btnBonus)
            ViewUtils.hide(binding.llBonus)
        }

        // Resets the bonus spinner and re-enables the button for the freshly bound order.
        updateBonusVisibility(false)

        // Syncs the toggle to isToggled without animation and builds the drawables that
        // toggleOfferMode crossfades.
        applyToggleState()

        if (labels?.tooltipVisible == true) {
            // Shows the tooltip once, after the icon has been laid out
            binding.ivAutoAcceptTooltip.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first layout pass, so each bind with
                    // tooltipVisible adds one short-lived listener. The tooltip appears only if
                    // the waiting card is visible at that moment.
                    binding.ivAutoAcceptTooltip.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (binding.clWaitingForOffer.visibility == View.VISIBLE && !hasShownToolTip) {
                        showToolTip()
                        hasShownToolTip = true
                    }
                }
            })
        }
    }

    /**
     * The context must be an Activity to get its layout inflater. A null tooltipValue shows an
     * empty message.
     */
    private fun inflateToolTipView(): View {
        val binding1 = ViewTooltipAutoAcceptBinding.inflate((context as Activity).layoutInflater)
        val labels = orderDetail.labels.waitingForOffers
        val toolTipSubTitle = labels?.tooltipValue ?: ""
        binding1.tvTooltipMessage.text = toolTipSubTitle
        return binding1.root
    }

    /**
     * Does nothing if the reject sheet was never created.
     */
    fun dismissRejectSheet() {
        if (this::rejectOfferReasonBottomSheet.isInitialized) {
            rejectOfferReasonBottomSheet.dismiss()
        }
    }

    /**
     * Clears the reject sheet's loading state so it can be used again, for example after a failed
     * request. Does nothing if the sheet was never created.
     */
    fun resetRejectSheet() {
        if (this::rejectOfferReasonBottomSheet.isInitialized) {
            rejectOfferReasonBottomSheet.setLoading(false)
        }
    }

    /**
     * True only for VISIBLE. Both INVISIBLE and GONE return false.
     */
    fun isRootVisible(): Boolean {
        return binding.root.visibility == View.VISIBLE
    }

    fun isRootShown(): Boolean {
        return binding.root.visibility == View.VISIBLE
    }

    /**
     * Passing null stops completion callbacks.
     */
    fun setActionListener(listener: OfferActionListener?) {
        actionListener = listener
    }

    /**
     * isShow true means a bonus request is loading: the label becomes INVISIBLE and keeps its
     * space, the spinner shows, and the button is disabled. False restores the label and the
     * button. If showBonus is not true, both the button and the label are hidden whatever isShow
     * is. Requires orderDetail to be set.
     */
    fun updateBonusVisibility(isShow: Boolean) {
        val bonus = orderDetail.order?.details?.bonus?.bonusDetails?.showBonus
        if (bonus == true) {
            if (isShow) {
                binding.llBonus.visibility = View.INVISIBLE
                ViewUtils.show(binding.pgBonus)
                binding.btnBonus.isEnabled = false
            } else {
                binding.llBonus.visibility = View.VISIBLE
                ViewUtils.hide(binding.pgBonus)
                binding.btnBonus.isEnabled = true
            }
        } else {
            ViewUtils.hide(binding.btnBonus)
            ViewUtils.hide(binding.llBonus)
        }
    }

    override fun onClick(view: View) {
        // Matches the clicked view by equality against the three bound views. Any other view is
        // ignored.
        when (view) {
            binding.cvToggle -> {
                // The toggle itself flips once the server confirms the change
                if (!isLoading && userSession.isClickAllowed()) {
                    // Sends the requested new value, which is the opposite of the current
                    // isToggled.
                    bonusViewModel.updateToggle(context, !isToggled)
                }
            }

            binding.btnBonus -> {
                // The bonus sheet opens only when a network connection is available and
                // userSession permits the click.
                if (userSession.isClickAllowed() &&
                    Utils.isNetworkAvailable(activity)
                ) {
                    showCourierBonusSheet()
                }
            }

            binding.ivAutoAcceptTooltip -> {
                if (userSession.isClickAllowed()) {
                    // A manual tap ignores hasShownToolTip. showToolTip still skips if a tooltip
                    // is already showing.
                    showToolTip()
                }
            }
        }
    }

    /**
     * Dismisses only a sheet that exists and is currently visible. Otherwise it does nothing.
     */
    fun dismissCourierBonusSheet() {
        if (this::courierBonusBottomSheet.isInitialized && courierBonusBottomSheet.isVisible) {
            courierBonusBottomSheet.dismiss()
        }
    }
}
