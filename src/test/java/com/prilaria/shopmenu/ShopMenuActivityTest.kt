package com.prilaria.shopmenu

import android.content.Intent
import android.widget.Button
import app.analytics.Analytics
import app.common.AppConstants
import app.common.Utils
import app.discount.DiscountCallback
import app.shopmenu.MenuLoadMode
import app.shopmenu.ServiceMenuData
import addons.upsertUserMenuItem
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.prilaria.R
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.Shop
import com.prilaria.coupon.Screens17
import com.prilaria.latestDialogTexts
import com.prilaria.shopmenu.bean.MenuBean
import com.prilaria.shopmenu.bean.MenuCategoryBean
import com.prilaria.shopmenu.bean.MenuItemBean
import data.repo.ApiServer
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * The shop screen's base class, whose basket, discount check and order the shop screen (ServiceDetailActivity) and the
 * menu checkout (M4bCheckoutActivity) inherit. Nothing opens it by itself and it has no layout of its own; it is opened
 * with the extras the home tab's popular shops give the shop screen (StoresFragment.onShopClicked, a shop that is not a
 * Prilaria service): the shop saved as the app's, the shop and its event in the extras. Over the menu the shop's server
 * answered (stored as the shop screen's ServiceMenuData stores it), an item added to the basket is priced and checked
 * with the server (the discount check, as its checkout does) and written into the order: what it keeps and sends.
 */
@RunWith(RobolectricTestRunner::class)
class ShopMenuActivityTest {
    @get:Rule
    val api = ApiServer()

    private val heard = mutableListOf<String>()

    @Before
    fun signIn() = Screens17.signedInOnline("u14")

    @After
    fun forget() {
        AppConstants.MenuData.menuCategories = ArrayList()
        AppConstants.MenuData.selectedCategoryId = ""
        AppConstants.MenuData.selectedItemId = ""
        AppConstants.MenuData.serviceFeeMultiplier = 1.05
        Screens17.forget()
    }

    private fun open(): org.robolectric.android.controller.ActivityController<ShopMenuActivity> {
        val shop = Shop().apply { setVShopId("s14"); setShopBranchId("b14"); setVName("Bayt Coffee"); setVEnName("Bayt Coffee") }
        Utils(Screens17.app).saveShopInfo(shop, Screens17.app)
        val intent = Intent(Screens17.app, ShopMenuActivity::class.java)
            .putExtra("extras_ct_events", CTEventBean("Home", "Listed - categoryName", "1"))
            .putExtra(AppConstants.extraEventNameKey, "browse - shop clicked")
            .putExtra(AppConstants.extraEventItemPosKey, 0)
            .putExtra(AppConstants.extraEventItemKey, shop)
            .putExtra("extras_navigation_source", Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION)
        return Robolectric.buildActivity(ShopMenuActivity::class.java, intent).setup().also { controller ->
            controller.get().apiCallBack = object : DiscountCallback {
                override fun onCodeSubmitted(position: Int?, code: String?) { heard += "refused $position $code" }
                override fun onDiscountChecked(discount: Response<CheckDiscountBean>) { heard += "checked ${discount.body()?.code}" }
                override fun onDiscountCheckedAt(discount: Response<CheckDiscountBean>, position: Int) {}
                override fun onDiscountFailed(discount: Response<CheckDiscountBean>) {}
            }
        }
    }

    @Test
    fun anItemAddedFromTheServersMenuIsPricedCheckedAndOrdered() {
        val answer = """{"code":200,"data":{"business_account_id":"ba-1","business_branch_id":"bb-1","menu_categories":[
            {"id":"1","name":"Hot drinks","items":[{"id":"11","name":"Latte","en_name":"Latte","price":"14","currency":"SAR","is_active":true,
              "varieties":[{"id":"31","name":"Small","price":14},{"id":"32","name":"Large","price":18}],"error_message":""}]}]}}"""
        Screens17.answer(api.server, "check_discount_options" to """{"code":200,"message":""}""")
        val controller = open()
        val screen = controller.get()
        assertFalse(screen.isFromGrocery)
        assertTrue(screen.cartMap.isEmpty())
        assertEquals("s14", screen.objPrilariaApp.shopDetails.shop.vShopId)

        ServiceMenuData(screen, -1, MenuLoadMode.NORMAL)
            .storeMenu(Gson().fromJson(JsonParser.parseString(answer).asJsonObject["data"], MenuBean::class.java))
        // Two large lattes added, as the item's add-on sheet adds them.
        val category = AppConstants.MenuData.menuCategories[0]
        val latte = category.menuItems[0].clone().apply { itemQuantity = 2; varietiesList[1].setSelected(true) }
        category.upsertUserMenuItem(latte, -1)

        val basket = ArrayList<MenuItemBean>()
        screen.fillCartList(basket)
        screen.calculateItemTotals()
        assertEquals(listOf("Latte"), basket.map { it.name })
        assertEquals(18.0, basket[0].itemPrice, 0.0)
        assertEquals(18.0, basket[0].itemTotalPrice, 0.0)

        screen.checkDiscount(false, true, false, 0, false, (basket[0].itemQuantity * basket[0].itemTotalPrice).toString())
        val asked = generateSequence { api.server.takeRequest(5, TimeUnit.SECONDS) }.first { "check_discount_options" in it.path!! }
        assertEquals("POST", asked.method)
        assertTrue(asked.path!!, asked.path!!.startsWith("/api/users/u14/check_discount_options?"))
        listOf("shop_id=s14", "shop_branch_id=b14", "order_type=1", "order_amount=36.0", "current_user_id=u14")
            .forEach { assertTrue(asked.path!!, it in asked.path!!) }
        com.prilaria.idleUntil { heard.isNotEmpty() }
        assertEquals(listOf("checked 200"), heard)

        val order = screen.buildOrderJson(basket)
        val line = order.getJSONObject("menu_items").getJSONObject("0")
        assertEquals(listOf(2, 11, 32), listOf(line.getInt("quantity"), line.getInt("menu_item_id"), line.getInt("menu_variety_id")))
        assertEquals("""{"business_account_id":"ba-1","business_branch_id":"bb-1"}""", order.getJSONObject("business_order").toString())
        controller.pause().stop().destroy()
    }

    /** A changed menu (400) marks an item the server's menu no longer lists: the item stays itself, not the server's first item. */
    @Test
    fun anItemMissingFromTheServersMenuStaysItselfWhenMarked() {
        Screens17.answer(api.server)
        val controller = open()
        val screen = controller.get()
        AppConstants.MenuData.menuCategories = arrayListOf(MenuCategoryBean().apply {
            categoryId = "1"
            arrayListUsersMenuItems.add(Gson().fromJson("""{"id":"11","name":"Latte","en_name":"Latte","price":"14","currency":"SAR"}""",
                MenuItemBean::class.java).apply { itemQuantity = 1 })
        })
        val basket = ArrayList<MenuItemBean>()
        screen.fillCartList(basket)

        val error = """{"code":400,"message":"Your cart has changed","data":{"errors":[{"item_index":0,"error_message":"Sold out",
            "status":"unavailable","is_remove_items":false}],"items":[{"id":"12","name":"Croissant","en_name":"Croissant","price":"8.5","currency":"SAR"}]}}"""
        screen.applyMenuErrors(screen.parseMenuError(error.toResponseBody()), basket)
        assertEquals(listOf("Latte"), basket.map { it.name })
        assertEquals(14.0, basket[0].itemPrice, 0.0)
        assertEquals("Sold out", basket[0].errorMessage)
        controller.pause().stop().destroy()
    }

    /** A discount check the server refuses (its code above 300) shows the server's word; its OK closes the menu. */
    @Test
    fun aRefusedCheckShowsTheServersWordAndClosesTheMenu() {
        Screens17.answer(api.server, "check_discount_options" to """{"code":422,"message":"The shop is closed now"}""")
        val controller = open()
        val screen = controller.get()
        screen.checkDiscount(false, true, false, 0, false, "14.0")
        com.prilaria.idleUntil { heard.isNotEmpty() }
        assertEquals(listOf("refused 200 The shop is closed now"), heard)
        assertTrue(latestDialogTexts().toString(), "The shop is closed now" in latestDialogTexts())
        assertFalse(screen.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnPositive)!!.performClick()
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }
}
