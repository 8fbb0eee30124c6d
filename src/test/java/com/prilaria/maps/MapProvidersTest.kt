package com.prilaria.maps

import android.graphics.Bitmap
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.Utils
import com.prilaria.maps.google.GoogleMapProvider
import com.prilaria.maps.hms.HuaweiMapProvider
import com.prilaria.utils.location.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapProvidersTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun create(hms: Boolean) =
        MapProviders.createMapProvider(hms, Utils(context), LayoutInflater.from(context))

    @Test
    fun gmsDevicesGetTheGoogleMap() {
        assertTrue(create(false) is GoogleMapProvider)
    }

    @Test
    fun huaweiMapTakesMarkersAndCameraOnceReady() {
        val provider = create(true)
        assertTrue(provider is HuaweiMapProvider)
        provider.attachMapView(FrameLayout(context))
        assertFalse(provider.isLocationEnabled())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(provider.isLocationEnabled())

        provider.addMarkerWithIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 24.7, 46.6, "Shop", null, true, "shop")
        assertTrue(provider.hasMarker("shop"))

        provider.moveCamera(24.7, 46.6, 15f)
        assertEquals(LatLng(24.7, 46.6), provider.getCameraPosition())
        assertEquals(15f, provider.getMaxZoom())

        // A single location (or an unmeasured view) centres on it at zoom 17.
        provider.moveCameraToBounds(arrayListOf(LatLng(21.5, 39.2)), 100)
        assertEquals(LatLng(21.5, 39.2), provider.getCameraPosition())
        assertEquals(17f, provider.getMaxZoom())

        provider.clearMap()
        assertFalse(provider.hasMarker("shop"))
    }
}
