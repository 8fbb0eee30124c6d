package com.prilaria

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.common.AppConstants
import com.prilaria.utils.PrilariaApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** A CleverTap push's link, tapped: the app sends it to CTtriggerNavigator while home is open, else through the splash. */
@RunWith(RobolectricTestRunner::class)
class CleverTapLinkRouteTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun cleverTapStarted() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // CleverTap starts once per process; an earlier test's Application may have started it
        ReflectionHelpers.setStaticField(PrilariaApp::class.java, "clevertap", null)
        app.initClevertapAsync()
    }

    @After
    fun tearDown() {
        AppConstants.isHomeOpened = false
    }

    private fun tap(payload: Map<String, Any>): Intent? {
        PrilariaApp.cleverTapApi!!.ctPushNotificationListener.onNotificationClickedPayloadReceived(HashMap(payload))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun withHomeOpenTheLinkGoesToTheTrampoline() {
        AppConstants.isHomeOpened = true
        val next = tap(mapOf("wzrk_dl" to "https://prilaria.test/l/shop9"))!!
        assertEquals(CTtriggerNavigator::class.java.name, next.component!!.className)
        assertEquals("https://prilaria.test/l/shop9", next.getStringExtra("branch"))
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(PrilariaApp.deepLink.isFromCT)
    }

    @Test
    fun otherwiseItGoesThroughTheSplash() {
        val next = tap(mapOf("wzrk_dl" to "https://prilaria.test/l/shop9"))!!
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals("https://prilaria.test/l/shop9", next.getStringExtra("branch"))
    }

    @Test
    fun aPushWithoutALinkOpensNothing() {
        AppConstants.isHomeOpened = true
        assertNull(tap(mapOf("wzrk_pn" to "true")))
    }
}
