package com.prilaria.order.courier.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.common.AppConstants
import app.search.LaasType
import app.search.openOrderDetailsIntent
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.composeDispatcherForThisTest
import com.prilaria.idleFor
import com.prilaria.idleUntil
import com.prilaria.order.courier.CaltaVanDetailsActivity
import com.prilaria.stores.Screens
import com.prilaria.stores.appComposeRule
import com.prilaria.toastsOver
import com.prilaria.texts
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.TakeImages
import data.repo.ApiServer
import data.repo.answer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.prilaria.location.SelectLocationActivityTest
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A courier's drop-off of a stacked order (CaltaVanDetailsActivity as a stacked item's row opens it): the sub-order
 * screen shows the server's sub-order, and its call, next action and drop-off photo reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class LaaSSubOrderDetailFragmentTest {
    @get:Rule
    val api = ApiServer()

    @get:Rule
    val folder = TemporaryFolder()

    val compose = createEmptyComposeRule()

    @get:Rule
    val rules = appComposeRule(compose)

    private var controller: ActivityController<CaltaVanDetailsActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        idleFor(1)
        AppConstants.setUserDetail(null)
    }

    private fun subOrder(nextAction: String, label: String, siblings: String = "") = """{"__typename":"Query","order":{"id":"s1",
        "status":"WAITING_FOR_DELIVERY","screenLabels":{"orderStatus":"Waiting for delivery",
        "orderDetails":{"nextAction":{"label":"$label","description":"Head to the customer"}}},
        "details":{"menuOptions":[],"nextAction":"$nextAction","nextActionEnabled":true,"showWhatsAppButton":false,
        "navigationEnabled":true,"description":"Two boxes of bread","isLaas":true,"laasOrderDetail":{"partnerOrderId":"P-7"},
        "buyer":{"fullName":"Sara Ali"},"dropoffAddress":"12 Palm St","dropoffLocation":{"lat":25.1,"long":55.2},
        "pickupConfirmationImages":[],"dropoffConfirmationImages":[],
        "stacked":{"item":{"id":"it1","parentOrder":{"details":{"stacked":{"items":{"nodes":[
          {"subOrder":{"id":"s1","status":"WAITING_FOR_DELIVERY","details":{"dropoffLocation":{"lat":25.1,"long":55.2}}}}$siblings]}}}}}}}}}"""

    /** Opens the drop-off and waits for [shown] (its address by default). */
    private fun open(seenTheMapWalkthrough: Boolean = true, shown: String = "12 Palm St"): CaltaVanDetailsActivity {
        composeDispatcherForThisTest()
        Screens.online()
        // a signed-in courier (who has seen the map's walkthrough, unless on a first visit)
        Screens.prefs().forEach {
            it.saveBoolean("isLogin", true)
            it.saveString("user_auth_token", "t1")
            it.saveString("user_id", "u1")
            it.saveBoolean("map_onboarding_shown", seenTheMapWalkthrough)
        }
        AppConstants.setUserDetail(Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","isCourier":true}}""", UserDetail::class.java))
        controller = Robolectric.buildActivity(CaltaVanDetailsActivity::class.java,
            LaasType.LaasStackedItem.openOrderDetailsIntent(PrilariaApp.getInstance(), "s1")).setup()
        val screen = controller!!.get()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextExists(shown) }
        return screen
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextExists(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Lets the screen's frames run (the map reports its markers after a layout pass) until [text] shows, or is gone,
     * and then a second more, as a user waits for a moving tooltip to settle before tapping it.
     */
    private fun awaitShown(text: String, shown: Boolean = true) {
        repeat(50) {
            if (compose.onAllNodesWithTextExists(text) == shown) return idleFor(1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(text, shown, compose.onAllNodesWithTextExists(text))
    }

    /** A touch on the shown control, scrolled into view first where it lies in the screen's scrolling column. */
    private fun tap(node: androidx.compose.ui.test.SemanticsNodeInteraction, scroll: Boolean = true) {
        (if (scroll) node.performScrollTo() else node).performClick()
        compose.waitForIdle()
    }

    private fun tap(text: String, scroll: Boolean = true) = tap(compose.onNodeWithText(text), scroll)

    @Test
    fun theDropOffShowsItsSubOrderAndItsCallAndNextActionReachTheServer() {
        val answers = api.answer(
            mapOf("LaaSStackingSubOrderDetail" to subOrder("start_delivery", "Start delivering"),
                "CallOptionsDetails" to """{"order":{"callOptions":[{"label":"Call the customer","phoneNumber":"+966500000001"},
                    {"label":"Call the customer's other number","phoneNumber":"+966500000002"}]}}""",
                "CreateOrderCallRecord" to """{"createOrderCallRecord":{"clientMutationId":null}}"""),
            mapOf("update_order_state" to """{"code":200,"message":"ok"}"""),
        )
        val screen = open()

        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragment_container) is LaaSSubOrderDetailFragment)
        assertTrue(answers.sent("LaaSStackingSubOrderDetail").first().contains("s1"))
        listOf("Waiting for delivery", "Pickup ID P-7", "Sara Ali", "Two boxes of bread", "1 of 1").forEach {
            assertTrue(it, compose.onAllNodesWithTextExists(it))
        }

        // Call: the customer's numbers come from the server; a picked one is called and the call is logged there.
        tap(compose.onNodeWithContentDescription("Call"))
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.llCallMultiple) != null }
        assertTrue(answers.sent("CallOptionsDetails").single().contains("s1"))
        val options = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.llCallMultiple)!!
        assertEquals(listOf("Call the customer", "Call the customer's other number"), texts(options))
        options.getChildAt(0).performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0])
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { answers.sent("CreateOrderCallRecord").isNotEmpty() }
        assertTrue(answers.sent("CreateOrderCallRecord").single().contains("s1"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).nextStartedActivity.action)

        // The next action is the order's new state.
        tap("Start delivering")
        idleUntil { answers.sent("update_order_state").isNotEmpty() }
        val update = answers.sent("update_order_state").single()
        assertTrue(update, update.startsWith("/api/orders/s1/update_order_state"))
        assertTrue(update, update.contains("\"action_type\":\"start_delivery\""))
    }

    @Test
    fun theServersErrorShowsInPlaceOfTheSubOrder() {
        api.answer(mapOf("LaaSStackingSubOrderDetail" to """{"errors":[{"message":"Order not found"}],"data":null}"""))
        open(shown = "Order not found")
        assertTrue(!compose.onAllNodesWithTextExists("Call"))
    }

    @Test
    fun aRefusedNextActionShowsTheServersMessage() {
        val answers = api.answer(mapOf("LaaSStackingSubOrderDetail" to subOrder("start_delivery", "Start delivering")))
        // The server refuses in its body, under a status line without a reason phrase (as over HTTP/2).
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("update_order_state")) {
                    answers.asked += request.path.orEmpty()
                    MockResponse().setStatus("HTTP/1.1 200").setBody("""{"code":422,"message":"Pick up the order first"}""")
                } else answers.dispatch(request)
        }
        val screen = open()

        val toasts = toastsOver(screen)
        tap("Start delivering")
        idleUntil { toasts.isNotEmpty() }
        assertEquals("Pick up the order first", toasts.last())
        assertTrue(answers.sent("update_order_state").single().startsWith("/api/orders/s1/update_order_state"))
        assertTrue(compose.onAllNodesWithTextExists("Start delivering"))
    }

    @Test
    fun theDropOffPhotoGoesToTheServerWithTheDelivery() {
        val answers = api.answer(
            mapOf("LaaSStackingSubOrderDetail" to subOrder("order_deliver", "Deliver"),
                "CreateDirectUpload" to """{"createDirectUpload":{"__typename":"CreateDirectUploadPayload","errors":[],
                    "directUpload":{"blobId":"b1","headers":"{}","signedBlobId":"sb1","url":"${api.server.url("/s3/door.jpg")}"}}}"""),
            mapOf("update_order_state" to """{"code":200,"message":"ok"}""", "/s3/" to ""),
        )
        val screen = open()

        // The photo of the order at the door comes back from the picker.
        tap("Add")
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(TakeImages::class.java.name, picker.intent.component?.className)
        val photo = folder.newFile("door.jpg").apply { writeText("jpeg") }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(AppConstants.imagePathKey, photo.path))
        compose.waitUntil(5_000) { compose.onAllNodesWithTextExists("Edit") }

        // The last drop-off asks about all orders before the delivery is sent with the photo.
        tap("Deliver")
        val yes = compose.onNodeWithText("Yes, all completed")
        compose.waitUntil(5_000) { yes.isDisplayed() }
        tap(yes, scroll = false)
        idleUntil { answers.sent("update_order_state").isNotEmpty() }
        assertTrue(answers.sent("CreateDirectUpload").single().contains("\"filename\":\"door.jpg\""))
        assertTrue(answers.sent("/s3/door.jpg").single().endsWith(" jpeg"))
        val update = answers.sent("update_order_state").single()
        assertTrue(update, update.startsWith("/api/orders/s1/update_order_state"))
        assertTrue(update, update.contains("\"action_type\":\"order_deliver\"") && update.contains("sb1"))
    }

    @Test
    @Config(
        // a phone tall enough for the last tooltip, which hangs below the map
        qualifiers = "w360dp-h760dp",
        shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class],
        instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api"]
    )
    fun aFirstVisitWalksThroughTheDropOffsOnTheMapOnce() {
        api.answer(mapOf("LaaSStackingSubOrderDetail" to subOrder("start_delivery", "Start delivering",
            """,{"subOrder":{"id":"s2","status":"WAITING_FOR_DELIVERY","details":{"dropoffLocation":{"lat":25.3,"long":55.4}}}}""")))
        val screen = open(seenTheMapWalkthrough = false)
        // the next layout pass, after which the map reports itself ready
        (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as LaaSSubOrderDetailFragment).requireView().requestLayout()

        awaitShown("Current delivery location")
        tap("Next", scroll = false)
        awaitShown("Other delivery location")
        tap("Next", scroll = false)
        awaitShown("Switch between locations")
        tap("Got it", scroll = false)
        awaitShown("Switch between locations", shown = false)
        assertTrue(PrilariaApp.getInstance().getSessionManager().getBoolean("map_onboarding_shown"))
    }
}
