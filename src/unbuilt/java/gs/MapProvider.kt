package gs

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import com.prilaria.utils.location.LatLng
import logging.LatLngInterpolator

/**
 * Extends DefaultLifecycleObserver, so an implementation can be added to a lifecycle and get its
 * lifecycle callbacks.
 */
interface MapProvider : DefaultLifecycleObserver {

    // Attach MapView to the holder
    fun attachMapView(view: ViewGroup)

    // Map lifecycle callbacks
    fun onCreate(bundle: Bundle?)

    fun onResume()

    fun releaseMap()

    // Enable my-location button
    fun setMyLocationButtonEnabled(value: Boolean)


    fun setMyLocationEnabled(value: Boolean)

    /**
     * Returns the provider so calls can be chained.
     */
    fun setIndoorEnabled(enable: Boolean): MapProvider?

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setAllGesturesEnabled(isEnable: Boolean)

    fun setMaxZoomPreference(value: Float)

    fun setMapToolbarEnabled(value: Boolean)

    fun setCompassEnabled(isEnable: Boolean)

    fun setTrafficEnabled(value: Boolean)

    // Map listener setters
    fun setMapListener(listener: MapReadyListener)

    // Map type setter
    fun setMapType(style: MapType)

    // Map ui setter
    fun setInfoWindowContent(view: View?, textViewId: Int?)

    // Map ui setter
    fun setInfoWindowAdapter(layoutRes: Int, adapter: MarkerInfoWindow)

    // Camera controls
    fun getCameraPosition(): LatLng

    fun animateCamera(latitude: Double, longitude: Double, zoom: Float)

    fun moveCamera(latitude: Double, longitude: Double, zoom: Float)


    /**
     * Fits the camera to every location in the list, leaving padding pixels at the edges.
     */
    fun moveCameraToBounds(listOfLocation: ArrayList<LatLng>, padding: Int)

    fun animateCameraToBounds(
        listOfLocation: ArrayList<LatLng>,
        padding: Int,
        durationMs: Int,
    )

    fun setIntractiveEnabled(isEnable: Boolean)

    // Marker
    fun addMarker(
        icon: Int,
        latitude: Double,
        longitude: Double,
        title: String? = "",
        snippet: String? = "",
        isTitleNeeded: Boolean,
        tag: String? = "",
    )

    /**
     * Default does nothing; implementations may override it to check a tag.
     */
    fun validateTag(tag: String) {
        // No-op by default
    }

    /**
     * Null anchors leave anchoring to the implementation.
     */
    fun addMarkerWithIcon(
        icon: Bitmap,
        latitude: Double,
        longitude: Double,
        title: String? = "",
        snippet: String? = "",
        isTitleNeeded: Boolean,
        tag: String? = "",
        anchorX: Float? = null,
        anchorY: Float? = null,
    )

    fun addMarkers(location: List<MapMarker>)

    fun showMarker(location: MapMarker)

    // Circle
    fun addCircle(
        center: LatLng,
        radius: Double,
        color: Int? = null,
        strokeWidth: Float? = null,
        strokeColor: Int? = null
    )

    fun setMarkerVisible(isVisible: Boolean, tag: String)

    fun changeMarkerIcon(icon: Int, tag: String)

    fun isReady(): Boolean

    fun hasMarker(tag: String): Boolean

    fun removeMarker(tag: String)

    /**
     * Returns a Handler tied to the animation, or null.
     */
    fun animateMarker(
        tag: String,
        finalPosition: LatLng,
        latLngInterpolator: LatLngInterpolator
    ): Handler?

    fun rotateMarker(tag: String, angle: Float)

    fun isWithinBounds(location: LatLng): Boolean

    fun isLocationEnabled(): Boolean

    fun clearMap()

    fun getMaxZoom(): Float

    fun toScreenPoint(location: LatLng): Point?

    // Polyline
    fun drawPolyline(
        locationList: ArrayList<LatLng>,
        width: Int,
        color: Int,
    )
}
