package com.prilaria.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.SessionManager
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.utils.AppPrefs
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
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

/** The reasons sheet of a signed-in user's active order, as the support home's order card opens it. */
@RunWith(RobolectricTestRunner::class)
class SupportPickReasonDialogTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()
    private val page = """"pageInfo":{"__typename":"PageInfo","hasPreviousPage":false,"hasNextPage":false,"endCursor":null,"startCursor":null}"""
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())

    /** AppPrefs keeps the preferences of the first Application of this JVM: the login type is read there. */
    private fun loggedIn(on: Boolean) =
        (AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager)
            .saveBoolean("isLogin", on)

    @Before
    fun signIn() {
        ScreenKit.forgetLastClick()
        loggedIn(true)
        // Intercom starts with this test's Application, as in a fresh process (the SDK keeps the JVM's first one)
        listOf(io.intercom.android.sdk.Intercom::class.java, IntercomHelper::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun signOut() = loggedIn(false)

    private fun serve(orderSupport: String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                sent += body
                return MockResponse().setBody(
                    when {
                        "GetSupportGeneralComplaints" in body -> """{"data":{"support":{"helpCenterCollectionId":"","generalComplaintReasons":[]}}}"""
                        "activeComplaints" in body -> """{"data":{"support":{"hasActiveComplaints":false,"hasClosedComplaints":false,
                            "activeComplaints":{$page,"nodes":[]},"closedComplaints":{$page,"nodes":[]}}}}"""
                        "GetSupportOrders" in body -> """{"data":{"support":{"orders":{$page,"activeOrder":[{"id":"o7",
                            "createdAt":"2026-12-01T10:00:00+03:00","support":{"status":{"title":"Preparing","type":"PREPARING"}},
                            "details":{"shop":{"name":"Bayt Coffee","logo":""},"isLaas":false,"laasOrderDetail":null,"bill":{"totalCost":25.0}}}]}}}}"""
                        "GetOrderSupport" in body -> orderSupport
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

    /** Opens the support home and taps its active order's card: the home, whose sheets it shows. */
    private fun openSheet(): Pair<org.robolectric.android.controller.ActivityController<SupportActivity>, SupportHomeFragment> {
        val support = Robolectric.buildActivity(SupportActivity::class.java, SupportActivity.createIntent(app, 3)).setup()
        val orders = support.get().findViewById<RecyclerView>(R.id.supportActiveOrderRecycler)!!
        ScreenKit.awaitMain { orders.adapter?.itemCount?.takeIf { it > 0 } }
        assertTrue(ScreenKit.texts(orders.laidOut().getChildAt(0)).contains("Bayt Coffee"))
        ScreenKit.tap(orders.getChildAt(0))
        return support to support.get().supportFragmentManager.fragments.filterIsInstance<SupportHomeFragment>().single()
    }

    @Test
    fun aReasonOfTheOrderOpensItsConversation() {
        serve("""{"data":{"order":{"id":"o7","details":{"shop":{"name":"Bayt Coffee","logo":""},"isLaas":false,"laasOrderDetail":null},
            "support":{"__typename":"OrderSupport","complaint":null,"primaryReasons":[{"id":"p1","name":"The order is late","service":"INTERCOM","nameEn":"The order is late"}],
            "secondaryReasons":[],"status":{"title":"Preparing","type":"PREPARING"}}},"support":{"helpCenterCollectionId":"hc1"}}}""")
        val (support, home) = openSheet()
        val sheet = home.childFragmentManager.fragments.filterIsInstance<SupportPickReasonDialog>().single()
        val reasons = sheet.requireView().findViewById<RecyclerView>(R.id.supportItemsRecycler)!!
        ScreenKit.awaitMain { reasons.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(listOf("The order is late"), ScreenKit.texts(reasons.laidOut()))

        ScreenKit.tap(reasons.getChildAt(0))
        val opened = ScreenKit.awaitMain { shadowOf(support.get()).nextStartedActivity }
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", opened.component!!.className)
        assertTrue(sent.any { "CreateIntercomConversation" in it && """"orderId":"o7"""" in it && """"reasonId":"p1"""" in it })
        ScreenKit.awaitMain { sheet.takeIf { !it.isAdded } }
        support.pause().stop().destroy()
    }

    @Test
    fun reasonsThatFailToLoadCloseTheSheet() {
        serve("""{"data":null,"errors":[{"message":"down"}]}""")
        val (support, home) = openSheet()
        ScreenKit.awaitMain { sent.takeIf { it.any { "GetOrderSupport" in it && """"orderId":"o7"""" in it } } }
        ScreenKit.awaitMain { home.takeIf { it.childFragmentManager.fragments.none { f -> f is SupportPickReasonDialog } } }
        assertEquals(null, shadowOf(support.get()).nextStartedActivity)
        support.pause().stop().destroy()
    }
}
