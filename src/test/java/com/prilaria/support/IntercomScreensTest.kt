package com.prilaria.support

import com.prilaria.ScreenKit
import com.prilaria.utils.PrilariaApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Intercom's screens, which the manifest declares as intercom-sdk-base's own manifest does: the conversation a support
 * reason or an Intercom push opens (IntercomHelper.openConversation) starts a screen that a device finds (an
 * undeclared one would throw there).
 */
@RunWith(RobolectricTestRunner::class)
class IntercomScreensTest {

    @Test
    fun theConversationRouteStartsADeclaredIntercomScreen() {
        val app = RuntimeEnvironment.getApplication() as PrilariaApp
        // Intercom and IntercomHelper start with this test's Application, as in a fresh process.
        listOf(io.intercom.android.sdk.Intercom::class.java, IntercomHelper::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        IntercomHelper.getInstance(app).openConversation("conv5")

        val opened = ScreenKit.awaitMain { shadowOf(app).nextStartedActivity }
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", opened.component!!.className)
        // The screen is the manifest's, with the theme the SDK gives it (Robolectric starts an undeclared one anyway).
        assertEquals(com.prilaria.R.style.Intercom_TransparentTheme, app.packageManager.getActivityInfo(opened.component!!, 0).theme)
    }
}
