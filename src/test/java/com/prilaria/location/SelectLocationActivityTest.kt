package com.prilaria.location

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import com.prilaria.R
import com.prilaria.stores.Screens
import com.prilaria.touchShown
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The location picker as the chat's "share location" opens it, on a device with Huawei services (the map
 * provider the app picks there draws without Google Play services): its saved-locations sheet lists the
 * server's bookmarks, a picked one fills the address, and confirming hands it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.google.android.libraries.places.api"]
)
class SelectLocationActivityTest {
    /** A device with Huawei's services and without Google Play services. */
    @Implements(GoogleApiAvailability::class)
    class NoPlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SERVICE_MISSING
    }

    @Implements(HuaweiApiAvailability::class)
    class HmsDevice {
        @Implementation
        fun isHuaweiMobileServicesAvailable(context: Context): Int = 0
    }

    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val paths = CopyOnWriteArrayList<String>()

    private fun answer(bookmarks: String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                return MockResponse().setBody(
                    if (request.path!!.contains("check_discount_options")) bookmarks else """{"code":200}"""
                )
            }
        }
    }

    private fun open(): SelectLocationActivity {
        Screens.prefs().forEach {
            it.saveBoolean("isLogin", true)
            it.saveString("user_auth_token", "t1")
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        Screens.online()
        com.prilaria.ScreenKit.androidCallbacks()
        val data = LocationRequestData.Builder()
            .setTitle(app.getString(R.string.menu_share_location))
            .setSubmitBtnText(app.getString(R.string.lbl_use_selected_location))
            .setHideSaveForLaterCheckbox(true)
            .setSearchText("picker_share_location")
            .build()
        val activity = Robolectric.buildActivity(SelectLocationActivity::class.java, SelectLocationActivity.newIntent(app, data))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aSavedLocationFromTheSheetIsHandedBack() {
        answer("""{"code":200,"bookmarks":{"dropoff":[{"id":"b1","name":"Home","latitude":24.71,"longitude":46.67,"address":"Olaya St, Riyadh","full_address":"Olaya St, Riyadh 12211","sub_address":"Gate 2"},{"id":"b2","name":"Gym","latitude":24.8,"longitude":46.7,"address":"King Fahd Rd","full_address":"King Fahd Rd, Riyadh"}]}}""")
        val activity = open()
        val saved = activity.findViewById<View>(R.id.llSavedLocations)!!
        assertEquals(View.VISIBLE, saved.visibility)
        // removing is for a saved address being edited, not for a place being picked
        assertFalse(activity.findViewById<View>(R.id.tvRemoveSavedAddress)!!.isShown)

        saved.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.rvSavedLocation)!!
        Screens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(paths.any { it.contains("check_discount_options") && it.contains("order_type=2") })
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(app.getString(R.string.lbl_saved_locations), sheet.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Home", row.findViewById<TextView>(R.id.tvBookMarkName)!!.text.toString())
        assertEquals("Olaya St, Riyadh 12211", row.findViewById<TextView>(R.id.tvLocation)!!.text.toString())

        row.findViewById<View>(R.id.llMain)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        assertEquals("Olaya St, Riyadh", activity.findViewById<TextView>(R.id.tvLocation)!!.text.toString())

        activity.findViewById<View>(R.id.confirmButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<LocationResultData>("location_data")!!
        assertEquals("b1", result.bookmarkPlaceBean!!.id)
        assertEquals(24.71, result.latitude, 1e-6)
    }

    @Test
    fun noSavedLocationsClosesTheSheetWithAWarning() {
        answer("""{"code":200,"bookmarks":{"dropoff":[]}}""")
        val activity = open()
        activity.findViewById<View>(R.id.llSavedLocations)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        Screens.waitFor { !sheet.isShowing }
        assertFalse(sheet.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun confirmingWithoutAnAddressAsksForOne() {
        answer("""{"code":200,"bookmarks":{"dropoff":[]}}""")
        val activity = open()
        activity.findViewById<View>(R.id.confirmButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(activity.getString(R.string.msg_error_invalid_delivery_location)))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aChosenMapTypeIsDrawnApartFromTheOthers() {
        answer("""{"code":200,"bookmarks":{"dropoff":[]}}""")
        val activity = open()
        val satellite = activity.findViewById<ImageView>(R.id.ivSatelliteMap)!!
        touchShown(satellite)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(satellite.isSelected)
        assertNotEquals(colorOf(activity.findViewById(R.id.ivNormalMap)!!), colorOf(satellite))
    }

    private fun colorOf(view: ImageView) = (view.drawable?.current as? GradientDrawable)?.color?.defaultColor

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
