package com.prilaria.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import app.common.SessionManager
import com.google.gson.Gson
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.bean.UserDetail
import com.prilaria.utils.AppPrefs
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import app.common.Utils

/**
 * A courier's stuck order: the support home's stuck check (after a reason for an active order) opens
 * CourierStuckOrderOptionsDialog, whose "I'm stuck" tells the server and sends the courier home.
 */
@RunWith(RobolectricTestRunner::class)
class CourierStuckOrderOptionsDialogTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()
    private val page = """"pageInfo":{"__typename":"PageInfo","hasPreviousPage":false,"hasNextPage":false,"endCursor":null,"startCursor":null}"""
    private val stuckPaths = java.util.Collections.synchronizedList(mutableListOf<String>())

    /** AppPrefs keeps the preferences of the first Application of this JVM: the login and courier flags are read there. */
    private fun courier(on: Boolean) =
        (AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager).apply {
            saveBoolean("isLogin", on)
            saveBoolean("is_courier", on)
        }

    @Before
    fun signIn() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
        ScreenKit.androidCallbacks()
        courier(true)
        // Intercom starts with this test's Application, as in a fresh process (the SDK keeps the JVM's first one)
        listOf(io.intercom.android.sdk.Intercom::class.java, IntercomHelper::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        AppConstants.setUserDetail((Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","isCourier":true}}""", UserDetail::class.java)).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
    }

    @After
    fun signOut() {
        courier(false)
        AppConstants.setUserDetail(null)
    }

    private fun serve(reachedLimit: Boolean, markStuck: MockResponse) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path == "/api/orders/o7/mark_stuck") {
                    stuckPaths += "${request.method} ${request.path}"
                    return markStuck
                }
                val body = request.body.readUtf8()
                return MockResponse().setBody(
                    when {
                        "GetReachedStuckOrdersLimit" in body -> """{"data":{"me":{"courierStatus":{"reachedStuckOrdersLimit":$reachedLimit}}}}"""
                        "GetSupportGeneralComplaints" in body -> """{"data":{"support":{"helpCenterCollectionId":"","generalComplaintReasons":[]}}}"""
                        "activeComplaints" in body -> """{"data":{"support":{"hasActiveComplaints":false,"hasClosedComplaints":false,
                            "activeComplaints":{$page,"nodes":[]},"closedComplaints":{$page,"nodes":[]}}}}"""
                        "GetSupportOrders" in body -> """{"data":{"support":{"orders":{$page,"activeOrder":[{"id":"o7",
                            "createdAt":"2026-12-01T10:00:00+03:00","support":{"status":{"title":"On the way","type":"ON_THE_WAY"}},
                            "details":{"shop":{"name":"Bayt Coffee","logo":""},"isLaas":false,"laasOrderDetail":null,"bill":{"totalCost":25.0}}}]}}}}"""
                        "GetOrderSupport" in body -> """{"data":{"order":{"id":"o7","details":{"shop":{"name":"Bayt Coffee","logo":""},"isLaas":false,"laasOrderDetail":null},
                            "support":{"__typename":"OrderSupport","complaint":null,"primaryReasons":[{"id":"p2","name":"I can't reach the customer","service":"INTERCOM","nameEn":"I can't reach the customer"}],
                            "secondaryReasons":[],"status":{"title":"On the way","type":"ON_THE_WAY"}}},"support":{"helpCenterCollectionId":"hc1"}}}"""
                        "CreateIntercomConversation" in body -> """{"data":{"createIntercomConversation":{"conversationId":"conv7","errors":null}}}"""
                        else -> """{"data":null,"errors":[{"message":"not served"}]}"""
                    }
                )
            }
        }
    }

    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
    }

    /**
     * The support home, where the courier picked a reason for the active order o7 (its conversation opens): the
     * stuck check that follows opens the options.
     */
    private fun openOptions(): Pair<ActivityController<SupportActivity>, CourierStuckOrderOptionsDialog> {
        val support = Robolectric.buildActivity(SupportActivity::class.java, SupportActivity.createIntent(app, 3)).setup()
        val home = support.get().supportFragmentManager.fragments.filterIsInstance<SupportHomeFragment>().single()
        val orders = support.get().findViewById<RecyclerView>(R.id.supportActiveOrderRecycler)!!
        ScreenKit.awaitMain { orders.adapter?.itemCount?.takeIf { it > 0 } }
        ScreenKit.tap(orders.laidOut().getChildAt(0))
        val sheet = home.childFragmentManager.fragments.filterIsInstance<SupportPickReasonDialog>().single()
        val reasons = sheet.requireView().findViewById<RecyclerView>(R.id.supportItemsRecycler)!!
        ScreenKit.awaitMain { reasons.adapter?.itemCount?.takeIf { it > 0 } }
        ScreenKit.tap(reasons.laidOut().getChildAt(0))
        val conversation = ScreenKit.awaitMain { shadowOf(support.get()).nextStartedActivity }
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", conversation.component!!.className)
        val dialog = ScreenKit.awaitMain {
            home.childFragmentManager.fragments.filterIsInstance<CourierStuckOrderOptionsDialog>().singleOrNull()?.takeIf { it.view != null }
        }
        return support to dialog
    }

    @Test
    fun aStuckOrderIsToldAndTheCourierGoesHome() {
        serve(reachedLimit = false, markStuck = MockResponse().setBody("""{"code":200,"message":"ok"}"""))
        val (support, dialog) = openOptions()
        val view = dialog.requireView()
        assertEquals(app.getString(R.string.courier_stuck_options_dialog_title), view.findViewById<TextView>(R.id.dialogMessageView)!!.text.toString())
        val stuck = view.findViewById<View>(R.id.imStuckBtn)!!
        assertEquals(View.VISIBLE, stuck.visibility)

        ScreenKit.tap(stuck)
        ScreenKit.awaitMain { stuckPaths.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("PATCH /api/orders/o7/mark_stuck"), stuckPaths)
        val home = ScreenKit.awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(support.get()).nextStartedActivity
        }
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(!dialog.isAdded)
        support.pause().stop().destroy()
    }

    @Test
    fun atTheLimitOnlyContinuingOrGoingOfflineIsOffered() {
        serve(reachedLimit = true, markStuck = MockResponse().setResponseCode(500))
        val (support, dialog) = openOptions()
        val view = dialog.requireView()
        assertEquals(app.getString(R.string.courier_stuck_and_limitted_options_dialog_title), view.findViewById<TextView>(R.id.dialogMessageView)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.imStuckBtn)!!.visibility)
        ScreenKit.tap(view.findViewById(R.id.continueDeliveringBtn)!!)
        ScreenKit.awaitMain { dialog.takeIf { !it.isAdded } }
        support.pause().stop().destroy()
    }

    @Test
    fun aRefusedStuckReportKeepsTheOptions() {
        serve(reachedLimit = false, markStuck = MockResponse().setBody("""{"code":422,"message":"The order is moving"}"""))
        val (support, dialog) = openOptions()
        val stuck = dialog.requireView().findViewById<View>(R.id.imStuckBtn)!!
        ScreenKit.tap(stuck)
        ScreenKit.awaitMain { stuckPaths.takeIf { it.isNotEmpty() } }
        // the server's refusal is told on the screen, and the options stay, their buttons enabled again
        ScreenKit.awaitMain { ScreenKit.texts(support.get()).takeIf { "The order is moving" in it } }
        assertTrue(stuck.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(dialog.isAdded)
        assertNull(shadowOf(support.get()).nextStartedActivity)
        support.pause().stop().destroy()
    }
}
