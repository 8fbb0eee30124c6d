package com.prilaria.stores.newstores

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.common.AppConstants
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.location.LocationRequestData
import com.prilaria.location.PlacesWithoutJava21
import com.prilaria.location.SelectLocationActivity
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.stores.Screens
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home tab's location bar opens the location picker with its request, and the picker shows; a place whose
 * reverse geocode has no area shows its address in the bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.google.android.libraries.places.api"]
)
class HomeLocationBarTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    /** The device point these tests give home stays in the preferences AppPrefs keeps for the whole JVM. */
    @After
    fun forgetThePoint() = Screens.forgetThePoint()

    @Test
    fun theLocationBarOpensThePicker() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody("""{"data":null}""")
        }
        app.getPrefs().saveBoolean("is_profile_complete", true)
        Screens.prefs().forEach {
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        Screens.online()
        com.prilaria.ScreenKit.androidCallbacks()
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(AppConstants.isReloginKey, true)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()

        tab.view!!.findViewById<View>(R.id.cvLocationView)!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(SelectLocationActivity::class.java.name, next.component!!.className)
        assertNotNull(next.getParcelableExtra<LocationRequestData>("location_data"))

        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.lbl_choose_on_map), picker.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    @Test
    fun aPlaceWithoutAnAreaShowsItsAddress() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                when {
                    "reverse_geocode" in request.path!! -> """{"code":200,"address":"Olaya St","city":"Riyadh"}"""
                    request.path!!.startsWith("/graphql") && "HomeScreen" in request.body.readUtf8() -> Screens.EMPTY_HOME
                    request.path!!.startsWith("/graphql") -> Screens.NO_RECENT_ORDERS
                    else -> "{}"
                }
            )
        }
        val home = Screens.openHome()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val bar = tab.view!!.findViewById<TextView>(R.id.tvLocation)!!
        Screens.waitFor { bar.text.toString() == "Olaya St" }
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("Olaya St", bar.text.toString())
        assertFalse(home.isFinishing)
    }
}
