package com.prilaria.location

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location5.DeliveryType
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.shownToast
import com.prilaria.stores.Screens
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The saved-locations sheet as the location picker shows it (its "saved locations" link), with the picker opened for a
 * pickup place as the butler chat's new-place picker opens it: the sheet asks the server for the signed-in user's
 * places, lists the pickup ones, and a tapped one goes back to the picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.google.android.libraries.places.api"]
)
class SavedLocationSheetTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val paths = CopyOnWriteArrayList<String>()
    private var screen: ActivityController<SelectLocationActivity>? = null

    @After
    fun destroy() {
        ShadowDialog.getLatestDialog()?.dismiss()
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun answer(body: String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                return MockResponse().setBody(if (request.path!!.contains("check_discount_options")) body else """{"code":200}""")
            }
        }
    }

    /** The picker for a pickup place, its sheet shown from its saved-locations link. */
    private fun openSheet(): Pair<SelectLocationActivity, android.app.Dialog> {
        Screens.prefs().forEach {
            it.saveBoolean("isLogin", true)
            it.saveString("user_id", "42")
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        Screens.online()
        ScreenKit.androidCallbacks()
        val data = LocationRequestData.Builder().setLocationMode(DeliveryType.PICKUP).build()
        screen = Robolectric.buildActivity(SelectLocationActivity::class.java, SelectLocationActivity.newIntent(app, data)).setup()
        val activity = screen!!.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.llSavedLocations)!!.performClick()
        return activity to ShadowDialog.getLatestDialog()
    }

    @Test
    fun listsThePickupPlacesAndHandsThePickedOneToThePicker() {
        answer("""{"code":200,"bookmarks":{
            "pickup":[{"id":"p1","name":"Home","latitude":24.71,"longitude":46.67,"address":"Olaya St, Riyadh","full_address":"Olaya St, Riyadh 12211"},
                      {"id":"p2","name":"Bakery","latitude":24.75,"longitude":46.72,"address":"Tahlia St, Riyadh","full_address":"Tahlia St, Riyadh 12244"}],
            "dropoff":[{"id":"d1","name":"Gym","latitude":24.8,"longitude":46.7,"address":"King Fahd Rd","full_address":"King Fahd Rd, Riyadh"}]}}""")
        val (activity, sheet) = openSheet()
        val list = sheet.findViewById<RecyclerView>(R.id.rvSavedLocation)!!
        Screens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(app.getString(R.string.lbl_saved_locations), sheet.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        val asked = paths.single { it.contains("check_discount_options") }
        assertTrue(asked, asked.startsWith("/api/users/42/check_discount_options"))
        assertTrue(asked, asked.contains("current_user_id=42") && asked.contains("order_type=2"))
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.loading_progress)!!.visibility)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Bakery", row.findViewById<TextView>(R.id.tvBookMarkName)!!.text.toString())
        assertEquals("Tahlia St, Riyadh 12244", row.findViewById<TextView>(R.id.tvLocation)!!.text.toString())

        row.findViewById<View>(R.id.llMain)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        assertEquals("Tahlia St, Riyadh", activity.findViewById<TextView>(R.id.tvLocation)!!.text.toString())
    }

    @Test
    fun aRefusedAnswerClosesTheSheetWithTheServersMessage() {
        answer("""{"code":401,"message":"Please sign in again"}""")
        val (activity, sheet) = openSheet()
        Screens.waitFor { !sheet.isShowing }
        assertFalse(sheet.isShowing)
        assertEquals("Please sign in again", shownToast(activity))
        assertFalse(activity.isFinishing)
    }
}
