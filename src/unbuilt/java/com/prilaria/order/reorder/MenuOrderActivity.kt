/*
 * Shows a shop's menu as an expandable list of categories with a linked tab bar, lets the user
 * add, remove and customize items, and keeps a running item count and total in a bottom order bar.
 * onCreate inflates the binding, and initContent copies the shared menu categories and builds the
 * tabs and the adapter. Every change from the adapter, the bottom sheets, local broadcasts or the
 * search screen flows back through refreshMenuList or recalculateTotals. Tab taps and list
 * scrolling drive each other, so the suppressTabSelect and skipScrollSync flags stop each one from
 * echoing back into the other. The edited copy is written back to AppConstants.MenuData only when
 * Done is pressed.
 */
package com.prilaria.order.reorder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.adapter.MenuAdapter
import app.menu.adapter.MenuSection
import addons.MenuItemCartUtils
import app.analytics.AnalyticsTracker
import app.analytics.SearchSource
import callbacks.AddOnResultListener
import com.google.android.material.tabs.TabLayout
import com.prilaria.R
import com.prilaria.bean.OrderNowLabelDetail
import com.prilaria.bean.PromotionType
import com.prilaria.service.addmenu.MenuCustomizationBottomSheet
import com.prilaria.service.addons.MenuItemAddOnBottomSheet
import app.graphql.BaseActivity
import com.prilaria.shopmenu.MenuSearchActivity
import com.prilaria.shopmenu.bean.MenuCategoryBean
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.utils.analytics.errorlogging.ErrorReporter
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import app.common.AppConstants
import app.common.Utils as AppUtils
import common.DisplayUtils
import app.common.ImageLoader
import common.ImageRequest
import app.common.ViewLayoutWaiter
import app.common.parseColorOr
import app.binding.MenuOrderBinding
import expandable.ExpandableAdapterBase
import menu.MenuItemViewHolder
import app.ordernow.GoldBarPromotionHolder
import app.ordernow.TrueMenuPriceHolder
import org.parceler.Parcels
import app.extensions.hide
import app.extensions.show
import views.showIf
import java.util.ArrayList

/**
 * Acts as the click listener for the close, Done and search buttons; bindClickListeners and
 * initContent register it on them.
 */
class MenuOrderActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: MenuOrderBinding
    /**
     * Working copy of the menu, filled by cloneCategories and replaced when the search screen
     * returns; every group position used in this class is an index into this list.
     */
    private var categories: ArrayList<MenuCategoryBean> = arrayListOf()

    /**
     * Set from the first counted item in recalculateTotals and kept afterwards, because it is only
     * assigned while still empty.
     */
    private var currency = ""
    /**
     * Both totals are reset and rebuilt on each recalculateTotals call; cart tracking and the
     * promotion bars read these values.
     */
    private var totalAmount = 0.0
    private var totalItemCount = 0
    /**
     * Becomes true near the end of initContent; while it is false, recalculateTotals leaves the
     * totals at zero and hides the amount row.
     */
    private var shopLoaded = false
    private var orderNowLabel: OrderNowLabelDetail? = null
    /**
     * The open customization sheet, kept so showAddOnSheet can refresh or dismiss it;
     * dismissCustomizationSheet clears it.
     */
    private var customizationSheet: MenuCustomizationBottomSheet? = null

    /**
     * Set by syncTabWithScroll just before it selects a tab itself, so the tab listener consumes
     * that one selection instead of scrolling the list.
     */
    private var suppressTabSelect = false
    /**
     * Set when the user taps a tab, so the next delayed scroll sync is skipped and does not move
     * the tab while the list scrolls to the tapped category.
     */
    private var skipScrollSync = false

    /**
     * One flag per category, all true at start and updated by the adapter's expand listener; the
     * flat-position math reads it by category index, so its size must match the category count.
     */
    private val expandedGroups = mutableListOf<Boolean>()

    private val errorReporter: ErrorReporter = SentryErrorReporter()

    private lateinit var expandableListAdapter: MenuAdapter
    private var layoutManager: LinearLayoutManager? = null

    /**
     * The scroll listener removes and reposts scrollRunnable on this handler, so only the most
     * recently posted sync runs.
     */
    private var scrollHandler = Handler()
    private val scrollRunnable = Runnable { syncTabWithScroll() }

    /**
     * Lazy, so each presenter is created on first use, after onCreate has inflated the binding.
     */
    private val goldBarPresenter by lazy { GoldBarPromotionHolder(binding.iOrderNow.layoutGoldBar.root, true) }
    private val promotionBarPresenter by lazy { TrueMenuPriceHolder(binding.iOrderNow.layoutTrueMenuPrice.root) }
    private val orderSummaryPresenterDelegate = lazy { AnalyticsTracker(this) }

    fun getOrderSummaryPresenter(): AnalyticsTracker = orderSummaryPresenterDelegate.value

    fun getScrollHandler(): Handler = scrollHandler

    fun getScrollRunnable(): Runnable? = scrollRunnable

    companion object

    /**
     * Local broadcast hook: the refresh_menu_item action redraws the rows and recomputes the
     * totals, and broadcast_update_items does the same through refreshMenuList.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals("refresh_menu_item", ignoreCase = true)) {
                this@MenuOrderActivity.expandableListAdapter.notifyDataSetChanged()
                this@MenuOrderActivity.recalculateTotals()
            } else if (intent.action.equals("broadcast_update_items", ignoreCase = true)) {
                this@MenuOrderActivity.refreshMenuList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MenuOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
        initContent()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Unregistered before the superclass tears down, so no broadcast reaches this activity
        // after destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    private fun bindClickListeners() {
        binding.ivSearchMenu.setOnClickListener(this)
        binding.iOrderNow.btnDone.setOnClickListener(this)
    }

    /**
     * Proceeds only when the intent carries a shop; otherwise it logs the error and closes. The
     * order matters: categories are cloned before expandedGroups is sized from them, and the
     * adapter is created before refreshMenuList notifies it.
     */
    private fun initContent() {
        if (intentDetail() != null && intentDetail().shopObject != null && intentDetail().shopObject.shop != null) {
            orderNowLabel = intentDetail().shopObject.orderNowLabelDetail
            binding.ivSearchMenu.visibility = View.VISIBLE
            cloneCategories()
            layoutManager = LinearLayoutManager(this)
            binding.expandableRecyclerView.layoutManager = layoutManager
            // The logo load is deferred until the view reports that it has been laid out.
            ViewLayoutWaiter(binding.ivServiceLogo).whenLaidOut(object : ViewLayoutWaiter.Callback {
                override fun onLaidOut() {
                    ImageLoader
                        .with(binding.ivServiceLogo)
                        .url(intentDetail().shopObject.shop.vIcon)
                        .placeholder(R.drawable.shop_place_holder_white)
                        .error(R.drawable.icon_mo_ac_small_shop)
                        .cropType(ImageRequest.CropType.CIRCLE_CROP)
                        .build()
                        .load()
                }
            })
            binding.ivClose.setOnClickListener(this)
            // Falls back to the shop's vName when vTitle is null or empty; the chosen text also
            // becomes the activity title.
            if (!intentDetail().shopObject.shop.vTitle.isNullOrEmpty()) {
                binding.txtTitle.text = intentDetail().shopObject.shop.vTitle
            } else {
                binding.txtTitle.text = intentDetail().shopObject.shop.vName
            }
            title = binding.txtTitle.text
            binding.txtSubTitle.text = intentDetail().shopObject.shop.vSubTitle
            // Selecting the subtitle lets a marquee ellipsize scroll the text if the layout uses
            // one.
            binding.txtSubTitle.isSelected = true
            setBottomBarVisible(true)
            LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, IntentFilter("refresh_menu_item"))
            binding.iOrderNow.tvDone.setText(R.string.lbl_done)
            // Must be set before refreshMenuList below, or the first totals pass would skip
            // counting.
            shopLoaded = true
            initExpandedGroups()
            setupExpandableList()
            refreshMenuList()
            binding.iOrderNow.layoutOrderNow.visibility = View.VISIBLE
            updateDoneButton()
            return
        }
        // A missing intent detail, shop object or shop ends the screen at once.
        errorReporter.logCaughtError("MenuOrderActivity - shop null")
        finish()
    }

    /** Deep-copy menu categories to prevent mutation of directly shared state */
    private fun cloneCategories() {
        // If a clone throws, the exception is printed and categories keeps only the items copied
        // before it.
        try {
            categories = ArrayList()
            for (item in AppConstants.MenuData.menuCategories) {
                categories.add(item.clone())
            }
        } catch (ce: CloneNotSupportedException) {
            ce.printStackTrace()
        }
    }

    private fun getCategoryList(): ArrayList<MenuCategoryBean> {
        return categories
    }

    /**
     * Removes every user item with the given ID; stepping i back after removeAt makes the loop
     * re-check the element that shifted into slot i. Example: IDs A, A, B with A removed: A at 0
     * goes, i becomes 0 again, the next A goes, and B stays.
     */
    private fun removeUserItemsById(groupPos: Int, itemId: String) {
        var i = 0
        while (i < getCategoryList()[groupPos].arrayListUsersMenuItems.size) {
            if (getCategoryList()[groupPos].arrayListUsersMenuItems[i].id == itemId) {
                getCategoryList()[groupPos].arrayListUsersMenuItems.removeAt(i)
                i--
            }
            i++
        }
    }

    /** Count user items sharing the same ID in a group */
    private fun countUserItemsById(groupPos: Int, itemId: String): Int {
        return getCategoryList()[groupPos].arrayListUsersMenuItems.count { it.id == itemId }
    }

    /**
     * One MenuSection per category in list order, so group index, tab index and category index all
     * match.
     */
    private fun buildExpandableGroups(): ArrayList<MenuSection> {
        val groups = ArrayList<MenuSection>()
        for (category in getCategoryList()) {
            groups.add(MenuSection(category, category.menuItems))
        }
        return groups
    }

    /**
     * The scroll and tab listeners are attached only while the adapter is not yet initialized, so
     * a second call does not stack duplicates. Both flags are reset first so a stale value does
     * not swallow the next tab tap or scroll sync.
     */
    private fun setupExpandableList() {
        suppressTabSelect = false
        skipScrollSync = false
        if (!::expandableListAdapter.isInitialized) {
            binding.expandableRecyclerView.addOnScrollListener(scrollListener)
            binding.tabLayoutMenu.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A selection made by syncTabWithScroll clears the flag and returns; a user tap
                // sets skipScrollSync and scrolls to that category's header.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (suppressTabSelect) {
                        suppressTabSelect = false
                        return
                    }
                    skipScrollSync = true
                    scrollToTabPosition(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {
                    if (suppressTabSelect) {
                        suppressTabSelect = false
                        return
                    }
                    skipScrollSync = true
                    scrollToTabPosition(tab.position)
                }
            })
        }
        // Tabs are rebuilt from scratch, one per category, labelled with the trimmed category
        // name.
        binding.tabLayoutMenu.removeAllTabs()
        try {
            for (category in getCategoryList()) {
                binding.tabLayoutMenu.addTab(
                    binding.tabLayoutMenu.newTab().setText(category.categoryName.trim()))
                // The label is taken to be the second child of the tab view and is limited to one
                // line.
                val tabView = binding.tabLayoutMenu.getTabAt(binding.tabLayoutMenu.tabCount - 1)!!.view.getChildAt(1)
                (tabView as TextView).isSingleLine = true
            }
        } catch (e: Exception) {
        }
        expandableListAdapter = MenuAdapter(this, buildExpandableGroups(), getCategoryList(), object : MenuItemViewHolder.MenuChangeListener {
            // This callback lowers the quantity. With exactly one user entry for the item, a
            // quantity of 1 removes the entry and tracks the removal, and a larger quantity drops
            // by one. With zero or several entries, the customization sheet opens instead.
            override fun onItemsInserted(groupPos: Int, itemPos: Int) {
                val itemId = getCategoryList()[groupPos].menuItems[itemPos].id!!
                if (countUserItemsById(groupPos, itemId) == 1) {
                    val backupItem = getCategoryList()[groupPos].arrayListUsersMenuItems.first { it -> it.id == itemId }
                    if (backupItem.itemQuantity == 1) {
                        this@MenuOrderActivity.trackItemRemoved(backupItem, totalAmount)
                        removeUserItemsById(groupPos, itemId)
                    } else {
                        backupItem.decreaseItemQuantity()
                    }
                    expandableListAdapter.notifyChildChanged(groupPos, itemPos)
                    recalculateTotals()
                } else {
                    showCustomizationForItem(groupPos, itemPos)
                }
            }

            // This callback raises the quantity. With several entries the customization sheet
            // opens; with one entry its quantity grows by one and the cart update is reported;
            // with none, the add-on sheet opens to create the first entry.
            override fun onItemsRemoved(groupPos: Int, itemPos: Int) {
                val itemId = getCategoryList()[groupPos].menuItems[itemPos].id!!
                val count = countUserItemsById(groupPos, itemId)
                if (count > 1) {
                    showCustomizationForItem(groupPos, itemPos)
                } else if (count == 1) {
                    getCategoryList()[groupPos].arrayListUsersMenuItems.first { it -> it.id == itemId }.increaseItemQuantity()
                    expandableListAdapter.notifyChildChanged(groupPos, itemPos)
                    recalculateTotals()
                    notifyCartChanged(1)
                } else {
                    showAddOnSheet(groupPos, itemPos)
                }
            }

            // Items that already have entries and offer variety add-ons go to the customization
            // sheet; every other case goes to the add-on sheet.
            override fun onItemChanged(groupPos: Int, itemPos: Int, count: Int) {
                if (count > 0 && getCategoryList()[groupPos].menuItems[itemPos].isVarietyAddonsAvailable) {
                    showCustomizationForItem(groupPos, itemPos)
                } else {
                    showAddOnSheet(groupPos, itemPos)
                }
            }
        })
        // Keeps expandedGroups in step with the adapter, so getFlatPosition and
        // findGroupForVisiblePosition count only the rows that are shown.
        expandableListAdapter.setGroupExpandListener(object : ExpandableAdapterBase.GroupExpandListener {
            override fun onGroupCollapsed(groupPosition: Int) {
                expandedGroups[groupPosition] = false
            }

            override fun onGroupExpanded(groupPosition: Int) {
                expandedGroups[groupPosition] = true
            }
        })
        binding.expandableRecyclerView.adapter = expandableListAdapter
        // Hides the loading indicator that initContent showed, now that the list and tabs are
        // ready.
        setBottomBarVisible(false)
        binding.expandableRecyclerView.visibility = View.VISIBLE
        binding.tabContainer.visibility = View.VISIBLE
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Each scroll state change cancels the pending sync and posts a new one 5 ms later, so
        // only the sync posted last runs.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (getScrollRunnable() != null) {
                getScrollHandler().removeCallbacks(getScrollRunnable()!!)
            }
            getScrollHandler().postDelayed(getScrollRunnable()!!, 5)
        }
    }

    /**
     * Maps the first visible flat adapter position to a category index by adding one header row
     * plus every item of each expanded group; collapsed groups add only their header. Example: groups of 3
     * and 2 items give flat rows 0..3 for group 0 and 4..6 for group 1, so position 5 maps to
     * group 1.
     */
    private fun findGroupForVisiblePosition(firstPos: Int): Int {
        var flat = 0
        for (i in getCategoryList().indices) {
            flat++
            if (expandedGroups[i]) flat += getCategoryList()[i].menuItems.size
            if (flat >= firstPos + 1) return i
            if (binding.tabLayoutMenu.selectedTabPosition > 0 && firstPos + 1 < flat) {
                return binding.tabLayoutMenu.selectedTabPosition
            }
        }
        // Reached only with no categories or a position past the last row; a first position of -1
        // from an empty list already returns 0 in the first pass.
        return 0
    }

    /**
     * Runs from the delayed scrollRunnable. It does nothing once finishing and skips one pass
     * after a user tab tap; otherwise it marks the coming selection as its own before selecting
     * the tab for the first visible row.
     */
    private fun syncTabWithScroll() {
        if (isFinishing) return
        if (skipScrollSync) {
            skipScrollSync = false
            return
        }
        suppressTabSelect = true
        binding.tabLayoutMenu.selectTab(binding.tabLayoutMenu.getTabAt(findGroupForVisiblePosition(layoutManager!!.findFirstVisibleItemPosition())))
    }

    /** Scroll the RecyclerView to put the tab's header at the top with slight vertical offset */
    private fun scrollToTabPosition(tabPos: Int) {
        val activity = this@MenuOrderActivity
        // Posted so the scroll runs after pending layout work; the negative offset puts the header
        // 4 dp above the list's top edge.
        binding.expandableRecyclerView.post {
            activity.layoutManager!!.scrollToPositionWithOffset(activity.getFlatPosition(tabPos), -DisplayUtils.dpToPx(4.0f))
        }
    }

    /** Convert group index to flat RecyclerView position (headers + expanded children) */
    private fun getFlatPosition(groupPos: Int): Int {
        // Example: with groups of 3 and 2 items, both expanded, group 1 starts at 1 + 3 = 4; with
        // group 0 collapsed it starts at 1.
        var flat = 0
        for (i in 0 until groupPos) {
            flat++
            if (expandedGroups[i]) flat += getCategoryList()[i].menuItems.size
        }
        return flat
    }

    /**
     * Appends one true flag per current category without clearing first; only initContent calls
     * it.
     */
    private fun initExpandedGroups() {
        var i = 0
        val len = getCategoryList().size
        while (i < len) {
            expandedGroups.add(true)
            i++
        }
    }

    /**
     * Despite the name, this only shows or hides the loading progress bar.
     */
    private fun setBottomBarVisible(visible: Boolean) {
        binding.layoutLoader.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Add-on selection sheet for an item; the chosen result is merged back into its category */
    private fun showAddOnSheet(groupPos: Int, childPosition: Int, itemPosition: Int = -1) {
        // Nothing happens when utils.isClickAllowed() is false. An itemPosition of -1 means a new
        // entry; any other value edits that existing entry of the item.
        if (!utils.isClickAllowed()) return
        AppConstants.MenuData.selectedCategoryIndex = groupPos
        AppConstants.MenuData.selectedItemIndex = childPosition
        val bundle = Bundle()
        bundle.putString(AppConstants.SHOP_NAME_EN, intentDetail().shopObject.shop.vEnName)
        if (itemPosition != -1) {
            bundle.putInt(AppConstants.EDIT_POSITION, itemPosition)
            bundle.putBoolean(AppConstants.IS_EDIT, true)
        }
        MenuItemAddOnBottomSheet.newInstance(groupPos, childPosition, itemPosition, object : AddOnResultListener {
            // Merges the result into its category. For a new entry it closes any customization
            // sheet; for an edit it refreshes that sheet if it is still showing. refreshMenuList
            // runs before tracking, so the tracked total and the cart count already include the
            // result.
            override fun onResult(resultItem: MenuItemBean) {
                val category = getCategoryList()[groupPos]
                MenuItemCartUtils.updateCategoryItem(category, resultItem, itemPosition)
                if (itemPosition == -1) {
                    dismissCustomizationSheet()
                } else {
                    val sheet = customizationSheet
                    if (sheet != null && sheet.isSheetShowing()) {
                        customizationSheet?.refreshItems()
                    }
                }
                refreshMenuList()
                MenuItemCartUtils.trackAddToCart(applicationContext, resultItem, totalAmount, SearchSource.SHOP_MENU)
                notifyCartChanged(resultItem.itemQuantity)
            }
        }).show(supportFragmentManager, "MenuItemAddOnBottomSheet")
    }

    /**
     * Binds the first GOLD_BAR promotion, with the current total and currency, only when the
     * presenter accepts this shop and such a promotion exists.
     */
    private fun updateGoldBar() {
        if (goldBarPresenter.shouldShow(intentDetail().shopObject.shop)) {
            val promotions = intentDetail().shopObject.shop.promotions
            if (promotions != null) {
                val goldBar = promotions.firstOrNull { it.discountOptions?.themeColors?.promotionType == PromotionType.GOLD_BAR }
                if (goldBar != null) {
                    binding.iOrderNow.llGoldBarIns.show()
                    goldBarPresenter.bind(totalAmount, currency, goldBar, intentDetail().shopObject.shopStaticLabels.goldBarLabels)
                }
            }
        }
    }

    /**
     * The item count label is shown only when at least one item is selected, and an empty Done
     * label is set back to the default text.
     */
    private fun updateDoneButton() {
        binding.iOrderNow.btnDone.isEnabled = true
        if (totalItemCount <= 0) {
            binding.iOrderNow.tvItemCount.visibility = View.GONE
        } else {
            binding.iOrderNow.tvItemCount.visibility = View.VISIBLE
        }
        if (totalItemCount > 0) {
            updateDoneBar()
        } else {
            binding.iOrderNow.btnDone.isEnabled = false
            updateDoneBar()
        }
        binding.iOrderNow.btnDone.isEnabled = true
        if (binding.iOrderNow.tvDone.text.toString().trim() == "") {
            binding.iOrderNow.tvDone.setText(R.string.lbl_done)
        }
    }

    /**
     * Text and background colors come from orderNowLabel's active bar values through parseColorOr,
     * with white and primary_action given as the alternatives; subscription notes are hidden.
     */
    private fun updateDoneBar() {
        binding.iOrderNow.tvDone.setText(R.string.lbl_done)
        binding.iOrderNow.tvDone.setTextColor(orderNowLabel?.activeBarColorText.parseColorOr(getColorCompat(R.color.white)))
        binding.iOrderNow.layoutOrderNow.setBackgroundColor(
                orderNowLabel?.activeBarColorBg.parseColorOr(getColorCompat(R.color.primary_action)))
        binding.iOrderNow.viewOrderNowBg.setBackgroundColor(
                orderNowLabel?.activeBarColorBg.parseColorOr(getColorCompat(R.color.primary_action)))
        binding.iOrderNow.llSubscriptionNotes.hide()
    }

    /**
     * The shared refresh path after any data change: it redraws the rows, then recomputes the
     * totals and the order bar. The adapter must already be initialized.
     */
    private fun refreshMenuList() {
        expandableListAdapter.notifyDataSetChanged()
        recalculateTotals()
    }

    /**
     * Binds the first TRUE_MENU_PRICE promotion when the presenter accepts this shop; its
     * container is shown only while the cart has items.
     */
    private fun updateTrueMenuPrice() {
        if (promotionBarPresenter.shouldShow(intentDetail().shopObject.shop)) {
            val promotions = intentDetail().shopObject.shop.promotions
            if (promotions != null) {
                val trueMenuPrice = promotions.firstOrNull { it.discountOptions?.themeColors?.promotionType == PromotionType.TRUE_MENU_PRICE }
                if (trueMenuPrice != null) {
                    binding.iOrderNow.llTrueMenuIns.showIf(totalItemCount > 0)
                    promotionBarPresenter.bind(trueMenuPrice, intentDetail().shopObject.shopStaticLabels.trueMenuPriceDetail)
                }
            }
        }
    }

    /** Recompute item count and total amount from the user's selections in each category */
    private fun recalculateTotals() {
        totalAmount = 0.0
        totalItemCount = 0
        if (shopLoaded) {
            var hideZeroPrice = false
            for (category in getCategoryList()) {
                // The item count comes from each category's own total, while the amount is summed
                // item by item below.
                totalItemCount += category.itemQuantityForCategory
                val items = category.arrayListUsersMenuItems.filter { it -> it.itemQuantity > 0 }
                for (item in items) {
                    // A single item that hides zero prices hides the amount row, whatever the
                    // total is.
                    if (item.shouldHidePriceZero()) hideZeroPrice = true
                    if (currency.isEmpty()) currency = item.currency
                    // Unit price is the sum of the selected varieties, plus each selected add-on
                    // that has no options, plus each selected option times its quantity (once if
                    // the quantity is 0), plus the base price only when there are no varieties.
                    // Example: base 10, one option priced 2 with quantity 3, and item quantity 2
                    // give (10 + 6) × 2 = 32.
                    var itemPrice = 0.0
                    val selectedOpts = item.varietiesList.filter { it -> it.isSelected }
                    for (sel in selectedOpts) itemPrice += sel.price.toDouble()
                    for (addon in item.addOnsList) {
                        // An add-on that has options adds nothing itself; only its selected
                        // options are priced.
                        if (addon.isSelected && addon.menuAddonOptions.isEmpty()) {
                            itemPrice += addon.price.toDouble()
                        }
                        val subOpts = addon.menuAddonOptions.filter { it -> it.isSelected }
                        for (subOpt in subOpts) itemPrice += subOpt.price.toDouble() * (if (subOpt.quantity > 0) subOpt.quantity.toDouble() else 1.0)
                    }
                    try {
                        if (item.varietiesList.isEmpty()) {
                            itemPrice += item.price.toDouble()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    totalAmount += itemPrice * item.itemQuantity
                }
            }
            // The amount row is visible only when no item hides zero prices and the total is above
            // zero.
            if (hideZeroPrice) {
                binding.iOrderNow.llAmount.visibility = View.GONE
            } else {
                if (totalAmount > 0) {
                    binding.iOrderNow.llAmount.visibility = View.VISIBLE
                } else {
                    binding.iOrderNow.llAmount.visibility = View.GONE
                }
            }
        } else {
            binding.iOrderNow.llAmount.visibility = View.GONE
        }
        binding.iOrderNow.tvItemCount.text = totalItemCount.toString()
        binding.iOrderNow.tvTotalAmount.setAmount(AppUtils.formatAmount(totalAmount), currency)
        // The order bar and promotion bars are updated after the totals are set, because they read
        // totalItemCount, totalAmount and currency.
        updateDoneButton()
        updateGoldBar()
        updateTrueMenuPrice()
    }

    /** Report the current cart count and total for the shop when the item count changes */
    private fun notifyCartChanged(itemCount: Int) {
        // Negative counts are ignored; otherwise the argument serves only as a gate, and the
        // tracked figures are the current totals.
        if (itemCount < 0) return
        val shopObject = intentDetail().shopObject.shop
        val tracker = getOrderSummaryPresenter()
        tracker.trackCartUpdated(shopObject!!, totalItemCount, totalAmount)
    }

    /** Show the item customization bottom sheet for the given shop item */
    private fun showCustomizationForItem(groupPos: Int, childPosition: Int) {
        // Nothing happens when clicks are not allowed. The selected indices are stored in
        // AppConstants.MenuData, and any previous sheet is closed, so customizationSheet refers to
        // a single sheet.
        if (!utils.isClickAllowed()) return
        AppConstants.MenuData.selectedCategoryIndex = groupPos
        AppConstants.MenuData.selectedItemIndex = childPosition
        dismissCustomizationSheet()
        val sheet = MenuCustomizationBottomSheet.newInstance(getCategoryList())
        customizationSheet = sheet
        sheet?.setListener(object : MenuCustomizationBottomSheet.MenuSheetListener {
            // A quantity change recomputes the totals and reports the cart, an edit opens the
            // add-on sheet for that entry, and an update refreshes the list.
            override fun onItemCountChanged(quantity: Int) {
                recalculateTotals()
                notifyCartChanged(1)
            }

            override fun onItemEdited(itemPos: Int) {
                showAddOnSheet(groupPos, childPosition, itemPos)
            }

            override fun onUpdateItem(itemPos: Int) {
                refreshMenuList()
                notifyCartChanged(itemPos)
            }
        })
        customizationSheet?.show(supportFragmentManager, "MenuCustomizationBottomSheet")
    }

    /**
     * Closes the sheet only if it is still showing, then always drops the reference.
     */
    private fun dismissCustomizationSheet() {
        val sheet = customizationSheet
        if (sheet != null && sheet.isSheetShowing()) {
            customizationSheet?.closeSheet()
        }
        customizationSheet = null
    }

    private fun getColorCompat(colorResId: Int): Int {
        return ContextCompat.getColor(this, colorResId)
    }

    /**
     * Close discards the working copy. Done publishes it back to
     * AppConstants.MenuData.menuCategories and returns RESULT_OK. Search sends a parceled copy of
     * the categories with request code 104.
     */
    override fun onClick(v: View) {
        if (v == binding.ivClose) {
            finish()
        } else if (v == binding.iOrderNow.btnDone) {
            AppConstants.MenuData.menuCategories = categories
            setResult(RESULT_OK)
            finish()
        } else if (v == binding.ivSearchMenu) {
            val intent = MenuSearchActivity.createIntent(this)
            intent.putExtra(AppConstants.FROM_MENU_ORDER, true)
            intent.putExtra(AppConstants.MENU_CATEGORIES, Parcels.wrap(categories))
            this@MenuOrderActivity.startActivityForResult(intent, 104)
        }
    }

    /**
     * An OK result for request 100 closes this screen with OK too. An OK result for 104 that
     * carries categories replaces the working copy and hands the new groups and list to the
     * adapter; any OK result for 104 then refreshes the list and totals.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        } else if (requestCode == 104 && resultCode == RESULT_OK) {
            if (data!!.hasExtra(AppConstants.MENU_CATEGORIES)) {
                categories = Parcels.unwrap(data.getParcelableExtra<Parcelable>(AppConstants.MENU_CATEGORIES))
                expandableListAdapter.updateGroups(buildExpandableGroups(), true)
                expandableListAdapter.updateCategories(getCategoryList())
            }
            refreshMenuList()
        }
    }

}
