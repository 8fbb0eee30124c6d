package com.prilaria.order.reorder

import android.widget.TextView
import app.common.AppConstants
import com.prilaria.R
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.service.idleUntil
import com.prilaria.service.nextRequest
import com.prilaria.service.online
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
import org.robolectric.shadows.ShadowToast

/** The reorder screen as the order lists open it: a past order by its id, loaded from the last-orders list. */
@RunWith(RobolectricTestRunner::class)
class ReorderActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun signIn() {
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_id", "u-5")
    }

    private fun open(orderId: String): ReorderActivity {
        val data = ReOrderBundleData(null, screenName = "my_orders", screenType = "list", lastOrderId = orderId)
        val activity = Robolectric.buildActivity(ReorderActivity::class.java, ReorderActivity.createIntent(app, data)).setup().get()
        val request = nextRequest(api.server)
        assertTrue(request.path!!, request.path!!.startsWith("/api/users/u-5/my_last_orders") && request.path!!.contains("order_id=o-9"))
        idleUntil { activity.isFinishing || activity.findViewById<TextView>(R.id.tvReorderShopName)!!.text.isNotEmpty() }
        return activity
    }

    @Test
    fun showsThePastOrderAndOpensItsShop() {
        api.rest("""{"code":200,"orders":[{"id":"o-9","shop":{"vShopId":"s-3","vName":"Bayt Coffee"},
            "order_items":[{"quantity":"2","item_name":"Latte"}]}]}""")
        val activity = open("o-9")

        assertEquals("Bayt Coffee", activity.findViewById<TextView>(R.id.tvReorderShopName)!!.text.toString())
        assertEquals("2 x Latte", activity.findViewById<TextView>(R.id.tvReorderItems)!!.text.toString())

        activity.findViewById<android.view.View>(R.id.btnReorder)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("s-3", next.getStringExtra(AppConstants.shopIdKey))
    }

    @Test
    fun aServerRefusalIsToldAndCloses() {
        api.rest("""{"code":401,"message":"Order not found"}""")
        val activity = open("o-9")

        assertEquals("Order not found", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
