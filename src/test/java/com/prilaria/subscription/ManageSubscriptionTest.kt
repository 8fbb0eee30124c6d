package com.prilaria.subscription

import android.widget.TextView
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.subscription.activities.CancellationConfirmationActivity
import com.prilaria.subscription.activities.ManageSubscriptionActivity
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
import org.robolectric.shadows.ShadowDialog

/** Managing a subscription, as the subscriber's page opens it for their plan. */
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
    }

    private fun open() = Robolectric.buildActivity(ManageSubscriptionActivity::class.java,
        ManageSubscriptionActivity.createIntent(app, "us7")).setup().get()

    @Test
    fun showsThePlanAndItsCancelButtonWhichAsksWhy() {
        api.data("""{"subscriptionInvoiceButton":{"bgColor":"#000000","color":"#ffffff","icon":null,"label":"Invoices","url":null},
            "subscriptionCancelationLabels":{"title":"Manage your plan","icon":"","labelTitle":"t",
              "cancelButton":{"label":"Cancel subscription","color":"#ff0000","bgColor":"#ffffff"}},
            "subscriptionInfo":{"subscriptionDetail":{"endDate":"2027-01-01"},"renewal":true},
            "manageSubscription":{"bottomDesc":{"color":"#000000","label":"d"},"bottomTitle":{"color":"#000000","label":"t"},
              "makeOrderButton":{"bgColor":"#000000","color":"#ffffff","label":"Order"},"note":null,
              "detail":{"status":{"color":"#000000","label":"Status","value":"Active","valueColor":"#00ff00"},"validity":null,"nextPayment":null}}}""")
        val screen = open()
        val heading = screen.findViewById<TextView>(R.id.heading)!!
        ScreenKit.awaitMain { heading.text.takeIf { it.isNotEmpty() } }
        val sent = api.sent()
        assertTrue(sent.contains("\"userSubscriptionPlanId\":\"us7\""))
        assertEquals("Manage your plan", heading.text.toString())
        val cancel = screen.findViewById<TextView>(R.id.cancellationBtn)!!
        assertEquals("Cancel subscription", cancel.text.toString())

        ScreenKit.tap(cancel)
        assertEquals(CancellationConfirmationActivity::class.java.name,
            shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aServerErrorSaysSoAndCloses() {
        api.error("Plan not found")
        val screen = open()
        val dialog = ScreenKit.awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Plan not found" in ScreenKit.texts(it.window!!.decorView) } }
        assertTrue(ScreenKit.texts(dialog.window!!.decorView).contains("Plan not found"))
        dialog.findViewById<android.view.View>(R.id.btnPositive)!!.performClick()
        ScreenKit.idle()
        assertTrue(screen.isFinishing)
    }
}
