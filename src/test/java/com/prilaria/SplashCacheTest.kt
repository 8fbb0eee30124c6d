package com.prilaria

import android.os.Looper
import com.prilaria.utils.PrilariaApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The splash empties the app's cache once per AppConstants.cacheCleanInterval (a week), not on every start. */
@RunWith(RobolectricTestRunner::class)
class SplashCacheTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    private fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        splash.pause().stop().destroy()
    }

    @Test
    fun whatIsCachedAfterAStartSurvivesTheNextStart() {
        start()
        val cached = File(app.cacheDir, "photo.img").apply { writeText("kept") }
        start()
        assertTrue(cached.exists())
    }
}
