/*
 * Shows a shop's menu as an expandable list of categories with a tab bar that follows the scroll
 * position, and turns plus, minus and tap actions on items into add-on or customization bottom
 * sheets. All menu and cart state lives in the shared AppConstants.MenuData: menuCategories holds
 * each category's items and the user's entries (arrayListUsersMenuItems), and menuItems holds the
 * cart list. Every change to those entries is followed by onRetry, which recomputes the item count
 * and total and pushes them to the listener's order bar. The suppressEvents flag is shared by the
 * scroll listener and the tab callbacks so that a tab selected by code does not scroll the list
 * back. In onViewCreated the item listener must be built before the recycler view, because the
 * menu adapter takes it in its constructor.
 */
package com.prilaria.service

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.listener.MenuExpandableAdapter
import app.menu.listener.ShopDetailsAdapter
import shopmenu.AddOnResultListener
import app.analytics.AnalyticsTracker
import app.analytics.Analytics
import app.analytics.SearchSource
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import addons.addItemToCart
import addons.upsertUserMenuItem
import app.common.AppConstants
import app.common.ViewLayoutWaiter
import app.common.ViewUtils
import app.common.dpToPx
import app.common.Utils.Companion.runSafely
import app.binding.ServiceDetailsBinding
import shopdetails.LoadingItem
import app.menu.MenuPageViewModel
import app.ordernow.OrderNowController
import shopsection.ShopSectionItem
import com.google.android.material.tabs.TabLayout
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.prilaria.bean.Shop
import com.prilaria.bean.ShopDetails
import com.prilaria.service.addmenu.MenuCustomizationBottomSheet
import com.prilaria.service.addons.MenuItemAddOnBottomSheet
import com.prilaria.shop.PromotionalOfferActivity
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.analytics.errorlogging.ErrorReporter
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import java.util.ArrayList
import kotlin.math.max

class ServiceDetailsFragment : BaseServiceDetailFragment(),
    RecyclerViewExpandableItemManager.OnGroupExpandListener,
    RecyclerViewExpandableItemManager.OnGroupCollapseListener {

    /**
     * Used only in onViewCreated, to record that the activity was closed because no shop was
     * present.
     */
    private val errorReporter: ErrorReporter = SentryErrorReporter()

    /**
     * Set in onCreateView; onViewHeightChanged checks isInitialized because it can be called
     * before the view exists.
     */
    lateinit var binding: ServiceDetailsBinding
    private lateinit var menuAdapter: MenuExpandableAdapter
    private lateinit var wrappedAdapter: ShopDetailsAdapter
    /**
     * Created in setupRecyclerView; the position helpers dereference it with !!, so they must not
     * run before setup.
     */
    private var expandableManager: RecyclerViewExpandableItemManager? = null

    /**
     * Sum of every category's itemQuantityForCategory, rebuilt from zero by onRetry and reported
     * by showCartSummary.
     */
    private var totalItemCount = 0
    /**
     * Taken from the first counted entry and not replaced once it is non-empty, even across later
     * onRetry calls.
     */
    private var currency: String = ""
    private lateinit var itemActionListener: MenuExpandableAdapter.MenuChangeListener
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * One-shot guard: when true, the next scrollToCategory or scrollToChildItem call clears it and
     * returns without scrolling. It is set just before the code selects a tab, so the resulting
     * tab callback does not move the list. It starts true so the first selection made while tabs
     * are built is swallowed.
     */
    private var suppressEvents = true
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * At most one customization sheet is tracked; showCustomizationSheet closes the previous one
     * before it creates a new one.
     */
    private var customizationSheet: MenuCustomizationBottomSheet? = null
    /**
     * Cart total for all entries with a positive quantity, as computed by onRetry. It is also
     * returned by getPreferredHeight and logged with order events.
     */
    var totalPrice: Double = 0.0
        private set
    /**
     * Lazy because requireContext needs an attached fragment; it is first built when
     * showCartSummary runs.
     */
    private val shopDialogHelper: AnalyticsTracker by lazy {
        AnalyticsTracker(requireContext())
    }
    private var scrollOffset = 0
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; here it
     * is only used to stop the load timer.
     */
    val viewModel: MenuPageViewModel by activityViewModels()

    /**
     * Gives every item with varieties a fresh default: the cheapest enabled variety, or index 0
     * when none is enabled. When categories are not loaded, it empties the cart list instead.
     */
    private fun resetDefaultVarieties() {
        if (AppConstants.MenuData.menuCategories == null) {
            AppConstants.MenuData.menuItems.clear()
        } else {
            for (i in AppConstants.MenuData.menuCategories!!.indices) {
                for (k in AppConstants.MenuData.menuCategories!![i].menuItems.indices) {
                    // The default is cleared before the check below, which decides whether a new
                    // default is picked.
                    AppConstants.MenuData.menuCategories!![i].menuItems[k].setDefaultVarietyId("")
                    val item = AppConstants.MenuData.menuCategories!![i].menuItems[k]
                    if ((item.defaultVarietyId == null || item.defaultVarietyId == "") &&
                        item.getVarietiesList().size > 0
                    ) {
                        // Starts at index 0 and moves only to an enabled variety priced below the
                        // current pick, or to the first enabled one while the pick is not enabled.
                        // For enabled prices [12, 8, 10] it ends at index 1. Index 0 is kept only
                        // when no variety is enabled.
                        var maxPriceIndex = 0
                        for (j in item.getVarietiesList().indices) {


                            if (
                                (!item.getVarietiesList()[maxPriceIndex].status.equals(
                                    AppConstants.enabledState, ignoreCase = true
                                ) || item.getVarietiesList()[maxPriceIndex].price
                                    .toDouble() > item.getVarietiesList()[j].price.toDouble()) &&
                                item.getVarietiesList()[j].status.equals(
                                    AppConstants.enabledState, ignoreCase = true
                                )
                            ) {
                                maxPriceIndex = j
                            }

                        }
                        item.setDefaultVarietyId(item.getVarietiesList()[maxPriceIndex].id)
                    }
                }
            }
        }
    }


    /**
     * Builds the list as the menu adapter wrapped by the expandable manager and then by
     * ShopDetailsAdapter, which adds header rows in front. headerItemCount is why flat positions
     * are shifted by that count elsewhere. itemActionListener must already be set here.
     */
    private fun setupRecyclerView() {
        binding.rvMenu.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // No saved state is passed, so groups take the default set below and every category starts
        // expanded.
        expandableManager = RecyclerViewExpandableItemManager(null).apply {
            setOnGroupExpandListener(this@ServiceDetailsFragment)
            setOnGroupCollapseListener(this@ServiceDetailsFragment)
            setDefaultGroupsExpandedState(true)
        }
        menuAdapter = MenuExpandableAdapter(AppConstants.MenuData.menuCategories, itemActionListener)
        wrappedAdapter = ShopDetailsAdapter(expandableManager!!.createWrappedAdapter(menuAdapter))
        val animator = RefactoredDefaultItemAnimator().apply {
            // Disabling change animations means notifyChildChanged on a plus or minus redraws the
            // row without a cross-fade.
            supportsChangeAnimations = false
        }

        layoutManager = LinearLayoutManager(requireContext())
        binding.rvMenu.layoutManager = layoutManager
        binding.rvMenu.adapter = wrappedAdapter
        binding.rvMenu.itemAnimator = animator
        binding.rvMenu.setHasFixedSize(false)
        expandableManager!!.attachRecyclerView(binding.rvMenu)
        // Once the tab bar is laid out, the listener's item count is added to scrollOffset; the
        // header height is used only when that still leaves it at zero.
        ViewLayoutWaiter(binding.tabLayoutMenu).whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
            override fun onReady() {
                val location = IntArray(2)
                binding.tabLayoutMenu.getLocationOnScreen(location)
                if (listener != null) {
                    scrollOffset += listener!!.getItemCount()
                }
                if (scrollOffset == 0) {
                    scrollOffset += wrappedAdapter.headerHeight
                }
            }
        })
        // attachScrollListener reattaches an existing listener to the current list instead of
        // creating one, so repeated setup never stacks duplicate scroll listeners.
        attachScrollListener()
    }

    /**
     * Both selection and reselection scroll the list, so tapping the tab that is already selected
     * scrolls back to that category's header.
     */
    private fun setupTabLayout() {
        binding.tabLayoutMenu.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                scrollToCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
                scrollToCategory(tab.position)
            }


        })
    }

    /**
     * Redraws the rows first and then recomputes totals, so the order bar matches the entries
     * shown.
     */
    private fun refreshAll() {
        refreshMenu()
        onRetry()
    }

    /**
     * Rebuilds one tab per category and restores the tab bar's horizontal scroll, so the bar does
     * not jump back to the start. Any exception, including null categories, is caught and printed,
     * which leaves only the tabs added before the failure.
     */
    private fun populateTabs() {
        val tabScrollX = binding.tabLayoutMenu.scrollX
        binding.tabLayoutMenu.removeAllTabs()
        try {
            var firstAdded = false
            for (category in AppConstants.MenuData.menuCategories!!) {
                firstAdded = true
                // Set on every pass so that a selection callback fired while tabs are added is
                // swallowed instead of scrolling the list.
                suppressEvents = true
                // Trims spaces and control characters (all chars up to ' ') from both ends of the
                // category name.
                val text = category.categoryName.trim { it <= ' ' }
                val tab = binding.tabLayoutMenu.newTab()
                val tabTextView: TextView = tab.setText(text).view.getChildAt(1) as TextView
                tabTextView.isSingleLine = true
                binding.tabLayoutMenu.addTab(tab)
            }
            // Tab 0 is selected with the flag set, so the list is not moved to the first category.
            if (firstAdded) {
                suppressEvents = true
                binding.tabLayoutMenu.selectTab(binding.tabLayoutMenu.getTabAt(0))
            }
            binding.tabLayoutMenu.scrollTo(tabScrollX, 0)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Keeps the selected tab in step with the first visible row. When the list bottom is reached,
     * the last tab is selected, because short final categories may never reach the top of the
     * list.
     */
    private fun attachScrollListener() {
        if (scrollListener != null) {
            binding.rvMenu.removeOnScrollListener(scrollListener!!)
            binding.rvMenu.addOnScrollListener(scrollListener!!)
            return
        }

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.layoutManager == null) return
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val reachLast = wrappedAdapter.itemCount - 1 <= lastVisibleItem
                // When the first and last rows are both visible, everything fits, so the
                // overscroll glow is turned off.
                recyclerView.overScrollMode = if (firstVisibleItem == 0 &&
                    lastVisibleItem == wrappedAdapter.itemCount - 1
                ) {
                    RecyclerView.OVER_SCROLL_NEVER
                } else {
                    RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS
                }

                // Example: with 2 header rows and first visible flat position 5, list position 3
                // is mapped to its group. A position of -1 or one inside the headers is clamped to
                // 0, which maps to group 0.
                val expectedSelectedIndex = getGroupPositionForFlat(firstVisibleItem)
                var realSelectedIndex = binding.tabLayoutMenu.selectedTabPosition

                if (reachLast) {
                    // Example: with 4 tabs, reaching the bottom while group 2 is at the top makes
                    // the target tab 3, so tab 3 is selected below.
                    realSelectedIndex = binding.tabLayoutMenu.tabCount - 1
                }

                if (expectedSelectedIndex != realSelectedIndex) {
                    //for no scroll event on tab select
                    suppressEvents = true

                    if (reachLast) {
                        binding.tabLayoutMenu.selectTab(binding.tabLayoutMenu.getTabAt(realSelectedIndex))
                    } else {
                        binding.tabLayoutMenu.selectTab(binding.tabLayoutMenu.getTabAt(expectedSelectedIndex))
                    }
                }

                //select the last tab if user scrolled to the end of the list
                if (reachLast && binding.tabLayoutMenu.selectedTabPosition != binding.tabLayoutMenu.tabCount - 1) {
                    binding.tabLayoutMenu.selectTab(binding.tabLayoutMenu.getTabAt(realSelectedIndex))
                }
            }
        }
        val scrollListener2 = scrollListener as RecyclerView.OnScrollListener
        binding.rvMenu.addOnScrollListener(scrollListener2)
    }

    /**
     * Builds the adapter callbacks. Here onItemsInserted lowers an entry's quantity and logs a
     * minus, onItemsRemoved raises it and logs a plus, and onItemChanged handles a tap on the
     * item. When an item has several user entries with different customizations, the customization
     * sheet is opened so the user chooses which entry to change.
     */
    private fun createItemClickListener() {
        itemActionListener = object : MenuExpandableAdapter.MenuChangeListener {
            override fun onItemsInserted(parentPosition: Int, childPosition: Int) {
                val child = AppConstants.MenuData.menuCategories!![parentPosition].menuItems[childPosition]
                // The count is of entries, not quantity. With exactly one entry, that entry is
                // changed directly; with zero or several, the sheet is opened.
                if (countUserItems(parentPosition, child.getId()) == 1) {
                    val arrayListUsersMenuItems = AppConstants.MenuData.menuCategories!![parentPosition].arrayListUsersMenuItems
                    val children: MutableList<MenuItemBean> = ArrayList()
                    for (tempMenuItems in arrayListUsersMenuItems) {
                        if (tempMenuItems.id == child.id) {
                            children.add(tempMenuItems)
                        }
                    }
                    val menuItemBean = children[0]
                    // At quantity 1 the entry is removed entirely; either way the minus event is
                    // logged and totals are recomputed.
                    if (menuItemBean.itemQuantity == 1) {
                        removeUserItem(parentPosition, child.getId())
                    } else {
                        menuItemBean.decreaseItemQuantity()
                    }
                    Analytics.getInstance().logMenuItemMinus(
                        "shop_details",
                        "menu",
                        child.getEnName(),
                        objPrilariaApp.shopDetails.shop.categories,
                        child.price.toDouble(), objPrilariaApp.shopDetails.shop.vShopId,
                        objPrilariaApp.shopDetails.shop.analyticsData?.getServiceId() ?: 0,
                        objPrilariaApp.shopDetails.shop.analyticsData?.getServiceName() ?: ""
                    )
                    // Totals are recomputed before the row is redrawn, so the order bar and the
                    // row change together.
                    onRetry()
                    menuAdapter.notifyChildChanged(parentPosition, childPosition)
                } else {
                    showCustomizationSheet(parentPosition, childPosition)
                }
            }

            override fun onItemsRemoved(parentPosition: Int, childPosition: Int) {
                val child = AppConstants.MenuData.menuCategories!![parentPosition].menuItems[childPosition]
                // With several entries the user picks one in the sheet. With one entry its
                // quantity is raised by one. With none, the add-on sheet opens in add mode (-1) to
                // create the first entry.
                val usersItemsCount = countUserItems(parentPosition, child.getId())

                if (usersItemsCount > 1) {
                    showCustomizationSheet(parentPosition, childPosition)
                } else if (usersItemsCount == 1) {
                    val arrayListUsersMenuItems = AppConstants.MenuData.menuCategories!![parentPosition].arrayListUsersMenuItems
                    val children: MutableList<MenuItemBean> = ArrayList()
                    for (tempMenuItems in arrayListUsersMenuItems) {
                        if (tempMenuItems.id == child.id) {
                            children.add(tempMenuItems)
                        }
                    }
                    val menuItemBean = children[0]
                    menuItemBean.increaseItemQuantity()
                    menuAdapter.notifyChildChanged(parentPosition, childPosition)
                    onRetry()
                    // Passing 1 only needs to be non-negative so the add-to-cart event is tracked.
                    showCartSummary(1)
                    Analytics.getInstance().logMenuItemPlus(
                        "shop_details",
                        "menu",
                        child.enName,
                        objPrilariaApp.shopDetails.shop.categories,
                        child.price.toDouble(), objPrilariaApp.shopDetails.shop.vShopId,
                        objPrilariaApp.shopDetails.shop.analyticsData?.getServiceId() ?: 0,
                        objPrilariaApp.shopDetails.shop.analyticsData?.getServiceName() ?: ""
                    )
                } else {
                    showAddOnBottomSheet(parentPosition, childPosition, -1)
                }
            }

            override fun onItemChanged(parentPosition: Int, childPosition: Int, orderCount: Int) {
                // The logged total is the total before this action, and the positions are logged
                // 1-based.
                val itemBean = AppConstants.MenuData.menuCategories!![parentPosition].menuItems[childPosition]
                //track event
                Analytics.getInstance()
                    .logMenuItemOrdered(
                        "shop_details",
                        "menu", objPrilariaApp.shopDetails,
                        itemBean, childPosition + 1,
                        parentPosition + 1, listener?.getNavigationSource(),
                        totalPrice
                    )
                // An item already ordered that has variety add-ons goes to the customization sheet
                // so an existing entry can be chosen. Otherwise a new entry is created through the
                // add-on sheet.
                if (orderCount > 0 && AppConstants.MenuData.menuCategories!![parentPosition].menuItems[childPosition].isVarietyAddonsAvailable) {
                    showCustomizationSheet(parentPosition, childPosition)
                } else {
                    showAddOnBottomSheet(parentPosition, childPosition, -1)
                }
            }
        }
    }

    /**
     * Removes every entry with this id, not just the first one. Example: ids [a, a, b] with a
     * removed: i=0 removes the first a, i-- then i++ stays at 0, the second a is removed, and [b]
     * remains.
     */
    private fun removeUserItem(parentIndex: Int, userChildIndex: String) {
        var i = 0
        while (i < AppConstants.MenuData.menuCategories!![parentIndex].arrayListUsersMenuItems.size) {
            if (AppConstants.MenuData.menuCategories!![parentIndex].arrayListUsersMenuItems[i].id == userChildIndex) {
                AppConstants.MenuData.menuCategories!![parentIndex].arrayListUsersMenuItems.removeAt(i)
                i--
            }
            i++
        }
    }

    /**
     * Scrolls to one item's row. The packed group/child position becomes a flat adapter position,
     * and header rows are added. The scroll is posted so it runs after the reload requested above
     * has been handled by the list.
     */
    private fun scrollToChildItem(groupPosition: Int, childPosition: Int) {
        if (suppressEvents) {
            suppressEvents = false
            return
        }
        listener?.reload()
        val offset = wrappedAdapter.headerItemCount
        val pos = RecyclerViewExpandableItemManager.getPackedPositionForChild(groupPosition, childPosition)
        val flat = expandableManager!!.getFlatPosition(pos) + offset
        binding.rvMenu.post { scrollToItemPosition(flat) }
    }

    private fun scrollToItemPosition(position: Int) {
        // A negative offset places the row's top 4dp above the list's top edge.
        layoutManager.scrollToPositionWithOffset(position, -4f.dpToPx())
    }

    private fun scrollToCategoryPosition(position: Int) {
        layoutManager.scrollToPositionWithOffset(position, -4f.dpToPx())

    }

    /**
     * Reported with add-to-cart events: global search when the listener has a menu result to open,
     * shop menu otherwise.
     */
    private fun getSearchMode(): SearchSource {
        return if (listener != null && listener!!.hasMenu()) SearchSource.GLOBAL_SEARCH
        else SearchSource.SHOP_MENU
    }

    /**
     * Returns -1 when no category has this id; callers treat -1 as not found.
     */
    private fun findCategoryIndex(categoryId: String): Int {
        for (categoryIndex in AppConstants.MenuData.menuCategories!!.indices) {
            if (AppConstants.MenuData.menuCategories!![categoryIndex].categoryId == categoryId) {
                return categoryIndex
            }
        }
        return -1
    }

    private fun getGroupPositionForFlat(pos: Int): Int {
        val privalPos = max(0, pos - wrappedAdapter.headerItemCount)
        return RecyclerViewExpandableItemManager.getPackedPositionGroup(expandableManager!!.getExpandablePosition(privalPos))
    }


    /**
     * Counts entries, not quantity. Example: one entry with quantity 3 counts as 1, and two
     * entries of the same item with different add-ons count as 2.
     */
    private fun countUserItems(parentIndex: Int, userChildId: String): Int {
        var quantity = 0
        for (menuItemBean in AppConstants.MenuData.menuCategories!![parentIndex].arrayListUsersMenuItems) {
            if (menuItemBean.getId() == userChildId) {
                quantity++
            }
        }
        return quantity
    }

    /**
     * Returns -1 when the category has no item with this id.
     */
    private fun findItemIndex(categoryPosition: Int, id: String): Int {
        for (itemIndex in AppConstants.MenuData.menuCategories!![categoryPosition].menuItems.indices) {
            if (AppConstants.MenuData.menuCategories!![categoryPosition].menuItems[itemIndex].id == id) {
                return itemIndex
            }
        }
        return -1
    }

    /**
     * The reference is dropped even when the sheet was already closed, so the next show always
     * builds a new sheet.
     */
    private fun closeCustomizationSheet() {
        if (customizationSheet != null && customizationSheet!!.isSheetShowing()) {
            customizationSheet!!.closeSheet()
        }
        customizationSheet = null
    }

    private fun showCartSummary(orderCount: Int) {
        // Negative counts are skipped; zero is still tracked.
        if (orderCount < 0) {
            return
        }
        val shop: Shop = objPrilariaApp.shopDetails.shop!!
        shopDialogHelper.trackAddToCart(shop, totalItemCount, totalPrice)
    }

    private fun bindEmptyState() {
        // The load timer stops only after the list has been laid out, not when the data arrives.
        ViewLayoutWaiter(binding.rvMenu).whenLaidOut { viewModel.stopLoadTimer() }
    }

    /**
     * Removes the loading row, rebuilds the tabs, and gives the adapter the current categories
     * before redrawing.
     */
    fun refreshMenuData() {
        wrappedAdapter.setLoadingItem(LoadingItem(false))
        populateTabs()
        menuAdapter.setMenuCategories(AppConstants.MenuData.menuCategories)
        refreshMenu()
    }

    /**
     * Scrolls to a category header, mapped the same way as in scrollToChildItem but with a packed
     * group position. The category selection is logged only when the flag was not set, so tabs
     * selected by code are not logged.
     */
    private fun scrollToCategory(groupPosition: Int) {
        if (suppressEvents) {
            suppressEvents = false
            return
        }
        val categoryBean = AppConstants.MenuData.menuCategories!![groupPosition]
        Analytics.getInstance()
            .logMenuCategorySelected(
                "shop_details",
                "menu",
                objPrilariaApp.shopDetails.shop,
                categoryBean.categoryName,
                listener?.getNavigationSource()
            )
        listener?.reload()

        val offset = wrappedAdapter.headerItemCount
        val groupId = RecyclerViewExpandableItemManager.getPackedPositionForGroup(groupPosition)
        val flat = expandableManager!!.getFlatPosition(groupId) + offset
        binding.rvMenu.post { scrollToCategoryPosition(flat) }
    }

    /**
     * Opens the add-on sheet for the item that the listener holds as a search result, then scrolls
     * to that item. It returns without effect if there is no result, no category id, or the
     * category or item is not in the loaded menu.
     */
    private fun openSearchedItem() {
        val resultBean = listener?.menuResult ?: return

        val finalIndex = findCategoryIndex(resultBean.categoryId ?: return)
        val childIndex = if (finalIndex != -1) {
            findItemIndex(finalIndex, resultBean.itemId.toString())
        } else {
            -1
        }
        if (childIndex == -1) {
            return
        }
        showAddOnBottomSheet(finalIndex, childIndex, -1)
        scrollToChildItem(finalIndex, childIndex)
    }

    /**
     * A userChildPosition of -1 creates a new entry; any other value edits that entry of the
     * category. It returns without effect when objUtils.isClickAllowed() is false. The selected
     * indices are stored in the shared MenuData before the sheet opens.
     */
    private fun showAddOnBottomSheet(parentPosition: Int, childPosition: Int, userChildPosition: Int) {
        if (!objUtils.isClickAllowed()) return
        //item position to open item detail.
        AppConstants.MenuData.selectedCategoryIndex = parentPosition
        AppConstants.MenuData.selectedItemIndex = childPosition

        val bundle = Bundle().apply {
            putString(AppConstants.vEnNameKey, objPrilariaApp.shopDetails.shop.vEnName)
            if (userChildPosition != -1) {
                // Edit Mode
                putInt(AppConstants.userChildPositionKey, userChildPosition)
                putBoolean(AppConstants.isEditableKey, true)
            }
        }

        if (AppConstants.MenuData.menuCategories != null) {
            MenuItemAddOnBottomSheet.newInstance(parentPosition, childPosition, userChildPosition, object : AddOnResultListener {
                override fun onResult(resultItem: MenuItemBean) {
                    AppConstants.MenuData.menuCategories!![parentPosition].let {category ->
                        category.upsertUserMenuItem(resultItem, userChildPosition)
                    }
                    // After adding a new entry the customization sheet is closed. After an edit,
                    // an open sheet is refreshed so it lists the changed entry.
                    if (userChildPosition == -1) {
                        closeCustomizationSheet()
                    } else if (customizationSheet != null && customizationSheet!!.isSheetShowing()) {
                        customizationSheet!!.refreshItems()
                    }
                    // Totals are recomputed before addItemToCart, so it receives a totalPrice that
                    // includes this result.
                    refreshAll()
                    addItemToCart(requireActivity().applicationContext,resultItem,
                        totalPrice,getSearchMode())
                    showCartSummary(resultItem.itemQuantity)
                }
            }).show(childFragmentManager, "MenuItemAddOnBottomSheet")
        }
    }

    /**
     * Replaces any open customization sheet with a new one for this item. Its callbacks recompute
     * totals, open the add-on sheet in edit mode for a chosen entry, or redraw everything when the
     * number of entries changes.
     */
    private fun showCustomizationSheet(groupPosition: Int, childPosition: Int) {
        if (!objUtils.isClickAllowed()) return

        //item position to open item detail.
        AppConstants.MenuData.selectedCategoryIndex = groupPosition
        AppConstants.MenuData.selectedItemIndex = childPosition
        closeCustomizationSheet()
        customizationSheet = MenuCustomizationBottomSheet.newInstance()
        customizationSheet?.setListener(object : MenuCustomizationBottomSheet.MenuSheetListener {
            override fun onUpdateItem(itemCount: Int) {
                onRetry()
                showCartSummary(1)
            }

            override fun openAddMenuBottomSheet(editPosition: Int) {
                showAddOnBottomSheet(groupPosition, childPosition, editPosition)
            }

            override fun onItemCountChanged(itemCount: Int) {
                refreshAll()
                showCartSummary(itemCount)
            }
        })
        customizationSheet?.show(childFragmentManager, "MenuCustomizationBottomSheet")
    }

    /**
     * When the order bar is visible, the bottom padding is its height plus 48dp so the last rows
     * can scroll clear of it. The early return covers calls made before the view exists or while
     * the fragment is detached.
     */
    override fun onViewHeightChanged(viewHeight: Int) {
        if (!isAdded || !::binding.isInitialized) {
            return
        }
        if (listener!!.menuSection.isOrderNowVisible) {
            binding.rvMenu.setPadding(0, 0, 0, viewHeight + 48f.dpToPx())
        } else {
            binding.rvMenu.setPadding(0, 0, 0, 0)
        }
    }

    override fun getPreferredHeight(): Double? = totalPrice

    /**
     * Rebuilds each category's user entries from the cart list. Each cart item goes to the first
     * category whose id and item id both match, and its positions are recorded there. Cart items
     * with no match are not added anywhere.
     */
    override fun onShown() {
        if (AppConstants.MenuData.menuCategories == null) {
            AppConstants.MenuData.menuItems.clear()
            return
        }
        val itemsOrder = AppConstants.MenuData.menuItems
        for (orderItem in itemsOrder) {
            var find = false
            for (categoryIndex in AppConstants.MenuData.menuCategories!!.indices) {
                val category = AppConstants.MenuData.menuCategories!![categoryIndex]
                for (itemIndex in category.menuItems.indices) {
                    val item = category.menuItems[itemIndex]
                    if (item.id == orderItem.id &&
                        category.categoryId == orderItem.categoryId
                    ) {
                        orderItem.childPosition = itemIndex
                        orderItem.parentPosition = categoryIndex
                        category.arrayListUsersMenuItems.add(orderItem)
                        find = true
                        break
                    }
                }
                if (find) break
            }
        }
    }

    /**
     * Shows the search bar, removes the section row of type 5, and redraws with the current
     * categories. It returns without effect when setup never ran.
     */
    override fun onHidden() {
        if (!::menuAdapter.isInitialized) return
        ViewUtils.setVisibilityFlag(true, binding.clSearch)
        wrappedAdapter.removeItem(ShopSectionItem(5))
        menuAdapter.setMenuCategories(AppConstants.MenuData.menuCategories)
        refreshMenu()
    }

    override fun onCartItemsChanged(lastCart: List<MenuItemBean>) {
        // The contents are replaced in place, so code holding the same list sees the new cart.
        AppConstants.MenuData.menuItems.clear()
        AppConstants.MenuData.menuItems.addAll(lastCart)
    }

    /**
     * Returns true as soon as any category has a positive quantity, and false for an empty menu.
     */
    override fun shouldInterceptBack(): Boolean {
        var hasItems = false
        for (i in AppConstants.MenuData.menuCategories!!.indices) {
            if (AppConstants.MenuData.menuCategories!![i].itemQuantityForCategory > 0) {
                hasItems = true
                break
            }
        }
        return hasItems
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = ServiceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a shop the activity is finished before any setup. Methods that check
        // ::menuAdapter.isInitialized then return early.
        if (objPrilariaApp.shopDetails == null || objPrilariaApp.shopDetails.shop == null) {
            errorReporter.logCaughtError("ServiceDetailsFragment - shop null")
            requireActivity().finish()
            return
        }

        createItemClickListener()
        setupRecyclerView()
        setupTabLayout()

        showPromotionOffer(objPrilariaApp.shopDetails)

        listener?.reload()
        bindEmptyState()
    }

    /**
     * Clears the cart, restores default varieties, rebuilds tabs and list, and resets totals in
     * that order. A pending search result is then opened, but only if the listener reports one.
     */
    override fun onDismissed() {
        if (listener != null) {
            listener!!.clearCart()
        }
        resetDefaultVarieties()
        refreshMenuData()
        onRetry()
        if (listener != null) {
            if (listener!!.hasMenu()) {
                openSearchedItem()
            }

        }
    }

    /**
     * Hides the search bar, shows the loading row with its flag set to true, and empties the list.
     */
    override fun onError() {
        if (!::menuAdapter.isInitialized) return
        ViewUtils.setVisibilityFlag(false, binding.clSearch)
        wrappedAdapter.addOrUpdateItem(LoadingItem(true))
        menuAdapter.setMenuCategories(ArrayList())
        refreshMenu()
    }

    override fun onGroupExpand(groupPosition: Int, fromUser: Boolean, payload: Any?) {}

    /** The cart's entries are counted again, and their count and total go to the order bar. */
    override fun reloadCart() = onRetry()

    override fun updateCartView() = refreshMenu()

    /**
     * Skipped until setupRecyclerView has created the adapter.
     */
    override fun refreshMenu() {
        if (::menuAdapter.isInitialized) {
            menuAdapter.notifyDataSetChanged()
        }
    }

    override fun setLoading(isVisible: Boolean) {
        if (isVisible) {
            // The container is made INVISIBLE rather than GONE, so it keeps its size while the
            // shimmer shows.
            binding.shimmerMenuList.shimmerRoot.visibility = View.VISIBLE
            binding.llContainer.visibility = View.INVISIBLE
        } else {
            binding.shimmerMenuList.shimmerRoot.visibility = View.GONE
            binding.llContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Recomputes the cart from every entry with a positive quantity. Each entry adds (item price +
     * add-ons) × quantity. Example: price "10" with no varieties, an add-on without options at 3,
     * an add-on with one selected option at 2 × 2, and quantity 2 gives (10 + 3 + 4) × 2 = 34. The
     * item count comes from itemQuantityForCategory, separate from this loop.
     */
    override fun onRetry() {
        totalPrice = 0.0
        totalItemCount = 0
        var hidePrice = false
        for (menuCategoryBean in AppConstants.MenuData.menuCategories!!) {
            totalItemCount += menuCategoryBean.itemQuantityForCategory
            for (menuItemBean in menuCategoryBean.arrayListUsersMenuItems) {
                if (menuItemBean.itemQuantity > 0) {
                    if (menuItemBean.shouldHidePriceZero()) {
                        hidePrice = true
                    }
                    if (currency.isEmpty()) {
                        currency = menuItemBean.currency
                    }
                    // When the item has varieties, the selected varieties' prices replace the base
                    // price; a base price that is not a number counts as 0.
                    val totalVarietyPrice = if (menuItemBean.varietiesList.isNotEmpty()) {
                        menuItemBean.varietiesList.filter { it.isSelected }
                            .sumOf { it.price }
                    } else {
                        try {
                            menuItemBean.price.toDouble()
                        } catch (ex: NumberFormatException) {
                            ex.printStackTrace()
                            0.0
                        }
                    }
                    val totalItemPrice = totalVarietyPrice
                    var addOnsPrice = 0.0
                    addOnsPrice = menuItemBean.addOnsList.filter { addon -> addon.isSelected }.sumOf { addon ->
                        if (addon.menuAddonOptions.isEmpty()) {
                            addon.price
                        } else {
                            addon.menuAddonOptions
                                .filter { option -> option.isSelected }
                                .sumOf { option -> option.price * option.quantity }
                        }
                    }
                    totalPrice += (totalItemPrice + addOnsPrice) * menuItemBean.itemQuantity
                }
            }
        }
        // If any counted entry hides a zero price, or the cart is empty, the bar is reset and
        // shown without a count or total.
        if (hidePrice || totalItemCount == 0) {
            listener!!.menuSection.reset()
            listener!!.menuSection.showOrderNow()
            return
        }
        listener!!.menuSection.updateOrderNow(
            totalItemCount, totalPrice,
            currency, PrilariaApp.getInstance().appData.prilariaBlackHash
        )
    }

    override fun onGroupCollapse(groupPosition: Int, fromUser: Boolean, payload: Any?) {}

    /**
     * Opens the promotion screen with a fade when the shop has a promotion; runSafely wraps the
     * launch.
     */
    private fun showPromotionOffer(shopDetails: ShopDetails) {
        runSafely {
            if (shopDetails.promotionAvailable) {
                val intent = Intent(activity, PromotionalOfferActivity::class.java)
                startActivity(intent)
                requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }
}
