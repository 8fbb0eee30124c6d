package com.prilaria.payment

import android.view.View
import app.graphql.BaseActivity
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.texts
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The corporate subscriptions info sheet (`newInstance()`), shown over a screen: it asks the server for its texts.
 * Nothing built opens it yet, so the test shows it as its own code reads.
 */
@RunWith(RobolectricTestRunner::class)
class CorporateSubscriptionsInfoBottomSheetTest {
    @get:Rule
    val api = ApiServer()

    private val host by lazy {
        Screens17.signedInOnline()
        Robolectric.buildActivity(BaseActivity::class.java).apply { get().setTheme(R.style.Theme_Prilaria) }.setup()
    }
    private var sheet: CorporateSubscriptionsInfoBottomSheet? = null

    @After
    fun close() {
        sheet?.dismissAllowingStateLoss()
        host.pause().stop().destroy()
        Screens17.forget()
    }

    private fun show(): CorporateSubscriptionsInfoBottomSheet =
        CorporateSubscriptionsInfoBottomSheet.newInstance().also {
            sheet = it
            it.show(host.get().supportFragmentManager, "corporate")
            ScreenKit.idle()
        }

    @Test
    fun theSheetShowsTheServersTextsAndItsButtonReports() {
        api.data("""{"labels":{"corporateSubscriptions":{"header":"Work perks","bodyText":"Your company pays delivery",
            "buttonLabel":"Subscribe now","imageUrl":"${api.server.url("/perks.png")}"}}}""")
        val sheet = show()
        assertTrue(api.server.takeRequest(20, TimeUnit.SECONDS)!!.body.readUtf8().contains("GetCorporateSubscriptionsDetails"))
        val root = sheet.requireView()
        ScreenKit.awaitMain { root.findViewById<View>(R.id.flLoading)!!.takeIf { it.visibility == View.GONE } }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Work perks", "Your company pays delivery", "Subscribe now")))

        var actions = 0
        sheet.setActionListener { actions++ }
        Screens17.allowTap()
        root.findViewById<View>(R.id.btnSubscribe)!!.performClick()
        assertEquals(1, actions)
    }

    @Test
    fun aRefusedAnswerShowsItsMessageAndOkClosesTheScreen() {
        api.error("Not available for your company")
        show()
        val dialog = ScreenKit.awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Not available for your company" in texts(it.window!!.decorView) } }
        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        ScreenKit.idle()
        assertTrue(host.get().isFinishing)
    }
}
