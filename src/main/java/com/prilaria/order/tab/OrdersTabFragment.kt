/*
 * Shows a tabbed pager of order lists with a badge count on each tab, a history icon and a
 * one-time tooltip. onViewCreated calls initView, which wires the clicks, hides the history icon
 * for couriers, checks the tooltip and then builds the pager, whose first badge comes from shared
 * counts. Later, the presenter calls showOrderTabs to update one tab's badge, and onResume and
 * refresh repeat the tooltip check. The helpers read views from the binding, so they must run only
 * after onCreateView has set it.
 */
package com.prilaria.order.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.OrderTab
import app.binding.OrdersTabBinding
import app.common.AppConstants
import app.common.Utils
import app.common.ViewUtils
import app.dialog.DialogUtils
import app.extensions.notNull
import app.ordertabs.OrderTabsAdapter
import app.ordertabs.OrderTabsPresenter
import app.ordertabs.OrderTabsPresenterImpl
import app.ordertabs.OrderTabsView
import app.ordertabs.Refreshable
import app.user.UserMode
import com.google.android.material.tabs.TabLayout
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.architecture.BaseMvpFragment
import com.prilaria.order.orders.old.OldOrdersFragment
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.widgets.BadgeTabLayout

/**
 * Hosts the my-orders and my-deliveries tabs together with the order history tooltip.
 */
class OrdersTabFragment : BaseMvpFragment<OrderTabsPresenter, OrderTabsView>(), OrderTabsView, View.OnClickListener, Refreshable {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: OrdersTabBinding

    private fun initView() {
        setClickListeners()
        ViewUtils.setVisibilityFlag(Utils.getUserRole() != UserMode.COURIER, binding.historyIcon)
        showTooltipIfNeeded()
        setupViewPager()
    }

    /**
     * Opens order history when hosted by HomeActivity and the network is available
     */
    private fun onHistoryClick() {
        // All four conditions must hold, or the click does nothing; the HomeActivity check also
        // covers the cast in openHistoryScreen.
        if (activity != null && activity is HomeActivity && objUtils != null && Utils.isNetworkAvailable(requireContext())) {
            Utils.runSafely {
                openHistoryScreen()
            }
        }
    }

    /**
     * Opens the old orders screen
     */
    private fun openHistoryScreen() {
        (activity as HomeActivity?)?.let { activity ->
            activity.loadFragment(OldOrdersFragment(), getString(R.string.tag_old_orders_fragment), false, false)
        }
    }

    /**
     * Updates the badge count of the given tab
     */
    private fun updateTabCount(orderTabs: OrderTab) {
        val tabTooltip: TabLayout.Tab?
        var orderCount = 0

        // Tab order depends on the role: for a courier, deliveries are at position 0 and my orders
        // at 1; for other roles it is the reverse.
        val tabPositionForMyOrder = if (Utils.getUserRole() == UserMode.COURIER) {
            1
        } else {
            0
        }

        val tabPositionForMyDelivery = if (Utils.getUserRole() == UserMode.COURIER) {
            0
        } else {
            1
        }

        // Each tab takes its count from a different AppConstants field; getTabAt returns null for
        // a missing position, and the let below then skips it.
        tabTooltip = when (orderTabs) {
            OrderTab.MY_ORDERS -> {
                orderCount = AppConstants.orderCountC
                binding.ordersTabLayout.getTabAt(tabPositionForMyOrder)
            }

            OrderTab.MY_DELIVERIES -> {
                orderCount = AppConstants.unreadActiveCount
                binding.ordersTabLayout.getTabAt(tabPositionForMyDelivery)
            }
        }

        Utils.runSafely {
            tabTooltip?.let {
                // The badge is fetched once per tab and cached in the tab's tag, so later updates
                // reuse that same badge object.
                val tabBadge: BadgeTabLayout.TabBadge? = if (it.tag == null) {
                    val showBadge: BadgeTabLayout.TabBadge? = binding.ordersTabLayout.getBadge(it)
                    it.tag = showBadge
                    showBadge
                } else {
                    it.tag as BadgeTabLayout.TabBadge?
                }

                // A count of 3 shows the badge with 3, while a count of 0 hides it and still sets
                // the count to 0.
                tabBadge?.setVisible(orderCount > 0)
                    ?.setCount(orderCount)?.apply()
            }
        }
    }

    /**
     * Sets up click listeners
     */
    private fun setClickListeners() {
        binding.historyIcon.setOnClickListener(this)
        binding.tooltipDoneButton.setOnClickListener(this)
    }

    /**
     * Marks the tooltip as shown and hides it
     */
    private fun onTooltipDone() {
        // The presenter records the tooltip as shown; shouldShowOldOrdersTooltip is the check that
        // decides later whether it returns.
        presenter?.markOldOrdersTooltipShown()
        setTooltipVisible(false)
    }

    /**
     * Fills the tooltip texts
     */
    private fun showTooltip() {
        val tooltipData = HomeActivity.getStaticLabels()?.tooltipLabels?.orderHistoryTooltip

        tooltipData.notNull {
            // Inside this block, label, highlight and buttonLabel are read from tooltipData as the
            // receiver.
            binding.tooltipMessage.text = objUtils.getHighlightedText(label, highlight)
            binding.tooltipDoneButton.text = buttonLabel
        }
    }

    /**
     * Sets up the view pager and its tabs
     */
    private fun setupViewPager() {
        ViewUtils.setVisibilityFlag(false, binding.ordersTabLayout)

        val ordersTabAdapter = OrderTabsAdapter(
            requireContext(),
            childFragmentManager,
            AppPrefs.isCourier(),
            Utils.getUserRole()
        )

        binding.ordersPager.adapter = ordersTabAdapter
        // Keeps up to two pages on each side of the current one retained while the user switches
        // tabs.
        binding.ordersPager.offscreenPageLimit = 2
        binding.ordersTabLayout.setupWithViewPager(binding.ordersPager)

        // Seeds the badge of the selected tab and uses the tab position directly as an OrderTab
        // ordinal, so position 0 maps to the first enum constant.
        updateTabCount(OrderTab.values()[binding.ordersTabLayout.selectedTabPosition])
    }

    /**
     * Shows or hides the tooltip
     */
    private fun setTooltipVisible(isShow: Boolean) {
        binding.toolTipGroup.notNull {
            // Visibility changes at once while alpha animates over 500 ms; passing a null listener
            // drops any listener left from an earlier animation on this view.
            visibility = if (isShow) View.VISIBLE else View.GONE
            animate()
                .alpha(if (isShow) 1.0f else 0.0f)
                .setDuration(500L)
                .setListener(null)
        }
        // The history icon cannot be clicked while the tooltip is visible.
        binding.historyIcon.isClickable = !isShow
    }
    
    /**
     * Shows tooltip only if needed (not shown and has data)
     */
    private fun showTooltipIfNeeded() {
        // Show tooltip only if not already shown and has actual tooltip data from StaticLabelBean
        val shouldShowTooltip = presenter?.shouldShowOldOrdersTooltip() == true
        
        // Check if tooltip data exists
        val hasTooltipData = HomeActivity.getStaticLabels()?.tooltipLabels?.orderHistoryTooltip != null
        
        // The tooltip appears only if the presenter allows it, tooltip data exists and the user is
        // not a courier; if any check fails, nothing is hidden, so a tooltip already showing
        // stays.
        val canShowTooltip = shouldShowTooltip && hasTooltipData
        
        if (canShowTooltip && Utils.getUserRole() != UserMode.COURIER) {
            showTooltip()
            setTooltipVisible(true)
        }
    }

    // region OrderTabsView
    override fun showOrderTabs(orderTabs: OrderTab?) {
        // A null tab is ignored.
        orderTabs?.let { updateTabCount(it) }
    }

    override fun getScreenResult(): Utils {
        return objUtils
    }
    // endregion

    // region OnClickListener
    override fun onClick(v: View) {
        // Clicks are dispatched by view id; any other id is ignored.
        if (v.id == R.id.btnTooltipDone) {
            onTooltipDone()
        } else if (v.id == R.id.ivHistory) {
            onHistoryClick()
        }
    }
    // endregion

    // region BaseMvpFragment implementation
        override fun getMvpView(): OrderTabsView = this

    override fun createPresenter(): OrderTabsPresenter {
        // Reuses the existing presenter if there is one
        return presenter ?: OrderTabsPresenterImpl()
    }
    // endregion

    // region Fragment Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OrdersTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every resume, so the tooltip can appear when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        // Check tooltip status dynamically on resume
        showTooltipIfNeeded()
    }

    /**
     * initView runs here, after the binding exists, because each of its steps reads views from the
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    // endregion
    
    /**
     * Re-checks whether the tooltip should be shown.
     */
    override fun refresh() {
        showTooltipIfNeeded()
    }

    override fun showLoading() {
        // requireContext throws if the fragment is not attached, so this must be called only while
        // it is attached.
        DialogUtils.showLoader(requireContext())
    }

}
