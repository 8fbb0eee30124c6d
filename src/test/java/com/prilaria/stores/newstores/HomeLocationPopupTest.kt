package com.prilaria.stores.newstores

import android.app.Dialog
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.location.SettingsClient
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.SplashActivity
import com.prilaria.idleUntil
import com.prilaria.location.PlacesWithoutJava21
import com.prilaria.location.SelectLocationActivity
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.stores.Screens
import com.prilaria.tapTheShownWord
import com.prilaria.texts
import com.prilaria.touchShown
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A buyer without location access comes from the launcher to home: the home tab stops for want of a location and the
 * enable-location popup shows; location given (home asks the device for a fix, and loads for it), or a place picked,
 * home asks app settings and its answer and shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w360dp-h740dp",
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class,
        HomeLocationPopupTest.DeviceFix::class, HomeLocationPopupTest.DeviceSettings::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.huawei.hms.location", "com.google.android.libraries.places.api"]
)
class HomeLocationPopupTest {
    /** The device's fused location provider: it answers a request with a fix at a made-up place, 21.5433,39.1728. */
    @Implements(FusedLocationProviderClient::class)
    class DeviceFix {
        @Implementation
        fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
            val place = Location("fused").apply { latitude = 21.5433; longitude = 39.1728 }
            Handler(looper).post { callback.onLocationResult(LocationResult(listOf(place))) }
            return Tasks.forResult(null)
        }
    }

    /** The provider's settings check: the device's location settings satisfy the request. */
    @Implements(SettingsClient::class)
    class DeviceSettings {
        @Implementation
        fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> = Tasks.forResult(LocationSettingsResponse())
    }

    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val asked = CopyOnWriteArrayList<String>()

    @After
    fun forgetThePlaces() = Screens.forgetThePoint("user_select_pick_on_map", "current_manual_lat", "current_manual_long")

    private val section = """{"title":"Popular near you","category":{"id":"1","name":"Food","nameEn":"Food"},"serviceType":{"id":"2","name":"Restaurants","nameEn":"Restaurants"},"shops":[{"id":"301","name":"Shawarma House","logo":"","nameEn":"Shawarma House","topListingPromotion":null,"banner":null,"hasM4bDiscount":false,"prilariaDirect":false,"hasMboDiscount":false,"hasGoldbarCashback":false,"hasTrueMenuPrice":false,"isPrilariaService":false,"menuType":"grocery","type":"shop","storeType":"restaurant","subscriptions":null,"prilariaBlackStoreStatus":"none"}],"id":"9","titleEn":"Popular near you","showMore":false}"""

    /** Home as the splash opens it for a buyer whose profile is complete, with the device location on and not allowed. */
    private fun homeAndItsPopup(): Pair<HomeActivity, Dialog> {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                asked += request.path + body
                return MockResponse().setBody(
                    when {
                        "HomeScreen" in body -> Screens.EMPTY_HOME.replace("\"promotedSections\":[]", "\"promotedSections\":[$section]")
                        request.path!!.startsWith("/graphql") -> Screens.NO_RECENT_ORDERS
                        "reverse_geocode" in request.path!! -> """{"code":200,"area":"Malqa","short_address":"Malqa St","city":"Riyadh"}"""
                        else -> "{}"
                    }
                )
            }
        }
        app.getPrefs().saveBoolean("is_profile_complete", true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        Screens.online()
        com.prilaria.ScreenKit.androidCallbacks()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Location is off", app.getString(R.string.msg_enable_location_service), "Enable location settings", "Pick location on map"), texts(popup.window!!.decorView))
        assertFalse(asked.any { "HomeScreen" in it })
        return home to popup
    }

    /** The popup has closed, app settings were asked, and home shows its answer's section, asked with [where] when given. */
    private fun homeShowsItsAnswer(home: HomeActivity, popup: Dialog, where: String = "") {
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val sections = { tab.view?.findViewById<ViewGroup>(R.id.llMainPromoted) }
        Screens.waitFor { "Popular near you" in texts(sections()) && asked.any { "HomeScreen" in it && where in it } }
        assertFalse(popup.isShowing)
        assertTrue(asked.any { "app_settings" in it })
        assertTrue(asked.any { "HomeScreen" in it && where in it })
        assertTrue("Popular near you" in texts(sections()))
    }

    @Test
    fun enablingLocationFromThePopupLoadsHome() {
        val (home, popup) = homeAndItsPopup()
        tapTheShownWord(popup.window!!.decorView, "Enable location settings")
        val request = shadowOf(home).lastRequestedPermission
        assertTrue(android.Manifest.permission.ACCESS_COARSE_LOCATION in request.requestedPermissions)

        shadowOf(app).grantPermissions(*request.requestedPermissions)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        homeShowsItsAnswer(home, popup, "21.5433")
    }

    @Test
    fun pickingAPlaceFromThePopupAfterARefusalLoadsHomeForIt() {
        val (home, popup) = homeAndItsPopup()
        tapTheShownWord(popup.window!!.decorView, "Enable location settings")
        val request = shadowOf(home).lastRequestedPermission
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(popup.isShowing)

        tapTheShownWord(popup.window!!.decorView, "Pick location on map")
        val picking = shadowOf(home).nextStartedActivityForResult
        assertEquals(SelectLocationActivity::class.java.name, picking.intent.component!!.className)
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, picking.intent).setup().get()
        Screens.dragMapTo(picker, 24.8, 46.7)
        Screens.waitFor { picker.findViewById<TextView>(R.id.tvLocation)!!.text.toString() == "Malqa St" }
        touchShown(picker.findViewById(R.id.confirmButton)!!)
        shadowOf(home).receiveResult(picking.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        homeShowsItsAnswer(home, popup, "24.8")
    }
}
