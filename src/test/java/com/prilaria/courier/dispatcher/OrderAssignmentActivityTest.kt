package com.prilaria.courier.dispatcher

import android.content.Intent
import app.graphql.Event
import app.checkout.AssignmentAutoCloseWarningEventData
import com.prilaria.courier.autoAssign.AutoAssignFalseBottomSheetDialog
import com.prilaria.clickComposeText
import com.prilaria.composeTexts
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.utils.PrilariaApp
import com.prilaria.R
import data.repo.ApiServer
import data.repo.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.Date

/**
 * The courier's assignment screen, opened as the dispatcher opens it for an assignment it received, and the
 * auto-assign notices the dispatcher's state brings up over it (AssignmentDialogs in AutoAssignFalseBottomSheetDialog).
 */
@RunWith(RobolectricTestRunner::class)
class OrderAssignmentActivityTest {
    @get:Rule
    val api = ApiServer()

    private val screens = mutableListOf<ActivityController<*>>()
    private val orderCount = app.common.AppConstants.orderCountH

    /** Screens left open would go on hearing the dispatcher's state in later tests; an accept sets the order count. */
    @org.junit.After
    fun closeTheScreens() {
        screens.forEach { it.close() }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        app.common.AppConstants.orderCountH = orderCount
    }

    @org.junit.Before
    fun composeRunsInThisTest() = com.prilaria.composeDispatcherForThisTest()

    @org.junit.Before
    @org.junit.After
    fun noDispatcherState() {
        state.value = null
        // Screens of earlier tests in this JVM stay resumed and would take the state's one-time event first.
        @Suppress("UNCHECKED_CAST")
        val observers = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(state) as Iterable<Map.Entry<androidx.lifecycle.Observer<in Event<AssignmentAutoCloseWarningEventData>>, Any>>
        observers.map { it.key }.forEach { state.removeObserver(it) }
    }

    private fun open() = Robolectric.buildActivity(OrderAssignmentActivity::class.java,
        Intent(PrilariaApp.getInstance(), OrderAssignmentActivity::class.java)).also { screens += it }

    @Test
    fun opensTheReceivedAssignmentWhileACourierScreenShowsTheSkippedNotice() {
        OrderAssignmentActivity.setLastAssignmentId("as1")
        val controller = open().setup()
        assertEquals("as1", OrderAssignmentActivity.lastOrderId)
        assertTrue(OrderAssignmentActivity.isActive())
        controller.pause()
        assertFalse(OrderAssignmentActivity.isActive())

        // the courier's order screen (a stacked delivery row opens it) hears the dispatcher's auto-assign state
        val courierScreen = Robolectric.buildActivity(com.prilaria.order.courier.CaltaVanDetailsActivity::class.java,
            com.prilaria.order.courier.CaltaVanDetailsActivity.createIntent(PrilariaApp.getInstance(), "o1")).also { screens += it }.setup().get()
        state.value = Event(AssignmentAutoCloseWarningEventData(11, Date(System.currentTimeMillis() + 60_000)))
        idleUntil { courierScreen.supportFragmentManager.findFragmentByTag("AutoAssignFalseBottomSheetDialog") != null }
        val sheet = courierScreen.supportFragmentManager.findFragmentByTag("AutoAssignFalseBottomSheetDialog") as AutoAssignFalseBottomSheetDialog
        idleUntil { composeTexts(sheet.dialog?.window?.decorView).contains("Assignment skipped") }
        assertTrue(composeTexts(sheet.dialog!!.window!!.decorView).contains("Assignment skipped"))
        clickComposeText(sheet.dialog!!.window!!.decorView, courierScreen.getString(com.prilaria.R.string.okay_got_it))
        idleUntil { courierScreen.supportFragmentManager.findFragmentByTag("AutoAssignFalseBottomSheetDialog") == null }
        assertNull(courierScreen.supportFragmentManager.findFragmentByTag("AutoAssignFalseBottomSheetDialog"))
    }

    @Test
    fun theAssignmentScreenItselfShowsNoNotice() {
        val controller = open().setup()
        state.value = Event(AssignmentAutoCloseWarningEventData(12, Date(System.currentTimeMillis() + 60_000)))
        com.prilaria.idleFor(1)
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(AutoAssignFalseBottomSheetDialog::class.java.simpleName))
    }

    private var cable: dispatcher.CableServer? = null

    @org.junit.After
    fun closeTheSocket() {
        cable?.stop()
    }

    /** Opens the screen as the dispatcher does for the event its socket delivers over a courier's screen: order 5512, assignment BA-9001. */
    private fun openFromDispatcher(): ActivityController<OrderAssignmentActivity> {
        val courierScreen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).also { screens += it }.setup().get()
        cable = dispatcher.CableServer("""{"type":"order-assigned","order_id":5512,"bundled_assignment_id":"BA-9001"}""")
            .also { it.connect(PrilariaApp.getInstance()) }
        val intent = cable!!.startedFrom(courierScreen)!!
        return Robolectric.buildActivity(OrderAssignmentActivity::class.java, intent).also { screens += it }
    }

    private fun assignment(secondsToAccept: Int = 60) = """{"viewBundledAssignment":{"__typename":"ViewBundledAssignmentPayload",
        "bundledAssignment":{"__typename":"BundledAssignment","id":"BA-9001","labels":{"acceptTimerMessage":"Accept soon",
        "acceptTimerTitle":"New order","bonusMessage":null,"motivationMessage":null,"canReject":true,
        "earning":{"amountMessage":"25","currency":"SAR"},"payment":{"amountMessage":"40","currency":"SAR"},
        "rejectLimit":"Limit","rejectLimitBottom":"Bottom","rejectBetween":"of","rejectCancel":"Keep order",
        "rejectDetails":"Details","rejectLimitWarning":"Warning","rejectTimerLabel":"Reject in %s",
        "rejectTitle":"Reject?","rejectTitleFull":"Reject this order?","rejectedOrdersCount":1,"rejectedOrdersLimit":5,
        "secondsToAcceptOrder":$secondsToAccept},"routingSequence":{"nodes":[
        {"distanceInMeters":500,"location":{"lat":24.7,"long":46.6},"icon":null,"name":"Shop A","orderId":7,"type":"PICKUP"},
        {"distanceInMeters":2000,"location":{"lat":24.8,"long":46.7},"icon":null,"name":"Home","orderId":7,"type":"DELIVERY"}]},
        "totalDistanceInMeters":2500},"errors":[]}}"""

    private val accepted = """{"acceptBundledAssignment":{"__typename":"AcceptBundledAssignmentPayload",
        "bundledAssignment":{"courier":{"activeDeliveryCount":2}},"errors":[]}}"""

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<android.widget.TextView>(id)!!.text.toString()

    private fun requests() = generateSequence { api.server.takeRequest(500, java.util.concurrent.TimeUnit.MILLISECONDS)?.body?.readUtf8() }.toList()

    @Test
    fun acceptingTheAssignmentSendsTheAcceptMutation() {
        online() // the view model asks Utils.isNetworkAvailable before each request
        api.data(assignment())
        api.data(accepted) // auto-assign: a loaded regular assignment is confirmed at once
        api.data(accepted)
        val screen = openFromDispatcher().setup().get()
        idleUntil { text(screen, R.id.tvTitle) == "New order" }
        assertEquals("25 SAR", text(screen, R.id.tvEarning))
        assertEquals("2.5 km", text(screen, R.id.tvDistance))
        val stops = screen.findViewById<android.widget.LinearLayout>(R.id.llStops)!!
        assertEquals(listOf("Pickup Shop A", "Drop-off Home"), (0 until stops.childCount).map { (stops.getChildAt(it) as android.widget.TextView).text.toString() })

        com.prilaria.idleFor(2)
        com.prilaria.tapTheShownWord(screen.window.decorView, "Accept")
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val sent = requests()
        assertTrue(sent[0].contains("BundledAssignmentsGetAndViewAssignment") && sent[0].contains("\"bundledAssignmentId\":\"BA-9001\""))
        assertEquals(2, sent.count { it.contains("BundledAssignmentsAcceptAssignment") && it.contains("\"bundledAssignmentId\":\"BA-9001\"") })
        assertFalse(sent.toString(), sent.any { it.contains("5512") })
        assertEquals(2, app.common.AppConstants.orderCountH)
    }

    @Test
    fun rejectingAsksInTheSheetAndSendsTheReject() {
        online()
        api.data(assignment())
        api.data(accepted)
        api.data("""{"rejectBundledAssignment":{"__typename":"RejectBundledAssignmentPayload","errors":[]}}""")
        val screen = openFromDispatcher().setup().get()
        idleUntil { text(screen, R.id.tvTitle) == "New order" }
        com.prilaria.tapTheShownWord(screen.window.decorView, "Reject")
        idleUntil { screen.supportFragmentManager.findFragmentByTag("RejectAssignmentBottomSheet")?.view != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("RejectAssignmentBottomSheet")!!.requireView()
        assertEquals("Reject this order?", sheet.findViewById<android.widget.TextView>(R.id.tvHeader)!!.text.toString())
        com.prilaria.ScreenKit.forgetLastClick()
        com.prilaria.touchShown(sheet.findViewById(R.id.btnSubmit)!!)
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val sent = requests()
        assertTrue(sent[0].contains("\"bundledAssignmentId\":\"BA-9001\""))
        val reject = sent.single { it.contains("BundledAssignmentsRejectAssignment") }
        assertTrue(reject.contains("\"bundledAssignmentId\":\"BA-9001\""))
        assertFalse(reject.contains("REJECTED_BY_TIMEOUT"))
    }

    @Test
    fun unansweredAssignmentIsRejectedByTimeout() {
        online()
        api.data(assignment(secondsToAccept = 3))
        api.data(accepted)
        api.data("""{"rejectBundledAssignment":{"__typename":"RejectBundledAssignmentPayload","errors":[]}}""")
        val screen = openFromDispatcher().setup().get()
        idleUntil { text(screen, R.id.tvTitle) == "New order" }
        com.prilaria.idleFor(4)
        idleUntil { screen.isFinishing }
        val reject = requests().single { it.contains("BundledAssignmentsRejectAssignment") }
        assertTrue(reject.contains("\"reason\":\"REJECTED_BY_TIMEOUT\""))
    }

    @Test
    fun anOfferTheServerRefusesShowsItsMessageAndIsNotCountedAsSent() {
        online()
        val answers = api.answer(mapOf("BundledAssignmentsGetAndViewAssignment" to assignment(), "BundledAssignmentsAcceptAssignment" to accepted,
            "AcceptCourierAssignment" to """{"acceptCourierAssignment":{"clientMutationId":null,"errors":[{"message":"Offer above the limit"}]}}"""))
        val screen = openFromDispatcher().setup().get()
        idleUntil { text(screen, R.id.tvTitle) == "New order" && answers.sent("BundledAssignmentsAcceptAssignment").isNotEmpty() }
        val count = app.common.AppConstants.orderCountH
        // No screen sends an offer with the assignment: the screen's view model is called as such a caller would.
        androidx.lifecycle.ViewModelProvider(screen)[app.checkout.OrderAssignmentViewModel::class.java].acceptAssignmentWithOffer("BA-9001", 30.0, null)
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Offer above the limit" }
        assertEquals("Offer above the limit", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(answers.sent("AcceptCourierAssignment").single().contains("\"offerAmount\":30"))
        assertFalse(screen.isFinishing)
        assertEquals(count, app.common.AppConstants.orderCountH)
    }

    @Test
    fun theServersErrorIsShownAndNothingCanBeAccepted() {
        online()
        api.error("Assignment expired")
        val screen = openFromDispatcher().setup().get()
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Assignment expired" }
        assertEquals("Assignment expired", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(screen.findViewById<android.view.View>(R.id.btnAccept)!!.isEnabled)
    }
}
