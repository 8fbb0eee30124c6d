/*
 * Shows the courier's active deliveries in a RecyclerView and forwards user actions and app
 * broadcasts to an OrdersPresenter supplied by the base fragment. onCreateView inflates the
 * binding, then onViewCreated builds the adapter, shows whatever orders the presenter already
 * holds and asks it to load. The presenter answers through the OrdersView callbacks
 * (showDeliveries, showEmptyMessage, showError, setLoading and the tracking toggles), which redraw
 * the list and empty state. Row clicks open chat and the courier details screen, ratings may open
 * a review dialog on HomeActivity, and the broadcast actions from getActionFilters reload the list
 * or change order tracking.
 */
package com.prilaria.order.deliveries

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.adapter.OrderListItem
import app.adapter.OrderListSection
import app.adapter.OrderTab
import app.analytics2.trackServiceRatedMyOrders
import app.binding.MyDeliveriesBinding
import app.common.AppConstants
import app.common.Utils
import app.common.ViewTypeSpacingDecoration
import app.common.ViewUtils
import app.common.dpToPx
import app.dialog.DialogUtils
import app.extensions.notNull
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.RatingCallbacks
import com.prilaria.bean.MyOrders
import com.prilaria.bean.MyOrdersActive
import com.prilaria.bean.RatingReasonBean
import com.prilaria.chat.ChatActivity
import com.prilaria.newBean.WriteRatingReviewBean
import com.prilaria.order.courier.CaltaVanDetailsActivity
import com.prilaria.bean.order.ChatAmplitudeData
import com.prilaria.order.orders.OrderListAdapter
import com.prilaria.order.tab.BaseOrderFragment
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import delivery.tracking.OrdersPresenter
import delivery.tracking.OrdersPresenterImpl
import delivery.tracking.OrdersView

/**
 * MyDeliveriesFragment - Fragment for displaying courier's active deliveries.
 */
class MyDeliveriesFragment : BaseOrderFragment<OrdersPresenter, OrdersView>(),
    OrdersView,
    View.OnClickListener
{
    // Assigned in onCreateView; every view access below assumes it has run, since reading an
    // unassigned lateinit throws UninitializedPropertyAccessException.
    private lateinit var binding: MyDeliveriesBinding
    // Assigned in setupAdapter, which setupViews runs before reloadOrders so that
    // updateAdapterList finds it set.
    private lateinit var ordersAdapter: OrderListAdapter
    // Resolved on first use; requireActivity throws if the fragment is detached, and the cast
    // throws ClassCastException if the host is not HomeActivity.
    private val homeActivity by lazy { castHomeActivity() }

    // Launcher for the courier order details screen
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResultCaltaVanDetail
    )

    // Inflates with attachToParent false because the returned root is attached by the fragment
    // system.
    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyDeliveriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The view is fully set up before the first load, so presenter callbacks always find the
    // binding and adapter ready; this initial load passes true, while refresh and broadcasts pass
    // false.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        presenter?.loadOrders(true)
    }

    // Order matters: setupAdapter must come before reloadOrders, which submits data to
    // ordersAdapter.
    private fun setupViews() {
        setupClickListeners()
        setupAdapter()
        setupRefresh()
        reloadOrders()
    }

    private fun setupClickListeners() {
        binding.btnBrowseWaitingOrder.setOnClickListener(this)
    }

    private fun setupRefresh() {
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.sky_blue_color)
        )
        // Pull-to-refresh keeps spinning until showDeliveries, showEmptyMessage or showError calls
        // hideRefreshing.
        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
    }

    private fun onRefreshRequested() {
        presenter?.loadOrders(false)
    }

    // Only clears the flag when it is set, so callbacks that arrive without a pull-to-refresh
    // leave the layout untouched.
    private fun hideRefreshing() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    // The adapter reports row clicks, star ratings and list changes back through this anonymous
    // OrderInteraction.
    private fun setupAdapter() {
        ordersAdapter = OrderListAdapter(object : OrderListAdapter.OrderInteraction {

            override fun onOrderClicked(
                item: MyOrdersActive,
                position: Int
            ) {
                // tryOpenChat applies the network and click-spacing checks before anything is
                // opened.
                tryOpenChat(item, position)
            }

            override fun onRatingSelected(
                item: MyOrdersActive,
                rating: Int,
                position: Int
            ) {
                // Rating changes run inside runSafely so a failure in the dialog flow does not
                // propagate into the adapter callback.
                Utils.runSafely {
                    submitRating(position, item, rating)
                }
            }

            override fun onListChanged() {
                // Each list change may post a delayed scroll back to the first row.
                scrollToTopIfNotEmpty()
            }
        }
        )

        binding.rvDeliveries.adapter = ordersAdapter
        // The 16 dp spacing decoration is added once per view creation because setupAdapter runs
        // only from setupViews.
        binding.rvDeliveries.addItemDecoration(
            ViewTypeSpacingDecoration(
                ViewTypeSpacingDecoration.DecorationData(16f.dpToPx())
            )
        )
        updateAdapterList()
    }

    private fun updateAdapterList() {
        // Reads the presenter's cached active orders without a network call; with no presenter,
        // items is null and submitData receives null.
        val items = presenter?.getActiveOrders()
            ?.map { OrderListItem(it) }
        ordersAdapter.submitData(items)
    }

    private fun submitRating(
        itemPosition: Int,
        item: MyOrdersActive,
        rating: Int
    ) {
        // The row position travels with the section so a later "broadcast_skip_rating" can redraw
        // exactly this row.
        val section = OrderListSection.MY_DELIVERIES.withPosition(itemPosition)
        // Only prompt for a review if the service has not been reviewed yet
        val shouldPrompt = item.courierServiceRating?.hasSubmittedServiceReview == false
        // A null courierServiceRating or a null flag makes shouldPrompt false, so only an explicit
        // false opens the dialog.
        if (shouldPrompt) {
            homeActivity.showRatingReviewDialog(
                WriteRatingReviewBean.from(item, rating),
                true,
                section,
                false,
                object : RatingCallbacks.RatingListener {
                    override fun onClose() = Unit
                    override fun onCancel() = Unit
                    override fun onSubmit(
                        rating: Int,
                        details: String,
                        ratingReasons: MutableList<RatingReasonBean>
                    ) {
                        // Tracks only when the order's buyer is the signed-in user, and uses the
                        // rating returned by the dialog, which may differ from the one tapped in
                        // the row.
                        if (item.buyerId == AppPrefs.userId) {
                            trackServiceRatedMyOrders(
                                rating,
                                details,
                                ratingReasons,
                                item
                            )
                        }
                    }
                }
            )
        }
    }

    // Rebuilds the list from cached orders and refreshes the orders badge, but does not request
    // new data.
    private fun reloadOrders() {
        objUtils.broadcast("broadcast_update_orders_badge")
        hideUnreadBadge()
        updateAdapterList()
    }

    // Chat clicking
    private fun tryOpenChat(chatData: MyOrdersActive, position: Int) {
        // Check for internet connection and proper click spacing
        if (Utils.isNetworkAvailable(requireContext()) && objUtils.isClickAllowed()) {
            // Any exception thrown while building intents or starting activities is contained here
            // instead of reaching the adapter.
            Utils.runSafely {
                openOrderChat(chatData, position)
            }
        }
    }

    private fun openOrderChat(chatData: MyOrdersActive, position: Int) {
        // Stacked orders open the chat without animation and also launch the courier details
        // screen, whose result triggers a reload; a single order's details open over its chat the
        // same way.
        if(chatData.isStacked){
            // Stacked orders start the chat and then the courier details screen through
            // activityResultLauncher, so only the details screen reports back to
            // onActivityResultCaltaVanDetail.
            val intent = ChatActivity.getIntentForActiveOrder(requireContext(), chatData, position)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
            activityResultLauncher.launch(
                CaltaVanDetailsActivity.createIntent(
                    requireContext(), chatData.iOrderId
                ))
        } else {
            // Guards against a stale position: with 3 cached orders, a click at position 3 opens
            // nothing, yet onItemClicked and notifyItemChanged below still run.
            val ordersCount = presenter?.getActiveOrders()?.size ?: 0
            if (ordersCount > position) {
                val chat = ChatActivity.getIntentForActiveOrder(requireContext(), chatData, position)
                chat.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                // This chat's result comes back under request code 113 through
                // startActivityForResult, not through activityResultLauncher.
                startActivityForResult(chat, 113)
                activityResultLauncher.launch(
                    CaltaVanDetailsActivity.newIntent(requireContext(), chatData.iOrderId, ChatAmplitudeData()))
            }
            // The presenter is told about the click first, then the row is rebound so it reflects
            // any state the presenter changed.
            presenter?.onItemClicked(position)
            ordersAdapter.notifyItemChanged(position)
        }
    }

    // Canceled or missing results do nothing; only RESULT_OK triggers a reload.
    private fun onActivityResultCaltaVanDetail(activityResult: ActivityResult?) {
        // Refresh orders after returning from the courier order details screen
        if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
            // createPresenter returns the current presenter when set, otherwise a new
            // OrdersPresenterImpl.
            createPresenter().loadOrders(false)
        }
    }

    // A null or empty message falls back to the default error dialog; any other text is shown as a
    // toast.
    override fun showError(errorMessage: String?) {
        hideRefreshing()
        if (TextUtils.isEmpty(errorMessage)) {
            DialogUtils.showDefaultErrorMessage(activity)
        } else {
            DialogUtils.showErrorToast(activity, errorMessage)
        }
    }

    // Visibility is decided on the raw list before nulls are dropped, so a list holding only nulls
    // shows the empty RecyclerView instead of the no-deliveries group.
    override fun showDeliveries(deliveries: MutableList<out MyOrdersActive?>) {
        val showNoDeliveries = deliveries.isEmpty()
        ViewUtils.setVisibilityFlag(showNoDeliveries, binding.noDeliveriesGroup)
        ViewUtils.setVisibilityFlag(deliveries.isNotEmpty(), binding.rvDeliveries)

        val items = deliveries.filterNotNull().map { OrderListItem(it) }
        ordersAdapter.submitData(items)
        hideRefreshing()
        hideUnreadBadge()
        // Each list update also hides the tab badge and broadcasts a badge refresh, matching
        // reloadOrders.
        objUtils.broadcast("broadcast_update_orders_badge")
        PrilariaApp.getInstance().getEventLogger().log("MyDeliveriesFragment - update list")
    }

    // A null emptyMessage falls back to the string resource; null staticLabels set both other
    // texts to null, which leaves them blank.
    override fun showEmptyMessage(emptyMessage: String?, staticLabels: MyOrders.StaticLabels?) {
        hideRefreshing()
        ViewUtils.setVisibilityFlag(true, binding.noDeliveriesGroup)
        ViewUtils.setVisibilityFlag(false, binding.rvDeliveries)

        binding.tvNoDeliveriesFound.text = emptyMessage ?: getString(R.string.lbl_no_orders_found)
        binding.tvNoDeliveriesFoundDesc.text = staticLabels?.noDeliveriesInstruction
        binding.btnBrowseWaitingOrder.text = staticLabels?.browseOrders
    }

    // Does nothing when getParentV returns null.
    override fun hideUnreadBadge() {
        getParentV()?.showOrderTabs(OrderTab.MY_DELIVERIES)
    }

    override fun setLoading(isLoading: Boolean) {
        ViewUtils.setVisibilityFlag(isLoading, binding.loadingView)
    }

    // Called by the presenter; starts or stops order tracking through the app-wide location
    // updates manager.
    override fun showTrackingActive() {
        PrilariaApp.getInstance().getLocationUpdatesManager().startOrderTracking()
    }

    override fun showTrackingInactive() {
        PrilariaApp.getInstance().getLocationUpdatesManager().stopOrderTrackingService()
    }

    // Hands the base class's shared objUtils instance to the presenter side.
    override fun getScreenResult(): Utils {
        return objUtils
    }

    // Reuses an existing presenter so repeated calls do not replace it.
    override fun createPresenter(): OrdersPresenter {
        return presenter ?: OrdersPresenterImpl()
    }

    override fun getMvpView(): OrdersView {
        return this
    }

    // Only the browse-orders button is registered, so any other view id is ignored.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBrowseWaitingOrder -> Utils.runSafely { openBrowseOrders() }
        }
    }

    private fun openBrowseOrders() {
        // Switches HomeActivity to its home tab instead of opening a new screen.
        homeActivity.selectTab(HomeActivity.Tab.HOME)
    }

    // Each of these ten actions has its own branch in handleBroadcastAction; any other action
    // reaches the empty else.
    override fun getActionFilters(): Array<String> {
        return arrayOf<String>(
            "refresh_myDelivery",
            "call_update_view",
            "refresh_delivery_tab_adapters",
            "broadcast_start_tracking",
            "broadcast_stop_tracking",
            "broadcast_auto_start_track",
            "broadcast_auto_stop_track",
            "broadcast_finish_rating",
            "broadcast_skip_rating",
            "Message_got"
        )
    }

    // The base class handles the intent first; this fragment's handling then runs inside
    // runSafely.
    override fun onIntentReceived(intent: Intent) {
        super.onIntentReceived(intent)
        Utils.runSafely { handleBroadcastAction(intent) }
    }

    private fun handleBroadcastAction(intent: Intent) {
        // A null action is ignored; inside the block, this is the action string matched by the
        // when below.
        intent.action?.notNull {
            val trackingId = intent.extras?.getString(AppConstants.trackingIdKey)
            // isTracking is false when the extras or the key are missing.
            val isTracking = intent.extras?.getBoolean(AppConstants.isTrackingKey) ?: false

            when(this) {
                "broadcast_start_tracking" -> {
                    // TextUtils.isEmpty is true for null, so the !! below only runs on a non-empty
                    // id.
                    if(!TextUtils.isEmpty(trackingId)) {
                        presenter?.updateOrderTracking(trackingId!!, isTracking)
                    }
                }
                "broadcast_stop_tracking" -> {
                    if(!TextUtils.isEmpty(trackingId)) {
                        presenter?.updateOrderTracking(trackingId!!, isTracking)
                    }
                }
                "broadcast_auto_start_track" -> {
                    if(!TextUtils.isEmpty(trackingId)) {
                        presenter?.updateOrderTracking(trackingId!!, isTracking)
                    }
                }
                "broadcast_auto_stop_track" -> {
                    if(!TextUtils.isEmpty(trackingId)) {
                        // The auto-stop action calls setOrderTracking, while the other three
                        // tracking actions call updateOrderTracking.
                        presenter?.setOrderTracking(trackingId!!, isTracking)
                    }
                }
                "call_update_view" -> {
                    // Both view-update actions rebuild the list from cached orders without going
                    // to the network.
                    reloadOrders()
                }
                "refresh_delivery_tab_adapters" -> {
                    reloadOrders()
                }
                "Message_got" -> {
                    // New messages reload only when online.
                    if (Utils.isNetworkAvailable(requireContext())) {
                        presenter?.loadOrders(false)
                    }
                }
                "broadcast_skip_rating" -> {
                    if (intent.extras != null && intent.extras!!.containsKey(AppConstants.fromKey)) {
                        // A value of another type under fromKey would throw here; runSafely in
                        // onBroadcastIntent contains that.
                        val section = intent.extras?.getSerializable(AppConstants.fromKey) as OrderListSection?
                        section?.apply {
                            // Only sections from this screen count; position is the one stored by
                            // withPosition in submitRating, so the rated row is redrawn.
                            if (this == OrderListSection.MY_DELIVERIES) {
                                ordersAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
                "refresh_myDelivery" -> {
                    if (Utils.isNetworkAvailable(requireContext())) {
                        // Refresh and finished-rating broadcasts reload from the network only when
                        // a connection is available; offline they are dropped.
                        presenter?.loadOrders(false)
                    }
                }
                "broadcast_finish_rating" -> {
                    if (Utils.isNetworkAvailable(requireContext())) {
                        presenter?.loadOrders(false)
                    }
                }

                else -> {}
            }

        }
    }

    private fun castHomeActivity(): HomeActivity {
        return (requireActivity() as HomeActivity)
    }

    // The scroll is posted to objUtils.handler with a 300 ms delay rather than run at once; with
    // no cached active orders nothing is posted.
    private fun scrollToTopIfNotEmpty() {
        val orders = presenter?.getActiveOrders()
        if (!orders.isNullOrEmpty()) {
            objUtils.handler.postDelayed({ scrollBindingListToTop() }, 300L)
        }
    }

    // Jumps to the first row without smooth-scroll animation.
    private fun scrollBindingListToTop() {
        binding.rvDeliveries.scrollToPosition(0)
    }
}
