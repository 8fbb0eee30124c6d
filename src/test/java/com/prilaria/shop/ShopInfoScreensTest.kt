package com.prilaria.shop

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.ShopDetails
import com.prilaria.utils.PrilariaApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shop's promotional offer (opened by the shop menu when a promotion is available) and the map of a chat location. */
@RunWith(RobolectricTestRunner::class)
class ShopInfoScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Test
    fun theOfferShowsTheShopsPromotionAndOkCloses() {
        app.shopDetails = Gson().fromJson("""{"promotion_available":true,"shop":{"vShopId":"s-1"},
            "promotion":{"content":"20% off all drinks","promotion_id":"p-4"}}""", ShopDetails::class.java)
        val activity = Robolectric.buildActivity(PromotionalOfferActivity::class.java,
            Intent(app, PromotionalOfferActivity::class.java)).setup().get()

        assertEquals("20% off all drinks", activity.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        activity.findViewById<View>(R.id.tvOk)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOfferWithoutPromotionShowsNoText() {
        app.shopDetails = ShopDetails()
        val activity = Robolectric.buildActivity(PromotionalOfferActivity::class.java,
            Intent(app, PromotionalOfferActivity::class.java)).setup().get()

        assertEquals("", activity.findViewById<TextView>(R.id.tvContent)!!.text.toString())
    }

    /** As ChatHelper opens it for a location message; the map calls onMapLoaded once it has loaded. */
    private fun openLocation(title: String): ViewLocationActivity {
        val intent = Intent(app, ViewLocationActivity::class.java)
            .putExtra(AppConstants.latitudeKey, "24.7136")
            .putExtra(AppConstants.longitudeKey, "46.6753")
            .putExtra(AppConstants.isShopKey, false)
            .putExtra(AppConstants.titleKey, title)
            .putExtra(AppConstants.addressKey, "King Fahd Road, Riyadh")
        val activity = Robolectric.buildActivity(ViewLocationActivity::class.java, intent).setup().get()
        activity.onMapLoaded()
        return activity
    }

    @Test
    fun theLocationShowsItsTitleAndAddressAndDirectionsStartNavigation() {
        val activity = openLocation("Customer")

        assertEquals("Customer", activity.findViewById<TextView>(R.id.tvLocationTitle)!!.text.toString())
        assertEquals("King Fahd Road, Riyadh", activity.findViewById<TextView>(R.id.tvAddess)!!.text.toString())
        activity.findViewById<View>(R.id.llDirection)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertTrue(next.dataString, next.dataString!!.contains("destination=24.7136,46.6753"))
    }

    @Test
    fun anEmptyTitleIsHidden() {
        val activity = openLocation("")

        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.tvLocationTitle)!!.visibility)
    }
}
