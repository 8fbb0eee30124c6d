/*
 * Shows the courier's assignment status in one panel: a status icon, a title and description, an
 * optional action button, or a list of active orders in place of those. Callers turn a
 * CourierStatusQuery result into an AssigningViewState with from() and pass it to setUIState.
 * setUIState stores the state in viewState, switches views on or off, and then either fills the
 * icon, text and button from the state's labels or loads the orders into an adapter created on
 * first use. Taps on the button and the status icon are routed by the stored viewState to
 * onActionClickListener, and they do nothing until that listener is assigned and
 * objUtils.isClickAllowed passes. incrementOrderCount raises the unread count of one entry in
 * assignments and resubmits the whole list.
 */
package com.prilaria.courier.dispatcher

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.adapter.OrderListItem
import app.binding.CourierAssigningStatusBinding
import app.checkout.CaltaVanAssignment
import app.common.Utils
import app.common.ImageLoader
import app.common.AppConstants
import app.common.Logger
import app.common.PaymentCardIconHelper
import app.common.ViewLayoutWaiter
import app.common.ViewTypeSpacingDecoration
import app.common.ViewUtils
import app.common.tryOrDefault
import app.common.dpToPx
import app.extensions.hide
import app.extensions.ifNull
import app.extensions.notNull
import app.extensions.show
import app.graphql.CourierStatusQuery
import app.graphql.input.CourierStatuses
import com.prilaria.R
import com.prilaria.bean.MyOrdersActive
import com.prilaria.chat.ChatActivity
import com.prilaria.order.courier.CaltaVanDetailsActivity
import com.prilaria.bean.order.ChatAmplitudeData
import com.prilaria.order.orders.OrderListAdapter
import com.prilaria.utils.AppUtils.openUrl

/**
 * Content starts hidden, so nothing shows until setUIState receives a state other than None.
 */
class CourierAssigningStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToParent true, the inflated layout is added straight into this LinearLayout.
     */
    private val binding = CourierAssigningStatusBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Used here for click throttling, the verification URL, marking orders read and sending the
     * refresh broadcast.
     */
    val objUtils = Utils(context)

    /**
     * Click handlers check isInitialized first, so taps before assignment are ignored instead of
     * throwing.
     */
    lateinit var onActionClickListener: OnActionClickListener

    /**
     * Created on the first ActiveOrders render and then reused by later renders and by
     * updateOrderCount.
     */
    private var adapter : OrderListAdapter?= null
    /**
     * Replaced only when an ActiveOrders state is rendered, so other states leave the previous
     * list in place.
     */
    var assignments : List<CaltaVanAssignment>? = null
    /**
     * Starts as None, so taps before the first setUIState only log.
     */
    private var viewState : AssigningViewState? = AssigningViewState.None

    init {
        setupInitialState()
    }

    /**
     * Singleton states like Failed or PayoutMethodRequired hold a mutable labels field, so two views or two
     * calls share one value; only the class-based states get fresh labels per call.
     */
    sealed class AssigningViewState {
        companion object{
            @JvmStatic
            fun from(courierStatus: CourierStatusQuery.CourierStatus): AssigningViewState {
                val state = when (courierStatus.status) {
                    CourierStatuses.BLOCKED ->
                        if (courierStatus.faceRecognition.required) FaceRecognitionRequired else AccountBlocked(null)
                    CourierStatuses.MISSING_PAYOUT -> PayoutMethodRequired
                    // Within ACTIVE, Absher wins over Nafath when both are required; neither
                    // required falls back to None.
                    CourierStatuses.ACTIVE -> when {
                        courierStatus.absherAuthentication.required -> AbsherVerificationRequired()
                        courierStatus.nafathAuthentication.required -> NafathVerificationRequired()
                        else -> None
                    }
                    CourierStatuses.BLOCKED_BY_CITC -> AccountBlocked(courierStatus.citcErrorMessages)
                    // A null assignments list becomes an empty list, so ActiveOrders never
                    // carries null from here.
                    CourierStatuses.WAITING_FOR_BUYER_ACCEPTANCE,
                    CourierStatuses.HAS_ACTIVE_ASSIGNMENTS -> ActiveOrders(
                        courierStatus.courierAssignments?.map { CaltaVanAssignment(it) } ?: emptyList()
                    )
                    CourierStatuses.NEGATIVE_BALANCE -> BalanceDue(
                        courierStatus.minimumAmountToPay,
                        courierStatus.negativeBalanceLimit
                    )
                    CourierStatuses.UNDER_REVIEW -> ProfilePictureRequired
                    else -> None
                }
                // Labels are overwritten on every call and become null when statusScreen is
                // absent; setAssignmentUIContent then changes no text, icon or button.
                state.labels = courierStatus.statusScreen?.let {
                    AssignmentLabels(it.title, it.description, it.button, it.iconUrl)
                }
                return state
            }
        }
        object None: AssigningViewState()
        object Loading : AssigningViewState()
        object Failed : AssigningViewState()
        object ProfilePictureRequired : AssigningViewState()
        object PayoutMethodRequired : AssigningViewState()
        object FaceRecognitionRequired : AssigningViewState()
        /**
         * Each message is appended to the description as a list item in setAssignmentUIContent.
         */
        class AccountBlocked(val errorMessages: List<String>?) : AssigningViewState()
        class ActiveOrders(val activeOrders: List<CaltaVanAssignment>?) : AssigningViewState()
        class AbsherVerificationRequired : AssigningViewState()
        class NafathVerificationRequired : AssigningViewState()
        class OutsideWorkingZone : AssigningViewState()
        /**
         * minimumAmountToPay is the amount passed to onAddFunds when the action button is tapped.
         */
        class BalanceDue(
            val minimumAmountToPay: Double?,
            private val negativeBalanceLimit: Double?): AssigningViewState()
        /**
         * iconUrl is Any? because it goes to the same ImageLoader.dataToLoad call that also
         * receives drawable resource ids.
         */
        data class AssignmentLabels(
            val title: String?,
            val description: String?,
            val actionTitle: String?,
            val iconUrl: Any?
        )
        var labels: AssignmentLabels? = null
    }

    /**
     * Each callback is invoked from onPrimaryActionClick or onSecondaryActionClick, depending on
     * the stored viewState.
     */
    interface OnActionClickListener {
        fun onRefreshClick()
        fun getLabels()
        fun onAddPayoutMethodClick()
        fun onStartWorkingClick()
        fun onUnblockClick()
        fun onAddFunds(amountToAdd : Double)
        fun onClearBalanceClick()
    }

    /**
     * Example: BalanceDue(25.0, 10.0) returns 25.0, and BalanceDue(null, 10.0) returns 0.0.
     */
    private fun getMinAmountToPay(): Double {
        // Returns 0.0 when the current state is not BalanceDue or its minimumAmountToPay is
        // null, since the failed cast is caught by tryOrDefault.
        return tryOrDefault({ (viewState as AssigningViewState.BalanceDue).minimumAmountToPay as Double }, 0.0)
    }

    /**
     * Called once from init, so the two click listeners are attached once for the life of the
     * view.
     */
    private fun setupInitialState() {
        hideAssigningState()
        setupClickListeners()

    }

    /**
     * Clearing the start drawable to 0 keeps a leftover BalanceDue icon off the button;
     * setAssignmentUIContent sets it again when needed.
     */
    private fun hideActionViews() {
        binding.btnAction.hide()
        binding.btnAction.setButtonStartDrawable(0)
        binding.rvOrders.hide()
    }

    private fun hideAssigningState() {
        binding.contentLayout.hide()
    }

    /**
     * hideActionViews runs first, so the button reappears only if the new labels give an action
     * title. viewState is stored before the branch, so taps always match what is drawn.
     */
    fun setUIState(state: AssigningViewState) {
        hideActionViews()
        viewState = state
        binding.contentLayout.show()
        // Loading hides the image, text, button and warning description and shows only the loader;
        // every other state does the opposite. setAssignmentUIContent may still hide the button
        // afterwards.
        ViewUtils.setVisibilityFlag(
            state != AssigningViewState.Loading,
            binding.cvImage,
            binding.cvText,
            binding.btnAction,
            binding.tvWarningDescription
        )
        ViewUtils.setVisibilityFlag(
            state == AssigningViewState.Loading,
            binding.loaderView,
        )
        // Loading also goes through setAssignmentUIContent, so any labels it carries are written
        // into views that are hidden.
        when(state){
            is AssigningViewState.AccountBlocked,
            AssigningViewState.FaceRecognitionRequired,
            AssigningViewState.PayoutMethodRequired,
            AssigningViewState.Failed,
            is AssigningViewState.AbsherVerificationRequired,
            is AssigningViewState.NafathVerificationRequired,
            is AssigningViewState.OutsideWorkingZone,
            AssigningViewState.ProfilePictureRequired,
            AssigningViewState.Loading,
            is AssigningViewState.BalanceDue -> setAssignmentUIContent(state)
            // None hides the whole content layout again, even though it was shown just above.
            AssigningViewState.None  -> hideAssigningState()
            is AssigningViewState.ActiveOrders -> {
                binding.cvImage.hide()
                binding.cvText.hide()
                hideActionViews()
                // An ActiveOrders state built by from() never holds null here, so the adapter
                // always gets a list.
                assignments = extractOrders(state)
                refreshOrdersList()
                binding.rvOrders.visibility = View.VISIBLE
            }
        }
    }


    private fun extractOrders(state: AssigningViewState): List<CaltaVanAssignment>? =
        when(state) {
            is AssigningViewState.ActiveOrders -> state.activeOrders
            // For other states, return null
            else -> null
        }

    /**
     * submitData receives new OrderListItem wrappers around the same assignment objects, and
     * notifyDataSetChanged redraws every row.
     */
    private fun refreshOrdersList() {
        adapter.ifNull {
            setupOrdersAdapter()
        }
        adapter?.submitData(assignments?.map { OrderListItem(it) })
        adapter?.notifyDataSetChanged()
    }

    private fun setAssignmentUIContent(state: AssigningViewState) {
        // With null labels, the title, description, icon and button are left as they were; the
        // button stays hidden from hideActionViews.
        state.labels?.let { labels ->
            binding.tvWarningTitle.text = labels.title.orEmpty()
            when (state) {
                is AssigningViewState.AccountBlocked -> {
                    binding.tvWarningDescription.gravity = Gravity.START
                    // Example: description "Blocked" with errors ["A", "B"] becomes "Blocked<li>
                    // A</li><li> B</li>", which Utils.toDisplayText renders, left-aligned by START
                    // gravity.
                    var errorDescription = labels.description.orEmpty()
                    state.errorMessages?.forEach { error ->
                        errorDescription += "<li> $error</li>"
                    }
                    binding.tvWarningDescription.text =
                        Utils.toDisplayText(errorDescription)
                }

                else -> {
                    binding.tvWarningDescription.gravity = Gravity.CENTER
                    binding.tvWarningDescription.text = labels.description.orEmpty()
                }
            }
            // The button is shown only when an action title exists; BalanceDue alone gets a
            // leading add icon, other states clear it with 0.
            labels.actionTitle?.notNull {
                binding.btnAction.show()
                binding.btnAction.setButtonText(this)
                binding.btnAction.setButtonStartDrawable(
                    if ( state is AssigningViewState.BalanceDue ) {
                        R.drawable.ic_add_rounded_corner
                    } else {
                        0
                    })
            }?: run{binding.btnAction.hide()}

            // When offline, a bundled drawable replaces the remote icon: the disconnect image for
            // Failed and the user image for all other states. When online, iconUrl is used, or an
            // empty string if it is null.
            if (!Utils.isNetworkAvailable(context)) {
                if (state is AssigningViewState.Failed) {
                    R.drawable.ic_assign_disconnect
                } else {
                    R.drawable.ic_assign_user
                }
            } else {
                labels.iconUrl ?: ""
            }.also { src ->
                ViewLayoutWaiter(binding.ivStatusIcon).whenLaidOut(
                    object : ViewLayoutWaiter.LayoutReadyCallback {
                        // Loading waits until ivStatusIcon is laid out so that FIT_CENTER has real
                        // bounds; caching is turned off for this image.
                        override fun onReady() {
                            ImageLoader.with(binding.ivStatusIcon)
                                .dataToLoad(src)
                                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                                .disableCache()
                                .build().load()
                        }
                    })
            }
        }
    }


    /**
     * A tap is dropped when throttled or when no listener is set. Otherwise viewState chooses the
     * callback, and None, Loading, ProfilePictureRequired, OutsideWorkingZone and ActiveOrders
     * only log.
     */
    private fun onPrimaryActionClick(clickedView: View) {
        when {
            !objUtils.isClickAllowed()->{
                //Do nothing
            }
            !::onActionClickListener.isInitialized ->{
                //Do nothing
            }
            else -> {
                when (viewState){
                   is AssigningViewState.BalanceDue ->{
                       onActionClickListener.onAddFunds(getMinAmountToPay())
                   }
                    is AssigningViewState.AccountBlocked -> {
                        // Opens the verification URL from objUtils.urlBuilder directly instead of
                        // calling the listener.
                        openUrl(context, objUtils.urlBuilder.becomeMrsoolerVerifyUrl)
                    }
                    AssigningViewState.Failed -> {
                        onActionClickListener.onRefreshClick()
                    }
                    AssigningViewState.PayoutMethodRequired -> {
                        onActionClickListener.onAddPayoutMethodClick()
                    }
                    is AssigningViewState.AbsherVerificationRequired -> {
                        onActionClickListener.onStartWorkingClick()
                    }
                    is AssigningViewState.NafathVerificationRequired -> {
                        onActionClickListener.onClearBalanceClick()
                    }
                    AssigningViewState.FaceRecognitionRequired -> {
                        onActionClickListener.onUnblockClick()
                    }
                    else -> {
                        Logger.debug("CourierAssigningStateView::init onActionClickListener::$viewState")
                    }
                }
            }
        }
    }

    /**
     * Uses the same throttle and listener guards as the primary button.
     */
    private fun onSecondaryActionClick(clickedView: View) {
        when {
            !objUtils.isClickAllowed()->{
                //Do nothing
            }
            !::onActionClickListener.isInitialized ->{
                //Do nothing
            }
            else ->{
                when (viewState){
                    // Tapping the status icon asks for labels again only while the profile picture
                    // is required or the account is blocked.
                    AssigningViewState.ProfilePictureRequired, is AssigningViewState.AccountBlocked -> {
                        onActionClickListener.getLabels()
                    }
                    else -> {
                        Logger.debug("CourierAssigningStateView::init onActionClickListener::$viewState")
                    }
                }
            }
        }
    }

    /**
     * The action button goes to the primary handler and the status icon goes to the secondary
     * handler.
     */
    private fun setupClickListeners() {
        binding.btnAction.setOnClickListener { onPrimaryActionClick(it) }
        binding.ivStatusIcon.setOnClickListener { onSecondaryActionClick(it) }
    }

    /**
     * Only onCourierAssignmentClicked does anything; the other interaction callbacks are empty.
     * Called once, because refreshOrdersList creates the adapter only while it is null.
     */
    private fun setupOrdersAdapter() {
        adapter = OrderListAdapter( object : OrderListAdapter.OrderInteraction {
            override fun onOrderClicked(item: MyOrdersActive, itemPosition: Int) {
            }

            override fun onCourierAssignmentClicked(item: CaltaVanAssignment, itemPosition: Int) {
                val intent = Intent(context, ChatActivity::class.java).apply {
                    // The order id is read from assignments by row position, which matches because
                    // the rows are built from that list in the same order.
                    putExtra(AppConstants.orderIdKey, assignments?.get(itemPosition)?.orderId)
                    putExtra(AppConstants.isAssignmentOrderKey, true)
                }
                // The details screen is started together with chat, opened without animation;
                // Android places the last intent in the array on top.
                val details = if (item.isStacked) CaltaVanDetailsActivity.createIntent(context, item.orderId)
                else CaltaVanDetailsActivity.newIntent(context, item.orderId, ChatAmplitudeData())
                // Stacked items get the details intent from createIntent; all others use newIntent
                // with an empty ChatAmplitudeData.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivities(arrayOf(intent, details))
                // After both screens open, the order is marked read and the broadcast asks the
                // delivery tab adapters to refresh.
                objUtils.apply {
                    markOrderRead(assignments?.get(itemPosition)?.orderId.orEmpty())
                    broadcast("refresh_delivery_tab_adapters")
                }
            }

            override fun onRatingSelected(item: MyOrdersActive, rating: Int, itemPosition: Int) {
            }

            override fun onListChanged() {
            }

        })

        binding.rvOrders.adapter = adapter
        // Added only here, so the 16dp vertical spacing is applied once per view.
        binding.rvOrders.addItemDecoration(
            ViewTypeSpacingDecoration(
                ViewTypeSpacingDecoration.DecorationData(
                    verticalSpaceHeight = 16.dpToPx()
                )
            )
        )
    }

    /**
     * An id that matches no assignment changes no count, but the list is still resubmitted.
     */
    fun incrementOrderCount(orderId: String) {
        orderId.notNull {
            updateOrderCount(orderId, this)
        }
    }

    private fun updateOrderCount(orderId: String , value : String) {
        assignments?.find { it.orderId == orderId }?.apply {
            // A null unread count is treated as 0, so null becomes 1 and 3 becomes 4.
            setUnreadCount((unreadCountOrNull() ?: 0) + 1)
        }
        // The whole list is resubmitted and redrawn, even when only one count changed or none
        // matched.
        adapter?.submitData(assignments?.map { OrderListItem(it) })
        adapter?.notifyDataSetChanged()
    }
}
