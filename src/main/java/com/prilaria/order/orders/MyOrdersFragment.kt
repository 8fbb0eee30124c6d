/*
 * Shows the user's orders in a list with pull-to-refresh, an empty state and spacing by item type,
 * and reloads or redraws it when app broadcasts arrive. The fragment is the view half of an MVP
 * pair: it asks the presenter to load through showFirstTimeHint (true on first setup, false on
 * refresh and broadcasts), and the presenter answers through showOrders, showEmptyState,
 * setLoading or showError. Taps on list items open an order screen through BuyerOrderRouter and
 * then remove that item from the presenter. The binding, adapter and layout manager are lateinit
 * and set in onCreateView and setupViews, so no view callback may run before onViewCreated.
 */
package com.prilaria.order.orders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.OrderListItem
import app.adapter.OrderListSection
import app.adapter.OrderListViewType
import app.adapter.OrderTab
import app.binding.MyOrdersBinding
import app.common.AbortHandler
import app.common.AppConstants
import app.common.Utils
import app.common.ViewTypeSpacingDecoration
import app.common.dpToPx
import app.common.ViewUtils
import app.dialog.DialogUtils
import app.dialog.SwitchUserModeHelper
import app.extensions.notNull
import app.orders.view.MyOrdersLoadingView
import app.orders.view.MyOrdersPresenter
import app.orders.view.MyOrdersView
import app.user.UserMode

import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.MyOrders
import com.prilaria.bean.MyOrdersActive
import com.prilaria.order.buyer.BuyerOrderRouter
import com.prilaria.order.reorder.ReOrderBundleData
import com.prilaria.order.reorder.ReorderActivity
import com.prilaria.order.tab.BaseOrderFragment
import com.prilaria.utils.SpeedyLinearLayoutManager

class MyOrdersFragment :
    BaseOrderFragment<MyOrdersView, MyOrdersLoadingView>(), MyOrdersLoadingView,
    View.OnClickListener {

    private lateinit var binding: MyOrdersBinding

    private lateinit var ordersAdapter: OrderListAdapter

    /**
     * Resolved on first use by casting the host activity, so the first access throws if the
     * fragment is detached or hosted by anything other than HomeActivity.
     */
    private val homeActivity by lazy { resolveHomeActivity() }

    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): View = MyOrdersBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        presenter?.showFirstTimeHint(true)
    }

    override fun getMvpView(): MyOrdersLoadingView = this

    /**
     * Reuses an existing presenter when there is one, and creates a new one only otherwise.
     */
    override fun createPresenter(): MyOrdersView = presenter ?: MyOrdersPresenter()

    override fun setLoading(isShow: Boolean) {
        ViewUtils.setVisibilityFlag(isShow, binding.loadingView)
        // Also stops the pull-to-refresh spinner, so it does not stay on screen next to the
        // loading view.
        hideRefreshing()
    }

    override fun showEmptyState(emptyMessage: String?, staticLabels: MyOrders.StaticLabels?) {
        ViewUtils.setVisibilityFlag(true, binding.noOrdersGroup)
        ViewUtils.setVisibilityFlag(false, binding.ordersList)

        val defaultMessage = getString(R.string.lbl_no_orders_found)
        // A null or empty message falls back to the default string resource.
        val message = if (emptyMessage.isNullOrEmpty()) defaultMessage else emptyMessage

        binding.noOrdersTitle.text = message
        // The button label changes only for a non-empty value, so a missing or empty label keeps
        // the layout's text.
        staticLabels?.browseStore?.let { if (it.isNotEmpty()) binding.browseStoresButton.text = it }
        // Unlike the title, this is assigned even when null, which clears any earlier instruction
        // text.
        binding.noOrdersInstruction.text = staticLabels?.noOrdersInstruction
    }

    /**
     * Each action listed here is dispatched in handleBroadcastAction.
     */
    override fun getActionFilters(): Array<String> = arrayOf(
        "refresh_myorder",
        "call_update_view",
        "refresh_order_tab_adapters",
        "broadcast_start_tracking",
        "broadcast_finish_rating",
        "broadcast_skip_rating",
        "Message_got",
    )

    override fun onIntentReceived(intent: Intent) {
        super.onIntentReceived(intent)
        // Intents without an action are ignored; inside the block, this is the non-null action
        // string, which is why it fits the String parameter.
        intent.action?.notNull {
            handleBroadcastAction(intent, this)
        }
    }

    override fun showError(errorMessage: String?) {
        if (errorMessage.isNullOrEmpty())
            DialogUtils.showDefaultErrorMessage(activity)
        else
            DialogUtils.showErrorToast(activity, errorMessage)
    }

    override fun showOrders(orders: List<OrderListItem>) {
        // The two flags are opposite, so an empty list shows the empty group and hides the list.
        ViewUtils.setVisibilityFlag(orders.isEmpty(), binding.noOrdersGroup)
        ViewUtils.setVisibilityFlag(orders.isNotEmpty(), binding.ordersList)

        ordersAdapter.submitData(orders)
        hideRefreshing()
        // Asks the parent view to show the MY_ORDERS tab each time a list is delivered.
        clearOrders()

        objUtils.broadcast("broadcast_update_orders_badge")
    }

    override fun clearOrders() {
        parentView?.showOrderTabs(OrderTab.MY_ORDERS)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the browse-stores button is routed here.
            R.id.btnBrowseStores -> Utils.runSafely { onBrowseStoresClicked() }
        }
    }

    override fun getScreenResult(): Utils = objUtils

    private fun setupViews() {
        bindClickListeners()
        setupRecyclerView()
        setupRefresh()
        // Despite its name, showDialog calls abortPendingOrders on an AbortHandler built from the
        // host activity.
        showDialog()

        refreshOrdersBadge()
    }

    private fun createLayoutManager(): SpeedyLinearLayoutManager =
        SpeedyLinearLayoutManager(requireContext())

    private fun performOrderAction(
        active: MyOrdersActive?,
        itemPosition: Int,
        lastOrderBean: LastOrderBean?
    ) {
        // The network check and the click throttle must both pass; otherwise the tap is dropped
        // without feedback.
        if (Utils.isNetworkAvailable(requireContext()) && objUtils.isClickAllowed()) {
            Utils.runSafely {
                launchOrderScreen(
                    active,
                    itemPosition,
                    lastOrderBean
                )
            }
        }
    }

    private fun launchOrderScreen(
        active: MyOrdersActive?,
        itemPosition: Int,
        lastOrderBean: LastOrderBean?
    ) {
        // Bounds guard: with 3 items, position 2 opens a screen and position 3 does nothing.
        if (ordersAdapter.currentList.size > itemPosition) {
            if (lastOrderBean != null) {
                startActivity(
                    BuyerOrderRouter.getLastOrderIntent(context, lastOrderBean)
                )
                // The tapped item is removed from the presenter right after the last-order screen
                // starts.
                presenter?.removeOrderAt(itemPosition)
            } else {
                // Active orders open with request code 113, and that item is removed in the same
                // way.
                startActivityForResult(
                    BuyerOrderRouter.getMyOrdersIntent(context, active, itemPosition),
                    113
                )
                presenter?.removeOrderAt(itemPosition)
            }
        }
    }

    private fun performReorder(lastOrderBean: LastOrderBean) {
        // The lastOrderBean and a false flag are passed unchanged, with "my_orders" given for both
        // string arguments.
        val data = ReOrderBundleData(lastOrderBean, false, "my_orders", "my_orders", null)
        startActivity(ReorderActivity.newIntent(requireContext(), data))
    }

    private fun onBrowseStoresClicked() {
        // Couriers get the mode-switch dialog instead of a jump to the home tab.
        if (Utils.getUserRole() == UserMode.COURIER) {
            SwitchUserModeHelper(requireContext(), objUtils)
                .buildModeDialog()
        } else homeActivity.selectTab(HomeActivity.Tab.HOME)
    }

    private fun handleBroadcastAction(intent: Intent, action: String) {
        // Both extras are read before dispatch; without extras the participant flag defaults to
        // false.
        val orderId = intent.extras?.getString(AppConstants.orderIdKey)
        val isParticipantMode = intent.extras?.getBoolean(AppConstants.isTrackingKey) ?: false
        when (action) {
            "broadcast_start_tracking" -> if (!orderId.isNullOrEmpty()) {
                presenter?.openTracking(orderId, isParticipantMode)
            }

            "broadcast_skip_rating" -> {
                if (intent.extras?.containsKey(AppConstants.fromKey) == true) {
                    // Extras of another type make this cast throw; otherwise only a MY_ORDERS
                    // section redraws the adapter row at that section's position.
                    val section = intent.extras?.getSerializable(AppConstants.fromKey) as OrderListSection?
                    if (section == OrderListSection.MY_ORDERS)
                        ordersAdapter.notifyItemChanged(section.position)
                }
            }

            "refresh_myorder",
            "broadcast_finish_rating" -> {
                // Reloads only while online; offline, the broadcast has no effect.
                if (Utils.isNetworkAvailable(requireContext())) {
                    presenter?.showFirstTimeHint(false)
                }
            }

            "call_update_view",
            "refresh_order_tab_adapters" -> {
                // Works without the network, redrawing from the items the presenter already holds.
                refreshOrdersBadge()
            }

            "Message_got" -> {
                if (Utils.isNetworkAvailable(requireContext())) {
                    presenter?.showFirstTimeHint(false)
                }
            }
        }
    }

    private fun showDialog() {
        AbortHandler(activity).abortPendingOrders()
    }

    private fun resolveHomeActivity(): HomeActivity = requireActivity() as HomeActivity

    private fun setupRefresh() {
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.sky_blue_color
            )
        )

        binding.refreshLayout.setOnRefreshListener { onRefreshTriggered() }
    }

    private fun onRefreshTriggered() {
        presenter?.showFirstTimeHint(false)
    }

    private fun hideRefreshing() {
        // The spinner is switched off only when it is currently showing.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun bindClickListeners() {
        binding.browseStoresButton.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        // Each adapter callback is routed to a method of this fragment.
        ordersAdapter = OrderListAdapter(object : OrderListAdapter.OrderInteraction {

            override fun onOrderClicked(item: MyOrdersActive, itemPosition: Int) =
                performOrderAction(item, itemPosition, null)

            override fun onLastOrderClicked(item: LastOrderBean, itemPosition: Int) =
                performOrderAction(null, itemPosition, item)

            override fun onReorderClicked(item: LastOrderBean) =
                performReorder(item)

            override fun onRatingSelected(item: MyOrdersActive, rating: Int, itemPosition: Int) =
                Utils.runSafely {
                    // The presenter's rating result, which is null when there is no presenter,
                    // goes to the host activity together with the MY_ORDERS section tagged with
                    // the row position.
                    homeActivity.handleOrderRating(
                        presenter?.submitRating(item, rating),
                        item,
                        OrderListSection.MY_ORDERS.withPosition(itemPosition)
                    )
                }

            override fun onListChanged() {
                // Any change to the adapter's list scrolls back to the top after a delay.
                scheduleScrollToTop()
            }
        })

        layoutManager = createLayoutManager()
        binding.ordersList.layoutManager = layoutManager
        binding.ordersList.adapter = ordersAdapter

        // Extra spacing for reorder items, with a smaller offset applied to title items
        val spacingData = ViewTypeSpacingDecoration.DecorationData(
            16f.dpToPx(),
            OrderListViewType.REORDER.ordinal,
            Pair(OrderListViewType.TITLE.ordinal, 8f.dpToPx()),
        )

        // The decoration matches rows by enum ordinal, so reordering OrderListViewType changes
        // which rows get spacing.
        binding.ordersList.addItemDecoration(
            ViewTypeSpacingDecoration(spacingData)
        )

        // Fills the list from whatever the presenter holds at setup, before any load finishes.
        updateAdapterList()
    }

    /**
     * The scroll is posted through objUtils to run 300 ms later, not right away.
     */
    private fun scheduleScrollToTop() = objUtils.postDelayed(300L) { scrollToTop() }

    /**
     * Position 0 with offset 0 places the first item's top at the top of the list.
     */
    private fun scrollToTop() = layoutManager.scrollToPositionWithOffset(0, 0)

    private fun updateAdapterList() {
        ordersAdapter.submitData(presenter?.getOrderItems())
    }

    /**
     * Repeats the steps at the end of showOrders, but uses the presenter's cached items and makes
     * no new request.
     */
    private fun refreshOrdersBadge() {
        objUtils.broadcast("broadcast_update_orders_badge")

        clearOrders()
        updateAdapterList()
    }
}
