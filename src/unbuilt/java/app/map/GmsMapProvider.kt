/*
 * Adapts a Google Maps MapView to the MapProvider interface: it inflates the map layout into a
 * host view, waits for the GoogleMap, and then routes camera, marker, shape and gesture calls to
 * it. Nearly every call first checks googleMap, so anything issued before the async callback has
 * delivered the map is silently dropped. Two marker paths exist side by side. Markers added one by
 * one are kept in a tag-searchable list, while MapMarker items go to a ClusterManager that exists
 * only when clustering was switched on before the map arrived. Marker moves and turns are animated
 * by Runnables that re-post themselves on a Handler until their interpolation reaches the end.
 */
package app.map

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
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.common.AppUtils
import app.common.dpToPx
import app.extensions.notNull
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.clustering.ClusterManager
import com.prilaria.R
import com.prilaria.utils.location.LatLng
import gs.MapMarker
import gs.MapProvider
import gs.MapReadyListener
import gs.MapType
import gs.MarkerInfoWindow
import logging.LatLngInterpolator
import kotlin.jvm.internal.Ref
import kotlin.math.min
import java.util.Locale

class GmsMapProvider(val objUtils: AppUtils, private val layoutInflater: LayoutInflater) : MapProvider {
    private var googleMap: GoogleMap? = null
    private var listener: MapReadyListener? = null
    private var mapView: MapView? = null
    /**
     * Becomes true as soon as attachMapView returns, which can be before getMapAsync delivers the
     * map, so isReady() true does not guarantee googleMap is non-null.
     */
    private var mapReady: Boolean = false
    /**
     * Created only in the map-ready callback, and only when clusterEnabled was already true at
     * that moment; otherwise every cluster call below is a no-op.
     */
    private var clusterManager: ClusterManager<MarkerItem>? = null
    /**
     * Read at map-ready time to decide whether to build the ClusterManager, and later on each
     * camera-idle and marker-click event.
     */
    private var clusterEnabled: Boolean = false
    /**
     * Holds only markers made by addMarker and addMarkerWithIcon; clustered items live in the
     * ClusterManager and are never found by findMarker.
     */
    private val markers = ArrayList<Marker>()

    /**
     * Returns the camera's current zoom level, not a configured maximum, and 0 while no map is
     * attached.
     */
    override fun getMaxZoom(): Float {
        return googleMap?.cameraPosition?.zoom ?: 0f
    }

    /**
     * With no map yet, any location counts as outside.
     */
    override fun isWithinBounds(location: LatLng): Boolean {
        val map = googleMap ?: return false
        val latLngBounds = map.projection.visibleRegion.latLngBounds
        return latLngBounds.contains(location.toGoogleLatLng())
    }

    override fun setMapType(style: MapType) {
        googleMap?.mapType = when (style) {
            MapType.HYBRID -> GoogleMap.MAP_TYPE_HYBRID
            MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
            else -> GoogleMap.MAP_TYPE_NORMAL
        }

    }

    /**
     * Scales the screen's shorter side, e.g. a 1080x1920 display with percent 0.1 gives 108;
     * returns 0 if context or metrics are missing.
     */
    private fun percentOfScreen(context: Context?, percent: Double): Int {
        val resources = context?.resources ?: return 0
        val displayMetrics = resources.displayMetrics ?: return 0

        return (min(displayMetrics.widthPixels, displayMetrics.heightPixels) * percent).toInt()
    }

    /**
     * The bounds update needs a laid-out view; an unmeasured view gives width 0, a negative
     * safePadding, and so the single-point fallback. Example: a 1080x1920 view gives safePadding
     * 980, and a requested padding of 600 becomes min(490, 600) = 490, so padding on both sides
     * never exceeds the usable side.
     */
    override fun moveCameraToBounds(listOfLocation: ArrayList<LatLng>, padding: Int) {
        val width = mapView?.width ?: 0
        val height = mapView?.height ?: 0
        val smallestSide = min(width, height)
        val safePadding = smallestSide - MAP_SAFE_PADDING

        // Also covers an empty list, where firstOrNull yields null and the camera stays put.
        if (padding <= 0 || listOfLocation.size <= 1 || safePadding <= 1) {
            listOfLocation.firstOrNull()?.let {
                moveCamera(it.latitude, it.longitude, DEFAULT_MAP_ZOOM)
            }
        } else {
            val calculatedPadding = min(safePadding / 2, padding)
            val boundBuilder = LatLngBounds.Builder()
            listOfLocation.forEach {
                boundBuilder.include(it.toGoogleLatLng())
            }
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(boundBuilder.build(), calculatedPadding))
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap?.setPadding(left, top, right, bottom)
    }

    /**
     * Despite the name, toggles gesture settings only; isAllGesturesEnabled is written after
     * scroll, so every gesture ends up matching isEnable.
     */
    override fun setBuildingsEnabled(isEnable: Boolean) {
        googleMap?.apply {
            uiSettings?.isScrollGesturesEnabled = isEnable
            uiSettings?.isAllGesturesEnabled = isEnable
            uiSettings?.isRotateGesturesEnabled = isEnable
            uiSettings?.isTiltGesturesEnabled = isEnable
            uiSettings?.isZoomGesturesEnabled = isEnable
        }
    }

    override fun addCircle(center: LatLng, radius: Double, fillColor: Int?, strokeWidth: Float?, strokeColor: Int?) {
        googleMap?.apply {
            var circleMarker = CircleOptions()
                .center(center.toGoogleLatLng())
                .radius(radius)

            // Each optional style is applied only when given, so absent values keep the
            // CircleOptions defaults.
            circleMarker = fillColor?.let { circleMarker.fillColor(fillColor) } ?: circleMarker
            circleMarker = strokeWidth?.let { circleMarker.strokeWidth(strokeWidth) } ?: circleMarker
            circleMarker = strokeColor?.let { circleMarker.strokeColor(strokeColor) } ?: circleMarker

            // Inside apply this resolves to GoogleMap's single-argument addCircle, not this
            // provider's five-argument override.
            addCircle(circleMarker)
        }
    }

    /**
     * Only records the clustering flag; it has effect only if called before the map-ready callback
     * runs, since that is when the ClusterManager is built.
     */
    override fun setIndoorEnabled(enable: Boolean): MapProvider {
        clusterEnabled = enable
        return this
    }

    /**
     * Wraps each MapMarker in a MarkerItem and re-clusters once after adding all of them.
     */
    override fun addMarkers(location: List<MapMarker>) {
        clusterManager?.addItems(location.map(::MarkerItem))
        clusterManager?.cluster()
    }

    /**
     * Falls back to (0.0, 0.0) when no map is attached.
     */
    override fun getCameraPosition(): LatLng {
        return googleMap?.cameraPosition?.target?.let {
            LatLng(roundCoordinate(it.latitude), roundCoordinate(it.longitude))
        } ?: LatLng(0.0, 0.0)
    }

    /**
     * Rounds to eight decimals by formatting and reparsing, e.g. 12.3456789012 becomes
     * "12.34567890" and then 12.3456789.
     */
    private fun roundCoordinate(value: Double): Double {
        // Locale.US keeps the decimal separator a dot so the result can be parsed back
        return String.format(Locale.US, "%.8f", value).toDouble()
    }

    override fun setInfoWindowAdapter(@LayoutRes layoutId: Int, adapter: MarkerInfoWindow) {
        googleMap?.setInfoWindowAdapter(
            createInfoWindowAdapter(layoutId, adapter)
        )
    }

    /**
     * The layout is inflated once per adapter and the same view is rebound for every marker,
     * showing the marker's snippet. Because getInfoWindow is consulted first, getInfoContents is
     * used only when bindTitle returns null.
     */
    private fun createInfoWindowAdapter(@LayoutRes layoutId: Int, infoWindow: MarkerInfoWindow): GoogleMap.InfoWindowAdapter {
        return object : GoogleMap.InfoWindowAdapter {
            private val view: View = layoutInflater.inflate(layoutId, null)

            override fun getInfoContents(marker: Marker): View? {
                return infoWindow.getEmptyView()
            }

            override fun getInfoWindow(marker: Marker): View? {
                return infoWindow.bindTitle(view, marker.snippet)
            }
        }
    }

    private fun attachListeners() {
        googleMap?.apply {
            // Forwards to onMapLongClick and returns false, so the map's default my-location
            // behaviour still runs.
            setOnMyLocationButtonClickListener { listener?.onMapLongClick(); return@setOnMyLocationButtonClickListener false }
            // The ClusterManager re-clusters on camera idle only when clustering is on; the
            // outside listener is told in every case.
            setOnCameraIdleListener {
                if (clusterEnabled) {
                    clusterManager?.onCameraIdle()
                }
                listener?.onCameraIdle()
            }
            setOnMapClickListener { listener?.onMapClick(it.latitude, it.longitude) }
            setOnMapLoadedCallback { listener?.onMapLoaded() }
            setOnCameraMoveStartedListener { listener?.onCameraMoveStarted(it) }
            setOnCameraMoveListener { listener?.onCameraMove() }
            // Returning true consumes the click, so the map's default marker-click behaviour does
            // not run. The ClusterManager sees the click first when clustering is on, then the
            // listener gets the marker's tag.
            setOnMarkerClickListener { marker ->
                if (clusterEnabled) {
                    clusterManager?.onMarkerClick(marker)
                }
                listener?.onMarkerClick(marker.tag)
                return@setOnMarkerClickListener true
            }
        }
    }

    /**
     * Only tagged markers in the list can change; unknown tags are ignored.
     */
    override fun changeMarkerIcon(@DrawableRes markerIcon: Int, tag: String) {
        val marker = findMarker(tag) ?: return
        marker.setIcon(BitmapDescriptorFactory.fromResource(markerIcon))
    }

    /**
     * Reports only whether the GoogleMap has been delivered.
     */
    override fun isLocationEnabled(): Boolean {
        return googleMap != null
    }

    override fun isReady(): Boolean {
        return mapReady
    }

    /**
     * Removes the marker from the map and from the list, so later lookups by that tag fail.
     */
    override fun removeMarker(tag: String) {
        val marker = findMarker(tag) ?: return
        marker.remove()
        markers.remove(marker)
    }

    override fun hasMarker(tag: String): Boolean {
        return findMarker(tag) != null
    }

    override fun addMarkerWithIcon(
        icon: Bitmap,
        latitude: Double,
        longitude: Double,
        title: String?,
        snippet: String?,
        isTitleNeeded: Boolean,
        tag: String?,
        anchorX: Float?,
        anchorY: Float?
    ) {
        // The anchor is applied only when both anchorX and anchorY are given; otherwise the marker
        // keeps its default anchor.
        val marker = googleMap?.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
                .position(com.google.android.gms.maps.model.LatLng(latitude, longitude))
                .run { anchorX?.let { anchorY?.let { anchor(anchorX, anchorY) } ?: this } ?: this }
                .snippet(snippet)
        )

        // The title is set after creation, and only when requested, so a marker without it shows
        // no title.
        if (isTitleNeeded) {
            marker?.title = title
        }

        // If the map is missing, nothing is created and nothing is tracked.
        marker?.apply {
            this.tag = tag
            markers.add(this)
        }
    }

    override fun addMarker(
        @DrawableRes icon: Int,
        latitude: Double,
        longitude: Double,
        title: String?,
        snippet: String?,
        isTitleNeeded: Boolean,
        tag: String?
    ) {
        // createMarkerIcon may return null, in which case the options carry a null icon.
        val marker = googleMap?.addMarker(
            MarkerOptions()
                .icon(createMarkerIcon(objUtils.getContext(), icon))
                .position(com.google.android.gms.maps.model.LatLng(latitude, longitude))
                .snippet(snippet)
        )

        if (isTitleNeeded) {
            marker?.title = title
        }

        marker?.apply {
            this.tag = tag
            markers.add(this)
        }
    }

    override fun rotateMarker(tag: String, angle: Float) {
        findMarker(tag).notNull {
            rotateMarkerTo(angle, this)
        }
    }

    /**
     * Returns the first match, so duplicate tags resolve to the earliest-added marker. A null tag
     * matches a marker whose tag was left null.
     */
    private fun findMarker(tag: String?): Marker? {
        return markers.find { tag == it.tag as String? }
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must be called on a Looper thread,
     * normally the main one. The handler is returned so the caller can remove its callbacks and
     * stop the animation. For an unknown tag it comes back with nothing posted.
     */
    override fun animateMarker(tag: String, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator): Handler {
        val handler = Handler()
        val marker = findMarker(tag)
        if (marker != null) {
            val start = LatLng(marker.position.latitude, marker.position.longitude)
            val startTime = SystemClock.uptimeMillis()
            val interpolator = AccelerateDecelerateInterpolator()

            handler.post(
                MarkerAnimator(startTime, 500f, interpolator, marker, latLngInterpolator, start, finalPosition, handler)
            )
        }
        return handler
    }

    /**
     * Adds a single clustered item and re-clusters; it is not added to the tag list.
     */
    override fun showMarker(location: MapMarker) {
        clusterManager?.addItem(MarkerItem(location))
        clusterManager?.cluster()
    }

    /**
     * Clears both marker stores and all shapes on the map. Re-clustering after clearItems drops
     * any rendered cluster icons.
     */
    override fun clearMap() {
        markers.clear()
        clusterManager?.clearItems()
        clusterManager?.cluster()
        googleMap?.clear()
    }

    /**
     * Opens the info window of the marker with this tag, if one exists.
     */
    override fun validateTag(tag: String) {
        findMarker(tag)?.showInfoWindow()
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        val position = CameraPosition.Builder()
            .target(com.google.android.gms.maps.model.LatLng(latitude, longitude))
            .zoom(zoom)
            .build()
        googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoom: Float) {
        googleMap?.apply {
            animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    com.google.android.gms.maps.model.LatLng(latitude, longitude),
                    zoom
                )
            )
        }
    }

    override fun setMapListener(listener: MapReadyListener) {
        this.listener = listener
    }

    /**
     * An empty list returns early because LatLngBounds.Builder.build throws when nothing was
     * included. A positive padding is capped at a tenth of the screen's shorter side, e.g. 200 on
     * a 1080-wide screen becomes 108. Zero or negative padding passes through unchanged.
     */
    override fun animateCameraToBounds(
        listOfLocation: ArrayList<LatLng>,
        padding: Int,
        durationMillis: Int
    ) {
        if (listOfLocation.isEmpty()) return
        val calculatedPadding = if (padding > 0) {
            min(percentOfScreen(objUtils.getContext(), MAP_PADDING), padding)
        } else {
            padding
        }
        val boundBuilder = LatLngBounds.Builder()
        listOfLocation.forEach {
            boundBuilder.include(it.toGoogleLatLng())
        }
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(boundBuilder.build(), calculatedPadding),
            durationMillis,
            null
        )
    }

    @SuppressLint("MissingPermission")
    override fun attachMapView(view: ViewGroup) {
        view.addView(
            layoutInflater.inflate(getLayoutId(), view, false)
        )

        // The inflated layout must contain a MapView with getMapViewId(); otherwise the cast
        // throws.
        mapView = view.findViewById<View>(getMapViewId()) as MapView
        mapView?.getMapAsync { map ->
            googleMap = map
            // setupMap runs first, so the assignments below override it: the toolbar ends up on,
            // and my-location and its button end up off.
            setupMap(view.context, true)
            googleMap?.let {
                with(it) {
                    uiSettings.isMapToolbarEnabled = true
                    isMyLocationEnabled = false
                    uiSettings.isMyLocationButtonEnabled = false

                    // Clustering has to be chosen before this point; setIndoorEnabled(true) after
                    // the callback leaves clusterManager null.
                    if (clusterEnabled) {
                        setupClusterManager(view.context, map)
                    }
                    listener?.onInfoWindowClick()
                    // Listeners are attached last, after the cluster manager exists, so the
                    // camera-idle and marker-click handlers can reach it.
                    attachListeners()
                }
            }

        }

        mapReady = true
    }

    @IdRes
    open fun getMapViewId(): Int {
        return R.id.google_map_dynamic
    }

    @LayoutRes
    open fun getLayoutId(): Int {
        return R.layout.gmap_view
    }

    /**
     * The pause and destroy calls are forwarded only once the map has been delivered.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        googleMap?.let { mapView?.onDestroy() }
    }

    override fun onPause(owner: LifecycleOwner) {
        googleMap?.let { mapView?.onPause() }
    }

    /**
     * The lifecycle-owner variant always passes a null Bundle, so no saved map state is restored.
     */
    override fun onCreate(owner: LifecycleOwner) {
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

    /**
     * Turning on isMyLocationEnabled without location permission throws a SecurityException, hence
     * the check. The button setting is applied either way.
     */
    @SuppressLint("MissingPermission")
    fun setupMap(context: Context, myLocationEnabled: Boolean) {
        googleMap?.apply {
            if (AppUtils.checkLocationPermission(context)) {
                isMyLocationEnabled = myLocationEnabled
            }

            uiSettings.isMyLocationButtonEnabled = myLocationEnabled
            isBuildingsEnabled = true
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isZoomGesturesEnabled = true
            uiSettings.isMapToolbarEnabled = false
        }
    }

    override fun setAllGesturesEnabled(isEnable: Boolean) {
        googleMap?.uiSettings?.isAllGesturesEnabled = isEnable
    }

    override fun setCompassEnabled(isEnable: Boolean) {
        googleMap?.uiSettings?.isCompassEnabled = isEnable
    }

    override fun setMapToolbarEnabled(value: Boolean) {
        googleMap?.uiSettings?.isMapToolbarEnabled = value
    }

    override fun setMaxZoomPreference(value: Float) {
        googleMap?.setMaxZoomPreference(value)
    }

    override fun setMyLocationButtonEnabled(value: Boolean) {
        googleMap?.uiSettings?.isMyLocationButtonEnabled = value
    }

    @SuppressLint("MissingPermission")
    override fun setMyLocationEnabled(value: Boolean) {
        googleMap?.isMyLocationEnabled = value
    }

    override fun setTrafficEnabled(value: Boolean) {
        googleMap?.isTrafficEnabled = value

    }

    override fun toScreenPoint(location: LatLng): Point? {
        return googleMap?.projection?.toScreenLocation(location.toGoogleLatLng())
    }

    /**
     * The width is given in dp and converted to pixels. Points join in list order, and geodesic
     * draws each segment along the globe's curve.
     */
    override fun drawPolyline(locationList: ArrayList<LatLng>, widthDp: Int, color: Int) {
        val polylineOptions = PolylineOptions()
            .width(widthDp.dpToPx().toFloat())
            .color(color)
            .geodesic(true)

        locationList.forEach { polylineOptions.add(it.toGoogleLatLng()) }
        googleMap?.addPolyline(polylineOptions)
    }

    /**
     * The ClusterManager gets the application context, while the renderer gets the passed context
     * and this provider.
     */
    private fun setupClusterManager(context: Context, googleMap: GoogleMap) {
        val manager = ClusterManager<MarkerItem>(context.applicationContext, googleMap)
        clusterManager = manager
        manager.renderer = MarkerClusterRenderer(context, clusterManager!!, googleMap, this)
    }

    override fun setMarkerVisible(isVisible: Boolean, tag: String) {
        findMarker(tag)?.isVisible = isVisible
    }

    /**
     * Has effect only when clustering is active and its renderer is a MarkerClusterRenderer.
     */
    override fun setInfoWindowContent(view: View, @IdRes markerTitleViewId: Int?) {
        (clusterManager?.renderer as? MarkerClusterRenderer)?.setCustomIconView(view, markerTitleViewId)
    }

    /**
     * Loads the map style JSON from a raw resource and applies it to the map.
     */
    override fun releaseMap() {
        googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(objUtils.getContext(), R.raw.google_map_style))
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB bitmap, and returns null if the
     * resource cannot be loaded. Bitmap.createBitmap throws for drawables with no positive
     * intrinsic size.
     */
    fun createMarkerIcon(context: Context, @DrawableRes vectorId: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, vectorId) ?: return null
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
     * Each run places the marker at the position for the elapsed fraction of duration and re-posts
     * after 1 ms. It stops once the fraction reaches 1, e.g. 250 ms into 500 ms gives a fraction
     * of 0.5.
     */
    private class MarkerAnimator(
        private val startTime: Long,
        private val duration: Float,
        private val interpolator: Interpolator,
        private val marker: Marker,
        private val latLngInterpolator: LatLngInterpolator,
        private val start: LatLng,
        private val finish: LatLng,
        private val handler: Handler
    ) : Runnable {
        private var timeSinceStart = 0L
        private var interpolatedVale = 0f
        private var timePassed = 0f

        override fun run() {
            timeSinceStart = SystemClock.uptimeMillis() - startTime
            timePassed = timeSinceStart / duration
            interpolatedVale = interpolator.getInterpolation(timePassed)

            marker.position = latLngInterpolator.interpolate(interpolatedVale, start, finish).toGoogleLatLng()

            if (timePassed < 1) {
                handler.postDelayed(this, 1)
            }
        }
    }

    /**
     * The delta is passed in a FloatRef so the shortest-path adjustment made by rotateMarkerTo is
     * what the runnable reads.
     */
    private class MarkerRotator(
        private val startTime: Long,
        private val interpolator: Interpolator,
        private val duration: Long,
        private val startRotation: Float,
        private val delta: Ref.FloatRef,
        private val marker: Marker,
        private val handler: Handler
    ) : Runnable {

        override fun run() {
            val elapse = SystemClock.uptimeMillis() - startTime
            val interpolation: Float = interpolator.getInterpolation(elapse.toFloat() / duration)
            // Wraps into the range 0 to 360, e.g. a start of 350 plus a delta of 20 at
            // interpolation 0.5 gives 360, which is stored as 0.
            var rotation: Float = startRotation + delta.element * interpolation
            if (rotation < 0) {
                rotation += 360
            } else if (rotation >= 360) {
                rotation -= 360
            }

            marker.rotation = rotation
            // Re-posts every 16 ms until the linear interpolation reaches 1.
            if (interpolation < 1.0) {
                handler.postDelayed(this, 16)
            }
        }
    }

    private companion object {
        /** Fraction of the screen's smaller side used as the maximum padding. */
        private const val MAP_PADDING = 0.100
        const val MAP_SAFE_PADDING = 100
        const val DEFAULT_MAP_ZOOM = 17f
    }

    /**
     * Example: a marker at 350 turned to 10 gives a delta of -340, adjusted to +20, so it turns 20
     * degrees through 0 over 500 ms.
     */
    private fun rotateMarkerTo(destination: Float, marker: Marker) {
        val handler = Handler()
        val startTime = SystemClock.uptimeMillis()
        val startRotation = marker.rotation
        val duration: Long = 500
        val interpolator = LinearInterpolator()
        val delta = Ref.FloatRef()
        delta.element = destination - startRotation

        // Take the shorter way round
        when {
            delta.element > 180 -> delta.element -= 360
            delta.element < -180 -> delta.element += 360
        }

        handler.post(
            MarkerRotator(
                startTime, interpolator, duration,
                startRotation, delta, marker, handler
            )
        )
    }
}
