package com.prilaria.maps

import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.maps.hms.HuaweiMapProvider
import com.prilaria.stores.Screens
import com.prilaria.utils.location.LatLng
import gs.MapProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The order's stops map (as the sub-order screen holds it, with its stops and the selected one), on a device
 * with Huawei services, whose map the app picks there: the stops go on the map, a tapped stop and the
 * full-screen button reach the screen; a tap on a marker that is no stop is ignored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api"]
)
class PrilariaMapFragmentTest {
    private val picked = mutableListOf<String>()
    private var fullScreen = 0
    private var ready = 0

    private fun stop(note: String, lat: Double, lng: Double) = LatLng(lat, lng).apply { this.note = note }

    private fun open(): Pair<AppCompatActivity, PrilariaMapFragment> {
        Screens.prefs().forEach {
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PrilariaMapFragment().apply {
            arguments = bundleOf(
                "markers" to arrayListOf(stop("pickup", 24.70, 46.60), stop("dropoff", 24.80, 46.70)),
                "default_select_marker" to stop("dropoff", 24.80, 46.70)
            )
        }
        fragment.setOnMarkerClickedListener { picked += it.note }
        fragment.setOnFullScreenClickedListener { fullScreen++ }
        fragment.setOnMapReadyListener { ready++ }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    private fun provider(fragment: PrilariaMapFragment) =
        PrilariaMapFragment::class.java.getDeclaredField("mapProvider").apply { isAccessible = true }.get(fragment) as MapProvider

    @Test
    fun theStopsGoOnTheMapAndATappedStopReachesTheScreen() {
        val (activity, fragment) = open()
        val map = provider(fragment)
        assertTrue(map is HuaweiMapProvider)
        assertTrue(map.hasMarker("pickup"))
        assertTrue(map.hasMarker("dropoff"))
        // The screen hears that the map is ready at the container's next layout pass.
        fragment.requireView().requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ready)
        // The camera takes in the user and both stops.
        assertNotNull(fragment.getMarkerScreenPoints())
        assertEquals(2, fragment.getMarkerScreenPoints()!!.size)

        fragment.onMarkerClick("pickup")
        assertEquals(listOf("pickup"), picked)

        val button = fragment.requireView().rootView.findViewWithTag<ImageView>(com.prilaria.R.drawable.ic_fullscreen)
        button.performClick()
        assertEquals(1, fullScreen)
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
    }

    @Test
    fun aMarkerThatIsNoStopIsIgnored() {
        val (activity, fragment) = open()
        fragment.onMarkerClick("user_location")
        fragment.onMarkerClick(null)
        assertTrue(picked.isEmpty())
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
    }
}
