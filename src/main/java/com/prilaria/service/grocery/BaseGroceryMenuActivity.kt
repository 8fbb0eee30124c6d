/*
 * Provides the shared base for grocery menu screens. It reads launch extras and keeps the cart in
 * the view model's menuResults map, keyed by item id, which cartActionListener changes on click,
 * add and remove events. Each cart change runs updateCart, which refreshes the subclass's adapter
 * and the order-now bar. Analytics events are sent with a cart total freshly summed from the map.
 * Tapping done on the bar either finishes with a result for reorders or sends the cart as JSON to
 * checkout through resultLauncher, and that result decides whether the screen finishes. Subclasses
 * supply the binding, view model and UI hooks, and setupOrderNow must run after onCreate and
 * before any non-empty cart update.
 */
package com.prilaria.service.grocery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.service.addons.MenuItemAddOnBottomSheet
import com.prilaria.service.grocery.bean.GroceryCategory
import com.prilaria.service.grocery.bean.GroceryItemIndexBean
import com.prilaria.service.grocery.bean.GrocerySearchIndexBean
import com.prilaria.shopmenu.M4bCheckoutActivity
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import shopmenu.AddOnResultListener
import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import app.analytics.SearchSource
import app.graphql.BaseActivity
import app.binding.OrderNowMenuBinding
import app.common.AppConstants
import app.di.ServiceLocator
import app.dialog.DialogUtils
import events.EventParams
import featureflags.FeatureFlags
import grocery.menu.GroceryMenuViewModel
import injection.AbTestManager
import menu.MenuItemClickListener
import menu.MenuController
import app.ordernow.OrderNowController
import collections.CollectionUtils

/**
 * T is the subclass's view binding type; its root becomes the content view in onCreate.
 */
abstract class BaseGroceryMenuActivity<T : ViewBinding> : BaseActivity() {
    companion object {
        /**
         * Held in the companion, so the list is one value for the whole process rather than one
         * per screen instance.
         */
        var groceryCategories: List<GroceryCategory> = arrayListOf()

        /** The grocery cart shared across grocery screens; ServiceIntents empties it when a shop screen opens. */
        val cartItems = SharedCart()

        /**
         * Reads a cart map back from JSON; the TypeToken keeps the Int keys and MenuResult values
         * typed, which a plain Class argument would lose to erasure.
         */
        fun parseCart(cartJson: String): LinkedHashMap<Int, MenuResult> = Gson().fromJson<LinkedHashMap<Int, MenuResult>>(cartJson, object : TypeToken<LinkedHashMap<Int, MenuResult>>() {}.type)

        /**
         * Produces the string that openCheckout sends as the item_cart extra.
         */
        fun toCartJson(cart: LinkedHashMap<Int, MenuResult>): String = Gson().toJson(cart)
    }

    class SharedCart {
        var items: List<MenuResult> = emptyList()
            private set

        /**
         * Replaces the whole list; callers cannot change items any other way, since its setter is
         * private.
         */
        fun update(newItems: List<MenuResult>) {
            items = newItems
        }
    }

    lateinit var objPrilariaApp: PrilariaApp
    private lateinit var orderNowFloatingActionView: OrderNowController
    private lateinit var orderNowActionItem: MenuController
    private lateinit var abTestManager: AbTestManager
    private var shouldShowLocationTooltip = true

    /**
     * Computed once, on first access; a missing extra and a value that isn't a Boolean both give
     * false.
     */
    val isFromReorder: Boolean by lazy {
        val extras = intent?.extras
        (extras?.get("is_from_reorder") as? Boolean) ?: false
    }

    /**
     * Falls back to browsing when the extra is absent or of another type; openCheckout passes this
     * value on to checkout.
     */
    val navigationSource: Analytics.NavigationSource by lazy {
        val extras = intent?.extras
        ((extras?.get("extras_navigation_source") as? Analytics.NavigationSource)
            ?: Analytics.NavigationSource.NAVIGATION_SOURCE_BROWSING)
    }

    private val analyticsTracker: AnalyticsTracker by lazy {
        AnalyticsTracker(this)
    }

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * every checkout result arrives at onActivityResult.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }

    /**
     * binding.root is read in onCreate, so the subclass must have the binding ready by then.
     */
    abstract val binding: T
    abstract val searchQuery: String?

    abstract val headerCount: Int

    abstract val sourcePosition: Int

    abstract val menuViewModel: GroceryMenuViewModel

    /**
     * Called at the start of every cart event, so the lookups into menuResults that follow see the
     * loaded cart.
     */
    abstract fun ensureCartLoaded()

    abstract fun finishWithResult(includeData: Boolean, isFromDone: Boolean)

    abstract fun onItemAdded()
    abstract fun onCheckoutFailed(intent: Intent)
    abstract fun refreshAdapter()

    abstract fun onOrderPlacedResult(intent: Intent)
    abstract fun applyBottomPadding(viewHeight: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        objPrilariaApp = applicationContext as PrilariaApp
        // The tooltip is offered while the shop's count exceeds the stored count: a shop count of
        // 3 with 1 stored gives true, and 3 with 3 gives false.
        shouldShowLocationTooltip = objPrilariaApp.shopDetails.showLocationTooltipCount() >
            objUtils.prefs.getInt("show_location_tooltip_count")

        // Must be set before setupOrderNow, which hands it to OrderNowController.
        abTestManager = ServiceLocator.appComponent().abTestManager()

        // Each index is set only when its extra exists; without the extra, the view model keeps
        // its own value.
        if (intent.hasExtra("search_index")) {
            menuViewModel.searchIndex = intent.getParcelableExtra<GrocerySearchIndexBean?>("search_index")
        }
        if (intent.hasExtra("item_index")) {
            menuViewModel.itemIndex = intent.getParcelableExtra<GroceryItemIndexBean?>("item_index")
        }
    }

    /**
     * Needs objPrilariaApp and abTestManager from onCreate; until this runs, updateCart can only
     * handle an empty cart.
     */
    fun setupOrderNow(bindingOrderNow: OrderNowMenuBinding) {
        orderNowFloatingActionView = OrderNowController(bindingOrderNow, abTestManager)
        orderNowActionItem = MenuController(menuControllerListener)
        orderNowActionItem.setShopDetails(objPrilariaApp.shopDetails)
        orderNowFloatingActionView.setOrderItem(orderNowActionItem, false,
            OrderNowController.SourceType.GROCERY, from = OrderNowController.NavigatedFrom.GROCERY)
    }

    private val menuControllerListener: MenuController.Listener = object : MenuController.Listener {
        override fun onShown() {}
        override fun onDoneClicked() {
            // A reorder returns to the caller with data instead of checking out; otherwise the
            // current cart map goes to checkout.
            if (isFromReorder) finishWithResult(true, true)
            else openCheckout(menuViewModel.menuResults)
        }
        override fun onHeightChanged(viewHeight: Int) = applyBottomPadding(viewHeight)
        override fun onHidden() {}
        override fun onExpanded() {}
        override fun onCollapsed() {}
    }

    fun getCartActionListener(): MenuItemClickListener = cartActionListener

    private val cartActionListener: MenuItemClickListener = object : MenuItemClickListener {
        override fun onItemClick(listItem: MenuResult, itemPos: Int, cartActionSource: SearchSource) {
            ensureCartLoaded()
            // The cart's stored entry is preferred so its current quantity is kept;
            // listItem.copy() is used only for items not yet in the cart.
            val menuResult = menuViewModel.menuResults[listItem.itemId] ?: listItem.copy()
            addItemWithAddOns(menuResult, itemPos, cartActionSource)

            // Each item adds its quantity times its effective price, and a price that won't parse
            // counts as 0: quantity 2 at "12.50" plus quantity 1 at "abc" gives 25.0.
            var totalCartPrice = 0.0
            for (item in menuViewModel.menuResults.values)
                totalCartPrice += item.itemQuantity * (item.getEffectivePrice().toDoubleOrNull() ?: 0.0)

            // Positions are reported 1-based, so itemPos 0 is sent as 1; the screen name depends
            // on whether a search query is active.
            Analytics.getInstance().trackItemClick(
                if (searchQuery == null) "shop_details" else "shop_details_search", "menu",
                objPrilariaApp.shopDetails, menuResult.toMenuItemBean(AppPrefs.getLanguage()),
                itemPos + 1, sourcePosition, searchQuery, navigationSource, totalCartPrice)
        }

        override fun onItemAdd(listItem: MenuResult, itemPos: Int, cartActionSource: SearchSource) {
            ensureCartLoaded()
            val selected = menuViewModel.menuResults[listItem.itemId] ?: listItem.copy()
            // With the flag on, the item's own available quantity caps the cart quantity
            val maxLimit = if (FeatureFlags.enableItemMaximumQuantity.isEnabled()) {
                selected.availableQuantity ?: AppConstants.MAX_ITEM_QUANTITY
            } else { AppConstants.MAX_ITEM_QUANTITY }

            val currentQty = selected.itemQuantity
            // With the flag on and availableQuantity 0, an item at quantity 0 is blocked here, as
            // is a cart quantity that already meets or exceeds the cap.
            if (currentQty >= maxLimit) {
                showItemLimitToast(binding.root.context.getString(com.prilaria.R.string.item_max_qunatity))
                return
            }

            // The else branch keeps a quantity already above the cap unchanged rather than
            // lowering it; such a quantity is rejected above, so it is not reached here.
            selected.itemQuantity = if (currentQty < maxLimit) currentQty + 1 else currentQty
            // Writing the entry back is what puts an item that came from the list fallback into
            // the cart.
            menuViewModel.menuResults[selected.itemId] = selected
            updateCart()
            // The item-details event fires only when the first unit is added, as in going from 0
            // to 1, not from 1 to 2.
            if (selected.itemQuantity == 1) {
                sendItemDetailsEvent(selected, itemPos, cartActionSource)
            }
            refreshCartTotals(1)
        }

        override fun onItemDelete(listItem: MenuResult, cartActionSource: SearchSource) {
            ensureCartLoaded()
            val menuResult = menuViewModel.menuResults[listItem.itemId] ?: listItem.copy()
            // Quantity 1 drops to 0 and the item leaves the cart; quantity 3 drops to 2 and stays.
            menuResult.itemQuantity = menuResult.itemQuantity - 1
            if (menuResult.itemQuantity <= 0) {
                // Analytics runs before the entry is removed; when menuResult is the stored
                // object, its quantity is already 0, so it adds nothing to the reported total.
                removeItemFromCart(cartActionSource)
                menuViewModel.menuResults.remove(menuResult.itemId)
            } else {
                menuViewModel.menuResults[menuResult.itemId] = menuResult
            }
            updateCart()
        }
    }

    fun addItemWithAddOns(item: MenuResult, itemPos: Int, cartActionSource: SearchSource) {
        // When canProceed says no, nothing happens, and the sheet is not shown.
        if (!objUtils.canProceed()) return
        if (FeatureFlags.enableItemMaximumQuantity.isEnabled()) {
            val maxLimit = item.availableQuantity ?: AppConstants.MAX_ITEM_QUANTITY
            // Blocks only when maxLimit is 0 and the item's quantity is also 0; any other quantity
            // still opens the sheet.
            if (item.itemQuantity == maxLimit && maxLimit == 0) {
                showItemLimitToast(binding.root.context.getString(com.prilaria.R.string.item_max_qunatity))
                return
            }
        }

        MenuItemAddOnBottomSheet.newInstanceFromItem(item.toMenuItemBean(AppPrefs.getLanguage()),
            object : AddOnResultListener {
                override fun onResult(resultItem: MenuItemBean) {
                    // The sheet's quantity replaces the cart's, stored under the original item's
                    // id.
                    val updatedItem = item.copy()
                    updatedItem.itemQuantity = resultItem.getItemQuantity()
                    menuViewModel.menuResults[item.itemId] = updatedItem
                    updateCart()
                    onItemAdded()
                    sendItemDetailsEvent(updatedItem, itemPos, cartActionSource)
                    // Compares against the quantity before the sheet opened, so totals are tracked
                    // only when the sheet changed it; 2 before and 2 after tracks nothing.
                    if (item.itemQuantity != resultItem.getItemQuantity()) {
                        refreshCartTotals(resultItem.getItemQuantity())
                    }
                }
            }).show(supportFragmentManager, "MenuItemAddOnBottomSheet")
    }

    fun updateCart() {
        refreshAdapter()
        // The bar's currency comes from the cart once it holds an item (a first "+" runs ensureCartLoaded on an empty cart)
        if (menuViewModel.currency.isEmpty()) menuViewModel.menuResults.values.firstOrNull()?.let { menuViewModel.currency = it.currency }
        // Totals are recomputed from the whole map on every call rather than adjusted by the
        // change.
        var totalItems = 0
        for (item in menuViewModel.menuResults.values) totalItems += item.itemQuantity
        var totalCartPrice = 0.0
        for (item in menuViewModel.menuResults.values)
            totalCartPrice += item.itemQuantity * (item.getEffectivePrice().toDoubleOrNull() ?: 0.0)

        // An empty cart resets the bar only if setupOrderNow has run; a non-empty cart needs it to
        // have run, since the lateinit bar is used directly.
        if (totalItems == 0) {
            if (::orderNowFloatingActionView.isInitialized) orderNowFloatingActionView.reset()
        } else {
            orderNowFloatingActionView.updateOrderNow(totalItems, totalCartPrice,
                menuViewModel.currency, objPrilariaApp.shopDetails.getPrilariaBlackHash(),
                OrderNowController.NavigatedFrom.GROCERY)
        }
    }

    fun removeItemFromCart(cartActionSource: SearchSource) {
        // The total is taken from the map as it stands at the call; onItemDelete calls this before
        // removing the entry.
        var totalCartPrice = 0.0
        for (item in menuViewModel.menuResults.values)
            totalCartPrice += item.itemQuantity * (item.getEffectivePrice().toDoubleOrNull() ?: 0.0)

        Analytics.getInstance().trackItemDetailsOnRemove(EventParams("item_details", "menu", false,
            false, objPrilariaApp.shopDetails, cartActionSource, totalPrice = totalCartPrice))
    }

    private fun refreshCartTotals(orderCount: Int) {
        // A negative count returns before any tracking.
        if (orderCount < 0) return
        var totalItems = 0
        for (item in menuViewModel.menuResults.values) {
            totalItems += item.itemQuantity
        }
        var totalCartPrice = 0.0
        for (item in menuViewModel.menuResults.values) {
            totalCartPrice += item.itemQuantity * (item.getEffectivePrice().toDoubleOrNull() ?: 0.0)
        }
        // getShop() must return non-null here, as the !! operator throws otherwise.
        analyticsTracker.trackAddToCart(objPrilariaApp.shopDetails.getShop()!!, totalItems, totalCartPrice)
    }

    private fun sendItemDetailsEvent(menuResult: MenuResult, itemPos: Int, cartActionSource: SearchSource) {
        val shopDetails = objPrilariaApp.shopDetails
        var totalCartPrice = 0.0
        for (item in menuViewModel.menuResults.values) {
            totalCartPrice += item.itemQuantity * (item.getEffectivePrice().toDoubleOrNull() ?: 0.0)
        }
        Analytics.getInstance().trackItemDetails(EventParams("item_details", "menu",
            menuResult.image.isNullOrEmpty() != true, !menuResult.getShortDescription(
                if (AppPrefs.isArabic()) "ar" else "en").isNullOrEmpty(),
            shopDetails, cartActionSource, menuResult.enName.orEmpty(),
            menuResult.enCategoryName.orEmpty(), itemPos - headerCount, sourcePosition,
            menuResult.itemQuantity, menuResult.itemPrice.toDouble(), false, false, false, 0,
            CollectionUtils.getSelectedItems().toString(), totalCartPrice))

        // Reorders skip recording the last cart store but are still tracked by shopTracker.
        if (!isFromReorder) analyticsTracker.pushLastCartStore(shopDetails.getShop())
        PrilariaApp.getInstance().shopTracker.trackAddToCart(shopDetails.getShop(),
            menuResult.itemPrice.toDouble(), menuResult.itemQuantity.toDouble(),
            shopDetails.getAnalyticsData(), menuResult.currency)
    }

    private fun onActivityResult(result: ActivityResult) {
        // Cancelled results and results without data are ignored.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val intent = result.data
            if (intent!!.getBooleanExtra("is_order_Placed", false)) {
                // The checkout result is passed unchanged to this screen's caller;
                // onOrderPlacedResult still runs, because finish() only schedules the close.
                setResult(Activity.RESULT_OK, intent)
                finish()
                onOrderPlacedResult(intent)
            } else {
                // A checkout that returns without placing the order keeps the screen open and lets
                // the subclass refresh.
                onCheckoutFailed(intent)
                onItemAdded()
            }
        }
    }

    private fun showItemLimitToast(message: String) = DialogUtils.showItemLimitToast(this, message)

    fun openCheckout(cart: LinkedHashMap<Int, MenuResult>) {
        // The business and branch ids go into the shared MenuData fields and are read back as the
        // business extras below.
        AppConstants.MenuData.selectedCategoryId = menuViewModel.businessId.toString()
        AppConstants.MenuData.selectedItemId = menuViewModel.branchId.toString()

        val m4bCheckoutIntent = Intent(this, M4bCheckoutActivity::class.java).apply {
            putExtra("extras_navigation_source", navigationSource)
            putExtra("is_from_grocery", true)
            putExtra("item_cart", toCartJson(cart))
            putExtra("call_from", "shop_menu")
            putExtra("selected_mbo_branch_id", "")
            putExtra("business_account_id", AppConstants.MenuData.selectedCategoryId)
            putExtra("business_branch_id", AppConstants.MenuData.selectedItemId)
            // The fixed and available flags are passed as the shop returns them.
            putExtra(AppConstants.isPickupFixedKey, objPrilariaApp.shopDetails.getShop().isPickupFixed())
            putExtra(AppConstants.isDropOffFixedKey, objPrilariaApp.shopDetails.getShop().isDropoffFixed())
            putExtra("should_show_location_tooltip", shouldShowLocationTooltip)
            putExtra(AppConstants.isPickupAvailKey, objPrilariaApp.shopDetails.getShop().isPickupAvailable())
            putExtra(AppConstants.isDropOffAvailKey, objPrilariaApp.shopDetails.getShop().isDropoffAvailable())

            // Pickup coordinates and address are sent only when pickup is fixed, meaning the flag
            // equals 1; drop-off below follows the same rule.
            if (objPrilariaApp.shopDetails.getShop().isPickupFixed() == 1) {
                putExtra(AppConstants.platitudeKey, objPrilariaApp.shopDetails.getShop().getPlatitude())
                putExtra(AppConstants.plongitudeKey, objPrilariaApp.shopDetails.getShop().getPlongitude())
                putExtra(AppConstants.pickupAddressKey, objPrilariaApp.shopDetails.getShop().getVPickupAddress())
            }

            if (objPrilariaApp.shopDetails.getShop().isDropoffFixed() == 1) {
                putExtra(AppConstants.dropLatitudeKey, objPrilariaApp.shopDetails.getShop().getDlatitude())
                putExtra(AppConstants.dropLongitudeKey, objPrilariaApp.shopDetails.getShop().getDlongitude())
                putExtra(AppConstants.dropOffAddressKey, objPrilariaApp.shopDetails.getShop().getVDropoffAddress())
            }
        }

        launchCheckout(m4bCheckoutIntent)
        // Cleared after launch, so later checkouts from this screen instance send false.
        shouldShowLocationTooltip = false
    }

    fun launchCheckout(intent: Intent) {
        // Going through resultLauncher routes the outcome to onActivityResult.
        resultLauncher.launch(intent)
    }
}
