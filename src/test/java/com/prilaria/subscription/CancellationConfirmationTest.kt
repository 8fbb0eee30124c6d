package com.prilaria.subscription

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.subscription.activities.CancellationConfirmationActivity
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

/** Cancelling a subscription, as the manage page opens it: labels, a reason, the cancellation sent. */
@RunWith(RobolectricTestRunner::class)
class CancellationConfirmationTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
    }

    private fun open(): CancellationConfirmationActivity {
        api.data("""{"subscriptionCancelReasons":{"reasons":["Too expensive","Not using it"],"reasonsEn":["Too expensive","Not using it"]},
            "subscriptionInfo":{"subscriptionDetail":{"planName":"Monthly","planNameEn":"Monthly"}},
            "subscriptionCancelationLabels":{"title":"Cancel Black","label":"l","labelTitle":"Are you sure?","icon":"",
              "questionaryTitle":"Why?","questionaryLabel":"Tell us","cancelButton":{"label":"Cancel","color":"#ffffff","bgColor":"#ff0000"},
              "keepSubscriptionButton":{"label":"Keep it","color":"#000000","bgColor":"#ffffff"}}}""")
        val screen = Robolectric.buildActivity(CancellationConfirmationActivity::class.java,
            Intent(app, CancellationConfirmationActivity::class.java)).setup().get()
        ScreenKit.awaitMain { screen.findViewById<TextView>(R.id.heading)!!.text.takeIf { it.isNotEmpty() } }
        assertTrue(api.sent().contains("\"screenName\":\"cancel_subscription\""))
        return screen
    }

    @Test
    fun aPickedReasonIsSentAndTheCancellationEndsTheScreen() {
        val screen = open()
        assertEquals("Cancel Black", screen.findViewById<TextView>(R.id.heading)!!.text.toString())
        assertEquals("Keep it", screen.findViewById<TextView>(R.id.keepSubscriptionBtn)!!.text.toString())

        ScreenKit.tap(screen.findViewById(R.id.cancellationBtn)!!)
        val reasons = screen.findViewById<LinearLayout>(R.id.reasonLinearLayout)!!
        assertEquals(listOf("Too expensive", "Not using it"), ScreenKit.texts(reasons))
        ScreenKit.tap(reasons.getChildAt(1))

        api.data("""{"cancelUserSubscription":{"errors":[]}}""")
        ScreenKit.tap(screen.findViewById(R.id.cancellationBtn)!!)
        ScreenKit.awaitMain { screen.takeIf { it.isFinishing } }
        assertTrue(api.sent().contains("\"cancelReason\":\"Not using it\""))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun keepingTheSubscriptionEndsWithoutCancelling() {
        val screen = open()
        ScreenKit.tap(screen.findViewById(R.id.keepSubscriptionBtn)!!)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertEquals(1, api.server.requestCount)
    }
}
