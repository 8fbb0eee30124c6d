package com.prilaria.brisatix.ui

import android.app.Activity
import android.util.Base64
import android.webkit.WebView
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.utils.PrilariaApp
import org.junit.Assert.assertEquals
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
}
