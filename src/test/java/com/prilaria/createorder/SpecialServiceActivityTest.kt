package com.prilaria.createorder

import android.app.Activity
import android.widget.TextView
import app.analytics.Analytics
import com.prilaria.R
import com.prilaria.service.OrderCompsDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The special service step, as the non-M4B order form launches it with the order written so far. */
@RunWith(RobolectricTestRunner::class)
class SpecialServiceActivityTest {

    @Test
    fun showsTheWrittenOrderAndDoneHandsItBack() {
        val details = OrderCompsDetails("Two shawarma, no onions")
        val intent = SpecialServiceActivity.createIntent(RuntimeEnvironment.getApplication(), details,
            Analytics.NavigationSource.NAVIGATION_SOURCE_SEARCH)
        val activity = Robolectric.buildActivity(SpecialServiceActivity::class.java, intent).setup().get()

        assertEquals("Two shawarma, no onions", activity.findViewById<TextView>(R.id.tvOrderDetail)!!.text.toString())
        activity.findViewById<android.view.View>(R.id.btnDone)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val back = shadowOf(activity).resultIntent.getParcelableExtra<OrderCompsDetails>(SpecialServiceActivity.extraKey)
        assertEquals("Two shawarma, no onions", back!!.orderDetail)
    }
}
