package com.prilaria.maps.google

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.Utils
import com.google.android.gms.maps.MapView
import com.prilaria.R
import com.prilaria.utils.location.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoogleMapProviderTest {

    @Test
    fun attachMapViewAddsTheGoogleMapViewBeforeTheMapIsReady() {
        val context = RuntimeEnvironment.getApplication()
        val provider = GoogleMapProvider(Utils(context), LayoutInflater.from(context))
        val parent = FrameLayout(context)

        provider.attachMapView(parent)

        assertTrue(provider.isReady())
        assertTrue(parent.findViewById<MapView>(R.id.google_map_dynamic) is MapView)
        // No map has been delivered yet: nothing is drawn and the camera reads 0,0.
        assertFalse(provider.isLocationEnabled())
        assertFalse(provider.hasMarker("courier"))
        assertEquals(LatLng(0.0, 0.0), provider.getCameraPosition())
    }
}
