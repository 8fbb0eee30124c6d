/*
 * Holds shared cart, pricing, order-building, discount-check and menu-error logic for shop menu
 * screens, as an open activity on top of BaseActivity. State lives in two places: cartMap, filled
 * from the grocery intent extra or from order items, and the global MenuData.menuCategories, whose
 * items with a quantity fillCartList flattens into an order list. fillCartList records each item's
 * parentPosition and userChildPosition, which applyMenuErrors later uses to write refreshed items
 * back into MenuData. So the order list should come from fillCartList before errors are applied.
 * checkDiscount posts the shop, order type and optional total, then routes the outcome to
 * apiCallBack.
 */
package com.prilaria.shopmenu

import app.analytics.Analytics
import app.analytics.SearchSource
import android.os.Bundle
import app.graphql.BaseActivity
import com.google.gson.GsonBuilder
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.service.grocery.BaseGroceryMenuActivity
import com.prilaria.shopmenu.bean.MenuAddonsBean
import com.prilaria.shopmenu.bean.MenuAddonsOptionsBean
import com.prilaria.shopmenu.bean.MenuErrorBean
import com.prilaria.shopmenu.bean.MenuErrorItemBean
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.shopmenu.bean.MenuVarietyBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.common.Utils
import app.common.AppConstants.MenuData
import app.discount.DiscountAction
import app.discount.DiscountCallback
import events.EventParams
import app.extensions.notNull
import network.ApiClient
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Relies on BaseActivity for objUtils, the loader and the callback dialog that the methods below
 * call.
 */
open class ShopMenuActivity : BaseActivity() {

    companion object {}

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException, which
     * checkDiscount and logItemDetailsEvent would hit.
     */
    lateinit var objPrilariaApp: PrilariaApp
    /**
     * Receives every discount result; while it is null the safe calls drop the results, but error
     * dialogs still show.
     */
    var apiCallBack: DiscountCallback? = null
    /**
     * Chooses order_type in checkDiscount: 2 when true, 1 otherwise.
     */
    var isPickupOrder: Boolean = false
    var isFromGrocery: Boolean = false

    /**
     * Keyed by item id and kept in insertion order, which fillCartList follows in the grocery flow
     * and buildResultMap reads by id.
     */
    var cartMap = linkedMapOf<Int, MenuResult>()
    var selectedPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        objPrilariaApp = applicationContext as PrilariaApp
        // The flag is read only when the extra is present, so a missing extra keeps the default
        // false.
        if (intent.hasExtra("is_from_grocery")) {
            isFromGrocery = intent.getBooleanExtra("is_from_grocery", false)
        }

        if (isFromGrocery) {
            if (intent.hasExtra("item_cart")) {
                // The cast requires a non-null string value whenever the extra key exists; the
                // cart is parsed only in the grocery flow.
                val strCart = intent.getStringExtra("item_cart") as String
                // When parseCart yields a map, it replaces cartMap wholesale rather than merging
                // into it.
                BaseGroceryMenuActivity.parseCart(strCart).notNull {
                    cartMap = this
                }
            }
        }
    }

    fun showError(msg: String?) {
        // Passes a dialog callback that calls finish(), so every error path that calls this can
        // close the screen.
        showCallbackDialog(msg, getString(R.string.app_name), false) { finish() }
    }

    fun loadCartItems(arrayListOrderItem: ArrayList<MenuItemBean>) {
        // Clears first, so the map ends up holding only the given items.
        cartMap.clear()
        arrayListOrderItem.forEach {
            val item = it.mapTo(MenuData.selectedCategoryId)
            // Keyed by itemId, so a repeated id overwrites the earlier entry but keeps its
            // original position.
            cartMap[item.itemId] = item
        }
    }

    /**
     * Calculates the total price of every menu item with a quantity in the menu categories.
     */
    fun calculateItemTotals() {
        // The grocery flow skips pricing entirely. Only MenuData items with a positive quantity
        // are priced, and all other items keep their old itemTotalPrice.
        if (!isFromGrocery) {
            for (category in MenuData.menuCategories) {
                for (menuItem in category.arrayListUsersMenuItems) {
                    if (menuItem.itemQuantity > 0) {
                        var totalPrice = 0.0
                        var hasVarieties = false

                        // Add price for each selected variety
                        for (variety in menuItem.varietiesList.indices) {
                            if (menuItem.varietiesList[variety].selected) {
                                totalPrice += menuItem.varietiesList[variety].price.toDouble()
                            }
                            // Set for any non-empty variety list, even when nothing is selected,
                            // so such an item then gets neither a variety price nor the base
                            // price.
                            hasVarieties = true
                        }

                        // Add price for each selected addon and addon option
                        for (addon in menuItem.addOnsList.indices) {
                            // A plain addon counts only when it is selected and has no options. An
                            // addon with options is priced only through its selected options, and
                            // its own price is ignored.
                            if (menuItem.addOnsList[addon].isSelected && menuItem.addOnsList[addon].menuAddonOptions.size <= 0) {
                                totalPrice += menuItem.addOnsList[addon].price.toDouble()
                            }

                            for (option in menuItem.addOnsList[addon].menuAddonOptions.indices) {
                                if (menuItem.addOnsList[addon].menuAddonOptions[option].isSelected) {
                                    val opt = menuItem.addOnsList[addon].menuAddonOptions[option]
                                    // An unset quantity counts as 1: an option priced 2.0 adds 2.0
                                    // at quantity 0 and 6.0 at quantity 3.
                                    val qty = if (opt.quantity > 0) opt.quantity else 1
                                    totalPrice += opt.price.toDouble() * qty
                                }
                            }
                        }
                        // Items without varieties use the main item price
                        if (!hasVarieties) {
                            try {
                                totalPrice += menuItem.price.toDouble()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Example: no varieties, base 8.5, one selected plain addon at 1.0 and a
                        // selected option at 2.0 with quantity 2 gives 8.5 + 1.0 + 4.0 = 13.5.
                        // This is a per-unit total, not multiplied by itemQuantity.
                        menuItem.itemTotalPrice = totalPrice
                    }
                }
            }
        }
    }

    /**
     * Checks the available discount for the current shop and reports the result to [apiCallBack].
     */
    fun checkDiscount(
        showLoader: Boolean,
        isHideLoader: Boolean,
        isCallbackAt: Boolean,
        index: Int,
        isFailedCallback: Boolean,
        grandTotal: String? = null,
    ) {

        // Without network or objUtils, the check silently does nothing and no callback
        // fires.
        if (objUtils == null || !Utils.isNetworkAvailable(this)) {
            return
        }

        if (showLoader) {
            showLoaderWithText(
                getString(R.string.app_name),
                getString(R.string.lbl_dg_loader_loading)
            )
        }

        // order_amount is sent only when grandTotal is given. The user id goes both into the map
        // and as the first call argument.
        val shopMenuParmas: MutableMap<String, String> = HashMap()
        shopMenuParmas["current_user_id"] = AppPrefs.getUserId()
        shopMenuParmas["shop_id"] = objPrilariaApp.shopDetails.shop.vShopId
        shopMenuParmas["order_type"] = if (isPickupOrder) "2" else "1"
        shopMenuParmas["shop_branch_id"] = objPrilariaApp.shopDetails.shop.shopBranchId
        if (grandTotal != null) {
            shopMenuParmas["order_amount"] = grandTotal
        }
        shopMenuParmas["selected_theme"] = Utils.getThemeName(this)

        // The request is enqueued, so the handlers below run after the response arrives, on
        // Retrofit's callback thread.
        ApiClient.getApiService().checkDiscountOptions(AppPrefs.getUserId(), shopMenuParmas).enqueue(
            object : Callback<CheckDiscountBean?> {
                override fun onResponse(
                    call: Call<CheckDiscountBean?>,
                    response: Response<CheckDiscountBean?>,
                ) {
                    // A null objUtils ends the handler before any loader, dialog or callback
                    // work is done. The same check guards the request itself and onFailure.
                    if (objUtils == null)
                        return

                    try {
                        // A successful response hides the loader only when isHideLoader is set, so
                        // one shown by showLoader can stay up. onFailure hides it unconditionally.
                        if (isHideLoader) {
                            hideLoader()
                        }
                        if (response.isSuccessful) {
                            // Elvis binds tighter than <=, so this reads (code ?: 0) <= 300. A
                            // null body counts as 0 and succeeds, code 200 goes to the callbacks,
                            // and code 401 shows an error.
                            if (response.body()?.code ?: 0 <= 300) {
                                // Exactly one callback fires. isFailedCallback takes priority over
                                // isCallbackAt, and only onDiscountCheckedAt receives index.
                                if (isFailedCallback) {
                                    apiCallBack?.onDiscountFailed(response)
                                } else if (isCallbackAt)
                                    apiCallBack?.onDiscountCheckedAt(response, index)
                                else
                                    apiCallBack?.onDiscountChecked(response)
                            } else {
                                // A body code above 300 is a business error: the dialog can finish
                                // the activity, and onCodeSubmitted gets the HTTP status code, not
                                // the body code.
                                showError(response.body()?.message ?: "")
                                apiCallBack?.onCodeSubmitted(
                                    response.code(),
                                    response.body()?.message ?: ""
                                )
                            }
                        } else {
                            // The HTTP reason phrase passes through Utils.getOrDefaultError for
                            // display, while onCodeSubmitted receives it unchanged.
                            showError(
                                Utils.getOrDefaultError(
                                    applicationContext,
                                    response.message()
                                )
                            )
                            apiCallBack?.onCodeSubmitted(
                                response.code(), response.message()
                            )
                        }
                    } catch (e: Exception) {
                        // Exceptions from the callbacks or the dialog code are printed and
                        // swallowed here, so they never reach Retrofit.
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<CheckDiscountBean?>, t: Throwable) {
                    if (objUtils == null)
                        return

                    hideLoader()
                    showError(getString(R.string.msg_error_server_issue))
                    // A transport failure reports a null code, which separates it from HTTP and
                    // business errors that carry a status.
                    apiCallBack?.onCodeSubmitted(
                        null, getString(
                            R.string.msg_error_server_issue
                        )
                    )
                }
            }
        )
    }

    fun buildResultMap(arrayListOrderItem: ArrayList<MenuItemBean>): LinkedHashMap<Int, MenuResult> {
        val resultLinkedHashMap = linkedMapOf<Int, MenuResult>()
        arrayListOrderItem.forEach {
            // Each order item id must be numeric and already in cartMap, otherwise toInt or !!
            // throws. The MenuResult is the same object held in cartMap, so the quantity change
            // shows there too.
            val menuResult = cartMap[it.id.toInt()]!!
            menuResult.itemQuantity = it.itemQuantity
            // Order follows arrayListOrderItem. A repeated id keeps its first position but takes
            // the last quantity written.
            resultLinkedHashMap[it.id.toInt()] = menuResult
        }
        return resultLinkedHashMap
    }

    private fun findAddonOptionIndex(
        addonsOptionId: String,
        options: List<MenuAddonsOptionsBean>,
    ): Int {
        // Linear scan by exact id: the first match wins on duplicate ids, and -1 means not found.
        // Callers check for -1 before indexing.
        options.forEachIndexed { index, addonsOptions ->
            if (addonsOptions.id == addonsOptionId) {
                return index
            }
        }
        return -1
    }

    private fun findAddonIndex(addonsId: String, addons: List<MenuAddonsBean>): Int {
        // Same scan as findAddonOptionIndex, over addons: first exact id match, or -1.
        addons.forEachIndexed { index, menuAddonsBean ->
            if (menuAddonsBean.id == addonsId) {
                return index
            }
        }
        return -1
    }

    /**
     * Builds JSON representation of the business order identifiers.
     */
    private fun buildBusinessOrderJson(): JSONObject {
        val businessOrderJson = JSONObject()
        // Only the two put calls run inside the wrapper. The object is returned whether or not
        // they completed.
        Utils.catchOnlyRunSafely { putBusinessIds(businessOrderJson) }
        return businessOrderJson
    }

    /**
     * Put business account and branch IDs to the given JSON object.
     */
    private fun putBusinessIds(businessOrderJson: JSONObject) {
        // Values come from the global MenuData, not from any order item, so they must be set
        // before an order is built.
        businessOrderJson.put("business_account_id", MenuData.selectedCategoryId)
        businessOrderJson.put("business_branch_id", MenuData.selectedItemId)
    }

    /**
     * Builds JSON order object from the given order items list.
     */
    fun buildOrderJson(arrayListOrderItem: ArrayList<MenuItemBean>): JSONObject {
        // Shape: menu_items maps each list index as a string to an item with quantity,
        // menu_item_id, an optional menu_variety_id and item_addons, plus a business_order object.
        val orderJson = JSONObject()
        val orderItemMenue = JSONObject()
        // Both objects are filled inside one wrapped block, so a failure partway leaves a partly
        // built orderJson.
        Utils.catchOnlyRunSafely {
            for ((index, menuItem) in arrayListOrderItem.withIndex()) {
                val orderItem = JSONObject().apply {
                    put("quantity", menuItem.itemQuantity)
                    // Item ids must be numeric, since toInt throws on anything else.
                    put("menu_item_id", menuItem.id.toInt())
                    // Only the first selected variety is sent. With none selected, menu_variety_id
                    // is left out.
                    for (variety in menuItem.varietiesList) {
                        if (variety.selected) {
                            put("menu_variety_id", variety.id.toInt())
                            break
                        }
                    }
                    val orderAddons = JSONObject()
                    for ((addonIndex, addon) in menuItem.addOnsList.withIndex()) {
                        // Selected plain addons and any addon with options are considered. The
                        // rule at the end of this block decides whether each one is kept.
                        if (addon.isSelected || addon.menuAddonOptions.size > 0) {
                            val addonJson = JSONObject()
                            addonJson.put("id", addon.id.toInt())
                            val addonIdJson = JSONArray()
                            val addonIdQtyJson = JSONArray()
                            for (option in addon.menuAddonOptions) {
                                if (option.isSelected) {
                                    addonIdJson.put(option.id)
                                }
                                // Quantity entries are written for every option with a positive
                                // quantity, selected or not.
                                if (option.quantity > 0) {
                                    val addonOptionQtyJson = JSONObject()
                                    addonOptionQtyJson.put("id", option.id)
                                    addonOptionQtyJson.put("quantity", option.quantity)
                                    addonIdQtyJson.put(addonOptionQtyJson)
                                }
                            }
                            addonJson.put("addon_option_ids", addonIdJson)
                            addonJson.put("addon_option_quantities", addonIdQtyJson)
                            // An addon with options is kept only when at least one option is
                            // selected. An addon without options is kept because it passed the
                            // selected check.
                            if (addon.menuAddonOptions.size > 0) {
                                if (addonIdJson.length() > 0)
                                    // Keys are the addon's position in addOnsList, so they can
                                    // skip numbers: kept addons at 0 and 2 give keys "0" and "2".
                                    orderAddons.putOpt(addonIndex.toString(), addonJson)
                            } else orderAddons.putOpt(addonIndex.toString(), addonJson)
                        }
                    }
                    // item_addons is always present, as an empty object when no addon qualifies.
                    putOpt("item_addons", orderAddons)
                }
                orderItemMenue.putOpt(index.toString(), orderItem)
            }
            orderJson.putOpt("menu_items", orderItemMenue)
            // The business ids come from buildBusinessOrderJson.
            orderJson.putOpt("business_order", buildBusinessOrderJson())
        }
        return orderJson
    }

    /**
     * An id that is not found maps to -1. The id match ignores case, unlike the other
     * finders.
     */
    private fun findItemIndex(id: String, menuItemList: ArrayList<MenuItemBean>): Int {
        return menuItemList.indexOfFirst { it.id.equals(id, ignoreCase = true) }
    }

    private fun findVarietyIndex(varietyId: String, varieties: List<MenuVarietyBean>): Int {
        varieties.forEachIndexed { index, menuVarietyBean ->
            if (menuVarietyBean.id == varietyId) {
                return index
            }
        }
        return -1
    }

    /**
     * Populates arrayListOrderItem with items from either the menu categories or cart map.
     */
    fun fillCartList(arrayListOrderItem: ArrayList<MenuItemBean>, isFromReOrder: Boolean? = false) {
        // The list is rebuilt from scratch on every call.
        arrayListOrderItem.clear()
        // A null isFromReOrder fails the == false test, so it takes the MenuData branch, the same
        // as true.
        if (isFromGrocery && isFromReOrder == false) {
            for ((_, item) in cartMap) {
                // Grocery items are converted from cartMap in insertion order, using the current
                // language preference.
                arrayListOrderItem.add(item.toMenuItemBean(lang = AppPrefs.getLanguage()))
            }
        } else {
            for ((position, category) in MenuData.menuCategories.withIndex()) {
                for ((childPosition, item) in category.arrayListUsersMenuItems.withIndex()) {
                    if (item.itemQuantity > 0) {
                        // The objects added are the live MenuData items, so every field set here
                        // changes the menu categories too.
                        item.categoryId = category.categoryId
                        val varietyDisplay = StringBuilder()
                        item.varietiesList.filter { it.isSelected }.forEach {
                            varietyDisplay.append(it.name + ", ")
                            // Each selected variety overwrites itemPrice, so the last selected one
                            // sets the base price.
                            item.itemPrice = it.price.toDouble()
                        }
                        // With varieties present but none selected, itemPrice is not reset and
                        // keeps its earlier value.
                        if (item.varietiesList.isEmpty()) {
                            item.itemPrice = item.price.toDouble()
                        }
                        item.addOnsList.forEach { addon ->
                            if (addon.isSelected && addon.menuAddonOptions.isEmpty()) {
                                // Like calculateItemTotals, a plain addon adds its price only when
                                // selected and without options.
                                item.itemPrice += addon.price.toDouble()
                                varietyDisplay.append(addon.name + ", ")
                            }
                            addon.menuAddonOptions.filter { it.isSelected }
                                .forEach { opt ->
                                    val qty = if (opt.quantity > 0) opt.quantity else 1
                                    // Example: variety "Large" at 5.0 and option "Cheese" at 2.0
                                    // with quantity 3 give itemPrice 11.0 and the text "Large, 3
                                    // Cheese, ".
                                    varietyDisplay.append("$qty ${opt.name}, ")
                                    item.itemPrice += opt.price * qty
                                }
                            if (varietyDisplay.isNotEmpty()) {
                                varietyDisplay.removeSuffix(", ")
                            }
                        }
                        // The trailing separator is dropped here, so the example above displays as
                        // "Large, 3 Cheese".
                        item.varietyDisplay = varietyDisplay.removeSuffix(", ").toString()
                        // parentPosition and userChildPosition locate this object inside MenuData
                        // for applyMenuErrors to replace it later.
                        item.parentPosition = position
                        item.userChildPosition = childPosition
                        // Index in the category's full menuItems, or -1 when the id is absent
                        // there. This can differ from userChildPosition.
                        item.childPosition =
                            category.menuItems.indexOfFirst { it.id == item.id }
                        arrayListOrderItem.add(item)
                    }
                }
            }
        }
    }

    /**
     * Logs an analytics event with item details.
     */
    fun logItemDetailsEvent(menuItemBean: MenuItemBean, cartTotal: Double) {
        // hasItemImage and hasItemDescription are true only for non-null, non-empty values.
        // cartTotal is passed through unchanged as totalPrice.
        Analytics.getInstance().logEvent(
            eventParams = EventParams(
                eventName = "item_details",
                eventPage = "menu",
                hasItemImage = !menuItemBean.photoUrl.isNullOrEmpty(),
                hasItemDescription = !menuItemBean.longDesc.isNullOrEmpty(),
                shopDetails = objPrilariaApp.shopDetails,
                actionSource = SearchSource.OTHER,
                totalPrice = cartTotal
            )
        )
    }

    /**
     * Applies errors to menu items and updates the menu categories and arrayListOrderItem.
     */
    fun applyMenuErrors(
        menuErrorBean: MenuErrorBean,
        arrayListOrderItem: ArrayList<MenuItemBean>,
    ) {
        val resultMenuErrorItemList: ArrayList<MenuErrorItemBean> =
            menuErrorBean.menuObjectBean.menuErrorItemList
        val arrayListMenuItems: ArrayList<MenuItemBean>? =
            menuErrorBean.menuObjectBean.arrayListMenuItems

        for (errorItem in resultMenuErrorItemList) {
            // itemIndex must be a valid position in arrayListOrderItem, or the lookup throws.
            arrayListOrderItem[errorItem.itemIndex].errorType = DiscountAction.NOT_AVAILABLE
            arrayListOrderItem[errorItem.itemIndex].errorMessage = errorItem.errorMessage
            arrayListOrderItem[errorItem.itemIndex].status = errorItem.status
            // Overrides the value set above: isRemoveItems gives REMOVE, otherwise NOT_AVAILABLE.
            arrayListOrderItem[errorItem.itemIndex].errorType =
                if (errorItem.isRemoveItems) DiscountAction.REMOVE else DiscountAction.NOT_AVAILABLE

            // Varieties, addons and options are matched by id. Ids missing from the order item are
            // skipped.
            if (errorItem.arrayListVariety.isNotEmpty()) {
                for (errorVariety in errorItem.arrayListVariety) {
                    val varietyIndex = findVarietyIndex(
                        errorVariety.id,
                        arrayListOrderItem[errorItem.itemIndex].varietiesList
                    )
                    if (varietyIndex != -1) {
                        arrayListOrderItem[errorItem.itemIndex].varietiesList[varietyIndex].errorMessage =
                            errorVariety.errorMessage
                        arrayListOrderItem[errorItem.itemIndex].varietiesList[varietyIndex].status =
                            errorVariety.status
                    }
                }
            }
            if (errorItem.arrayListAddons.isNotEmpty()) {
                for (errorAddons in errorItem.arrayListAddons) {
                    val addonIndex =
                        findAddonIndex(
                            errorAddons.id,
                            arrayListOrderItem[errorItem.itemIndex].addOnsList
                        )
                    if (addonIndex != -1) {
                        arrayListOrderItem[errorItem.itemIndex].addOnsList[addonIndex].errorMessage =
                            errorAddons.errorMessage
                        arrayListOrderItem[errorItem.itemIndex].addOnsList[addonIndex].status =
                            errorAddons.status
                        if (errorAddons.arrayListAddonsOptions.size > 0) {
                            for (errorAddonsOption in errorAddons.arrayListAddonsOptions) {
                                val addonOptionIndex = findAddonOptionIndex(
                                    errorAddonsOption.id,
                                    arrayListOrderItem[errorItem.itemIndex].addOnsList[addonIndex].menuAddonOptions
                                )
                                if (addonOptionIndex != -1) {
                                    arrayListOrderItem[errorItem.itemIndex].addOnsList[addonIndex].menuAddonOptions[addonOptionIndex].errorMessage =
                                        errorAddonsOption.errorMessage
                                    arrayListOrderItem[errorItem.itemIndex].addOnsList[addonIndex].menuAddonOptions[addonOptionIndex].status =
                                        errorAddonsOption.status
                                }
                            }
                        }
                    }
                }
            }
        }

        // Second pass: each NOT_AVAILABLE or SHOW_OLNY order item is swapped for the server's
        // copy, with the user's state carried over. REMOVE items are left as they are.
        for (itemIndex in arrayListOrderItem.indices) {
            if (arrayListOrderItem[itemIndex].errorType == DiscountAction.NOT_AVAILABLE || arrayListOrderItem[itemIndex].errorType == DiscountAction.SHOW_OLNY) {
                // arrayListMenuItems must be non-null once any such item exists, or !! throws. An
                // item the server did not return is skipped.
                val existingItem = arrayListMenuItems!!.getOrNull(findItemIndex(
                    arrayListOrderItem[itemIndex].id,
                    arrayListMenuItems
                )) ?: continue
                // Position fields are copied so the server item can be written back to the same
                // MenuData slot.
                existingItem.parentPosition = arrayListOrderItem[itemIndex].parentPosition
                existingItem.childPosition = arrayListOrderItem[itemIndex].childPosition
                existingItem.userChildPosition = arrayListOrderItem[itemIndex].userChildPosition
                existingItem.itemPrice = arrayListOrderItem[itemIndex].itemPrice
                existingItem.isSelected = arrayListOrderItem[itemIndex].isSelected
                existingItem.errorMessage = arrayListOrderItem[itemIndex].errorMessage
                existingItem.errorType = arrayListOrderItem[itemIndex].errorType
                existingItem.varietyDisplay = arrayListOrderItem[itemIndex].varietyDisplay
                existingItem.itemQuantity = arrayListOrderItem[itemIndex].itemQuantity
                existingItem.categoryId = arrayListOrderItem[itemIndex].categoryId
                if (arrayListOrderItem[itemIndex].varietiesList.isNotEmpty()) {
                    for (selectedVariety in arrayListOrderItem[itemIndex].varietiesList) {
                        // Only selected varieties are carried over. The server copy's other
                        // varieties keep their own selected flags.
                        if (selectedVariety.selected) {
                            val varietyIndex = findVarietyIndex(
                                selectedVariety.id,
                                existingItem.varietiesList
                            )
                            if (varietyIndex != -1) {
                                existingItem.varietiesList[varietyIndex].selected = true
                                existingItem.varietiesList[varietyIndex].errorMessage =
                                    selectedVariety.errorMessage
                                existingItem.varietiesList[varietyIndex].status =
                                    selectedVariety.status
                                existingItem.varietiesList[varietyIndex].price =
                                    selectedVariety.price
                            }
                        }
                    }
                }
                if (arrayListOrderItem[itemIndex].addOnsList.isNotEmpty()) {
                    // Every matched addon copies isSelected, true or false, along with its limits
                    // and price.
                    for (selectedAddon in arrayListOrderItem[itemIndex].addOnsList) {
                        val addonIndex = findAddonIndex(
                            selectedAddon.id,
                            existingItem.addOnsList
                        )
                        if (addonIndex != -1) {
                            existingItem.addOnsList[addonIndex].isSelected =
                                selectedAddon.isSelected
                            existingItem.addOnsList[addonIndex].errorMessage =
                                selectedAddon.errorMessage
                            existingItem.addOnsList[addonIndex].status = selectedAddon.status
                            existingItem.addOnsList[addonIndex].maxAllowedOption =
                                selectedAddon.maxAllowedOption
                            existingItem.addOnsList[addonIndex].minAllowedOption =
                                selectedAddon.minAllowedOption
                            existingItem.addOnsList[addonIndex].price = selectedAddon.price
                            if (selectedAddon.menuAddonOptions.size > 0) {
                                for (selectedAddonOption in selectedAddon.menuAddonOptions) {
                                    // Only selected options are carried over, marked selected with
                                    // their error, status and price.
                                    if (selectedAddonOption.isSelected) {
                                        val addonOptionIndex = findAddonOptionIndex(
                                            selectedAddonOption.id,
                                            existingItem.addOnsList[addonIndex].menuAddonOptions
                                        )
                                        if (addonOptionIndex != -1) {
                                            existingItem.addOnsList[addonIndex].menuAddonOptions[addonOptionIndex].isSelected =
                                                true
                                            existingItem.addOnsList[addonIndex].menuAddonOptions[addonOptionIndex].errorMessage =
                                                selectedAddonOption.errorMessage
                                            existingItem.addOnsList[addonIndex].menuAddonOptions[addonOptionIndex].status =
                                                selectedAddonOption.status
                                            existingItem.addOnsList[addonIndex].menuAddonOptions[addonOptionIndex].price =
                                                selectedAddonOption.price
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                val menuCategories = MenuData.menuCategories
                // The write-back happens only when parentPosition is inside the categories and
                // that category has user items. Otherwise the order list keeps its old object.
                if (menuCategories != null && menuCategories.size > arrayListOrderItem[itemIndex].parentPosition
                    && MenuData.menuCategories[arrayListOrderItem[itemIndex].parentPosition].arrayListUsersMenuItems.size > 0
                ) {
                    MenuData.menuCategories[arrayListOrderItem[itemIndex].parentPosition].arrayListUsersMenuItems[arrayListOrderItem[itemIndex].userChildPosition] =
                        existingItem
                    // After replacement, the order list and MenuData share the same server object
                    // again, as after fillCartList.
                    arrayListOrderItem[itemIndex] = existingItem
                }
            }
        }
    }

    fun parseMenuError(response: ResponseBody?): MenuErrorBean {
        val gson = GsonBuilder().create()
        var menuError = MenuErrorBean()

        Utils.catchOnlyRunSafely {
            // string() reads the whole body, which can only be consumed once. The default empty
            // MenuErrorBean is returned unless this assignment completes.
            menuError = gson.fromJson(
                response?.string(),
                MenuErrorBean::class.java
            )
        }
        return menuError
    }
}
