package com.prilaria.courier.dispatcher

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.adapter.OrderListItem2
import app.binding.CourierAssigningStatusBinding
import app.checkout.CaltaVanAssignment
import app.common.Utils as AppUtils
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
import com.prilaria.order.orders.OrdersAdapter
import com.prilaria.utils.openUrl

class CourierAssigningStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = CourierAssigningStatusBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val objUtils = AppUtils(context)

    lateinit var onActionClickListener: OnActionClickListener

    private var adapter : OrdersAdapter?= null
    var assignments : List<CaltaVanAssignment>? = null
    private var viewState : AssigningViewState? = AssigningViewState.Initial

    init {
        setupInitialState()
    }

    /**
     * Singleton states like Inactive or Unblock hold a mutable labels field, so two views or two
     * calls share one value; only the class-based states get fresh labels per call.
     */
    sealed class AssigningViewState {
        companion object{
            @JvmStatic
            fun fromStatus(courierStatus: CourierStatusQuery.CourierStatus): AssigningViewState {
                val state = when (courierStatus.status) {
                    CourierStatuses.BLOCKED ->
                        if (courierStatus.unblock.enabled) Unblock else Blocked
                    CourierStatuses.MISSING_PAYOUT -> MissingPayout
                    // Within ACTIVE, clearBalance wins over startWorking when both are enabled;
                    // neither enabled falls back to Inactive.
                    CourierStatuses.ACTIVE -> when {
                        courierStatus.clearBalance.enabled -> ClearBalance
                        courierStatus.startWorking.enabled -> StartWorking
                        else -> Inactive
                    }
                    CourierStatuses.BLOCKED_BY_CITC -> BlockedByCitc(courierStatus.errorDetailCITC)
                    // A null assignments list becomes an empty list, so PendingOrders and
                    // HasActiveAssignments never carry null.
                    CourierStatuses.WAITING_FOR_BUYER_ACCEPTANCE -> PendingOrders(
                        courierStatus.assignments?.map { CaltaVanAssignment(it) } ?: emptyList()
                    )
                    CourierStatuses.NEGATIVE_BALANCE -> NegativeBalance(
                        courierStatus.minimumAmountToPay,
                        courierStatus.negativeBalanceLimit
                    )
                    CourierStatuses.UNDER_REVIEW -> UnderReview
                    CourierStatuses.HAS_ACTIVE_ASSIGNMENTS -> HasActiveAssignments(
                        courierStatus.assignments?.map { CaltaVanAssignment(it) } ?: emptyList()
                    )
                    else -> Inactive
                }
                // Labels are attached after the when, so every state built here, including the
                // shared singleton objects, carries the labels of the latest status; a later call
                // overwrites them on the same object instance.
                state.labels = AssignmentLabels(
                    courierStatus.labels?.title,
                    courierStatus.labels?.description,
                    courierStatus.labels?.actionTitle,
                    courierStatus.labels?.iconUrl
                )
                return state
            }
        }
        object Initial: AssigningViewState()
        object Inactive : AssigningViewState()
        object UnderReview : AssigningViewState()
        object MissingPayout : AssigningViewState()
        class BlockedByCitc(val errorDetailCITC: List<String>?) : AssigningViewState()
        class PendingOrders(val pendingOrders: List<CaltaVanAssignment>) : AssigningViewState()
        class HasActiveAssignments(val activeOrders: List<CaltaVanAssignment>) : AssigningViewState()
        object StartWorking : AssigningViewState()
        object Disconnected : AssigningViewState()
        object Loading : AssigningViewState()
        object Unblock : AssigningViewState()
        object ClearBalance : AssigningViewState()
        object Blocked : AssigningViewState()
        class NegativeBalance(
            val minimumAmountToPay: Double?,
            private val negativeBalanceLimit: Double?): AssigningViewState()
        data class AssignmentLabels(
            val title: String?,
            val description: String?,
            val actionTitle: String?,
            val iconUrl: Any?
        )
        var labels: AssignmentLabels? = null
    }

    interface OnActionClickListener {
        fun onRefreshClick()
        fun getLabels()
        fun onAddPayoutMethodClick()
        fun onStartWorkingClick()
        fun onUnblockClick()
        fun onAddFunds(amountToAdd : Double)
        fun onClearBalanceClick()
    }

    private fun getMinAmountToPay(): Double {
        // Returns 0.0 when the current state is not NegativeBalance or its minimumAmountToPay is
        // null, since the failed cast is caught by tryOrDefault.
        return tryOrDefault({ (viewState as AssigningViewState.NegativeBalance).minimumAmountToPay as Double }, 0.0)
    }

    private fun setupInitialState() {
        hideAssigningState()
        setupClickListeners()

    }

    private fun hideActionViews() {
        binding.btnAction.hide()
        binding.btnAction.setButtonStartDrawable(0)
        binding.rvOrders.hide()
    }

    private fun hideAssigningState() {
        binding.clAssigningState.hide()
    }

    fun setUIState(state: AssigningViewState) {
        // Action views are reset first so a state without an action title or orders never keeps
        // the button or list of the previous state.
        hideActionViews()
        viewState = state
        binding.clAssigningState.show()
        // Loading shows only the loader; every other state hides it and shows the image, text and
        // action views, which later steps may hide again.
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
        when(state){
            is AssigningViewState.BlockedByCitc,
            AssigningViewState.Blocked,
            AssigningViewState.Unblock,
            AssigningViewState.MissingPayout,
            AssigningViewState.Disconnected,
            AssigningViewState.Inactive,
            AssigningViewState.StartWorking,
            AssigningViewState.ClearBalance,
            AssigningViewState.UnderReview,
            AssigningViewState.Loading,
            is AssigningViewState.NegativeBalance -> setAssignmentUIContent(state)
            AssigningViewState.Initial  -> hideAssigningState()
            is AssigningViewState.HasActiveAssignments,
            is AssigningViewState.PendingOrders -> {
                binding.cvImage.hide()
                binding.cvText.hide()
                hideActionViews()
                // The list is kept on the view so chat clicks and unread-count updates can look
                // items up by position or order id.
                assignments = extractOrders(state)
                refreshOrdersList()
                binding.rvOrders.visibility = View.VISIBLE
            }
        }
    }


    private fun extractOrders(state: AssigningViewState): List<CaltaVanAssignment>? =
        when(state) {
            is AssigningViewState.PendingOrders -> state.pendingOrders
            is AssigningViewState.HasActiveAssignments -> state.activeOrders
            // For other states, return null
            else -> null
        }

    private fun refreshOrdersList() {
        // The adapter is created lazily on the first state with orders, so the item decoration is
        // added only once.
        adapter.ifNull {
            setupOrdersAdapter()
        }
        adapter?.setItems(assignments?.map(::OrderListItem2))
        adapter?.notifyDataSetChanged()
    }

    private fun setAssignmentUIContent(state: AssigningViewState) {
        // With no labels nothing on the card is updated, so texts and icon from the previous state
        // stay on screen.
        state.labels?.let { labels ->
            binding.tvWarningTitle.text = labels.title.orEmpty()
            when (state) {
                is AssigningViewState.BlockedByCitc -> {
                    binding.tvWarningDescription.gravity = Gravity.START
                    // Each CITC error is appended as an HTML list item after the description, e.g.
                    // "Text" with errors a and b becomes "Text<li> a</li><li> b</li>" before
                    // conversion to display text.
                    var errorDescription = labels.description.orEmpty()
                    state.errorDetailCITC?.forEach { error ->
                        errorDescription += "<li> $error</li>"
                    }
                    binding.tvWarningDescription.text =
                        AppUtils.toDisplayText(errorDescription)
                }

                else -> {
                    binding.tvWarningDescription.gravity = Gravity.CENTER
                    binding.tvWarningDescription.text = labels.description.orEmpty()
                }
            }
            // The button is shown only when an action title exists; NegativeBalance alone gets a
            // leading add icon, other states clear it with 0.
            labels.actionTitle?.notNull {
                binding.btnAction.show()
                binding.btnAction.setButtonText(this)
                binding.btnAction.setButtonStartDrawable(
                    if ( state is AssigningViewState.NegativeBalance ) {
                        R.drawable.ic_add_rounded_corner
                    } else {
                        0
                    })
            }?: run{binding.btnAction.hide()}

            // Offline, a bundled drawable is used because the remote icon URL cannot load; online,
            // a missing iconUrl loads an empty source.
            if (!AppUtils.isNetworkAvailable(context)) {
                if (state is AssigningViewState.Disconnected) {
                    R.drawable.ic_assign_disconnect
                } else {
                    R.drawable.ic_assign_user
                }
            } else {
                labels.iconUrl ?: ""
            }.also { src ->
                ViewLayoutWaiter(binding.ivStatusIcon).whenLaidOut(
                    object : ViewLayoutWaiter.LayoutReadyCallback {
                        override fun onReady() {
                            ImageLoader.builder(binding.ivStatusIcon)
                                .load(src)
                                .cropType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                                .cacheEnabled(false)
                                .build().start()
                        }
                    })
            }
        }
    }


    /**
     * Clicks are dropped when throttled by isClickAllowed or before a listener is set, avoiding an
     * exception on the lateinit field.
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
                   is AssigningViewState.NegativeBalance ->{
                       // Funds are requested for the minimum amount due, or 0.0 when that amount
                       // is missing.
                       onActionClickListener.onAddFunds(getMinAmountToPay())
                   }
                    is AssigningViewState.BlockedByCitc -> {
                        openUrl(context, objUtils.urlBuilder.build())
                    }
                    AssigningViewState.Disconnected -> {
                        onActionClickListener.onRefreshClick()
                    }
                    AssigningViewState.MissingPayout -> {
                        onActionClickListener.onAddPayoutMethodClick()
                    }
                    AssigningViewState.StartWorking -> {
                        onActionClickListener.onStartWorkingClick()
                    }
                    AssigningViewState.ClearBalance -> {
                        onActionClickListener.onClearBalanceClick()
                    }
                    AssigningViewState.Unblock -> {
                        onActionClickListener.onUnblockClick()
                    }
                    else -> {
                        // States without a primary action only log the click.
                        Logger.debug("CourierAssigningStateView::init onActionClickListener::$viewState")
                    }
                }
            }
        }
    }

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
                    // Tapping the status icon asks for labels again only while under review or
                    // blocked by CITC.
                    AssigningViewState.UnderReview, is AssigningViewState.BlockedByCitc -> {
                        onActionClickListener.getLabels()
                    }
                    else -> {
                        Logger.debug("CourierAssigningStateView::init onActionClickListener::$viewState")
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnAction.setOnClickListener { onPrimaryActionClick(it) }
        binding.ivStatusIcon.setOnClickListener { onSecondaryActionClick(it) }
    }

    private fun setupOrdersAdapter() {
        adapter = OrdersAdapter( object : OrdersAdapter.ItemListener {
            override fun onItemClick(item: MyOrdersActive, itemPosition: Int) {
            }

            override fun onChatClick(item: CaltaVanAssignment, itemPosition: Int) {
                val intent = Intent(context, ChatActivity::class.java).apply {
                    // The order id is read from the stored list by position, so it relies on the
                    // adapter's positions matching assignments.
                    putExtra(AppConstants.orderIdKey, assignments?.get(itemPosition)?.orderId)
                    putExtra(AppConstants.isAssignmentOrderKey, true)
                }
                // For a stacked order, the details screen is started together with chat, opened
                // without animation; Android places the last intent in the array on top.
                if (item.isStacked) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    context.startActivities(arrayOf(intent,
                        CaltaVanDetailsActivity.createIntent(context, item.orderId)))
                } else {
                    context.startActivity(intent)
                }
                objUtils.apply {
                    // After opening chat the order is marked read and other delivery tabs are told
                    // to refresh.
                    markOrderRead(assignments?.get(itemPosition)?.orderId.orEmpty())
                    broadcast("refresh_delivery_tab_adapters")
                }
            }

            override fun onRatingChanged(item: MyOrdersActive, rating: Int, itemPosition: Int) {
            }

            override fun onRetry() {

            }

            override fun hasMoreItems(): Boolean {
                return false
            }

        })

        binding.rvOrders.adapter = adapter
        binding.rvOrders.addItemDecoration(
            ViewTypeSpacingDecoration(
                ViewTypeSpacingDecoration.DecorationData(
                    verticalSpaceHeight = 16.dpToPx()
                )
            )
        )
    }

    fun incrementOrderCount(orderId: String) {
        // The order id is passed again as the value argument, which updateOrderCount does not use.
        orderId.notNull {
            updateOrderCount(orderId, this)
        }
    }

    private fun updateOrderCount(orderId: String , value : String) {
        // Only the first assignment with a matching id is incremented, starting from 0 when the
        // count is null; unknown ids change nothing, but the list is still redrawn.
        assignments?.find { it.orderId == orderId }?.apply {
            unreadCountValue =  (unreadCountValue ?: 0) + 1
        }
        adapter?.setItems(assignments?.map(::OrderListItem2))
        adapter?.notifyDataSetChanged()
    }
}
