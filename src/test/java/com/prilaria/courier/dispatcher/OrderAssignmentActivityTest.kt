package com.prilaria.courier.dispatcher

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.graphql.Event
import autoassign.AutoAssignState
import com.prilaria.courier.autoAssign.AutoAssignFalseBottomSheetDialog
import com.prilaria.idleUntil
import com.prilaria.utils.PrilariaApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The courier's assignment screen, opened as the dispatcher opens it for an assignment it received, and the
 * auto-assign notices the dispatcher's state brings up over it (AssignmentDialogs in AutoAssignFalseBottomSheetDialog).
 */
@RunWith(RobolectricTestRunner::class)
class OrderAssignmentActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @org.junit.Before
    @org.junit.After
    fun noDispatcherState() { state.value = null }

    private fun open() = Robolectric.buildActivity(OrderAssignmentActivity::class.java,
        Intent(PrilariaApp.getInstance(), OrderAssignmentActivity::class.java))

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
            com.prilaria.order.courier.CaltaVanDetailsActivity.createIntent(PrilariaApp.getInstance(), "o1")).setup().get()
        state.value = Event(AutoAssignState(AutoAssignState.FIRST_TYPE, Date(System.currentTimeMillis() + 60_000)))
        idleUntil { courierScreen.supportFragmentManager.findFragmentByTag("AutoAssignFalseBottomSheetDialog") != null }
        compose.onNodeWithText("Assignment skipped").assertExists()
        compose.onNode(hasText(courierScreen.getString(com.prilaria.R.string.okay_got_it)) and hasClickAction()).performClick()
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
}
