package com.prilaria.courier.dispatcher

import android.content.Intent
import app.graphql.Event
import autoassign.AutoAssignState
import com.prilaria.courier.autoAssign.AutoAssignFalseBottomSheetDialog
import com.prilaria.clickComposeText
import com.prilaria.composeTexts
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.utils.PrilariaApp
import app.checkout.OrderAssignmentViewModel
import androidx.lifecycle.ViewModelProvider
import data.repo.ApiServer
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
            .get(state) as Iterable<Map.Entry<androidx.lifecycle.Observer<in Event<AutoAssignState>>, Any>>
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
        state.value = Event(AutoAssignState(AutoAssignState.FIRST_TYPE, Date(System.currentTimeMillis() + 60_000)))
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
        state.value = Event(AutoAssignState(AutoAssignState.SECOND_TYPE, Date(System.currentTimeMillis() + 60_000)))
        com.prilaria.idleFor(1)
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(AutoAssignFalseBottomSheetDialog::class.java.simpleName))
    }

    @Test
    fun acceptingTheAssignmentSendsTheAcceptMutation() {
        online() // the view model asks Utils.isNetworkAvailable before each request
        OrderAssignmentActivity.setLastAssignmentId("as1")
        val screen = open().setup().get()
        val model = ViewModelProvider(screen)[OrderAssignmentViewModel::class.java]
        api.data("""{"acceptBundledAssignment":{"__typename":"AcceptBundledAssignmentPayload",
            "bundledAssignment":{"courier":{"activeDeliveryCount":2}},"errors":[]}}""")

        model.acceptBundledAssignment(OrderAssignmentActivity.lastOrderId!!)
        idleUntil { model.getAcceptResult().value?.isSuccess == true }
        val sent = api.sent()
        assertTrue(sent.contains("BundledAssignmentsAcceptAssignment"))
        assertTrue(sent.contains("\"bundledAssignmentId\":\"as1\""))
        assertTrue(model.getAcceptResult().value!!.isSuccess)
        assertEquals(2, app.common.AppConstants.orderCountH)
    }
}
