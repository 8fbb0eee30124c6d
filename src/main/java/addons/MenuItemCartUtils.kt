/*
 * Merges a chosen menu item into a category's list of user items, and reports an add-to-cart
 * action. addItemToCart needs the app's current shop. Without it, the function returns without
 * doing anything. With it, the shop tracker records the add, a detailed "item_details" analytics
 * event is logged, and the shop is pushed as the last cart store.
 */
package addons

import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics.SearchSource
import app.common.AppConstants.MenuData
import com.prilaria.bean.Shop
import com.prilaria.shopmenu.bean.MenuAddonsBean
import com.prilaria.shopmenu.bean.MenuAddonsOptionsBean
import com.prilaria.shopmenu.bean.MenuCategoryBean
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.shopmenu.bean.MenuVarietyBean
import com.prilaria.utils.PrilariaApp
import events.EventParams
import app.analytics.Analytics

/**
 * A position of -1 means the caller has no slot yet. Any other value overwrites that slot
 * directly, so it must be a valid index into arrayListUsersMenuItems.
 */
fun MenuCategoryBean.upsertUserMenuItem(resultItem: MenuItemBean, userChildPosition: Int) {
    // An item counts as complex if it has any add-ons or varieties. Complex items are always
    // appended as separate entries, even when their id repeats.
    val resultHasComplex = resultItem.addOnsList.isNotEmpty() || resultItem.varietiesList.isNotEmpty()
    if (userChildPosition == -1) {
        // Items without add-ons or varieties only update the quantity of an existing entry with the same id
        val existing = arrayListUsersMenuItems.firstOrNull { menu -> menu.id == resultItem.id }
        if (!resultHasComplex && existing != null) {
            existing.itemQuantity = resultItem.itemQuantity
            return
        }
        // Read before the add, so it equals the index the item lands at. For example, with 3
        // entries it gets position 3.
        resultItem.userChildPosition = arrayListUsersMenuItems.size
        arrayListUsersMenuItems.add(resultItem)
    } else {
        arrayListUsersMenuItems[userChildPosition] = resultItem
    }
}

fun addItemToCart(
    context: Context,
    menuItem: MenuItemBean,
    cartTotalAmount: Double,
    cartActionSource: SearchSource = SearchSource.OTHER
) {
    val application = PrilariaApp.getInstance()
    // A missing shop skips all three tracking steps below.
    val shop: Shop = application.shopDetails.shop ?: return
    PrilariaApp.getInstance().shopTracker.trackAddToCart(
        shop,
        menuItem.price.toDouble(),
        menuItem.itemQuantity.toDouble(),
        shop.analyticsData,
        menuItem.currency
    )

    trackItemDetails(application, menuItem, cartActionSource, cartTotalAmount)

    AnalyticsTracker(context).pushLastCartStore(shop)
}

/**
 * Builds and logs one analytics event. The body is wrapped in try, so any failure only prints a
 * stack trace and never interrupts addItemToCart.
 */
private fun trackItemDetails(
    prilariaApp: PrilariaApp,
    mbean: MenuItemBean,
    cartActionSource: SearchSource,
    cartTotalAmount: Double
) {
    try {
        val selectedVarieties: List<MenuVarietyBean> = mbean.varietiesList.filter { it.isSelected }
        val selectedAddAons: List<MenuAddonsBean> = mbean.addOnsList.filter { it.isSelected }
        // An option counts only when both its add-on group and the option itself are selected.
        val selectedOptions: List<MenuAddonsOptionsBean> =
            selectedAddAons.flatMap { it.menuAddonOptions }.filter { it.isSelected }

        val hasAdons = selectedOptions.isNotEmpty()
        val hasVarieties = selectedVarieties.isNotEmpty()
        val hasUnlimitedAdons = mbean.addOnsList.any { it.isAddOnsRepeated && it.isSelected }
        // Selected variety names come first, then option names, and List.toString joins them. For
        // example, "Large" plus options (2, "Cheese") and (0, "Onion") gives "[Large, 2 Cheese,
        // Onion]".
        val varietiesString = selectedVarieties
            .map { it.name }
            .plus(selectedOptions.map {
                if (it.quantity > 0) "${it.quantity} ${it.name}" else it.name
            })
            .toString()

        // Adds selected varieties and selected options, not add-on groups.
        val selectedAdonsCount = selectedVarieties.size + selectedOptions.size

        // An out-of-range selectedCategoryIndex gives a null category name instead of throwing.
        val categoryName = if (MenuData.selectedCategoryIndex in MenuData.menuCategories.indices) {
            MenuData.menuCategories[MenuData.selectedCategoryIndex].categoryName
        } else null

        // Item and category positions are sent 1-based, so index 0 is reported as 1.
        Analytics.getInstance().logEvent(
            EventParams(
                eventName = "item_details",
                eventPage = "menu",
                hasItemImage = !mbean.photoUrl.isNullOrEmpty(),
                hasItemDescription = !mbean.longDesc.isNullOrEmpty(),
                shopDetails = prilariaApp.shopDetails,
                actionSource = cartActionSource,
                itemName = mbean.name,
                itemCategoryName = categoryName,
                itemPosition = MenuData.selectedItemIndex + 1,
                itemCategoryPosition = MenuData.selectedCategoryIndex + 1,
                itemQuantity = mbean.itemQuantity,
                itemPrice = mbean.price.toDouble(),
                hasAdons = hasAdons,
                hasVarieties = hasVarieties,
                hasUnlimitedAdons = hasUnlimitedAdons,
                selectedAdonsCount = selectedAdonsCount,
                selectedAddons = varietiesString,
                totalPrice = cartTotalAmount
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
