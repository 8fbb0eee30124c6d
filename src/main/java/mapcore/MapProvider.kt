package mapcore

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import com.prilaria.utils.location.LatLng
import logging.LatLngInterpolator

/**
 * One map engine (Google or Huawei) behind a common surface: the view it attaches, markers,
 * camera, polylines and map settings. It follows the lifecycle it is added to.
 */
interface MapProvider : DefaultLifecycleObserver {
    fun isAttached(): Boolean

    fun getLayoutResId(): Int

    fun getMapViewId(): Int

    fun attachMapView(parentView: ViewGroup)

    fun onCreate(savedInstanceState: Bundle?)

    fun onResume()

    fun setDefaultMapStyle()

    fun setDarkMapStyle()

    fun setMapListener(listener: MapEventListener)

    fun setMapType(mapType: MapType)

    fun setPadding(start: Int, top: Int, end: Int, bottom: Int)

    fun isMapReady(): Boolean

    fun addMarker(
        iconBitmap: Bitmap,
        lat: Double,
        lng: Double,
        title: String?,
        description: String?,
        showTitle: Boolean,
        tag: String?
    )

    fun addMarkerFromResource(
        resId: Int,
        lat: Double,
        lng: Double,
        title: String?,
        description: String?,
        showTitle: Boolean,
        tag: String?
    )

    fun removeMarker(tag: String)

    fun clearAll()

    fun setMarkerVisible(visible: Boolean, tagMarker: String)

    fun setMarkerIcon(iconResId: Int, tag: String)

    fun hasMarker(tag: String): Boolean

    fun drawPolyline(points: ArrayList<LatLng>, width: Int, color: Int)

    fun moveCamera(lat: Double, lng: Double, zoomL: Float)

    fun animateCameraTo(lat: Double, lng: Double, zoom: Float)

    fun fitCameraToLocations(locations: ArrayList<LatLng>, padding: Int)

    fun setInfoWindowAdapter(containerResId: Int, adapter: InfoWindowContentAdapter)

    fun showMarkerInfoWindow(tag: String)

    fun setTrafficEnabled(enabled: Boolean)

    fun setMyLocationEnabled(enabled: Boolean)

    fun setMyLocationButtonEnabled(enabled: Boolean)

    fun setGesturesEnabled(enabled: Boolean)

    fun setMaxZoomPreference(maxZoom: Float)

    fun setMapToolbarEnabled(enabled: Boolean)

    fun animateMarker(tag: String, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator): Handler

    fun rotateMarker(tag: String, toRotation: Float)

    fun zoomToBounds(listOfLocation: ArrayList<LatLng>, boundPadding: Int, duration: Int)

    fun getZoom(): Float

    fun getCameraPosition(): LatLng
}
