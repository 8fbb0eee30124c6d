package com.prilaria.order.tab

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import com.prilaria.onScreen
import com.prilaria.shownWord
import com.prilaria.tapTheShownWord
import com.prilaria.touchShown
import com.prilaria.order.buyer.BuyerOrderDetailsActivity
import com.prilaria.order.deliveries.MyDeliveriesFragment
import com.prilaria.order.orders.MyOrdersFragment
import com.prilaria.order.orders.old.OldOrdersFragment
import com.prilaria.order.reorder.ReorderActivity
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The orders tab of home (as the order-placed route opens it): my orders, the old orders behind the history icon, my deliveries. */
@RunWith(RobolectricTestRunner::class)
class OrdersTabTest {
    @get:Rule
    val api = ApiServer()

    @After
    fun forget() = Screens17.forget()

    private val myOrders = """{"code":200,"static_labels":{"active_orders":"Active now"},"active":[{"iOrderId":"4711",
        |"vShopName":"Burger Hub","vStatus":"in_progress","order_type":"non_m4b","description":"2 burgers"}]}""".trimMargin()

    @Before
    fun signIn() = Screens17.signedInOnline()

    private fun openOrdersTab(): HomeActivity {
        val home = Robolectric.buildActivity(
            HomeActivity::class.java, Intent(Screens17.app, HomeActivity::class.java).putExtra(HomeActivity.NAV_TO_KEY, 111)
        ).setup().get()
        settle(600)
        return home
    }

    private inline fun <reified F : Fragment> HomeActivity.find(): F {
        val all = { supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }
        for (i in 0 until 600) if (all().none { it is F }) settle(100)
        return all().filterIsInstance<F>().first()
    }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun myOrdersShowTheActiveOrderWhichOpensItsDetails() {
        Screens17.answer(api.server, "/my_orders" to myOrders.replace("}]}",
            """}],"latest_orders":[{"id":"4000","order_type":"non_m4b","description":"Pizza night","shop":{"vName":"Pizza Place"},"status":{"label":"Delivered","color":"#2E7D32"}}]}"""))
        val home = openOrdersTab()
        val orders = home.find<MyOrdersFragment>()
        val list = orders.requireView().findViewById<RecyclerView>(R.id.rvOrders)!!
        for (i in 0 until 600) if (list.adapter!!.itemCount == 0) settle(100)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Active now", "Burger Hub", "#4711")))
        // the list reaches down to the bottom of the tab's page, and the empty state is not over it
        val page = home.find<OrdersTabFragment>().requireView().parent as View
        fun bottom(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height
        assertTrue(onScreen(list))
        assertEquals(bottom(page), bottom(list))
        assertTrue(onScreen(list.findViewHolderForAdapterPosition(1)!!.itemView))
        assertNull(shownWord(home.window.decorView, Screens17.app.getString(R.string.lbl_browse_stores)))
        // a past order's row is as high as its content, not the list's
        assertTrue((0 until list.childCount).map { list.getChildAt(it) }.first { "Pizza Place" in texts(it) }.height < list.height)

        Screens17.allowTap()
        tapTheShownWord(home.window.decorView, "Burger Hub")
        val next = shadowOf(home).nextStartedActivity
        assertEquals(BuyerOrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("4711", next.getStringExtra(AppConstants.orderIdKey))
    }

    @Test
    fun anOrderWithAMessageNotYetReadCountsOnTheMyOrdersTab() {
        Screens17.answer(api.server, "/my_orders" to myOrders.replace("\"description\":\"2 burgers\"", "\"description\":\"2 burgers\",\"unread\":3"))
        val home = openOrdersTab()
        val tab = home.find<OrdersTabFragment>().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabOrders)!!.getTabAt(0)!!
        for (i in 0 until 600) if (tab.customView?.findViewById<View>(R.id.badgeView)?.visibility != View.VISIBLE) settle(100)
        assertEquals(View.VISIBLE, tab.customView!!.findViewById<View>(R.id.badgeView)!!.visibility)
        assertEquals("1", tab.customView!!.findViewById<android.widget.TextView>(R.id.tab_badge)!!.text.toString())
    }

    @Test
    fun noOrdersShowTheServersEmptyMessage() {
        Screens17.answer(api.server, "/my_orders" to """{"code":200,"active":[],"active_orders_message":"Nothing ordered yet"}""")
        val orders = openOrdersTab().find<MyOrdersFragment>()
        assertEquals(View.VISIBLE, orders.requireView().findViewById<View>(R.id.noOrdersGroup)!!.visibility)
        assertNotNull(shownWord(orders.requireView(), "Nothing ordered yet"))
        assertTrue(onScreen(orders.requireView().findViewById(R.id.btnBrowseStores)!!))
        // With no browse label from the server the button keeps its own word.
        assertTrue(texts(orders.requireView()).contains(Screens17.app.getString(R.string.lbl_browse_stores)))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun theHistoryIconOpensOldOrdersWhoseReorderOpensTheReorder() {
        Screens17.answer(
            api.server, "/my_orders" to myOrders,
            "/my_last_orders" to """{"code":200,"pagination":{"current_page":1,"next_page":0,"total_count":4},"orders":[""" +
                (0..3).joinToString(",") { """{"id":"400$it","order_type":"non_m4b","description":"Pizza night","shop":{"vName":"Pizza Place"},
                    |"status":{"label":"Delivered","color":"#2E7D32","icon":""},"order_status":"delivered","distance":0,"total_paid":"5$it SAR"}""".trimMargin() } + "]}"
        )
        val home = openOrdersTab()
        touchShown(home.find<OrdersTabFragment>().requireView().findViewById(R.id.ivHistory)!!)
        settle(600)
        val old = home.find<OldOrdersFragment>()
        assertNotNull(old.requireView().background)
        assertTrue(texts(old.requireView()).contains(Screens17.app.getString(R.string.lbl_filter)))
        assertTrue(api.server.requestCount >= 2)
        val list = old.requireView().findViewById<RecyclerView>(R.id.rvOldOrders)!!
        for (i in 0 until 600) if (list.adapter!!.itemCount == 0) settle(100)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Pizza Place", "Pizza night", "Delivered")))
        assertNull(shownWord(old.requireView(), Screens17.app.getString(R.string.lbl_no_orders_found)))

        // the last of four orders comes into the window as the list scrolls: its total and its reorder
        list.scrollToPosition(3)
        settle(600)
        val last = list.findViewHolderForAdapterPosition(3)!!.itemView
        fun bottom(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height
        val total = last.findViewById<android.widget.TextView>(R.id.tvTotalAmount)!!
        val reorder = last.findViewById<android.view.ViewGroup>(R.id.llReorder)!!.getChildAt(0) as android.widget.TextView
        assertEquals(Screens17.app.getString(R.string.lbl_reorder_c3), reorder.text.toString())
        assertTrue(total.text.toString(), "53" in total.text)
        for (view in listOf(total, reorder)) assertTrue(onScreen(view) && bottom(view) <= bottom(old.requireView()))
        Screens17.allowTap()
        touchShown(reorder)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ReorderActivity::class.java.name, next.component!!.className)
        assertEquals("4003", next.getParcelableExtra<com.prilaria.order.reorder.ReOrderBundleData>("reorder_bundle_data")!!.lastOrderBean!!.orderId)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun oldOrdersWithNoneSayNoOrdersFound() {
        Screens17.answer(api.server, "/my_orders" to myOrders,
            "/my_last_orders" to """{"code":200,"pagination":{"current_page":1,"next_page":0,"total_count":0},"orders":[]}""")
        val home = openOrdersTab()
        touchShown(home.find<OrdersTabFragment>().requireView().findViewById(R.id.ivHistory)!!)
        settle(600)
        val old = home.find<OldOrdersFragment>().requireView()
        for (i in 0 until 600) if (shownWord(old, Screens17.app.getString(R.string.lbl_no_orders_found)) == null) settle(100)
        assertNotNull(shownWord(old, Screens17.app.getString(R.string.lbl_no_orders_found)))
    }

    @Test
    fun askedToShowItsLoadingTheOrdersTabShowsTheLoaderAndStays() {
        Screens17.answer(api.server, "/my_orders" to myOrders)
        val home = openOrdersTab()
        home.find<OrdersTabFragment>().showLoading() // as its presenter would ask
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is android.app.ProgressDialog)
        settle(600)
        assertTrue(home.supportFragmentManager.fragments.none { it is OldOrdersFragment })
    }

    /** Old orders that come in two pages: the loading row shown while the second loads is told to the list as a row added and taken. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun oldOrdersTellTheirListOfTheLoadingRowOfTheNextPage() {
        fun page(n: Int) = """{"code":200,"pagination":{"current_page":$n,"next_page":${if (n == 1) 2 else 0},"total_count":6},"orders":[""" +
            (0..2).joinToString(",") { """{"id":"4$n$it","order_type":"non_m4b","description":"Pizza night","shop":{"vName":"Pizza Place"},
                |"status":{"label":"Delivered","color":"#2E7D32","icon":""},"order_status":"delivered","distance":0,"total_paid":"5$it SAR"}""".trimMargin() } + "]}"
        val held = java.util.concurrent.CountDownLatch(1)
        api.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody(when {
                "/my_last_orders" in request.path!! -> { held.await(30, java.util.concurrent.TimeUnit.SECONDS); page(if ("page=2" in request.path!!) 2 else 1) }
                "/my_orders" in request.path!! -> myOrders
                else -> """{"code":200}"""
            })
        }
        val home = openOrdersTab()
        touchShown(home.find<OrdersTabFragment>().requireView().findViewById(R.id.ivHistory)!!)
        val adapter = home.find<OldOrdersFragment>().requireView().findViewById<RecyclerView>(R.id.rvOldOrders)!!.adapter!!
        // the rows the list is told of, next to the adapter's count at each notice
        var told = adapter.itemCount
        val counts = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount; counts += "$told/${adapter.itemCount}" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount; counts += "$told/${adapter.itemCount}" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { counts += "$told/${adapter.itemCount}" }
        })
        held.countDown()
        for (i in 0 until 600) if (adapter.itemCount < 6) settle(100)
        assertEquals(listOf("3/3", "4/4", "3/3", "6/6"), counts)
    }

    @Test
    fun aDeliveryThatStartsTrackingByItselfSendsTheLastSavedPosition() {
        Screens17.prefs {
            saveBoolean("is_courier", true)
            app.location4.LocationStore(this, null).saveCurrentLocation(android.location.Location("gps").apply { latitude = 24.71; longitude = 46.67 })
        }
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().also { asked += request.path!! }
                .setBody(when {
                    "/my_deliveries" in request.path!! -> """{"code":200,"active":[{"iOrderId":"5000","vShopName":"Coffee Corner",
                        |"vStatus":"in_progress","order_type":"non_m4b","autostart_tracking":true}]}""".trimMargin()
                    "/my_orders" in request.path!! -> myOrders
                    else -> """{"code":200}"""
                })
        }
        try {
            openOrdersTab().find<MyDeliveriesFragment>()
            for (i in 0 until 600) if (asked.none { "update_tracking_status" in it }) settle(100)
            val update = asked.first { "/orders/5000/update_tracking_status" in it }
            assertTrue(update, "status=start" in update && "current_latitude=24.71" in update && "current_longitude=46.67" in update)
        } finally {
            Screens17.prefs { remove("current_lat"); remove("current_long"); remove("user_location_accuracy") }
        }
    }

    @Test
    fun aDeliveryThatStartsAndStopsTrackingByItselfEndsUntrackedAndSaysSo() {
        Screens17.prefs { saveBoolean("is_courier", true) }
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().also { asked += request.path!! }
                .setBody(when {
                    "/my_deliveries" in request.path!! -> """{"code":200,"active":[{"iOrderId":"5001","vShopName":"Coffee Corner",
                        |"vStatus":"in_progress","order_type":"non_m4b","autostart_tracking":true,"autostop_tracking":true}]}""".trimMargin()
                    "/my_orders" in request.path!! -> myOrders
                    else -> """{"code":200}"""
                })
        }
        val trackingOn = java.util.concurrent.CopyOnWriteArrayList<Boolean>()
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Screens17.app).registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(context: android.content.Context, intent: Intent) { trackingOn += intent.getBooleanExtra(AppConstants.trackingOnKey, true) }
        }, android.content.IntentFilter("refresh_tracking_info"))
        openOrdersTab().find<MyDeliveriesFragment>()
        for (i in 0 until 600) if (asked.none { "status=stop" in it } || trackingOn.isEmpty()) settle(100)
        assertTrue(asked.toString(), asked.any { "/orders/5001/update_tracking_status" in it && "status=stop" in it })
        // the order ends untracked, so the tracking refresh tells the app no order is tracked
        assertEquals(listOf(false), trackingOn)
    }
}
