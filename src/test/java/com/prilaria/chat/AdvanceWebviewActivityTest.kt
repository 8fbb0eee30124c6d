package com.prilaria.chat

import android.content.Intent
import android.webkit.WebView
import app.common.AppConstants
import com.prilaria.coupon.Screens17
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The full-screen web page as the home banners (urlKey/titleKey) and the payout registration (EXTRA_URL/EXTRA_TITLE) open it. */
@RunWith(RobolectricTestRunner::class)
class AdvanceWebviewActivityTest {
    private var opened: ActivityController<AdvanceWebviewActivity>? = null

    @After
    fun close() {
        opened?.pause()?.stop()?.destroy()
    }

    private fun open(intent: Intent) =
        Robolectric.buildActivity(AdvanceWebviewActivity::class.java, intent).also { opened = it }.setup().get()

    private fun page(screen: AdvanceWebviewActivity) = shadowOf(screen.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView)

    @Test
    fun aBannerPageAndThePayoutFormOpenTheirAddresses() {
        val banner = open(Intent(Screens17.app, AdvanceWebviewActivity::class.java)
            .putExtra(AppConstants.titleKey, "").putExtra(AppConstants.urlKey, "http://localhost/offers"))
        assertEquals("http://localhost/offers", page(banner).lastLoadedUrl)
        opened!!.pause().stop().destroy()

        val payout = open(Intent(Screens17.app, AdvanceWebviewActivity::class.java)
            .putExtra(AppConstants.EXTRA_TITLE, "Payout method").putExtra(AppConstants.EXTRA_URL, "http://localhost/payout"))
        assertEquals("http://localhost/payout", page(payout).lastLoadedUrl)
        assertEquals("Payout method", payout.title.toString())
    }

    @Test
    fun withoutAnAddressNothingLoads() {
        val screen = open(Intent(Screens17.app, AdvanceWebviewActivity::class.java).putExtra(AppConstants.titleKey, ""))
        assertNull(page(screen).lastLoadedUrl)
    }
}
