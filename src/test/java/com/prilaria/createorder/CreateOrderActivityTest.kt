package com.prilaria.createorder

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.common.AppConstants
import app.common.OrderFlow
import app.location5.DeliveryType
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyMap
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.ShopDetails
import com.prilaria.order.buyer.BuyerOrderRouter
import com.prilaria.react.modules.RNNavigationBridge
import com.prilaria.service.idleUntil
import com.prilaria.service.online
import com.prilaria.shopmenu.CheckoutScreens
import com.prilaria.shopmenu.CheckoutScreens.choosePlace
import com.prilaria.shopmenu.CheckoutScreens.shownTexts
import com.prilaria.shopmenu.CheckoutScreens.tap
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.askedPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder

/**
 * The special order as HomeActivity.openSpecialOrder opens it from a search: the order form
 * (OrderStepFragment1 over OrderDetailsFragmentBinding) starts with the searched text, its pickup and drop-off rows
 * open the location picker, and Place order sends the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2600dp")
class CreateOrderActivityTest {
    @get:Rule
    val api = ApiServer()
    private val sent = CheckoutScreens.requests()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun signInWithAShop() {
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "u-5")
        app.fourSquareBean.shopId = null
        app.shopDetails = Gson().fromJson("""{"code":200,"shop":{"vShopId":"s-3","vName":"Al Reef Bakery","vAddress":"King Fahd Rd",
            "isPickupAvailable":1,"isPickupFixed":0,"isDropoffAvailable":1,"isDropoffFixed":0,
            "prilaria_black_store_status":"not_member"}}""", ShopDetails::class.java)
    }

    @After
    fun forgetThePlacedOrder() { // CreateOrderActivity.finishWithResult keeps the placed order for home
        AppConstants.cachedOrderId = ""
        AppConstants.cachedOrderFlow = null
    }

    private fun open(placed: String): CreateOrderActivity {
        CheckoutScreens.answer(api.server, sent, listOf(
            "check_discount_options" to """{"code":200,"message":"","discount_options":[],"payment_options":[]}""",
            "/api/orders" to placed,
        ))
        // the form over the shop set above, with a search's extras
        val intent = Intent(app, CreateOrderActivity::class.java)
            .putExtra(AppConstants.EXTRA_IS_PRILARIA_SERVICE, false)
            .putExtra(AppConstants.EXTRA_FROM, "search")
            .putExtra("search_text", "Two loaves of brown bread")
            .putExtra("store_count", 0)
            .putExtra("item_count", 0)
        val activity = Robolectric.buildActivity(CreateOrderActivity::class.java, intent).setup().get()
        com.prilaria.service.idleUntilAnswered { sent.any { it.path!!.startsWith("/api/users/u-5/check_discount_options") && "shop_id=s-3" in it.path!! } }
        return activity
    }

    private fun choosePlaces(activity: CreateOrderActivity) {
        tap(activity, activity.getString(R.string.lbl_choose_pickup_location))
        choosePlace(activity, DeliveryType.PICKUP, 24.71, 46.67, "Olaya St, Riyadh")
        tap(activity, activity.getString(R.string.lbl_choose_dropoff_location))
        choosePlace(activity, DeliveryType.DELIVERY, 24.8, 46.7, "Al Malqa, Riyadh")
    }

    @Test
    fun theSearchedTextIsOrderedToThePlacesChosen() {
        val activity = open("""{"code":200,"message":"","iOrderId":"o-9"}""")
        assertTrue(shownTexts(activity).toString(), "Al Reef Bakery" in shownTexts(activity))
        assertEquals("Two loaves of brown bread", activity.findViewById<android.widget.EditText>(R.id.etDetail)!!.text.toString())

        choosePlaces(activity)
        assertTrue(shownTexts(activity).toString(), "Olaya St, Riyadh" in shownTexts(activity) && "Al Malqa, Riyadh" in shownTexts(activity))
        tap(activity, activity.getString(R.string.lbl_place_order))
        idleUntil { sent.any { it.askedPath == "/api/orders" } }
        val body = URLDecoder.decode(sent.first { it.askedPath == "/api/orders" }.body.readUtf8(), "UTF-8")
        for (part in listOf("Two loaves of brown bread", "s-3", "24.8", "46.7", "Al Malqa, Riyadh")) assertTrue("$part in $body", body.contains(part))
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(AppConstants.isOrderPlacedKey, false))
    }

    @Test
    fun aSpecialOrderFromSearchAfterAShopLeavesWithThePlacesPickedAndNoShopsId() {
        app.fourSquareBean.shopId = "s-3"
        AppConstants.MenuData.idState = "409" // as the shop's menu sets its branch
        CheckoutScreens.answer(api.server, sent, listOf("/api/orders" to """{"code":200,"message":"","iOrderId":"o-9"}"""))
        val home = com.prilaria.stores.Screens.openHome()
        RNNavigationBridge(object : BridgeReactContext(app) { override fun getCurrentActivity() = home }).navigate(
            JavaOnlyMap.of("screen", "special_order_from_search", "meta", JavaOnlyMap.of("search_text", "A birthday cake")))
        shadowOf(Looper.getMainLooper()).idle()
        val form = shadowOf(home).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(CreateOrderActivity::class.java, form).setup().get()
        choosePlaces(activity)
        tap(activity, activity.getString(R.string.lbl_place_order))
        idleUntil { sent.any { it.askedPath == "/api/orders" } }
        val body = URLDecoder.decode(sent.first { it.askedPath == "/api/orders" }.body.readUtf8(), "UTF-8")
        for (part in listOf("A birthday cake", "24.71", "46.67", "Olaya St, Riyadh", "24.8", "46.7", "Al Malqa, Riyadh"))
            assertTrue("$part in $body", body.contains(part))
        assertFalse(body, body.contains("s-3"))
        assertFalse(body, body.contains("\r\n409\r\n")) // no part carries that shop's branch
        idleUntil { activity.isFinishing }
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(AppConstants.isOrderPlacedKey, false))
        // the form's result goes back to home, which opens the placed order's screen
        shadowOf(home).receiveResult(form, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        val order = shadowOf(home).nextStartedActivity
        assertEquals(BuyerOrderRouter.getFlowDetailIntent(app, OrderFlow.NON_M4B_ORDER_FLOW).component, order.component)
        assertEquals("o-9", order.getStringExtra(AppConstants.orderIdKey))
        com.prilaria.stores.Screens.forgetThePoint()
    }

    @Test
    fun aPlacedOrderOfTheM4bFlowIsKeptWithThatFlow() {
        val activity = open("""{"code":200,"message":"","iOrderId":"o-9","order_flow_type":"m4b"}""")
        choosePlaces(activity)
        tap(activity, activity.getString(R.string.lbl_place_order))
        idleUntil { activity.isFinishing }
        assertEquals(OrderFlow.M4B_ORDER_FLOW, AppConstants.cachedOrderFlow)
    }

    @Test
    fun aRefusedOrderShowsItsMessageAndAnEmptyOneIsNotSent() {
        val activity = open("""{"code":422,"message":"The bakery is not taking orders now"}""")
        choosePlaces(activity)
        activity.findViewById<android.widget.EditText>(R.id.etDetail)!!.setText("")
        tap(activity, activity.getString(R.string.lbl_place_order))
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.msg_write_your_order)))
        assertFalse(sent.any { it.askedPath == "/api/orders" })
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<android.widget.EditText>(R.id.etDetail)!!.setText("A cake")
        tap(activity, activity.getString(R.string.lbl_place_order))
        idleUntil { ShadowDialog.getLatestDialog()?.let { "The bakery is not taking orders now" in shownTexts(it.window!!.decorView) } == true }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSavedDropOffsFloorGoesWithTheSpecialOrder() {
        val saved = """{"id":"41","name":"Home","latitude":24.8,"longitude":46.7,"address":"Al Malqa, Riyadh","sub_address":"Floor 3, flat 12","images":[]}"""
        CheckoutScreens.answer(api.server, sent, listOf(
            "check_discount_options" to """{"code":200,"message":"","discount_options":[],"payment_options":[],"bookmarks":{"delivery":[$saved]}}""",
            "/api/orders" to """{"code":200,"message":"","iOrderId":"o-9"}"""))
        val home = com.prilaria.stores.Screens.openHome()
        home.openSpecialOrder("A birthday cake", "search", 0, 0)
        val activity = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        com.prilaria.service.idleUntilAnswered { sent.any { "check_discount_options" in it.path!! } }
        tap(activity, activity.getString(R.string.lbl_choose_pickup_location))
        choosePlace(activity, DeliveryType.PICKUP, 24.71, 46.67, "Olaya St, Riyadh")
        tap(activity, activity.getString(R.string.lbl_choose_dropoff_location))
        com.prilaria.tapTheShownWord(shadowOf(app).latestPopupWindow.contentView.rootView, "Home")
        tap(activity, activity.getString(R.string.lbl_place_order))
        idleUntil { sent.any { it.askedPath == "/api/orders" } }
        val body = sent.first { it.askedPath == "/api/orders" }.body.readUtf8()
        assertEquals(body, "Floor 3, flat 12", body.substringAfter("name=\"vSubAddress\"").substringAfter("\r\n\r\n").substringBefore("\r\n"))
        com.prilaria.stores.Screens.forgetThePoint()
    }
}
