/*
 * Shows a searchable view of a shop's menu and lets the user change cart quantities from the
 * results. Each text change calls applySearchFilter, which rebuilds searchMenuItems from clones of
 * activeMenu (the live menu or the reorder saved items) and hands them to the expandable adapter.
 * Adapter callbacks report positions in that filtered list, and these are mapped back to
 * activeMenu by category and item id before any cart list is changed. Changes that need a choice
 * open the add-on or customization bottom sheet, whose results update activeMenu and trigger a
 * fresh filter. Selected indices are shared through AppConstants.MenuData, and search analytics
 * are logged after a one-second debounce.
 */
package com.prilaria.shopmenu

import app.menu.listener.MenuExpandableAdapter
import app.menu.listener.ShopDetailsAdapter
import shopmenu.AddOnResultListener
import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import app.analytics.SearchSource
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import app.graphql.BaseActivity
import addons.addItemToCart
import addons.upsertUserMenuItem
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.prilaria.R
import com.prilaria.bean.Shop
import com.prilaria.service.addmenu.MenuCustomizationBottomSheet
import com.prilaria.service.addons.MenuItemAddOnBottomSheet
import com.prilaria.shopmenu.bean.MenuCategoryBean
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.utils.PrilariaApp
import app.common.AppConstants
import app.common.SimpleTextWatcher
import app.common.ViewUtils
import app.binding.MenuSearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.parceler.Parcels
import java.util.ArrayList

/**
 * Activity that implements a search interface to quickly find menu items.
 * Allows users to search by category or item details and modify quantities.
 */
class MenuSearchActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * The navigation source extra is added only when one is given; the navigationSource
         * property reads it back under the same key with a safe cast, so a missing extra yields
         * null.
         */
        fun createIntent(context: Context, navigationSource: Analytics.NavigationSource? = null): Intent {
            return Intent(context, MenuSearchActivity::class.java).apply {
                navigationSource?.let {
                    putExtra("extras_navigation_source", it)
                }
            }
        }
    }

    private lateinit var binding: MenuSearchBinding
    private lateinit var menuAdapter: MenuExpandableAdapter
    private lateinit var expItemManager: RecyclerViewExpandableItemManager
    private lateinit var groupListener: MenuExpandableAdapter.MenuChangeListener
    private lateinit var objPrilariaApp: PrilariaApp
    /**
     * Filtered clones of activeMenu, rebuilt by every applySearchFilter call; it stays
     * uninitialized until the first filter in initViews, and the index-mapping helpers check for
     * that.
     */
    lateinit var searchMenuItems: List<MenuCategoryBean>
    /**
     * True only when the intent carried the reorder flag; it decides whether activeMenu is
     * savedItems and whether the result intent carries them back.
     */
    private var usingSavedItems = false
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var customizationSheet: MenuCustomizationBottomSheet? = null
    private var searchJob: Job? = null
    /**
     * Written by each adapter callback with the filtered positions it received.
     */
    private var lastGroupPosition: Int = -1
    private var lastChildPosition: Int = -1
    private var savedItems: ArrayList<MenuCategoryBean> = ArrayList()
    /**
     * Group of the first visible row as last seen by the scroll listener; -1 means none yet, so
     * the first scroll always differs and refreshes the header.
     */
    private var visibleGroupIndex = -1
    private var searchQuery = ""
    /**
     * Created on first use, which happens only when updateCartSummary tracks a cart change.
     */
    private val trackerHelperLazy: Lazy<AnalyticsTracker> = lazy { AnalyticsTracker(this) }
    private val trackerHelper get() = trackerHelperLazy.value

    /**
     * Finds the first group of activeMenu whose categoryId matches the filtered group at
     * currentGroupPos; if there is none, or before the first filter, the filtered index is
     * returned unchanged.
     */
    private fun findGroupIndexInOriginal(currentGroupPos: Int): Int {
        if (this::searchMenuItems.isInitialized) {
            (0 until activeMenu.size).forEach { mainIndex ->
                if (searchMenuItems[currentGroupPos].categoryId.equals(activeMenu[mainIndex].categoryId)) {
                    return mainIndex
                }
            }
        }
        return currentGroupPos
    }

    /**
     * Looks up the filtered item by id inside activeMenu[groupPos], so groupPos must already be an
     * activeMenu index from findGroupIndexInOriginal. If the item is not found, the filtered child
     * index is returned as is.
     */
    private fun findChildIndexInOriginal(groupPos: Int, currentGroupPos: Int, currentChildPos: Int): Int {
        if (this::searchMenuItems.isInitialized) {
            (0 until activeMenu[groupPos].menuItems.size).forEach { mainIndex ->
                if (searchMenuItems[currentGroupPos].menuItems[currentChildPos].id.equals(
                        activeMenu[groupPos].menuItems[mainIndex].id
                    )
                ) {
                    return mainIndex
                }
            }
        }
        return currentChildPos
    }

    /**
     * Ends with RESULT_OK in every case; the saved items, possibly edited here, are sent back only
     * in reorder mode.
     */
    private fun finishWithResult() {
        val resultIntent = Intent().apply {
            if (usingSavedItems) {
                putExtra(AppConstants.savedItemsKey, Parcels.wrap(savedItems))
            }
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun initViews() {
        objPrilariaApp = applicationContext as PrilariaApp

        // The reorder flag must be read before setupRecyclerView, because activeMenu, and so the
        // adapter's first data, depends on it.
        if (intent.hasExtra(AppConstants.isFromReorderKey)) {
            usingSavedItems = intent.getBooleanExtra(AppConstants.isFromReorderKey, false)
        }
        if (usingSavedItems) {
            savedItems = Parcels.unwrap<Any>(
                intent.getParcelableExtra<Parcelable>(AppConstants.savedItemsKey)
            ) as ArrayList<MenuCategoryBean>
        }

        binding.ivBack.setOnClickListener(this)
        binding.searchView.closeButton.setOnClickListener(this)

        // The adapter must exist before applySearchFilter, which calls
        // menuAdapter.setMenuCategories.
        setupRecyclerView()

        binding.searchView.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The trimmed query is kept in searchQuery, where applySearchFilter and the
                // item-changed analytics read it.
                searchQuery = s.toString().trim()
                applySearchFilter()
                menuAdapter.notifyDataSetChanged()
                binding.searchView.closeButton.visibility =
                    if (s.toString().trim().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        })

        // This first filter runs with an empty query and initializes searchMenuItems, which the
        // isNotEmpty check below needs.
        applySearchFilter()
        binding.searchView.searchInput.requestFocus()

        if (searchMenuItems.isNotEmpty()) {
            updateCategoryHeader(searchMenuItems[0])
        }
    }

    /**
     * Read on every access, so callers always see whichever source is current; mutations through
     * it change the real cart data.
     */
    private val activeMenu: List<MenuCategoryBean>
        get() = if (usingSavedItems) savedItems else AppConstants.MenuData.menuCategories

    /**
     * Clones every category so applySearchFilter can replace menuItems without touching
     * activeMenu. If a clone throws, the loop stops and only the categories cloned so far are
     * returned.
     */
    private val activeMenuCopy: List<MenuCategoryBean>
        get() {
            val copy = ArrayList<MenuCategoryBean>()
            try {
                activeMenu.forEach { copy.add(it.clone()) }
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
            return copy
        }

    /**
     * Counts items over all filtered groups, e.g. groups of 2 and 3 items give 5.
     */
    private val searchItemCount: Int
        get() = searchMenuItems.fold(0) { acc, bean -> acc + bean.menuItems.size }

    /**
     * Flattens the filtered groups and joins the ids of the first 10 items with commas; it is null
     * when no group matched.
     */
    private val searchedItemsString: String?
        get() {
            if (searchMenuItems.isEmpty()) return null
            val items = ArrayList<MenuItemBean>()
            searchMenuItems.forEach { items.addAll(it.menuItems) }
            return TextUtils.join(",", items.take(10).map { it.id })
        }

    /**
     * Same as searchedItemsString but joins the first 10 item names.
     */
    private val searchedItemsNameString: String?
        get() {
            if (searchMenuItems.isEmpty()) return null
            val items = ArrayList<MenuItemBean>()
            searchMenuItems.forEach { items.addAll(it.menuItems) }
            return TextUtils.join(",", items.take(10).map { it.name })
        }

    private val vShopId: String?
        get() = objPrilariaApp.shopDetails.shop.vShopId

    private val shopCategories: String?
        get() = objPrilariaApp.shopDetails.shop.categories

    /**
     * Falls back to 0 when the shop has no analytics data; serviceName below falls back to an
     * empty string in the same way.
     */
    private val serviceID: Int
        get() = objPrilariaApp.shopDetails.shop.analyticsData?.getServiceId() ?: 0

    private val serviceName: String
        get() = objPrilariaApp.shopDetails.shop.analyticsData?.getServiceName() ?: ""

    private val vShopName: String?
        get() = objPrilariaApp.shopDetails.shop.vEnName

    private val shop: Shop?
        get() = objPrilariaApp.shopDetails.shop

    private val navigationSource: Analytics.NavigationSource? by lazy {
        intent?.extras?.get("extras_navigation_source") as? Analytics.NavigationSource
    }

    /**
     * The cart value is the sum of itemTotalPrice times itemQuantity over every user item in every
     * category of activeMenu.
     */
    private fun trackScreenView() {
        var totalCartValue = 0.0
        activeMenu.forEach { category ->
            category.arrayListUsersMenuItems.forEach { item ->
                totalCartValue += item.itemTotalPrice * item.itemQuantity
            }
        }

        // These values come from shopDetails.analyticsData rather than the shop's own
        // analyticsData, which the serviceID and serviceName getters use.
        val shopId = objPrilariaApp.shopDetails.analyticsData.getServiceId()
        val serviceName = objPrilariaApp.shopDetails.analyticsData.getServiceName()
        val vShopId = objPrilariaApp.shopDetails.shop.vShopId
        val vShopName = objPrilariaApp.shopDetails.shop.vEnName

        Analytics.instance().logShopDetailsSearch(
            "shop_details_search",
            shopId,
            serviceName,
            vShopId,
            vShopName
        )

        Analytics.instance().logShopDetailsView(
            "shop_details",
            "menu",
            objPrilariaApp.shopDetails,
            navigationSource,
            totalCartValue
        )
    }

    /**
     * Counts separate cart entries for one menu item id, not their quantities; two entries with
     * different add-ons give 2, which the callbacks use to decide whether a sheet is needed.
     */
    private fun countUserItemsById(parentIndex: Int, userChildId: String): Int {
        val itemsInCart = activeMenu[parentIndex].arrayListUsersMenuItems
        return itemsInCart.count { it.id == userChildId }
    }

    /**
     * Each call cancels the pending log and starts a new delay, so only the last query typed
     * within delayMs is logged. For example, typing "pi", "piz" and "pizza" with gaps under a
     * second logs just "pizza", one second after the last keystroke.
     */
    private fun scheduleDebouncedLog(query: String, resultCount: Int, delayMs: Long = 1000L) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            delay(delayMs)
            // An empty query still cancels the pending log but records nothing; resultCount was
            // captured when scheduled, while the item id and name strings are read from
            // searchMenuItems when the delay ends.
            if (query.isNotEmpty()) {
                Analytics.instance().logSearchResults(
                    "shop_details_search",
                    "menu",
                    objPrilariaApp.shopDetails.shop,
                    navigationSource,
                    query,
                    resultCount,
                    searchedItemsString,
                    searchedItemsNameString
                )
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvMenu.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // Every group starts expanded, so each category header is followed by all its item rows,
        // which is the layout findGroupForPosition counts on.
        expItemManager = RecyclerViewExpandableItemManager(null).apply {
            setDefaultGroupsExpandedState(true)
        }

        createGroupListener()
        menuAdapter = MenuExpandableAdapter(activeMenu, groupListener)

        val animator: SimpleItemAnimator = RefactoredDefaultItemAnimator()
        // Change animations are turned off, so quantity updates through notifyChildChanged redraw
        // the row without a cross-fade.
        animator.setSupportsChangeAnimations(false)
        val wrappedAdapter = expItemManager.createWrappedAdapter(menuAdapter)
        binding.rvMenu.adapter = ShopDetailsAdapter(wrappedAdapter)
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvMenu.layoutManager = layoutManager
        binding.rvMenu.itemAnimator = animator
        binding.rvMenu.setHasFixedSize(false)

        // The expandable manager is attached after the adapter and layout manager are in place on
        // the RecyclerView.
        expItemManager.attachRecyclerView(binding.rvMenu)

        attachScrollListener()
    }

    private fun updateCategoryHeader(menuCategoryBean: MenuCategoryBean) {
        binding.listTitle.text = menuCategoryBean.categoryName
        ViewUtils.setTextDirectionByLocale(binding.listTitle)
    }

    /**
     * Maps an adapter row to its group in searchMenuItems, counting one header row plus one row per
     * item for each group. For example, with groups of 2 and 3 items, rows 0 to 2 belong to group
     * 0 and rows 3 to 6 to group 1.
     */
    private fun findGroupForPosition(visiblePosition: Int): Int {
        // running count of header and item rows up to and including this group
        var rowCount = 0
        (0 until searchMenuItems.size).forEach { groupPosition ->
            rowCount++
            rowCount += searchMenuItems[groupPosition].menuItems.size
            if (rowCount >= visiblePosition + 1) {
                return groupPosition
            }
            if (visibleGroupIndex > 0 && visiblePosition + 1 < rowCount) {
                return visibleGroupIndex
            }
        }
        // When the position lies past the last row, or no groups exist, group 0 is reported.
        return 0 // Default to first group
    }

    private fun attachScrollListener() {
        // The guard keeps the listener from being registered twice on the RecyclerView.
        if (scrollListener != null) return
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                // A NO_POSITION value of -1 from an empty list maps to group 0 through
                // findGroupForPosition.
                val findGroupForPosition =
                    findGroupForPosition(firstVisiblePosition)
                // The header text is updated only when the first visible row moves into a
                // different group.
                if (visibleGroupIndex != findGroupForPosition) {
                    val previousRecentIndex =
                        visibleGroupIndex
                    visibleGroupIndex = findGroupForPosition
                    // The bounds check keeps the index inside the filtered list, which can hold
                    // fewer groups after the query changes.
                    if (previousRecentIndex != visibleGroupIndex && searchMenuItems.size > visibleGroupIndex) {
                        updateCategoryHeader(
                            searchMenuItems[visibleGroupIndex]
                        )
                    }
                }
            }
        }
        binding.rvMenu.addOnScrollListener(scrollListener!!)
    }

    private fun createGroupListener() {
        groupListener = object : MenuExpandableAdapter.MenuChangeListener {
            // Despite its name, this callback takes one unit away from the cart. When exactly one
            // cart entry exists for the item, a quantity of 1 removes the entry from both
            // activeMenu and the filtered copy, and a larger quantity is decreased in both, so the
            // row stays in step without refiltering. With zero or several entries, the
            // customization sheet is opened instead.
            override fun onItemsInserted(groupPosition: Int, childPosition: Int) {
                lastGroupPosition = groupPosition
                lastChildPosition = childPosition
                val mainIndex = findGroupIndexInOriginal(groupPosition)
                val childMainIndex = findChildIndexInOriginal(mainIndex, groupPosition, childPosition)
                val calculatedId = activeMenu[mainIndex].menuItems[childMainIndex].id!!
                val calculatedUserItemCount = countUserItemsById(mainIndex, calculatedId)
                if (calculatedUserItemCount == 1) {
                    val addedItemList = activeMenu[mainIndex]
                        .arrayListUsersMenuItems
                        .filter { it.id == calculatedId }
                    val addedItem = addedItemList[0]
                    // The filtered group's clone is expected to hold a matching cart entry as
                    // well, so both copies show the same quantity.
                    val searchItemList = searchMenuItems[groupPosition]
                        .arrayListUsersMenuItems
                        .filter { it.id == calculatedId }
                    val searchItem = searchItemList[0]
                    if (addedItem.itemQuantity == 1) {
                        removeItemFromList(activeMenu, mainIndex, calculatedId)
                        removeItemFromList(searchMenuItems, groupPosition, calculatedId)
                    } else {
                        addedItem.decreaseItemQuantity()
                        searchItem.decreaseItemQuantity()
                    }
                    Analytics.instance().logRemoveFromCart(
                        "shop_details_search",
                        "menu",
                        searchItem.enName,
                        shopCategories,
                        searchItem.price.toDouble(),
                        vShopId,
                        serviceID,
                        serviceName
                    )
                    menuAdapter.notifyChildChanged(groupPosition, childPosition)
                } else {
                    showCustomizationSheet(mainIndex, childMainIndex)
                }
            }

            // This callback adds one unit. Several cart entries for the item open the
            // customization sheet to choose which one; exactly one entry is increased in both
            // activeMenu and the filtered copy; with no entry yet the add-on sheet opens to
            // configure a new one.
            override fun onItemsRemoved(groupPosition: Int, childPosition: Int) {
                lastGroupPosition = groupPosition
                lastChildPosition = childPosition
                val mainIndex = findGroupIndexInOriginal(groupPosition)
                val childMainIndex = findChildIndexInOriginal(mainIndex, groupPosition, childPosition)

                val calculatedItem = activeMenu[mainIndex].menuItems[childMainIndex]
                val calculatedId = calculatedItem.id
                val calculatedUserItemCount = countUserItemsById(mainIndex, calculatedId)
                if (calculatedUserItemCount > 1) {
                    showCustomizationSheet(mainIndex, childMainIndex)
                } else if (calculatedUserItemCount == 1) {
                    val addedItemList = activeMenu[mainIndex]
                        .arrayListUsersMenuItems
                        .filter { it.id == calculatedItem.id }
                    addedItemList[0].increaseItemQuantity()
                    val searchItemList = searchMenuItems[groupPosition]
                        .arrayListUsersMenuItems
                        .filter { it.id == calculatedItem.id }
                    searchItemList[0].increaseItemQuantity()
                    menuAdapter.notifyChildChanged(groupPosition, childPosition)
                    // The argument only needs to be non-negative; updateCartSummary recomputes
                    // totals from activeMenu.
                    updateCartSummary(1)
                    Analytics.instance().logAddToCart(
                        "shop_details_search",
                        "menu",
                        calculatedItem.enName,
                        shopCategories,
                        calculatedItem.price.toDouble(),
                        vShopId,
                        serviceID,
                        serviceName
                    )
                } else {
                    showAddOnSheet(mainIndex, childMainIndex)
                }
            }

            // Logs the tap with 1-based positions in the filtered list and the current query, then
            // opens the customization sheet only when the item is already ordered and has variety
            // add-ons, and otherwise the add-on sheet.
            override fun onItemChanged(groupPosition: Int, childPosition: Int, orderCount: Int) {
                lastGroupPosition = groupPosition
                lastChildPosition = childPosition
                val mainIndex = findGroupIndexInOriginal(groupPosition)
                val childMainIndex = findChildIndexInOriginal(mainIndex, groupPosition, childPosition)

                val menuItemBean = activeMenu[mainIndex].menuItems[childMainIndex]

                // Calculate total cart value
                var totalCartValue = 0.0
                activeMenu.forEach { category ->
                    category.arrayListUsersMenuItems.forEach { item ->
                        totalCartValue += item.itemTotalPrice * item.itemQuantity
                    }
                }

                // Log item changed event
                Analytics.instance().logItemChanged(
                    "shop_details_search",
                    "menu",
                    objPrilariaApp.shopDetails,
                    menuItemBean,
                    childPosition + 1,
                    groupPosition + 1,
                    searchQuery,
                    navigationSource,
                    totalCartValue
                )

                if (orderCount > 0 && isVarietyAddonsFor(groupPosition, childPosition)) {
                    showCustomizationSheet(mainIndex, childMainIndex)
                } else {
                    showAddOnSheet(mainIndex, childMainIndex)
                }
            }

            // Repeats the filtered-to-activeMenu mapping from the positions passed in, since the
            // callers' mapped indices are not handed over.
            private fun isVarietyAddonsFor(groupPosition: Int, childPosition: Int): Boolean {
                val mainIndex = findGroupIndexInOriginal(groupPosition)
                val childMainIndex = findChildIndexInOriginal(mainIndex, groupPosition, childPosition)
                return activeMenu[mainIndex].menuItems[childMainIndex].isVarietyAddonsAvailable
            }
        }
    }

    /**
     * Removes every cart entry with the target id from the group. The index is not advanced after
     * a removal, so adjacent matches are not skipped: with ids [a, a, b], removing a deletes index
     * 0 twice and leaves [b].
     */
    private fun removeItemFromList(
        sourceList: List<MenuCategoryBean>,
        mainGroupIndex: Int,
        targetItemId: String
    ) {
        val group = sourceList[mainGroupIndex]
        val iterator = group.arrayListUsersMenuItems
        var index = 0
        while (index < iterator.size) {
            if (iterator[index].id == targetItemId) {
                iterator.removeAt(index)
                // Don't increment index since we removed an item
            } else {
                index++
            }
        }
    }

    /**
     * groupPosition and childPosition are activeMenu indices. itemIndex of -1 means a new cart
     * entry; any other value edits the existing entry at that index.
     */
    private fun showAddOnSheet(groupPosition: Int, childPosition: Int, itemIndex: Int = -1) {
        if (!objUtils.isActionAllowed()) return
        // The chosen indices are stored in the shared AppConstants.MenuData and passed to the
        // sheet from there.
        AppConstants.MenuData.selectedCategoryIndex = groupPosition
        AppConstants.MenuData.selectedItemIndex = childPosition

        val bundle = Bundle()
        bundle.putString(AppConstants.shopNameKey, vShopName)
        if (itemIndex != -1) {
            bundle.putInt(AppConstants.itemIndexKey, itemIndex)
            bundle.putBoolean(AppConstants.isEditableKey, true)
        }

        MenuItemAddOnBottomSheet.newInstance(
            AppConstants.MenuData.selectedCategoryIndex,
            AppConstants.MenuData.selectedItemIndex,
            itemIndex,
            object : AddOnResultListener {
                override fun onResult(resultItem: MenuItemBean) {
                    // The category is looked up again from MenuData at result time, and the result
                    // is inserted or, for an edit, written at itemIndex.
                    activeMenu[AppConstants.MenuData.selectedCategoryIndex].upsertUserMenuItem(
                        resultItem,
                        itemIndex
                    )

                    val totalCartItem = activeMenu.sumOf { category ->
                        category.arrayListUsersMenuItems.sumOf { item ->
                            item.itemTotalPrice * item.itemQuantity
                        }
                    }
                    addItemToCart(applicationContext, resultItem, totalCartItem.toDouble(), SearchSource.SHOP_MENU_SEARCH)

                    // A new entry closes any open customization sheet, while an edit keeps it open
                    // and refreshes its list so the change shows.
                    if (itemIndex == -1) {
                        dismissCustomizationSheet()
                    } else {
                        customizationSheet?.let {
                            if (it.isSheetShowing()) {
                                it.refreshItems()
                            }
                        }
                    }
                    // Refiltering is needed because searchMenuItems holds clones, which do not see
                    // the change made to activeMenu.
                    applySearchFilter()
                    menuAdapter.notifyDataSetChanged()
                    updateCartSummary(resultItem.itemQuantity)
                }
            }).show(supportFragmentManager, "MenuItemAddOnBottomSheet")
    }

    /**
     * Callers pass activeMenu indices. Any existing sheet is closed first, so customizationSheet
     * refers to at most one sheet.
     */
    private fun showCustomizationSheet(groupPosition: Int, childPosition: Int) {
        if (!objUtils.isActionAllowed()) return
        AppConstants.MenuData.selectedCategoryIndex = groupPosition
        AppConstants.MenuData.selectedItemIndex = childPosition
        dismissCustomizationSheet()
        // In reorder mode the sheet is given the saved items directly, since they are not the
        // shared menu data.
        customizationSheet = if (usingSavedItems) {
            MenuCustomizationBottomSheet.newReorderInstance(activeMenu)
        } else {
            MenuCustomizationBottomSheet.newInstance()
        }
        customizationSheet?.setListener(object : MenuCustomizationBottomSheet.MenuSheetListener {
            override fun onItemCountChanged(item: Int) {
                updateCartSummary(1)
            }

            override fun onUpdateItem(item: Int) {
                applySearchFilter()
                menuAdapter.notifyDataSetChanged()
                updateCartSummary(item)
            }

            // Editing from the sheet reopens the add-on sheet in edit mode for the same item, with
            // the entry index the sheet supplies.
            override fun openAddMenuBottomSheet(editPosition: Int) {
                showAddOnSheet(groupPosition, childPosition, editPosition)
            }
        })
        customizationSheet?.show(supportFragmentManager, "MenuCustomizationBottomSheet")
    }

    /**
     * A category whose name contains the query keeps all its items; otherwise only items whose
     * name, enName or arName contains it (ignoring case) are kept, and categories left with none
     * are dropped. An empty query is contained in every string, so every category with a non-null
     * name stays whole.
     */
    private fun applySearchFilter() {
        val menu = activeMenuCopy

        val filteredMenuItems = ArrayList<MenuCategoryBean>()
        menu.forEach { category ->
            if (category.categoryName != null && category.categoryName.contains(
                    searchQuery,
                    ignoreCase = true
                )
            ) {
                filteredMenuItems.add(category)
            } else {
                val menuItemBeans = ArrayList<MenuItemBean>()
                (0 until category.menuItems.size).forEach { i ->
                    val menuItemBean = category.menuItems[i]
                    if ((menuItemBean.name != null && menuItemBean.name.contains(
                            searchQuery,
                            ignoreCase = true
                        )) || (menuItemBean.enName != null && menuItemBean.enName.contains(
                            searchQuery,
                            ignoreCase = true
                        )) || (menuItemBean.arName != null && menuItemBean.arName.contains(
                            searchQuery,
                            ignoreCase = true
                        ))
                    ) {
                        menuItemBeans.add(menuItemBean)
                    }
                }
                // Replacing menuItems is harmless here because the category is a clone from
                // activeMenuCopy.
                category.menuItems = menuItemBeans
                if (menuItemBeans.isNotEmpty()) {
                    filteredMenuItems.add(category)
                }
            }
        }
        searchMenuItems = filteredMenuItems
        menuAdapter.setMenuCategories(searchMenuItems)
        if (searchMenuItems.isNotEmpty()) {
            updateCategoryHeader(searchMenuItems[0])
        }

        // Schedule debounced search analytics when query is present
        val resultCount = searchItemCount
        scheduleDebouncedLog(searchQuery, resultCount)

        menuAdapter.notifyDataSetChanged()

        // Every view is reset to the result state first, then switched below for the no-result or
        // counted-result case.
        binding.tvSearchCount.visibility = View.GONE
        binding.noDataGroup.visibility = View.GONE
        binding.rvMenu.visibility = View.VISIBLE
        binding.listTitle.visibility = View.VISIBLE

        // No matching group hides the list and header and shows the not-found message containing
        // the query.
        if (searchMenuItems.isEmpty()) {
            binding.listTitle.visibility = View.GONE
            binding.rvMenu.visibility = View.GONE
            binding.noDataGroup.visibility = View.VISIBLE
            binding.tvNoData.text = getString(R.string.lbl_result_not_found, searchQuery)
        } else if (searchQuery.isNotEmpty()) {
            binding.tvSearchCount.visibility = View.VISIBLE
            val itemSize = searchItemCount
            val count = resources.getString(R.string.lbl_search_results_for, searchQuery)
            binding.tvSearchCount.text = count.trim()
        }
    }

    /**
     * orderCount only gates the call: a negative value skips tracking, and its size is otherwise
     * not used. Totals are recomputed from activeMenu on each call.
     */
    private fun updateCartSummary(orderCount: Int) {
        if (orderCount < 0) return
        val totalCartItem = activeMenu.sumOf { category ->
            category.itemQuantityForCategory
        }

        val totalCartValue = activeMenu.sumOf { category ->
            category.arrayListUsersMenuItems.sumOf { item ->
                item.itemTotalPrice * item.itemQuantity
            }
        }
        val currentShop = shop
        // The shop from the shared shop details is asserted non-null here.
        trackerHelper.trackAddToCart(currentShop!!, totalCartItem, totalCartValue.toDouble())
    }

    /**
     * The reference is cleared even when the sheet is already hidden.
     */
    private fun dismissCustomizationSheet() {
        customizationSheet?.let {
            if (it.isSheetShowing()) {
                it.closeSheet()
            }
        }
        customizationSheet = null
    }

    /**
     * Back goes through finishWithResult, so reorder edits are returned the same way as with the
     * back icon.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onClick(view: View?) {
        when {
            view == binding.ivBack -> finishWithResult()
            // Clearing the text fires the text watcher, which refilters with an empty query and
            // hides this button.
            view == binding.searchView.closeButton -> binding.searchView.searchInput.setText("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initViews, which reads views from it.
        binding = MenuSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        // Must run after initViews, which sets objPrilariaApp and resolves which menu activeMenu
        // uses.
        trackScreenView()
    }
}
