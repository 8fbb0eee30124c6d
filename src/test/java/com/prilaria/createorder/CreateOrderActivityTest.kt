package com.prilaria.createorder

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.ShopDetails
import com.prilaria.service.idleUntil
import com.prilaria.service.nextRequest
import com.prilaria.service.online
import com.prilaria.service.pauseBeforeTap
import com.prilaria.service.textsOf
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The special order as HomeActivity.openSpecialOrder opens it: OrderStepFragment1's form, the discount check it asks
 * for, and the order it places.
 */
@RunWith(RobolectricTestRunner::class)
class CreateOrderActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun signInWithAShop() {
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_id", "u-5")
        app.shopDetails = Gson().fromJson("""{"code":200,"shop":{"vShopId":"s-3","vName":"Al Reef Bakery","vAddress":"King Fahd Rd",
            "prilaria_black_store_status":"not_member"}}""", ShopDetails::class.java)
        app.fourSquareBean.shopId = "s-3" // as the shop's details screen sets it
    }

    private fun open(): CreateOrderActivity {
        api.rest("""{"code":200,"message":"","discount_options":[]}""")
        val intent = Intent(app, CreateOrderActivity::class.java)
            .putExtra(AppConstants.EXTRA_IS_PRILARIA_SERVICE, false)
            .putExtra(AppConstants.EXTRA_FROM, "search")
            .putExtra("search_text", "bread")
        val activity = Robolectric.buildActivity(CreateOrderActivity::class.java, intent).setup().get()
        val check = nextRequest(api.server)
        assertTrue(check.path!!, check.path!!.startsWith("/api/users/u-5/check_discount_options") && check.path!!.contains("shop_id=s-3"))
        return activity
    }

    private fun placeOrder(activity: CreateOrderActivity): okhttp3.mockwebserver.RecordedRequest {
        activity.findViewById<EditText>(R.id.etDetail)!!.setText("Two loaves of brown bread")
        activity.findViewById<android.view.View>(R.id.btnPlaceOrder)!!.performClick()
        return nextRequest(api.server)
    }

    @Test
    fun showsTheShopAndSendsTheWrittenOrder() {
        val activity = open()
        assertTrue(textsOf(activity.window.decorView).contains("Al Reef Bakery"))

        api.rest("""{"code":200,"message":"","iOrderId":"o-9"}""")
        val sent = placeOrder(activity)
        assertEquals("/api/orders", sent.path)
        val body = sent.body.readUtf8()
        assertTrue(body, body.contains("Two loaves of brown bread") && body.contains("s-3"))
        // The placed order is tracked (the form hands on its no-payment option) and the screen closes with it.
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(AppConstants.isOrderPlacedKey, false))
    }

    @Test
    fun aRefusedOrLostOrderIsShown() {
        val activity = open()
        api.rest("""{"code":422,"message":"The bakery is not taking orders now"}""")
        placeOrder(activity)
        idleUntil { ShadowDialog.getLatestDialog()?.let { "The bakery is not taking orders now" in textsOf(it.window!!.decorView) } == true }

        // No answer at all (the connection drops): the screen shows the server-issue text and stays.
        repeat(3) { // OkHttp retries a dropped connection
            api.server.enqueue(okhttp3.mockwebserver.MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST))
        }
        pauseBeforeTap()
        placeOrder(activity)
        val issue = activity.getString(R.string.msg_error_server_issue)
        idleUntil { ShadowDialog.getLatestDialog()?.let { issue in textsOf(it.window!!.decorView) } == true }
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun anEmptyOrderIsRefused() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.btnPlaceOrder)!!.performClick()

        assertTrue(textsOf(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.msg_write_your_order)))
        assertEquals(1, api.server.requestCount)
    }
}
