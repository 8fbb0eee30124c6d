package com.prilaria.payment

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.common.AppConstants
import com.prilaria.R
import com.prilaria.coupon.Screens17
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full-screen 3-D Secure page (declared; nothing in the app opens it yet), opened with the extras it reads. */
@RunWith(RobolectricTestRunner::class)
class Payment3DSecureWebviewActivityTest {
    @get:Rule
    val api = ApiServer()

    @After
    fun forget() = Screens17.forget()

    private fun open(bank: String) = Robolectric.buildActivity(
        Payment3DSecureWebviewActivity::class.java,
        Intent(Screens17.app, Payment3DSecureWebviewActivity::class.java)
            .putExtra(AppConstants.urlKey, bank).putExtra(AppConstants.titleKey, "Confirm with your bank")
    ).setup().get()

    @Test
    fun theBankPageLoadsAndClosingReportsCancelled() {
        Screens17.signedInOnline()
        val bank = api.server.url("/3ds/page").toString()
        val screen = open(bank)
        assertEquals("Confirm with your bank", screen.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        assertEquals(bank, shadowOf(screen.findViewById<WebView>(R.id.wvTermsService)!!).lastLoadedUrl)

        screen.findViewById<View>(R.id.imgClose)!!.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun offlineThePageIsNotLoaded() {
        Screens17.signedInOnline()
        val cm = Screens17.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        val screen = open(api.server.url("/3ds/page").toString())
        assertNull(shadowOf(screen.findViewById<WebView>(R.id.wvTermsService)!!).lastLoadedUrl)
        assertEquals("Confirm with your bank", screen.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
    }
}
