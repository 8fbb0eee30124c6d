package com.prilaria.mrsooladtracker.internal.viewtrackers

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewTrackerTest {

    @Test
    fun reportsOneImpressionOnceTheLaidOutViewStaysOnScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = View(activity)
        val seen = mutableListOf<View>()
        ViewTracker(ad, { seen += it }, CoroutineScope(Dispatchers.Default))

        activity.setContentView(ad, ViewGroup.LayoutParams(200, 100))
        val deadline = System.currentTimeMillis() + 5_000
        while (seen.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ad), seen)
    }
}
