package com.prilaria.subscription

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.subscription.activities.ManageSubscriptionActivity
import com.prilaria.subscription.activities.PostSubscriptionDetailActivity
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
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

/** The subscriber's own page, as a subscription notification opens it (BaseActivity). */
@RunWith(RobolectricTestRunner::class)
class PostSubscriptionDetailTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
    }

    private fun open() = Robolectric.buildActivity(
        PostSubscriptionDetailActivity::class.java, Intent(app, PostSubscriptionDetailActivity::class.java),
    ).setup().get()

    @Test
    fun showsWhatTheSubscriptionSavedAndLeadsToManagingIt() {
        api.data("""{"subscriptionInfo":{"hasFreeTrial":false,
            "subscriptionDetail":{"planName":"Monthly","planNameEn":"Monthly","planId":"p1","id":"us7","subscriptionName":"Black",
              "subscriptionLogo":{"id":"l","url":""},"endDate":"2027-01-01","discountedPrice":null,"actualPrice":29.0,"currency":"SAR","description":"d"},
            "totalSave":{"label":42.5,"color":"#000000","labelTitle":"You saved","currency":"SAR","description":"on 2 orders"},
            "orderDetails":[{"id":"o1","shop":{"name":"Bakery","logo":null},"date":"2026-12-01","savedAmount":20.0},
                            {"id":"o2","shop":{"name":"Pharmacy","logo":null},"date":"2026-12-02","savedAmount":22.5}]}}""")
        val page = open()
        val orders = page.findViewById<RecyclerView>(R.id.ordersSavedOnRecycler)!!
        ScreenKit.awaitMain { orders.adapter?.itemCount?.takeIf { it > 0 } }
        assertTrue(api.sent().contains("UserSubscriptionInfo"))
        assertEquals(2, orders.adapter!!.itemCount)
        assertEquals("You saved", page.findViewById<TextView>(R.id.savesTv)!!.text.toString())

        ScreenKit.tap(page.findViewById<android.view.View>(R.id.tvManage)!!)
        val next = shadowOf(page).nextStartedActivity
        assertEquals(ManageSubscriptionActivity::class.java.name, next.component!!.className)
        assertEquals("us7", next.getStringExtra("key_subscription_id"))
    }

    @Test
    fun aFailedRequestSaysSoAndCloses() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setResponseCode(500)
        }
        val page = open()
        val ok = ScreenKit.awaitMain { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.btnPositive) }
        ok.performClick()
        ScreenKit.idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun offlineItSaysSoAndCloses() {
        ScreenKit.online(false)
        val page = open()
        ScreenKit.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(ScreenKit.texts(dialog.window!!.decorView).contains(app.getString(R.string.msg_info_internet_connection)))
        dialog.findViewById<android.view.View>(R.id.btnPositive)!!.performClick()
        ScreenKit.idle()
        assertTrue(page.isFinishing)
        assertEquals(0, api.server.requestCount)
    }
}
