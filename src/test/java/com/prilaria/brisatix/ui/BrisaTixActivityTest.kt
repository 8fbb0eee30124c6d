package com.prilaria.brisatix.ui

import android.app.Activity
import android.util.Base64
import android.view.View
import android.webkit.WebView
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.coupon.Screens17.answer
import com.prilaria.coupon.Screens17.settle
import com.prilaria.utils.PrilariaApp
import network.ApiClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.KeyPairGenerator

/** The partner booking screen as the React Native bridge opens it (BrisaTixActivity.createIntent, config from the cache). */
@RunWith(RobolectricTestRunner::class)
class BrisaTixActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    private fun signedIn() {
        AppConstants.userDetail = Gson().fromJson(
            """{"user":{"vFullName":"Sara Ali","vPhone":"0550000000","vEmail":"sara@example.com"}}""", UserDetail::class.java)
    }

    @org.junit.After
    fun signOut() {
        AppConstants.userDetail = null
    }

    private fun open(): WebView {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        signedIn() // after the host's start has run what earlier tests left on the main looper (a late logout drops the user)
        val activity = Robolectric.buildActivity(BrisaTixActivity::class.java, BrisaTixActivity.createIntent(host)).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity.findViewById<WebView>(R.id.webViewBrisaTix)!!
    }

    @Test
    fun loadsTheBookingPageWithTheUsersSealedPayload() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val key = keys.public
        val config = """{"api_key":"k-1","public_key":"${Base64.encodeToString(key.encoded, Base64.NO_WRAP)}",
            "widget_url":"http://localhost/booking"}"""
        // where RemoteConfigRepo keeps the config and the splash the chosen language
        app.prilariaSP.saveUniString("brisatix_config", config)
        app.prilariaSP.saveUniString("language", "en")

        val url = shadowOf(open()).lastLoadedUrl
        assertTrue(url, url.startsWith("http://localhost/booking?payload=") && url.length > 100)
        val sealed = Base64.decode(java.net.URLDecoder.decode(url.substringAfter("payload="), "UTF-8"), Base64.NO_WRAP)
        val payload = String(javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(javax.crypto.Cipher.DECRYPT_MODE, keys.private) }.doFinal(sealed))
        assertTrue(payload, payload.contains("&locale=en&"))
    }

    @Test
    fun withoutAConfigTheScreenShowsABlankPage() {
        assertEquals("about:blank", shadowOf(open()).lastLoadedUrl)
    }

    @Test
    fun aRotatedScreenStillOffersThePaymentOptionsForItsOrder() {
        val server = MockWebServer().apply { start() }
        val rest = ApiClient.restBaseUrl
        ApiClient.restBaseUrl = server.url("/v6/").toString()
        try {
            answer(server, "brisatix_orders" to """{"code":200,"message":"done","amount":32.0}""",
                "payin_options" to """{"creditcard_accepted_cards":["VISA"],"error_message_unsupported_card":"","payin_instruments":[],"payin_options":[{"id":"o1","code":"APPLE_PAY","description":"","display_name":"Apple Pay","icon_url":""}]}""")
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            signedIn()
            val screen = Robolectric.buildActivity(BrisaTixActivity::class.java, BrisaTixActivity.createIntent(host)).setup()
            screen.recreate() // as on a rotation: the fragment is new, its view model and payment manager are kept
            settle()
            screen.get().findViewById<View>(R.id.mockPaymentButton)!!.performClick()
            val fragments = screen.get().supportFragmentManager
            repeat(20) { if (fragments.findFragmentByTag("PaymentOptionsBottomSheet") == null) settle() }
            assertNotNull(fragments.findFragmentByTag("PaymentOptionsBottomSheet"))
        } finally {
            server.shutdown()
            ApiClient.restBaseUrl = rest
        }
    }
}
