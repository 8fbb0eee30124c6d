/*
 * Adapts the Huawei HMS Map Kit to the app's MapProvider interface. attachMapView inflates the
 * layout, gives the SDK the api key from the AGConnect config, initializes it and requests the map
 * asynchronously; after that, most calls act on the delivered HuaweiMap and do nothing while it is
 * still null. Markers added here are kept in a list with their String tags, so later calls can
 * find, restyle, animate, hide or remove them by tag. Map events go to the single MapReadyListener
 * set through setMapListener, which must be set before the map arrives to get the ready call.
 * Lifecycle calls are forwarded to the MapView once it exists.
 */
package com.prilaria.maps.hms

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
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.CircleOptions
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.PolylineOptions
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import androidx.core.graphics.drawable.toBitmap
import android.widget.TextView
import com.prilaria.utils.location.LatLng as AppLatLng
import app.common.Utils
import app.extensions.notNull
import logging.LatLngInterpolator
import gs.MapMarker
import gs.MapProvider
import gs.MapReadyListener
import gs.MapType
import gs.MarkerInfoWindow

class HuaweiMapProvider(
    private val objUtils: Utils,
    private val layoutInflater: LayoutInflater,
) : MapProvider {

    /**
     * Set only inside the getMapAsync callback; while it is null, nearly every public method does
     * nothing or returns a default.
     */
    private var map: HuaweiMap? = null
    private var mapView: MapView? = null
    /**
     * The lambdas in registerMapListeners read this at event time, so replacing it later redirects
     * events; the ready call in attachMapView is skipped if it is still null then.
     */
    private var listener: MapReadyListener? = null
    /**
     * Written by setIndoorEnabled and read only once, when the map is delivered, where it sets
     * marker clustering.
     */
    private var isEnableIndoorControl = false
    /**
     * Turns true at the end of attachMapView, right after getMapAsync is requested, so isReady can
     * return true before map is set.
     */
    private var ready: Boolean = false

    /**
     * Holds every marker added through this class, in insertion order; it is the only index for
     * tag lookups, and clearMap empties it along with the map.
     */
    private val markers = mutableListOf<Marker>()

    /**
     * A linear scan returns the first marker whose tag equals the given one, so with duplicate
     * tags the earliest added marker wins and the later ones can't be reached by tag. Markers with
     * a null tag never match.
     */
    private fun findMarker(tag: String): Marker? =
        markers.firstOrNull { tag == it.tag as String? }

    fun getLayoutResId(): Int = R.layout.hmap_view

    fun getMapViewId(): Int = R.id.huawei_map_dynamic

    /**
     * Returns the given fraction of the shorter screen side in pixels, or 0 without a context; for
     * a 1080 x 2340 display and 0.1 that is 108.
     */
    private fun minScreenPercent(context: Context?, percent: Double): Int {
        val metrics = context?.resources?.displayMetrics ?: return 0
        val minSide = Math.min(metrics.widthPixels, metrics.heightPixels)
        return (percent * minSide).toInt()
    }

    /**
     * Called once from the map-ready callback, after map has been set.
     */
    private fun registerMapListeners() {
        // Returning false lets the map run its own my-location button behavior after the listener
        // is notified.
        map?.setOnMyLocationButtonClickListener {
            // gs.MapReadyListener's onMapLongClick is the my-location button call.
            listener?.onMapLongClick()
            false
        }
        map?.setOnCameraMoveListener { listener?.onCameraMove() }
        map?.setOnCameraIdleListener { listener?.onCameraIdle() }
        map?.setOnMapClickListener { loc -> listener?.onMapClick(loc.latitude, loc.longitude) }
        map?.setOnMapLoadedCallback { listener?.onMapLoaded() }
        map?.setOnCameraMoveStartedListener { reason -> listener?.onCameraMoveStarted(reason) }
        // Returning true consumes the click, so the map's own default handling of the marker does
        // not follow.
        map?.setOnMarkerClickListener {
            listener?.onMarkerClick(it.tag)
            true
        }
    }

    /**
     * Rasterizes a drawable resource at its intrinsic size, and returns null when the resource
     * can't be loaded. Bitmap.createBitmap needs a positive intrinsic width and height, so
     * drawables without one can't be used here.
     */
    private fun drawableToBitmapDescriptor(context: Context, @DrawableRes draw: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(context, draw) ?: return null
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun createInfoWindowAdapter(@LayoutRes infoWindow: Int, infoWindowAdapter: MarkerInfoWindow) =
        object : HuaweiMap.InfoWindowAdapter {
            // Inflated once per adapter and reused, so every marker's window is this same view,
            // rebound with that marker's snippet.
            private val infoView = layoutInflater.inflate(infoWindow, null)
            override fun getInfoContents(marker: Marker) = infoWindowAdapter.getEmptyView()
            override fun getInfoWindow(marker: Marker) = infoWindowAdapter.bindTitle(infoView, marker.snippet)
        }

    override fun isReady(): Boolean = ready

    /**
     * True once the map has been delivered (gs names this check isLocationEnabled).
     */
    override fun isLocationEnabled(): Boolean = map != null

    override fun onStart(owner: LifecycleOwner) = super.onStart(owner)

    /**
     * The Elvis to Unit keeps this expression-bodied override returning Unit when there is no
     * view.
     */
    override fun onResume(owner: LifecycleOwner) = mapView?.onResume() ?: Unit

    override fun onPause(owner: LifecycleOwner) {
        // Pause and destroy are forwarded whenever the view exists, like resume.
        mapView?.onPause()
    }

    override fun onStop(owner: LifecycleOwner) = super.onStop(owner)

    override fun onDestroy(owner: LifecycleOwner) {
        mapView?.onDestroy()
    }

    override fun onResume() {
        mapView?.onResume()
    }

    @SuppressLint("MissingPermission")
    override fun attachMapView(view: ViewGroup) {
        // Inflated without attaching, so it can be added explicitly below, after the SDK has been
        // given its key and initialized.
        val root = layoutInflater.inflate(getLayoutResId(), view, false)
        val agConnectConfig = AGConnectServicesConfig.fromContext(view.context)
        // The key has to be set on MapsInitializer before initialize runs and before the MapView
        // is used.
        val apiKey = agConnectConfig.getString("client/api_key")
        MapsInitializer.setApiKey(apiKey)
        MapsInitializer.initialize(view.context)
        view.addView(root)

        // The MapView is looked up in the host view after root has been added; the cast fails if
        // the id is missing or resolves to another view type.
        mapView = view.findViewById<View>(getMapViewId()) as MapView
        mapView?.getMapAsync {
            map = it
            // This runs before the next lines, which override part of it: the toolbar ends up
            // enabled and the my-location layer and button disabled, whatever configureMap set.
            configureMap(true)
            it.uiSettings.isMapToolbarEnabled = true
            it.isMyLocationEnabled = false
            it.uiSettings.isMyLocationButtonEnabled = false
            // Clustering is read from the setIndoorEnabled flag once, at this point.
            it.setMarkersClustering(isEnableIndoorControl)
            // gs.MapReadyListener's onInfoWindowClick is the map-ready call.
            listener?.onInfoWindowClick()
            // Listeners are registered after the ready call, so map events reach the listener only
            // after it has been told the map is ready.
            registerMapListeners()
        }
        ready = true
    }

    /**
     * Passes a null Bundle, so this path never restores saved MapView state; the Bundle overload
     * below does.
     */
    override fun onCreate(owner: LifecycleOwner) = mapView?.onCreate(null) ?: Unit

    override fun onCreate(savedInstanceState: Bundle?) = mapView?.onCreate(savedInstanceState) ?: Unit

    /**
     * Every gesture flag gets the same value, so scroll, rotate, tilt and zoom are turned on or
     * off together.
     */
    override fun setIntractiveEnabled(enabled: Boolean) {
        map?.apply {
            uiSettings.setScrollGesturesEnabled(enabled)
            uiSettings.setAllGesturesEnabled(enabled)
            uiSettings.isRotateGesturesEnabled = enabled
            uiSettings.setTiltGesturesEnabled(enabled)
            uiSettings.setZoomGesturesEnabled(enabled)
        }
    }

    @SuppressLint("MissingPermission")
    fun configureMap(mUiSettings: Boolean) {
        map?.apply {
            if (objUtils.hasLocationPermission()) isMyLocationEnabled = mUiSettings
            uiSettings.isMyLocationButtonEnabled = mUiSettings
            isBuildingsEnabled = true
            uiSettings.setTiltGesturesEnabled(false)
            uiSettings.setZoomControlsEnabled(false)
            uiSettings.setZoomGesturesEnabled(true)
            uiSettings.isMapToolbarEnabled = false
        }
    }

    /**
     * Icon, position and snippet come from the arguments, and the marker is recorded only if the
     * map returned one.
     */
    override fun addMarkerWithIcon(icon: Bitmap, lat: Double, lng: Double, placeName: String?, body: String?, showTitle: Boolean, tag: String?, anchorX: Float?, anchorY: Float?) {
        val marker = map?.addMarker(
            MarkerOptions()
                // An anchor is applied only when both coordinates are given.
                .run { if (anchorX != null && anchorY != null) anchorMarker(anchorX, anchorY) else this }
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
                .position(LatLng(lat, lng))
                .snippet(body),
        )
        // A true showTitle sets placeName as the title; false leaves the marker without a title.
        if (!showTitle.not()) marker?.title = placeName
        marker?.also {
            it.tag = tag
            markers.add(it)
        }
    }

    /**
     * Works like addMarkerWithIcon, but takes a drawable resource rasterized by
     * drawableToBitmapDescriptor and sets no anchor; if the resource can't be loaded, the null
     * descriptor is passed to icon.
     */
    override fun addMarker(source: Int, lat: Double, lng: Double, placeName: String?, body: String?, showTitle: Boolean, tag: String?) {
        val marker = map?.addMarker(
            MarkerOptions()
                .icon(drawableToBitmapDescriptor(objUtils.context, source))
                .position(LatLng(lat, lng))
                .snippet(body),
        )
        if (!showTitle.not()) marker?.title = placeName
        marker?.also {
            it.tag = tag
            markers.add(it)
        }
    }

    /**
     * Does nothing when the drawable can't be loaded or no marker has the tag; only the first
     * marker with that tag changes.
     */
    override fun changeMarkerIcon(source: Int, tag: String) {
        drawableToBitmapDescriptor(objUtils.context, source)?.let { findMarker(tag)?.setIcon(it) }
    }

    override fun removeMarker(tag: String) {
        // Removed markers are also dropped from the list, so later lookups by the same tag skip them.
        findMarker(tag)?.also {
            it.remove()
            markers.remove(it)
        }
    }

    /**
     * The local list is cleared along with the map's overlays, so tag lookups stop finding any
     * marker.
     */
    override fun clearMap() {
        markers.clear()
        map?.clear()
    }

    /**
     * Width is given in dp and converted to pixels by objUtils.dpToPx; points are added in list
     * order as geodesic segments.
     */
    override fun drawPolyline(locationList: ArrayList<AppLatLng>, width: Int, color: Int) {
        val polylineOptions = PolylineOptions().width(objUtils.dpToPx(width)).color(color).geodesic(true)
        for (location in locationList) polylineOptions.add(location.toHuaweiLatLng())
        map?.addPolyline(polylineOptions)
    }

    override fun releaseMap() {
        val style = MapStyleOptions.loadRawResourceStyle(objUtils.context, R.raw.huawei_map_style)
        map?.setMapStyle(style)
    }

    fun setDarkMapStyle() {
        val style = MapStyleOptions.loadRawResourceStyle(objUtils.context, R.raw.full_huawei_map_style_dark)
        map?.setMapStyle(style)
    }

    override fun setInfoWindowAdapter(layout: Int, adapter: MarkerInfoWindow) {
        map?.setInfoWindowAdapter(createInfoWindowAdapter(layout, adapter))
    }

    /**
     * Returns the current camera target, or (0.0, 0.0) until the map is delivered.
     */
    override fun getCameraPosition() = map?.cameraPosition?.target?.let { AppLatLng(it.latitude, it.longitude) } ?: AppLatLng(0.0, 0.0)

    override fun setMarkerVisible(visible: Boolean, tag: String) {
        findMarker(tag)?.isVisible = visible
    }

    override fun setMapToolbarEnabled(enabled: Boolean) {
        map?.uiSettings?.setMapToolbarEnabled(enabled)
    }

    override fun setMyLocationButtonEnabled(isEnabled: Boolean) {
        map?.uiSettings?.setMyLocationButtonEnabled(isEnabled)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        map?.isTrafficEnabled = enabled
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        map?.isMyLocationEnabled = enabled
    }

    override fun setMaxZoomPreference(maxZoom: Float) {
        map?.setMaxZoomPreference(maxZoom)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        map?.setPadding(left, top, right, bottom)
    }

    /**
     * Any MapType other than SATELLITE and HYBRID falls back to the normal map.
     */
    override fun setMapType(style: MapType) {
        val huaweiMapType = when (style) {
            MapType.SATELLITE -> HuaweiMap.MAP_TYPE_SATELLITE
            MapType.HYBRID -> HuaweiMap.MAP_TYPE_HYBRID
            else -> HuaweiMap.MAP_TYPE_NORMAL
        }
        map?.mapType = huaweiMapType
    }

    /**
     * Reports the current camera zoom, not a configured maximum, and 0 before the map is
     * delivered.
     */
    override fun getMaxZoom(): Float = map?.cameraPosition?.zoom ?: 0f

    /**
     * Uses the MapView's measured size; before layout both are 0, so diff is -100 and the
     * single-point branch runs.
     */
    override fun moveCameraToBounds(locations: ArrayList<AppLatLng>, maxZoom: Int) {
        val width = mapView?.width ?: 0
        val height = mapView?.height ?: 0
        // 100 pixels are taken off the shorter side; for a 1080 x 1920 view, diff is 980.
        val diff = Math.min(width, height) - 100

        // Bounds are used only with a positive maxZoom, at least two locations and room left after
        // the subtraction; otherwise the camera centres on the first location.
        if (maxZoom > 0 && locations.size > 1 && diff > 1) {
            // The smaller of half of diff and maxZoom is passed as the pixel padding of
            // newLatLngBounds; with diff 980 and maxZoom 300 that is min(490, 300) = 300.
            val desiredZoom = Math.min(diff / 2, maxZoom)
            val builder = LatLngBounds.Builder()
            for (location in locations) {
                builder.include(location.toHuaweiLatLng())
            }
            map?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), desiredZoom))
        } else {
            // An empty list leaves the camera where it is; otherwise the camera jumps, without
            // animation, to the first location at zoom 17.
            locations.firstOrNull()?.let { loc ->
                moveCamera(loc.latitude, loc.longitude, 17f)
            }
        }
    }

    /**
     * An empty list does nothing; a single location still builds bounds from that one point.
     */
    override fun animateCameraToBounds(listOfLocation: ArrayList<AppLatLng>, padding: Int, duration: Int) {
        if (listOfLocation.isEmpty()) return

        // A positive padding is capped at 10 percent of the shorter screen side: on a
        // 1080-pixel-wide portrait screen, 200 becomes min(108, 200) = 108. Zero or negative
        // padding passes through unchanged.
        val desiredZoom = if (padding > 0) {
            val bounds = minScreenPercent(objUtils.context, 0.1)
            Math.min(bounds, padding)
        } else {
            padding
        }

        val builder = LatLngBounds.Builder()
        for (location in listOfLocation) {
            builder.include(location.toHuaweiLatLng())
        }

        // duration goes to animateCamera as milliseconds, with no completion callback.
        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), desiredZoom), duration, null)
    }

    override fun hasMarker(tag: String): Boolean =
        findMarker(tag) != null

    /**
     * Shows the info window of the first marker with this tag, if there is one.
     */
    override fun validateTag(tag: String) {
        findMarker(tag)?.showInfoWindow()
    }

    override fun setMapListener(listener: MapReadyListener) {
        this.listener = listener
    }

    /**
     * Animates from the marker's current rotation to the target over 500 ms, posting itself again
     * about every 16 ms. Handler() binds to the calling thread's Looper, so this must be called on
     * a thread that has one.
     */
    override fun rotateMarker(tag: String, rotation: Float) {
        findMarker(tag).notNull {
            val handler = Handler()
            val startTimeMs = SystemClock.uptimeMillis()
            val durationMs = 500L
            val startRotation = this.rotation
            val outTolongInterpolator: Interpolator = LinearInterpolator()
            handler.post(object : Runnable {
                override fun run() {
                    // Fraction of the 500 ms rotation elapsed, clamped to 1 on the last frame.
                    val t = outTolongInterpolator.getInterpolation(Math.min(1f, (SystemClock.uptimeMillis() - startTimeMs).toFloat() / durationMs))
                    // A linear blend of start and target; going from 0 to -270, t = 1 gives -270,
                    // which the next step turns into 90.
                    var r = t * rotation + (1 - t) * startRotation
                    // Negative blends below -180 degrees get 360 added, which keeps the heading;
                    // all other values are applied as is.
                    r = if (-r > 180) {
                        r + 360
                    } else {
                        r
                    }
                    this@notNull.rotation = r
                    // Stops once the clamped fraction reaches 1, so the last frame applies the
                    // target blend exactly.
                    if (t < 1.0) handler.postDelayed(this, 16)
                }
            })
        }
    }

    /**
     * Returns the Handler the frames are posted to, even when no marker has the tag, in which case
     * nothing is posted; a caller can stop a running animation with removeCallbacks on it.
     */
    override fun animateMarker(tag: String, toPosition: AppLatLng, latLngInterpolator: LatLngInterpolator): Handler {
        val handler = Handler()
        findMarker(tag)?.let { foundMarker ->
            val start = AppLatLng(foundMarker.position.latitude, foundMarker.position.longitude)
            val startTimeMs = SystemClock.uptimeMillis()
            val interpolator: Interpolator = AccelerateDecelerateInterpolator()
            val duration = 500L
            handler.post(object : Runnable {
                var elapsed: Long = 0
                var t: Float = 0.toFloat()
                var v: Float = 0.toFloat()

                override fun run() {
                    elapsed = SystemClock.uptimeMillis() - startTimeMs
                    // The raw fraction of the 500 ms run, eased by
                    // AccelerateDecelerateInterpolator so the movement starts and ends slowly.
                    t = elapsed / duration.toFloat()
                    v = interpolator.getInterpolation(t)

                    foundMarker.position = latLngInterpolator.interpolate(v, start, toPosition).toHuaweiLatLng()

                    // Posts itself again after 1 ms until the raw fraction reaches 1.
                    if (t < 1) handler.postDelayed(this, 1)
                }
            })
        }
        return handler
    }

    /**
     * Jumps without animation to the new target and zoom; bearing and tilt take the builder's
     * defaults.
     */
    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        val newCamPos = CameraPosition.Builder()
            .target(LatLng(latitude, longitude))
            .zoom(zoom)
            .build()
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(newCamPos)
        map?.moveCamera(cameraUpdate)
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoomPerimeter: Float) {
        // Does nothing until getMapAsync has delivered the map, then pans and zooms to the given
        // level.
        val map = map ?: return
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude),
                zoomPerimeter,
            )
        )
    }

    /**
     * Returns this for chaining; the flag matters only if it is set before getMapAsync delivers
     * the map, since clustering is applied there once.
     */
    override fun setIndoorEnabled(enable: Boolean): MapProvider {
        isEnableIndoorControl = enable
        return this
    }

    override fun setAllGesturesEnabled(isEnable: Boolean) {
        map?.uiSettings?.setAllGesturesEnabled(isEnable)
    }

    override fun setCompassEnabled(isEnable: Boolean) {
        map?.uiSettings?.setCompassEnabled(isEnable)
    }

    /**
     * False while the map is missing; otherwise the point is tested against the bounds of the
     * region now visible.
     */
    override fun isWithinBounds(location: AppLatLng): Boolean = map?.let {
        it.projection.visibleRegion.latLngBounds.contains(location.toHuaweiLatLng())
    } ?: false

    /**
     * Null before the map is delivered; otherwise the point's pixel position in the map view,
     * which can lie off screen.
     */
    override fun toScreenPoint(location: AppLatLng): Point? =
        map?.projection?.toScreenLocation(location.toHuaweiLatLng())

    /**
     * Does nothing until the map exists; radius is in metres, and each null styling argument
     * leaves the CircleOptions default in place.
     */
    override fun addCircle(
        center: AppLatLng, radius: Double, color: Int?, strokeWidth: Float?, strokeColor: Int?
    ) {
        if (this.map != null) {
            var circleOptions =
                CircleOptions().center(center.toHuaweiLatLng()).radius(radius)
            color?.let { circleOptions = circleOptions.fillColor(color) }
            strokeWidth?.let { circleOptions = circleOptions.strokeWidth(strokeWidth) }
            strokeColor?.let { circleOptions = circleOptions.strokeColor(it) }
            map?.addCircle(circleOptions)
        }
    }

    /**
     * Each entry goes through addMarkerWithImagePath as a clusterable marker, with its title shown
     * only when it is non-empty.
     */
    override fun addMarkers(location: List<MapMarker>) {
        for (marker in location) {
            addMarkerWithImagePath(
                icon = marker.icon,
                latitude = marker.latitude,
                longitude = marker.longitude,
                title = marker.title,
                snippet = marker.snippet,
                isTitleNeeded = marker.title.isNullOrEmpty().not(),
                tag = marker.tag,
                isEnableClustering = true
            )
        }
    }

    /**
     * Only changes the icon of a marker already added, found by tag; a null or empty tag, an
     * unknown tag, or a Url or null icon changes nothing.
     */
    override fun showMarker(location: MapMarker) {
        val tag = location.tag
        if (tag.isNullOrEmpty()) {
            return
        }
        findMarker(tag)?.also {
            when (val icon = location.icon) {
                is ImagePath.Bitmap -> it.setIcon(BitmapDescriptorFactory.fromBitmap(icon.bitmap))
                is ImagePath.Drawable -> it.setIcon(BitmapDescriptorFactory.fromBitmap(icon.drawable.toBitmap()))
                is ImagePath.Resource -> it.setIcon(drawableToBitmapDescriptor(objUtils.context, icon.path))
                is ImagePath.Url, null -> {}
            }
        }
    }

    /**
     * A null view clears the custom cluster icon. Otherwise the view is drawn to a bitmap by
     * Utils.createBitmapFromView and used as the cluster icon, and when an id is passed, the
     * cluster text colour is copied from that TextView.
     */
    override fun setInfoWindowContent(view: View?, textViewId: Int?) {
        if (view == null) {
            map?.uiSettings?.setMarkerClusterIcon(null)
        } else {
            if (textViewId != null) {
                // textViewId must exist in the view, or the lookup yields null and reading
                // textColors fails.
                val textColor = view.findViewById<TextView>(textViewId)!!.textColors.defaultColor
                map?.uiSettings?.setMarkerClusterTextColor(textColor)
            }
            val bitmap = Utils.createBitmapFromView(view.context, view)
            map?.uiSettings?.setMarkerClusterIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }

    /**
     * Returns null and leaves the list untouched when the map is missing; its only caller,
     * addMarkers, always enables clustering.
     */
    private fun addMarkerWithImagePath(
        icon: ImagePath?,
        latitude: Double,
        longitude: Double,
        title: String?,
        snippet: String?,
        isTitleNeeded: Boolean,
        tag: String?,
        isEnableClustering: Boolean = false
    ): Marker? {
        return map?.let {
            var markerOptions = MarkerOptions()
            // Url and null icons are not loaded here, so those markers keep the default marker
            // image.
            when (icon) {
                is ImagePath.Bitmap -> markerOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.bitmap))
                is ImagePath.Drawable -> markerOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.drawable.toBitmap()))
                is ImagePath.Resource -> markerOptions = markerOptions.icon(drawableToBitmapDescriptor(objUtils.context, icon.path))
                is ImagePath.Url, null -> {}
            }
            it.addMarker(
                markerOptions.position(LatLng(latitude, longitude))
                    .snippet(snippet)
                    .clusterable(isEnableClustering)
            )
        }.also {
            // The title is set only when requested, but the tag is always set, so findMarker can
            // locate the marker.
            if (isTitleNeeded) {
                it?.title = title
            }
            it?.tag = tag
            it?.let { marker -> markers.add(marker) }
        }
    }
}
