package com.prilaria.location

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.binding.AddLocationBottomBinding
import androidx.recyclerview.widget.RecyclerView

import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.LatLng
import com.prilaria.R
import com.prilaria.stores.Screens
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The newer location picker as its request opens it (a delivery address to save): the title of the request, the
 * saved-locations sheet's pick filling the address, and the select button opening the add-address sheet with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.google.android.libraries.places.api"]
)
class NewSelectLocationActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Test
    fun aPickedSavedPlaceGoesToTheAddAddressSheet() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("check_discount_options"))
                    """{"code":200,"bookmarks":{"dropoff":[{"id":"b7","name":"Office","latitude":24.69,"longitude":46.68,"address":"Tahlia St, Riyadh","full_address":"Tahlia St, Riyadh 12244","sub_address":"Floor 3"}]}}"""
                else """{"code":200}"""
            )
        }
        val activity = openScreen()
        assertEquals("Deliver to", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(app.getString(R.string.lbl_map_satellite), activity.findViewById<TextView>(R.id.tvSatellite)!!.text.toString())

        activity.findViewById<View>(R.id.btnSavedAddresses)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.rvSavedLocation)!!
        Screens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llMain)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tahlia St, Riyadh", activity.findViewById<TextView>(R.id.tvAddress)!!.text.toString())

        activity.findViewById<View>(R.id.btnSelectLocation)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val addSheet = activity.supportFragmentManager.fragments.filterIsInstance<AddAddressBottomSheetDialog>().single()
        assertEquals("Tahlia St, Riyadh", AddLocationBottomBinding.bind(addSheet.requireView()).addressText.text.toString())
    }

    @Test
    fun anAddressResolvedWhileTheAddAddressSheetIsOpenReachesIt() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("reverse_geocode")) """{"code":200,"short_address":"King Fahd Rd, Riyadh"}"""
                else """{"code":200}"""
            )
        }
        val activity = openScreen()
        // The user pans the map: its idle starts a lookup that waits out its delay, and the sheet opens before it resolves.
        activity.findViewById<MapView>(R.id.huawei_map_dynamic)!!
            .getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(24.70, 46.68), 16f)) }
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btnSelectLocation)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val addSheet = activity.supportFragmentManager.fragments.filterIsInstance<AddAddressBottomSheetDialog>().single()
        val addressText = AddLocationBottomBinding.bind(addSheet.requireView()).addressText
        assertEquals("", addressText.text.toString())
        Screens.waitFor { addressText.text.isNotEmpty() }
        assertEquals("King Fahd Rd, Riyadh", addressText.text.toString())
    }

    private fun openScreen(): NewSelectLocationActivity {
        Screens.prefs().forEach {
            it.saveBoolean("isLogin", true)
            it.saveString("user_auth_token", "t1")
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        Screens.online()
        com.prilaria.ScreenKit.androidCallbacks()
        val data = LocationRequestData.Builder()
            .setTitle("Deliver to")
            .setShowSaveLocationDialog(true)
            .build()
        val activity = Robolectric.buildActivity(NewSelectLocationActivity::class.java, NewSelectLocationActivity.newIntent(app, data))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
