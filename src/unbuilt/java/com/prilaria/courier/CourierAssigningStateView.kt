/*
 * Shows a courier's assignment status as a card with an icon, title, description and optional
 * action button, or as a list of the courier's assigned orders. A backend courier status is turned
 * into an AssigningViewState by mapCourierStatus, and setUIState then shows that state. setUIState
 * also stores the state in currentState, which the button and icon click handlers read to decide
 * which OnActionClickListener callback to fire. In the order-list states, the state's assignments
 * are copied into the assignments field and shown through a lazily created OrdersAdapter, which
 * incrementOrderCount later updates in place.
 */
package com.prilaria.courier

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cj.CourierAssigningStateBinding

import com.prilaria.R
import com.prilaria.bean.MyOrdersActive
import com.prilaria.chat.ChatActivity
import com.prilaria.utils.AppUtils
import app.common.AppConstants

import ak.OrderItem

import ek.OrdersAdapter

import fl.CourierStatusType

import ll.LogUtils
import ll.SpacingDecoration
import ll.StringUtils

import app.extensions.hide
import app.extensions.notNull
import app.extensions.show
import sl.whenNull

import th.CourierDataResponse

import wi.Assignment

/**
 * CourierAssigningStateView
 * Host view that displays the courier assignment overlays (waiting, negative balance,
 * review, disconnected, payout, etc.) and the list of the courier's assigned orders.
 */
class CourierAssigningStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view in initView during construction, so it is ready before
     * any public method can run.
     */
    lateinit var binding: CourierAssigningStateBinding
    /**
     * Callers must set this before clicks can reach them; both click handlers check isInitialized
     * and do nothing while it is unset.
     */
    lateinit var onActionClickListener: OnActionClickListener
    var ordersAdapter: OrdersAdapter? = null
    val objUtils = AppUtils(context)
    /**
     * The list the adapter currently shows, replaced on each order-list state; row clicks look up
     * orders by position in this list, and incrementOrderCount changes counts inside it.
     */
    var assignments: List<Assignment>? = null
    /**
     * Starts as IdleState, so clicks before the first setUIState fall through to logging.
     */
    private var currentState: AssigningViewState = AssigningViewState.IdleState
    /**
     * Captured from the inflated layout so that setUIState can undo the START gravity that
     * BlockedState applies.
     */
    private var defaultDescriptionGravity = Gravity.NO_GRAVITY

    init {
        initView()
    }

    private fun initView() {
        binding = CourierAssigningStateBinding.inflate(LayoutInflater.from(context), this, true)
        defaultDescriptionGravity = binding.tvDescription.gravity
        // The card stays hidden until the first setUIState call shows it.
        hideContainer()
        binding.ivPen.hide()
        binding.ivWarning.hide()
        // Both listeners go through handlers that branch on currentState, so one listener serves
        // every state.
        binding.btnAction.setOnClickListener { handleActionClick(it) }
        binding.ivIcon.setOnClickListener { handleSecondaryClick(it) }
    }

    fun hideContainer() {
        binding.clAssigningState.hide()
    }

    /**
     * Views shared between states are reset first, and each branch then turns on only what it
     * needs. Without the reset, a pen, warning, drawable or order list left over from the previous
     * state would stay visible.
     */
    fun setUIState(state: AssigningViewState) {
        hideActionViews()
        binding.tvDescription.gravity = defaultDescriptionGravity
        currentState = state
        // Shown for every state, including IdleState, whose branch below hides it again.
        binding.clAssigningState.show()
        // The hidden state shows only the footer
        objUtils.setViewsVisibility(
            state != AssigningViewState.HiddenState,
            binding.cvImage, binding.cvText, binding.btnAction, binding.tvDescription
        )
        // HiddenState shows only the footer; every other state starts with the image, text, button
        // and description visible.
        objUtils.setViewsVisibility(state == AssigningViewState.HiddenState, binding.llFooter)
        when (state) {
            AssigningViewState.WaitingState -> {
                binding.apply {
                    ivIcon.setImageResource(R.drawable.ic_assign_waiting)
                    tvTitle.text = context.getString(R.string.lbl_assign_waiting)
                    tvDescription.text = context.getString(R.string.lbl_assign_waiting_desc)
                    // The button was made visible above for all non-hidden states, so states
                    // without an action hide it again.
                    btnAction.hide()
                }
            }
            is AssigningViewState.WaitingForBuyerState, is AssigningViewState.ActiveAssignmentsState -> {
                binding.cvImage.hide()
                binding.cvText.hide()
                // hideActionViews also hides rvOrders, which is why the list is made visible only
                // after refreshOrders.
                hideActionViews()
                assignments = assignmentsOf(state)
                refreshOrders()
                binding.rvOrders.visibility = View.VISIBLE
            }
            is AssigningViewState.NegativeBalance -> {
                binding.apply {
                    ivIcon.setImageResource(R.drawable.ic_assign_negative)
                    tvTitle.text = context.getString(R.string.lbl_assign_attention)
                    // A null balance or amountToPay is formatted as 0.0, and each amount is joined
                    // with the user's currency through lbl_two_string.
                    tvDescription.text = context.getString(
                        R.string.lbl_assign_negative_balance_freelancer,
                        context.getString(
                            R.string.lbl_two_string,
                            StringUtils.formatAmount(state.balance ?: 0.0),
                            AppConstants.userDataGraphQL?.currency
                        )
                    )
                    btnAction.setButtonText(
                        context.getString(
                            R.string.lbl_assign_add_balance_freelancer,
                            context.getString(
                                R.string.lbl_two_string,
                                StringUtils.formatAmount(state.amountToPay ?: 0.0),
                                AppConstants.userDataGraphQL?.currency
                            )
                        )
                    )
                    // The drawable is cleared again by hideActionViews when any later state is
                    // shown.
                    btnAction.setButtonStartDrawable(R.drawable.ic_add_rounded_corner)
                    btnAction.show()
                }
            }
            AssigningViewState.UnderReviewState -> {
                binding.apply {
                    ivIcon.setImageResource(R.drawable.ic_assign_user)
                    tvTitle.text = context.getString(R.string.lbl_assign_attention)
                    tvDescription.text = context.getString(R.string.lbl_assign_under_review)
                    ivPen.show()
                    btnAction.hide()
                }
            }
            AssigningViewState.SuspendedState -> {
                binding.apply {
                    ivIcon.setImageResource(R.drawable.ic_assign_user)
                    tvTitle.text = context.getString(R.string.lbl_assign_attention)
                    tvDescription.text = context.getString(R.string.lbl_assign_suspended)
                    ivWarning.show()
                    btnAction.hide()
                }
            }
            is AssigningViewState.BlockedState -> {
                binding.apply {
                    // Gravity is set here; setUIState restores the default gravity for every
                    // other state.
                    tvDescription.gravity = Gravity.START
                    ivIcon.setImageResource(R.drawable.ic_assign_user)
                    tvTitle.text = context.getString(R.string.lbl_assign_attention)

                    // Create the unordered list description if reasons exist
                    var description = context.getString(R.string.lbl_assign_suspend_your_account)
                    // Each reason is added as an HTML list item; for reasons ["A", "B"] the text
                    // becomes the base string followed by "<li> A</li><li> B</li>". With null
                    // reasons, only the base string is shown.
                    state.reasons?.forEach { description += "<li> $it</li>" }

                    // Parsed as HTML so that the list items render, rather than as plain text with
                    // tags.
                    tvDescription.text = objUtils.fromHtml(description)

                    ivPen.show()
                    btnAction.setButtonText(context.getString(R.string.lbl_assign_update_info))
                    btnAction.show()
                }
            }
            AssigningViewState.DisconnectedState -> {
                binding.apply {
                    ivIcon.setImageResource(R.drawable.ic_assign_disconnect)
                    tvTitle.text = context.getString(R.string.lbl_assign_issue)
                    tvDescription.text = context.getString(R.string.lbl_assign_refresh_order)
                    btnAction.setButtonText(context.getString(R.string.lbl_assign_refresh))
                    btnAction.show()
                }
            }
            AssigningViewState.MissingPayoutState -> {
                binding.apply {
                    ivIcon.setImageResource(R.drawable.ic_assign_payout)
                    tvTitle.text = context.getString(R.string.lbl_assign_payout)
                    tvDescription.text = context.getString(R.string.lbl_assign_payout_desc)
                    btnAction.setButtonText(context.getString(R.string.lbl_assign_add_payout))
                    ivWarning.show()
                    btnAction.show()
                }
            }
            is AssigningViewState.AuthRequiredState -> {
                binding.apply {
                    ivIcon.setImageResource(R.drawable.ic_assign_user)
                    tvTitle.text = context.getString(R.string.lbl_assign_attention)
                    tvDescription.text = context.getString(R.string.lbl_absher_auth_required_desc)
                    btnAction.setButtonText(context.getString(R.string.lbl_absher_authenticate))
                    ivPen.show()
                    btnAction.show()
                }
            }
            // Undoes the show() call made at the top of setUIState, so the whole card stays
            // hidden.
            AssigningViewState.IdleState -> hideContainer()
            // The visibility calls above already show only the footer for this state.
            AssigningViewState.HiddenState -> Unit
        }
    }

    /**
     * Objects are compared by identity in when branches; the classes carry their data and are
     * matched with is checks.
     */
    sealed class AssigningViewState {
        object WaitingState : AssigningViewState()
        object IdleState : AssigningViewState()
        class NegativeBalance(val amountToPay: Double?, val balance: Double?) : AssigningViewState()
        object UnderReviewState : AssigningViewState()
        object SuspendedState : AssigningViewState()
        class BlockedState(val reasons: List<String>?) : AssigningViewState()
        object DisconnectedState : AssigningViewState()
        object MissingPayoutState : AssigningViewState()
        object AuthRequiredState : AssigningViewState()
        class WaitingForBuyerState(val assignments: List<Assignment>) : AssigningViewState()
        class ActiveAssignmentsState(val assignments: List<Assignment>) : AssigningViewState()
        object HiddenState : AssigningViewState()

        companion object {
            @JvmStatic
            fun mapCourierStatus(courierStatus: CourierDataResponse.Status): AssigningViewState {
                // Order-list statuses wrap each raw assignment in Assignment, using an empty list
                // when none is sent. ACTIVE becomes AuthRequiredState when
                // courierStatus.absher.authRequired is true and WaitingState otherwise. Any status
                // not listed also becomes WaitingState.
                return when (courierStatus.status) {
                    CourierStatusType.HAS_ACTIVE_ASSIGNMENTS -> ActiveAssignmentsState(courierStatus.assignments?.map { Assignment(it) } ?: emptyList())
                    CourierStatusType.ACTIVE -> if(courierStatus.absher.authRequired ) AuthRequiredState else WaitingState
                    CourierStatusType.BLOCKED_BY_CITC -> BlockedState(courierStatus.blockReasons)
                    CourierStatusType.NEGATIVE_BALANCE -> NegativeBalance(courierStatus.amountToPay, courierStatus.balance)
                    CourierStatusType.UNDER_REVIEW -> UnderReviewState
                    CourierStatusType.WAITING_FOR_BUYER_ACCEPTANCE -> WaitingForBuyerState(courierStatus.assignments?.map { Assignment(it) } ?: emptyList())
                    CourierStatusType.BLOCKED -> SuspendedState
                    CourierStatusType.MISSING_PAYOUT -> MissingPayoutState
                    else -> WaitingState
                }
            }
        }
    }

    /**
     * Which callback fires depends on currentState when the button or icon is tapped; see
     * handleActionClick and handleSecondaryClick.
     */
    interface OnActionClickListener {
        fun onAddBalance(amountToPay: Double)
        fun onAddPayout()
        fun onRefresh()
        fun onSecondaryAction()
        fun onAuthenticate()
    }

    private fun hideActionViews() {
        binding.ivPen.hide()
        binding.ivWarning.hide()
        binding.btnAction.hide()
        // Passing 0 clears the start drawable that only NegativeBalance sets.
        binding.btnAction.setButtonStartDrawable(0)
        binding.rvOrders.hide()
    }

    private fun refreshOrders() {
        // The adapter, its listener and the 16dp spacing decoration are created in this block only
        // while ordersAdapter is null, so the decoration is not stacked on later refreshes.
        ordersAdapter.whenNull {
            ordersAdapter = OrdersAdapter(
                object : OrdersAdapter.OrdersListener {
                    override fun onAssignmentClick(item: Assignment, position: Int) {
                        context.startActivity(
                            Intent(
                                context,
                                ChatActivity::class.java
                            ).apply {
                                // The order id comes from this view's assignments list at the
                                // clicked position, not from the item argument.
                                putExtra(AppConstants.EXTRAS_ORDER_ID, assignments?.get(position)?.orderId)
                                putExtra(AppConstants.EXTRAS_FROM_ASSIGNMENT, true)
                            })

                        // A missing order id is passed as an empty string.
                        objUtils.clearChatNotification(assignments?.get(position)?.orderId ?: "")
                        // After opening the chat, other screens are told to refresh their delivery
                        // tab adapters through a local broadcast.
                        objUtils.sendLocalBroadcast("refresh_delivery_tab_adapters")
                    }


                    // Paging and plain-order callbacks are left as no-ops because this list shows
                    // only assignments.
                    override fun onLoadMore() = Unit
                    override fun isLoadingMore() = false
                    override fun onOrderClick(
                        item: MyOrdersActive,
                        position: Int
                    ) = Unit

                    override fun onOrderViewClick(
                        item: MyOrdersActive,
                        position: Int,
                        viewId: Int
                    ) = Unit


                })
            binding.rvOrders.adapter = ordersAdapter
            binding.rvOrders.addItemDecoration(
                SpacingDecoration(
                    SpacingDecoration.Params(objUtils.dpToPx(16f))
                )
            )
        }
        val orders = assignments
        // Every assignment is wrapped in a new OrderItem, and the whole list is redrawn with
        // notifyDataSetChanged.
        ordersAdapter?.updateItems(orders?.map { OrderItem(it) })
        ordersAdapter?.notifyDataSetChanged()
    }

    /** Increments the count of the assignment with the given order id and refreshes the list. */
    fun incrementOrderCount(orderId: String) {
        orderId.notNull {
            // A null count counts as 0, so it becomes 1; a count of 2 becomes 3. An id that
            // matches no assignment leaves counts unchanged, but the list is still rebuilt.
            assignments?.find { it.orderId == orderId }?.let { it.setCount((it.getCount() ?: 0) + 1) }
            ordersAdapter?.updateItems(assignments?.map { OrderItem(it) })
            ordersAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Both casts throw when the state is not NegativeBalance or when amountToPay is null.
     */
    private fun readAmountToPay(): Double =
        (currentState as AssigningViewState.NegativeBalance).amountToPay as Double

    /**
     * Calls readAmountToPay through returnTryCatch, with 0.0 as the fallback value.
     */
    private val minAmountToPay: Double
        get() = AppUtils.returnTryCatch(
            ::readAmountToPay,
            0.0
        )

    /**
     * Returns null for states that carry no assignments.
     */
    private fun assignmentsOf(state: AssigningViewState): List<Assignment>? {
        return when (state) {
            is AssigningViewState.WaitingForBuyerState -> state.assignments
            is AssigningViewState.ActiveAssignmentsState -> state.assignments
            else -> null
        }
    }

    /**
     * Fires only when canClick allows it and a listener has been set.
     */
    private fun handleActionClick(v: View) {
        if (objUtils.canClick() && ::onActionClickListener.isInitialized) {
            // BlockedState opens the update-info URL from app settings instead of calling the
            // listener. States with no action, such as WaitingState, are only logged.
            when (currentState) {
                is AssigningViewState.NegativeBalance -> onActionClickListener.onAddBalance(minAmountToPay)
                is AssigningViewState.BlockedState ->
                    objUtils.openUrl(objUtils.getAppSettings().updateInfoUrl)

                AssigningViewState.DisconnectedState -> onActionClickListener.onRefresh()
                AssigningViewState.MissingPayoutState -> onActionClickListener.onAddPayout()
                AssigningViewState.AuthRequiredState -> onActionClickListener.onAuthenticate()
                else -> LogUtils.log("CourierAssigningStateView::init onActionClickListener::$currentState")
            }
        }
    }

    /**
     * The icon is tappable in every state, but only UnderReviewState and BlockedState, the two
     * states that show the pen, call onSecondaryAction; the rest are logged.
     */
    private fun handleSecondaryClick(v: View) {
        if (objUtils.canClick() && ::onActionClickListener.isInitialized) {
            when (currentState) {
                AssigningViewState.UnderReviewState -> onActionClickListener.onSecondaryAction()
                is AssigningViewState.BlockedState -> onActionClickListener.onSecondaryAction()
                else -> LogUtils.log("CourierAssigningStateView::init onActionClickListener::$currentState")
            }
        }
    }
}
