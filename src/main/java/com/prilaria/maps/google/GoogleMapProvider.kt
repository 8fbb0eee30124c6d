/*
 * Wraps a Google Maps MapView behind the gs MapProvider interface: markers, polylines, circles,
 * camera moves, styles, gestures, clustering and lifecycle forwarding. attachMapView must run
 * first, because it inflates the MapView and asks for the GoogleMap asynchronously. Until that
 * callback stores the map, nearly every other call is a silent no-op through map?. Plain markers
 * live in the markers list, where tag lookups find them. Clustered items go through a
 * ClusterManager, which exists only if setIndoorEnabled(true) was called before the map arrived.
 * Map events are forwarded to the single MapReadyListener stored by setMapListener.
 */
package com.prilaria.maps.google

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.clustering.ClusterManager
import com.prilaria.R
import app.map.MarkerClusterRenderer
import app.map.MarkerItem
import app.common.Utils
import logging.LatLngInterpolator
import gs.MapMarker
import gs.MapProvider
import gs.MapReadyListener
import gs.MapType
import gs.MarkerInfoWindow
import java.util.ArrayList
import java.util.Locale
import kotlin.math.min

internal class GoogleMapProvider(
    val objUtils: Utils,
    private val layoutInflater: LayoutInflater
) : MapProvider {

    /**
     * Null until the getMapAsync callback runs. Every map operation in this class goes through
     * map?, so calls made before then do nothing.
     */
    private var map: GoogleMap? = null
    private var listener: MapReadyListener? = null
    /**
     * Set by attachMapView. The lifecycle methods forward to it, so lifecycle calls made before
     * attachment are dropped.
     */
    private var mapView: MapView? = null
    /**
     * Set to true as soon as getMapAsync is requested, not when the map arrives. Because of that,
     * isReady can be true while map is still null.
     */
    private var attached = false
    /**
     * Holds only markers added through addMarker and addMarkerWithIcon, and each of their tags is
     * a String or null. Cluster markers never go in here, so findMarker cannot reach them.
     */
    private var markers = ArrayList<Marker>()
    private var clusterManager: ClusterManager<MarkerItem>? = null
    /**
     * Read only inside the map-ready callback and the idle and click listeners, so changing it
     * after the map arrives does not create a cluster manager.
     */
    private var clusterEnabled: Boolean = false

    override fun isReady(): Boolean = attached

    fun getLayoutResId(): Int = R.layout.gmap_view

    fun getMapViewId(): Int = R.id.google_map_dynamic

    @SuppressLint("MissingPermission")
    override fun attachMapView(parentView: ViewGroup) {

        // The layout is inflated with attachToRoot false and then added by hand. The MapView is
        // then looked up by id from the parent, so the parent must not already hold another view
        // with that id.
        val view = layoutInflater.inflate(getLayoutResId(), parentView, false)
        parentView.addView(view)
        mapView = parentView.findViewById<View>(getMapViewId()) as MapView
        // The callback runs later, after attachMapView has returned. Listeners and the cluster
        // manager are set up only inside it.
        mapView?.getMapAsync {
            map = it
            // This first sets the toolbar off and the my-location flags. The block below then
            // turns the toolbar back on and disables my-location, so it overrides those defaults.
            applyMapSettings(true)
            map?.apply {
                uiSettings.isMapToolbarEnabled = true
                isMyLocationEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
                // The cluster manager is created only if setIndoorEnabled(true) was called before
                // this callback. Otherwise addMarkers and showMarker do nothing.
                if (clusterEnabled) {
                    setupClusterManager(parentView.context, it)
                }
                // Called before setMapListeners, so the listener should not expect map events to
                // be wired during onMapReady (gs.MapReadyListener's onInfoWindowClick is this
                // map-ready call).
                listener?.onInfoWindowClick()
            }
            setMapListeners()
        }
        attached = true
    }

    override fun releaseMap() {
        // Loads the light style from a raw resource. setDarkMapStyle is the only other place that
        // changes the style.
        map?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                objUtils.context,
                R.raw.google_map_style
            )
        )
    }

    fun setDarkMapStyle() {
        map?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                objUtils.context,
                R.raw.full_google_map_style_dark
            )
        )
    }

    override fun setMapListener(listener: MapReadyListener) {
        this.listener = listener
    }

    override fun setMapType(mapType: MapType) {
        map?.let {
            // Every value other than SATELLITE and HYBRID falls back to the normal map type.
            val googleMapType = when (mapType) {
                MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
                MapType.HYBRID -> GoogleMap.MAP_TYPE_HYBRID
                else -> GoogleMap.MAP_TYPE_NORMAL
            }
            it.mapType = googleMapType
        }
    }

    override fun setPadding(
        start: Int, top: Int, end: Int, bottom: Int
    ) {
        map?.setPadding(start, top, end, bottom)
    }

    /**
     * True once the map has been delivered (gs names this check isLocationEnabled).
     */
    override fun isLocationEnabled(): Boolean = map != null

    override fun addMarkerWithIcon(
        iconBitmap: Bitmap,
        lat: Double,
        lng: Double,
        title: String?,
        description: String?,
        showTitle: Boolean,
        tag: String?,
        anchorX: Float?,
        anchorY: Float?
    ) {
        // Returns null before the map is ready; the marker is then neither tagged nor tracked, so
        // later calls using this tag find nothing. The anchor is applied only when both anchorX
        // and anchorY are given.
        val marker = map?.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                .position(LatLng(lat, lng))
                .run { anchorX?.let { anchorY?.let { anchor(anchorX, anchorY) } ?: this } ?: this }
                .snippet(description)
        );
        // The title is set only when showTitle is true. The snippet, in contrast, is always set,
        // and the info window adapter uses the snippet.
        if (showTitle) {
            marker?.title = title
        }
        marker?.apply {
            this.tag = tag
            markers.add(this)
        }
    }

    override fun addMarker(
        resId: Int,
        lat: Double,
        lng: Double,
        title: String?,
        description: String?,
        showTitle: Boolean,
        tag: String?
    ) {

        // Same as addMarkerWithIcon, except the icon is rendered from a drawable resource and no
        // anchor is set. The marker is tracked only if the map is ready.
        val marker = map?.addMarker(
            MarkerOptions()
                .icon(createBitmapDescriptor(objUtils.context, resId))
                .position(LatLng(lat, lng))
                .snippet(description)
        )
        if (showTitle) {
            marker?.title = title
        }
        marker?.apply {
            this.tag = tag
            markers.add(this)
        }
    }

    override fun removeMarker(tag: String) {
        // Removing from the map also drops the marker from markers, so the removed marker is no
        // longer found by its tag afterwards.
        findMarker(tag)?.let {
            it.remove()
            markers.remove(it)
        }
    }

    override fun clearMap() {
        markers.clear()
        // The cluster items are cleared and re-clustered before map.clear() runs. map.clear() also
        // removes polylines, circles and any other shapes drawn on the map.
        clusterManager?.clearItems()
        clusterManager?.cluster()
        map?.clear()
    }

    override fun setMarkerVisible(visible: Boolean, tagMarker: String) {
        findMarker(tagMarker)?.isVisible = visible
    }

    override fun changeMarkerIcon(
        iconResId: Int,
        tag: String
    ) {
        // Nothing changes if the drawable cannot be made or no tracked marker has this tag.
        createBitmapDescriptor(objUtils.context, iconResId)?.let { findMarker(tag)?.setIcon(it) }
    }

    override fun hasMarker(tag: String): Boolean {
        return findMarker(tag) != null
    }

    override fun drawPolyline(
        points: ArrayList<com.prilaria.utils.location.LatLng>,
        width: Int,
        color: Int
    ) {
        // The width is converted from dp to pixels. Geodesic lines follow the earth's curvature
        // between points instead of straight screen lines.
        val polylineOptions = PolylineOptions()
            .width(objUtils.dpToPx(width))
            .color(color)
            .geodesic(true)

        for (point in points) polylineOptions.add(point.toGoogleLatLng())

        // Points are still collected when the map is null, but nothing is drawn.
        map?.addPolyline(polylineOptions)
    }

    override fun moveCamera(lat: Double, lng: Double, zoomL: Float) {
        val cameraPosition = CameraPosition.Builder().target(LatLng(lat, lng)).zoom(zoomL).build()
        map?.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                cameraPosition
            )
        )
    }

    override fun animateCamera(lat: Double, lng: Double, zoom: Float) {
        // The camera pans to the point and zooms to the given level.
        map?.let {
            it.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(lat, lng),
                    zoom
                )
            )
        }
    }

    override fun moveCameraToBounds(locations: ArrayList<com.prilaria.utils.location.LatLng>, padding: Int) {
        val width = mapView?.width ?: 0
        val height = mapView?.height ?: 0
        // Padding is capped by the smaller view side. For example, with a 1080x1920 view,
        // paddingMap is 980, and a requested padding of 600 becomes min(490, 600) = 490.
        val paddingMap = (min(width, height) - 100)
        // The bounds path needs positive padding, at least two points and a laid-out view. Before
        // layout the width is 0, so paddingMap is -100 and this falls through.
        if (padding > 0 && locations.size > 1 && paddingMap > 1) {
            val finalPadding = min(paddingMap / 2, padding)
            val builder = LatLngBounds.Builder()
            locations.forEach { builder.include(it.toGoogleLatLng()) }
            map?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(), finalPadding
                )
            )
        } else {
            // With no points nothing happens. Otherwise the camera centers on the first point at a
            // fixed zoom of 17.
            val firstLocation = locations.firstOrNull()
            firstLocation?.let {
                moveCamera(
                    it.latitude, it.longitude, 17f
                )
            }
        }
    }

    override fun setInfoWindowAdapter(
        containerResId: Int, adapter: MarkerInfoWindow
    ) {
        map?.setInfoWindowAdapter(createInfoWindowAdapter(containerResId, adapter))
    }

    override fun validateTag(tag: String) {
        // Shows the info window of the tracked marker with this tag. Nothing happens if no such
        // marker exists.
        findMarker(tag)?.showInfoWindow()
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        map?.isTrafficEnabled = enabled
    }

    @SuppressLint("MissingPermission")
    override fun setMyLocationEnabled(enabled: Boolean) {
        map?.isMyLocationEnabled = enabled
    }

    override fun setMyLocationButtonEnabled(enabled: Boolean) {
        map?.uiSettings?.isMyLocationButtonEnabled = enabled
    }

    override fun setIntractiveEnabled(enabled: Boolean) {
        // setAllGesturesEnabled already covers every gesture type. The separate flags set them
        // again to the same value.
        map?.uiSettings?.apply {
            isScrollGesturesEnabled = enabled
            setAllGesturesEnabled(enabled)
            isRotateGesturesEnabled = enabled
            isTiltGesturesEnabled = enabled
            isZoomGesturesEnabled = enabled
        }
    }

    override fun setMaxZoomPreference(maxZoom: Float) {
        map?.setMaxZoomPreference(maxZoom)
    }

    override fun setMapToolbarEnabled(enabled: Boolean) {
        map?.uiSettings?.isMapToolbarEnabled = enabled
    }

    override fun animateMarker(
        tag: String,
        finalPosition: com.prilaria.utils.location.LatLng,
        latLngInterpolator: LatLngInterpolator
    ): Handler {
        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one, such as the main thread.
        val handler = Handler()

        // If no tracked marker has this tag, no animation is posted, but an idle handler is still
        // returned.
        findMarker(tag)?.let { marker ->
            val startPosition = com.prilaria.utils.location.LatLng(marker.position.latitude, marker.position.longitude)
            val startTime = SystemClock.uptimeMillis()
            val interpolator = AccelerateDecelerateInterpolator()
            // The marker moves over 500 ms using accelerate-decelerate easing.
            // MarkerPositionAnimator steps it through the frames.
            val duration = 500f
            handler.post(
                MarkerPositionAnimator(
                    startTime,
                    duration,
                    interpolator,
                    marker,
                    latLngInterpolator,
                    startPosition,
                    finalPosition,
                    handler
                )
            )
        }

        // Callers can cancel the animation by removing callbacks from this handler.
        return handler
    }

    override fun rotateMarker(
        tag: String,
        toRotation: Float
    ) {
        findMarker(tag)?.let { marker ->

            val startRotation = marker.rotation
            // Rotation runs over 500 ms with linear easing. A new handler is created on each call
            // and is not returned, so the rotation cannot be cancelled from outside.
            val duration: Long = 500
            val handler = Handler()
            val start = SystemClock.uptimeMillis()
            val interpolator = LinearInterpolator()
            handler.post(
                RotationAnimator(
                    start,
                    interpolator,
                    duration,
                    toRotation,
                    startRotation,
                    marker,
                    handler
                )
            )
        }
    }

    override fun animateCameraToBounds(
        listOfLocation: ArrayList<com.prilaria.utils.location.LatLng>,
        boundPadding: Int,
        duration: Int
    ) {
        if (listOfLocation.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            listOfLocation.forEach { builder.include(it.toGoogleLatLng()) }

            // Positive padding is capped at 10% of the smaller screen side. For example, on a 1080
            // px wide portrait screen the cap is 108, so 200 becomes 108. Zero or negative padding
            // is passed through unchanged.
            val padding =
                if (boundPadding > 0) min(getPercentOfScreenSize(objUtils.context, 0.1), boundPadding)
                    .toInt() else boundPadding

            // The animation length is given in milliseconds, and no completion callback is
            // attached.
            map?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(builder.build(), padding),
                duration,
                null
            )
        }
    }

    override fun getMaxZoom(): Float {
        // Returns the camera's current zoom, not a maximum limit. Before the map is ready it
        // returns 0.
        map?.cameraPosition?.let {
            return it.zoom
        }
        return 0f
    }

    override fun getCameraPosition(): com.prilaria.utils.location.LatLng {
        map?.let {
            val target = it.cameraPosition.target
            // Both coordinates are rounded to eight decimals. For example, 12.3456789012 becomes
            // 12.3456789.
            return com.prilaria.utils.location.LatLng(
                roundToEightDecimals(target.latitude),
                roundToEightDecimals(target.longitude)
            )
        }

        // Before the map is ready this returns (0.0, 0.0), which callers cannot tell apart from a
        // real position at that point.
        return com.prilaria.utils.location.LatLng(0.0, 0.0)
    }

    private fun roundToEightDecimals(value: Double): Double {
        val roundedString = String.format(Locale.US, "%.8f", value)
        return roundedString.toDouble()
    }

    private fun getPercentOfScreenSize(context: Context?, percent: Double): Int {
        // This returns 0 when the context or its display metrics are missing. In that case
        // animateCameraToBounds uses zero padding.
        return context?.resources?.displayMetrics?.let {
            (min(it.widthPixels, it.heightPixels) * percent).toInt()
        } ?: 0
    }

    /**
     * Returns the first marker whose tag matches, so with duplicate tags the earliest added wins.
     * Markers with a null tag never match, because tagMarker is non-null.
     */
    private fun findMarker(tagMarker: String): Marker? = markers.firstOrNull { tagMarker == it.tag as String? }

    @SuppressLint("MissingPermission")
    fun applyMapSettings(hasPermission: Boolean) {
        map?.apply {
            // The my-location layer is touched only when the permission is actually held. The
            // button flag, by contrast, follows hasPermission either way.
            if (objUtils.hasLocationPermission()) isMyLocationEnabled = hasPermission
            uiSettings.isMyLocationButtonEnabled = hasPermission
            isBuildingsEnabled = true
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isZoomGesturesEnabled = true
            uiSettings.isMapToolbarEnabled = false
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // This lifecycle path passes no saved state to the MapView. Only onCreate(Bundle) passes
        // state through.
        mapView?.onCreate(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        mapView?.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mapView?.onCreate(savedInstanceState)
    }

    override fun onResume() {
        mapView?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Pause and destroy always reach the MapView, like create and resume.
        mapView?.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView?.onDestroy()
    }

    override fun setAllGesturesEnabled(isEnable: Boolean) {
        map?.uiSettings?.setAllGesturesEnabled(isEnable)
    }

    override fun setCompassEnabled(isEnable: Boolean) {
        map?.uiSettings?.isCompassEnabled = isEnable
    }

    override fun isWithinBounds(location: com.prilaria.utils.location.LatLng): Boolean {
        val map = map ?: return false
        val latLngBounds = map.projection.visibleRegion.latLngBounds
        return latLngBounds.contains(location.toGoogleLatLng())
    }

    override fun toScreenPoint(location: com.prilaria.utils.location.LatLng): Point? {
        return map?.projection?.toScreenLocation(location.toGoogleLatLng())
    }

    override fun addCircle(
        center: com.prilaria.utils.location.LatLng,
        radius: Double,
        color: Int?,
        strokeWidth: Float?,
        strokeColor: Int?
    ) {
        map?.apply {
            var circleMarker = CircleOptions()
                .center(center.toGoogleLatLng())
                .radius(radius)

            circleMarker = color?.let { circleMarker.fillColor(color) } ?: circleMarker
            circleMarker = strokeWidth?.let { circleMarker.strokeWidth(strokeWidth) } ?: circleMarker
            circleMarker = strokeColor?.let { circleMarker.strokeColor(strokeColor) } ?: circleMarker

            addCircle(circleMarker)
        }
    }

    override fun setIndoorEnabled(enable: Boolean): MapProvider {
        // Only records the flag that controls clustering. The flag has an effect only if it is set
        // before the getMapAsync callback, where the cluster manager is created.
        clusterEnabled = enable
        return this
    }

    override fun addMarkers(location: List<MapMarker>) {
        // Each MapMarker is wrapped as a MarkerItem, and cluster() redraws the clusters. Without a
        // cluster manager, both calls do nothing.
        clusterManager?.addItems(location.map(::MarkerItem))
        clusterManager?.cluster()
    }

    override fun showMarker(location: MapMarker) {
        clusterManager?.addItem(MarkerItem(location))
        clusterManager?.cluster()
    }

    override fun setInfoWindowContent(view: View?, textViewId: Int?) {
        (clusterManager?.renderer as? MarkerClusterRenderer)?.setCustomIconView(view, textViewId)
    }

    private fun setupClusterManager(context: Context, googleMap: GoogleMap) {
        // The manager holds the application context. The renderer receives this provider as well
        // as the manager and the map.
        val manager = ClusterManager<MarkerItem>(context.applicationContext, googleMap)
        clusterManager = manager
        manager.renderer = MarkerClusterRenderer(context, manager, googleMap, this)
    }

    fun createBitmapDescriptor(context: Context, resId: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        // The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap, so the marker icon
        // keeps the resource's own pixel dimensions.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Forwards map events to the listener
     */
    private fun setMapListeners() {
        map?.setOnMyLocationButtonClickListener {
            // gs.MapReadyListener's onMapLongClick is the my-location button call.
            listener?.onMapLongClick()
            // Returning false lets the map still run its default my-location behaviour after the
            // listener is told.
            false
        }

        map?.setOnCameraIdleListener {
            if (clusterEnabled) {
                // The cluster manager is told about idle cameras so it can re-cluster at the new
                // zoom. The listener is notified afterwards.
                clusterManager?.onCameraIdle()
            }
            listener?.onCameraIdle()
        }

        map?.setOnCameraMoveListener { listener?.onCameraMove() }

        map?.setOnMapClickListener { listener?.onMapClick(it.latitude, it.longitude) }

        map?.setOnMapLoadedCallback { listener?.onMapLoaded() }

        map?.setOnCameraMoveStartedListener { listener?.onCameraMoveStarted(it) }

        map?.setOnMarkerClickListener { marker ->
            if (clusterEnabled) {
                // The click goes to the cluster manager first and then to the listener with the
                // marker's tag. Returning true consumes the event, so the map's default click
                // handling is suppressed.
                clusterManager?.onMarkerClick(marker)
            }
            listener?.onMarkerClick(marker.tag)
            true
        }
    }

    @SuppressLint("InflateParams")
    private fun createInfoWindowAdapter(
        containerResId: Int, contentAdapter: MarkerInfoWindow
    ): GoogleMap.InfoWindowAdapter {
        return object : GoogleMap.InfoWindowAdapter {

            /**
             * One view is inflated per adapter and reused for every marker whose info window is
             * shown.
             */
            private val view: View = layoutInflater.inflate(containerResId, null)

            /**
             * The whole info window is built from the marker's snippet, not its title. Because
             * this returns a view, getInfoContents is consulted only when it returns null.
             */
            override fun getInfoWindow(marker: Marker): View? {
                return contentAdapter.bindTitle(
                    view, marker.snippet
                )
            }

            override fun getInfoContents(marker: Marker): View? {
                return contentAdapter.getEmptyView()
            }
        }
    }

    /**
     * Moves a marker from startPosition toward finalPosition on each post. The eased fraction is
     * passed to the supplied LatLngInterpolator.
     */
    private class MarkerPositionAnimator(
        private val startTime: Long,
        private val duration: Float,
        private val interpolator: Interpolator,
        private val marker: Marker,
        private val latLngInterpolator: LatLngInterpolator,
        private val startPosition: com.prilaria.utils.location.LatLng,
        private val finalPosition: com.prilaria.utils.location.LatLng,
        private val handler: Handler
    ) :
        Runnable {
        override fun run() {
            val elapsed = SystemClock.uptimeMillis() - startTime
            // The fraction t is elapsed time over the 500 ms duration. For example, 250 ms elapsed
            // gives t = 0.5.
            val t = elapsed / duration
            val v = interpolator.getInterpolation(t)
            marker.position = latLngInterpolator.interpolate(
                v,
                startPosition,
                finalPosition
            ).toGoogleLatLng()

            // The runnable reposts itself about every millisecond until the elapsed time reaches
            // the duration.
            if (t < 1) handler.postDelayed(this, 1)
        }

    }

    private class RotationAnimator(
        private val start: Long,
        private val interpolator: Interpolator,
        private val duration: Long,
        private val toRotation: Float,
        private val startRotation: Float,
        private val marker: Marker,
        private val handler: Handler
    ) :
        Runnable {
        override fun run() {
            val elapsed = SystemClock.uptimeMillis() - start
            // The fraction is clamped to 1, so the last frame lands exactly on toRotation, after
            // which reposting stops.
            val t = interpolator.getInterpolation(min(1f, elapsed.toFloat() / duration))
            val rot = t * toRotation + (1 - t) * startRotation
            // rot is a linear blend, so rotating 0 to 270 ends at 270 and rotating 0 to -270 ends
            // at 90, since 360 is added to any value below -180, which keeps the same heading.
            marker.rotation = if (-rot > 180) rot + 360 else rot
            // Frames are posted every 16 ms, which is roughly 60 per second.
            if (t < 1.0) handler.postDelayed(this, 16)
        }

    }
}
