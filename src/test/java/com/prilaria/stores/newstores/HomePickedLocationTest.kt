package com.prilaria.stores.newstores

import android.widget.TextView
import com.prilaria.R
import com.prilaria.location.PlacesWithoutJava21
import com.prilaria.location.SelectLocationActivity
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.stores.Screens
import com.prilaria.touchShown
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A place picked from the home tab's location bar: the point the picker's map is dragged to comes back to home, the
 * bar shows the area of that point and the home answer is asked for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.google.android.libraries.places.api"]
)
class HomePickedLocationTest {
    @get:Rule
    val api = ApiServer()

    private val homeQueries = CopyOnWriteArrayList<String>()


    /** The manual location this test picks stays in the preferences AppPrefs keeps for the whole JVM. */
    @After
    fun forgetThePlaces() = Screens.forgetThePoint("user_select_pick_on_map", "current_manual_lat", "current_manual_long")

    @Test
    fun aPlacePickedFromTheBarShowsOnHomeAndTheHomeAnswerIsAskedForIt() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val body = request.body.readUtf8()
                return MockResponse().setBody(
                    when {
                        path.startsWith("/graphql") && "HomeScreen" in body -> Screens.EMPTY_HOME.also { homeQueries += body }
                        path.startsWith("/graphql") -> Screens.NO_RECENT_ORDERS
                        "reverse_geocode" in path -> if ("latitude=24.8" in path) """{"code":200,"area":"Malqa","short_address":"Malqa St","city":"Riyadh"}"""
                            else """{"code":200,"area":"Olaya","short_address":"Olaya St","city":"Riyadh"}"""
                        else -> "{}"
                    }
                )
            }
        }
        val home = Screens.openHome()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val area = { tab.view!!.findViewById<TextView>(R.id.tvLocation)!!.text.toString() }
        Screens.waitFor { area() == "Olaya" && homeQueries.isNotEmpty() }
        assertEquals("Olaya", area())

        touchShown(tab.view!!.findViewById(R.id.cvLocationView)!!)
        val asked = shadowOf(home).nextStartedActivityForResult
        assertEquals(SelectLocationActivity::class.java.name, asked.intent.component!!.className)

        // The picker: the map dragged to another point, whose address shows, confirmed.
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, asked.intent).setup().get()
        Screens.dragMapTo(picker, 24.8, 46.7)
        val address = picker.findViewById<TextView>(R.id.tvLocation)!!
        Screens.waitFor { address.text.toString() == "Malqa St" }
        assertEquals("Malqa St", address.text.toString())
        touchShown(picker.findViewById(R.id.confirmButton)!!)
        assertTrue(picker.isFinishing)

        homeQueries.clear()
        shadowOf(home).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val forThePoint = { homeQueries.any { "24.8" in it && "46.7" in it } }
        Screens.waitFor { area() == "Malqa" && forThePoint() }
        assertEquals("Malqa", area())
        assertTrue(forThePoint())
    }
}
