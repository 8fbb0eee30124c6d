package com.prilaria.subscription

import android.widget.LinearLayout
import android.widget.TextView
import subscription.BannerSource
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.subscription.activities.PrilariaBlackLandingPageActivity
import com.prilaria.subscription.activities.SubscriptionOptionsListActivity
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

/** The subscription's landing page as the home banner opens it. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionLandingTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
    }

    private fun open() = Robolectric.buildActivity(
        PrilariaBlackLandingPageActivity::class.java,
        PrilariaBlackLandingPageActivity.createIntent(app, BannerSource.HOME_SCREEN_BANNER),
    ).setup().get()

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun showsTheOfferAndItsBenefitsAndLeadsToThePlans() {
        val more = (3..12).joinToString("") { """,{"description":{"color":"#111111","label":"Benefit $it"},"icon":null,"id":"b$it"}""" }
        api.data("""{"subscription":{"freeTrialEligible":true,
            "benefits":[{"description":{"color":"#111111","label":"Free delivery"},"icon":null,"id":"b1"},
                        {"description":{"color":"#111111","label":"Priority support"},"icon":null,"id":"b2"}$more],
            "button":{"bgColor":"#000000","color":"#ffffff","label":"Choose a plan"},
            "description":{"color":"#333333","label":"Save on every order"},
            "logo":{"id":"l","url":""},"name":{"color":"#000000","label":"Black","labelEn":"Black"},
            "shops":[{"logo":null}],"subTitle":{"color":"#000000","label":"First month free"},
            "title":{"color":"#000000","label":"Prilaria Black"},"id":"s1"}}""")
        val page = open()
        ScreenKit.awaitMain { page.findViewById<TextView>(R.id.freeText)!!.text.takeIf { it.isNotEmpty() } }
        assertTrue(api.sent().contains("SubscriptionDetail"))
        assertEquals("Prilaria Black", page.findViewById<TextView>(R.id.freeText)!!.text.toString())
        assertEquals("Save on every order", page.findViewById<TextView>(R.id.description)!!.text.toString())
        val benefitsLayout = page.findViewById<LinearLayout>(R.id.benefitsLayout)!!
        val benefits = ScreenKit.texts(benefitsLayout)
        assertTrue(benefits.containsAll(listOf("Free delivery", "Priority support")))
        // the benefits stand one under another, each a row of its own height
        ScreenKit.idle()
        val rows = (0 until benefitsLayout.childCount).map { benefitsLayout.getChildAt(it) }
        assertTrue(rows.zipWithNext().all { (a, b) -> b.top >= a.bottom && a.height in 1 until page.window.decorView.height / 4 })

        // the plan button's word stands on the server's colour
        val plan = page.findViewById<TextView>(R.id.paymentProceedBtn)!!
        assertTrue(plan.background != null && plan.backgroundTintList!!.defaultColor == android.graphics.Color.BLACK)
        // the plan button stays in reach however long the benefits run
        com.prilaria.tapTheShownWord(page.window.decorView, "Choose a plan")
        assertEquals(SubscriptionOptionsListActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun aServerErrorSaysSoAndClosesThePage() {
        api.error("Subscriptions are paused")
        val page = open()
        val dialog = ScreenKit.awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(ScreenKit.texts(dialog.window!!.decorView).contains("Subscriptions are paused"))
        dialog.findViewById<android.view.View>(R.id.btnPositive)!!.performClick()
        ScreenKit.idle()
        assertTrue(page.isFinishing)
    }
}
