/*
 * Wraps a Huawei map SDK MapView behind the app's MapProvider interface, so callers can use their
 * own LatLng type, string tags and ImagePath icons instead of SDK objects. attachMapView inflates
 * the map layout and asks for the map asynchronously. Until that callback stores the HuaweiMap,
 * almost every map operation silently does nothing, because each one goes through the nullable map
 * field. Markers added here are kept in markerList and found later by their string tag for icon
 * changes, animation, visibility and removal. Move and rotate animations run as Runnables that
 * repost themselves on a Handler, and lifecycle calls are passed on to the MapView.
 */
package app.map2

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
import android.widget.TextView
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
import com.prilaria.utils.location.LatLng as LatLng2
import common.AppUtils
import app.common.dpToPx
import app.extensions.notNull
import gs.MapMarker
import gs.MapProvider
import gs.MapReadyListener
import gs.MapType
import gs.MarkerInfoWindow
import logging.LatLngInterpolator

class HmsMapProvider(
    private val objUtils: AppUtils,
    private val layoutInflater: LayoutInflater
) : MapProvider {
    /**
     * Null until the getMapAsync callback in attachMapView runs; every map call goes through ?. so
     * calls made earlier are dropped.
     */
    private var map: HuaweiMap? = null
    private var listener: MapReadyListener? = null
    private var mapView: MapView? = null
    /**
     * Set to true as soon as the map is requested, before the asynchronous callback has assigned
     * map, so true here does not guarantee that map is non-null yet.
     */
    override var isReady: Boolean = false
        private set

    /**
     * Read only once, inside the map-ready callback, where it is passed to setMarkersClustering;
     * setIndoorEnabled therefore only affects the map if called before that callback fires.
     */
    private var isEnableIndoorControl = false
    /**
     * Holds every marker created through addMarkerWithIcon, in insertion order; removeMarker and
     * clearMap are the only paths that shrink it.
     */
    private var markerList = ArrayList<Marker>()

    /**
     * Linear search that returns the first marker whose tag equals the given one, so with
     * duplicate tags the marker added earliest wins. A null tag matches a marker stored with a
     * null tag. The cast holds because markers here only ever receive String? tags.
     */
    private fun findMarker(tag: String?): Marker? {
        markerList.forEach {
            if (tag == it.tag as String?) {
                return it
            }
        }
        return null;
    }

    /**
     * Takes effect only once the map exists; the adapter is rebuilt, and its layout inflated
     * again, on each call.
     */
    override fun setInfoWindowAdapter(markerWindowLayoutId: Int, adapter: MarkerInfoWindow) {
        map?.setInfoWindowAdapter(createInfoWindowAdapter(markerWindowLayoutId, adapter))
    }

    @SuppressLint("MissingPermission")
    override fun attachMapView(view: ViewGroup) {
        // Inflated without attaching (false) and added explicitly below, so the MapView lookup by
        // mapViewId must run after addView.
        val mapLayout =
            layoutInflater.inflate(layoutId, view, false)
        // The API key is read from the services config file and must be set before initialize is
        // called.
        MapsInitializer.setApiKey(
            AGConnectServicesConfig.fromContext(view.getContext()).getString(
                "client/api_key"
            )
        )
        MapsInitializer.initialize(view.context)
        view.addView(mapLayout)

        // mapView.onCreate is not called here, so lifecycle onCreate calls only reach the MapView
        // when they arrive after this assignment.
        mapView = view.findViewById<View>(mapViewId) as MapView
        mapView?.getMapAsync {
            map = it
            // setupMap runs first and the block below then overrides part of it: the my-location
            // layer and button end up off and the toolbar on, whatever setupMap chose.
            setupMap(view.context, true)
            map?.apply {
                uiSettings?.isMapToolbarEnabled = true
                isMyLocationEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
                it.setMarkersClustering(isEnableIndoorControl)
                // Fired once when the map becomes ready, not from an info-window click listener.
                listener?.onInfoWindowClick()
                setMapListeners()
            }
        }
        isReady = true
    }

    /**
     * Falls back to (0.0, 0.0) when the map has not loaded.
     */
    override fun getCameraPosition(): LatLng2 {
        map?.apply {
            val target = cameraPosition.target
            return LatLng2(target.latitude, target.longitude)
        }
        return LatLng2(0.0, 0.0)
    }

    /**
     * Returns this so calls can be chained.
     */
    override fun setIndoorEnabled(enable: Boolean): MapProvider {
        isEnableIndoorControl = enable
        return this
    }

    override fun onResume() {
        mapView?.onResume()
    }

    /**
     * Does nothing when no marker carries the tag.
     */
    override fun changeMarkerIcon(icon: Int, tag: String) {
        findMarker(tag)?.apply {
            setIcon(BitmapDescriptorFactory.fromResource(icon))
        }
    }

    /**
     * Only replaces the icon of a marker already added with this tag; it never creates one. Null
     * or empty tags are ignored, and Url or null icons leave the current icon unchanged.
     */
    override fun showMarker(location: MapMarker) {
        if (location.tag.isNullOrEmpty()) {
            return
        }
        findMarker(location.tag)?.also {
            when (val icon = location.icon) {
                is ImagePath.Bitmap -> it.setIcon(
                    BitmapDescriptorFactory.fromBitmap(icon.bitmap)
                )

                is ImagePath.Drawable -> it.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        objUtils.drawableToBitmap(icon.drawable)
                    )
                )

                is ImagePath.Resource -> it.setIcon(
                    createBitmapDescriptor(
                        objUtils.context,
                        icon.resourceId
                    )
                )

                is ImagePath.Url, null -> {}
            }
        }
    }

    /**
     * Starts a 500 ms move from the marker's current position to finalPosition along an
     * accelerate-decelerate curve. The returned Handler is the one the animator reposts itself on,
     * so removing its callbacks stops the motion. If no marker matches, the Handler is returned
     * with nothing posted. Handler() binds to the calling thread's Looper.
     */
    override fun animateMarker(
        tag: String,
        finalPosition: LatLng2,
        latLngInterpolator: LatLngInterpolator
    ): Handler {
        val handler = Handler()
        findMarker(tag)?.apply {
            handler.post(
                MarkerMoveAnimator(
                    SystemClock.uptimeMillis(),
                    500.toFloat(),
                    AccelerateDecelerateInterpolator(),
                    this,
                    latLngInterpolator,
                    LatLng2(this.position.latitude, this.position.longitude),
                    finalPosition,
                    handler
                )
            )
        }
        return handler
    }

    /**
     * Tests against the currently visible region; returns false when there is no map.
     */
    override fun isWithinBounds(location: LatLng2): Boolean = map?.let {
        it.projection.visibleRegion.latLngBounds.contains(location.toHuaweiLatLng())
    } ?: false

    /**
     * Reports only whether the map object exists.
     */
    override val isLocationEnabled: Boolean
        get() = map != null

    /**
     * Each run recomputes progress from the start time rather than counting frames, so delays
     * between frames do not stretch the total duration.
     */
    private class MarkerMoveAnimator(
        private val startTime: Long,
        private val duration: Float,
        private val interpolator: Interpolator,
        private val marker: Marker,
        private val latLngInterpolator: LatLngInterpolator,
        private val startPos: LatLng2,
        private val finalPos: LatLng2,
        private val handler: Handler
    ) : Runnable {
        private var elapsedTime: Long = 0
        private var fraction: Float = 0f
        private var interpolated: Float = 0f

        override fun run() {
            elapsedTime = SystemClock.uptimeMillis() - startTime
            // Example: 250 ms elapsed out of 500 gives fraction 0.5, which the
            // accelerate-decelerate interpolator maps to 0.5, so the marker sits halfway between
            // startPos and finalPos.
            fraction = elapsedTime / duration
            interpolated = interpolator.getInterpolation(fraction)
            marker.setPosition(
                latLngInterpolator.interpolate(interpolated, startPos, finalPos).toHuaweiLatLng()
            )
            // Until then it reposts after 1 ms. The run in which fraction first reaches or passes
            // 1 still sets a position and then stops reposting.
            if (fraction < 1) {
                handler.postDelayed(this, 1)
            }
        }
    }

    override fun setMapListener(listener: MapReadyListener) {
        this.listener = listener
    }

    /**
     * Markers added this way are always clusterable and get no anchor; a title is applied only
     * when it is non-empty.
     */
    override fun addMarkers(location: List<MapMarker>) {
        for (marker in location) {
            addMarkerWithIcon(
                icon = marker.icon,
                latitude = marker.latitude,
                longitude = marker.longitude,
                title = marker.title,
                snippet = marker.snippet,
                isTitleNeeded = marker.title.isNullOrEmpty().not(),
                tag = marker.tag,
                markerHorizontalOrigin = null,
                markerVerticalOrigin = null,
                isEnableClustering = true
            )
        }
    }

    override fun drawPolyline(
        locationList: ArrayList<LatLng2>, width: Int, polylineColor: Int
    ) {
        // Width is given in dp and converted to pixels; geodesic makes each segment follow the
        // earth's curvature.
        val polylineOptions = PolylineOptions()
            .width(dpToPx(width))
            .color(polylineColor)
            .geodesic(true)
        for (location in locationList) polylineOptions.add(location.toHuaweiLatLng())
        map?.addPolyline(polylineOptions)
    }

    /**
     * Unknown tags are ignored.
     */
    override fun rotateMarker(tag: String, toRotation: Float) {
        findMarker(tag).notNull {
            animateRotation(toRotation, this)
        }
    }

    /**
     * Returns the current camera zoom, or 0 when there is no map or camera position.
     */
    override val maxZoom: Float
        get() {
            map?.apply {
                cameraPosition?.apply {
                    return zoom
                }
            }
            return 0f
        }

    /**
     * Like MarkerMoveAnimator, progress comes from elapsed time; it reposts about every 16 ms
     * until the interpolated value reaches 1.
     */
    private class MarkerRotateAnimator(
        private val startTime: Long,
        private val interpolator: Interpolator,
        private val duration: Long,
        private val startRotation: Float,
        private val rotationDelta: Float,
        private val marker: Marker,
        private val handler: Handler
    ) : Runnable {
        override fun run() {
            val elapsed = SystemClock.uptimeMillis() - startTime
            val t = interpolator.getInterpolation(elapsed.toFloat() / duration)

            // Example: a start of 350 with a delta of 20 at t = 0.5 gives 360, which the next step
            // wraps to 0.
            var rot = startRotation + rotationDelta * t

            // Normalize to 0..360
            when {
                rot < 0f -> rot += 360f
                rot >= 360f -> rot -= 360f
            }

            marker.rotation = rot

            if (t < 1.0) {
                handler.postDelayed(this, 16) // ~60fps
            }
        }
    }

    /**
     * Animates linearly over 500 ms, turning the shorter way around the circle.
     */
    private fun animateRotation(toRotation: Float, marker: Marker) {
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        val startRotation = marker.rotation
        val interpolator = LinearInterpolator()
        val duration: Long = 500

        // Compute shortest path rotation difference
        var delta = toRotation - startRotation
        // Example: going from 350 to 10 gives a raw delta of -340, which is corrected to +20, so
        // the marker turns 20 degrees through 360 instead of 340 degrees the other way.
        if (delta > 180) delta -= 360
        else if (delta < -180) delta += 360

        val animator = MarkerRotateAnimator(
            start,
            interpolator,
            duration,
            startRotation,
            delta,
            marker,
            handler
        )
        handler.post(animator)
    }

    /**
     * Builds and adds a marker, then records it in markerList. Returns null and records nothing
     * when the map is not ready. The anchor is applied only when both origins are given; otherwise
     * the SDK default anchor stays.
     */
    private fun addMarkerWithIcon(
        icon: ImagePath?,
        latitude: Double,
        longitude: Double,
        title: String?,
        snippet: String?,
        isTitleNeeded: Boolean,
        tag: String?,
        markerHorizontalOrigin: Float?,
        markerVerticalOrigin: Float?,
        isEnableClustering: Boolean = false
    ): Marker? {
        // Add marker to the map
        return map?.let {
            var markerOptions = MarkerOptions()
            if (markerHorizontalOrigin != null && markerVerticalOrigin != null) {
                markerOptions = markerOptions.anchorMarker(
                    markerHorizontalOrigin, markerVerticalOrigin
                )
            }
            // Url and null icons add no icon option, so the SDK default marker image is used.
            when (icon) {
                is ImagePath.Bitmap -> markerOptions =
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon.bitmap))

                is ImagePath.Drawable -> markerOptions =
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(objUtils.drawableToBitmap(icon.drawable)))

                is ImagePath.Resource -> markerOptions =
                    markerOptions.icon(createBitmapDescriptor(objUtils.context, icon.resourceId))

                is ImagePath.Url, null -> {}
            }
            it.addMarker(
                markerOptions.position(LatLng(latitude, longitude))
                    .snippet(snippet)
                    .clusterable(isEnableClustering)
            )
        }.also {
            // The title is applied after creation only when requested. The tag is always set, even
            // when null, so findMarker can match it.
            if (isTitleNeeded) {
                it?.title = title
            }
            it?.tag = tag
            it?.let {
                markerList.add(it)
            }
        }
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, so non-bitmap resources
     * such as vectors can serve as marker icons. Returns null when the resource cannot be loaded.
     * The drawable needs a positive intrinsic width and height for createBitmap.
     */
    private fun createBitmapDescriptor(context: Context, resId: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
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

    override fun setAllGesturesEnabled(isEnable: Boolean) {
        map?.uiSettings?.isAllGesturesEnabled = isEnable
    }

    /**
     * Toggles the scroll, rotate, tilt and zoom gestures together with the all-gestures switch;
     * the buildings layer itself is set only in setupMap.
     */
    override fun setBuildingsEnabled(isEnable: Boolean) {
        map?.apply {
            uiSettings.isScrollGesturesEnabled = isEnable
            uiSettings.isAllGesturesEnabled = isEnable
            uiSettings.isRotateGesturesEnabled = isEnable
            uiSettings.isTiltGesturesEnabled = isEnable
            uiSettings.isZoomGesturesEnabled = isEnable
        }
    }

    override fun setCompassEnabled(isEnable: Boolean) {
        map?.uiSettings?.isCompassEnabled = isEnable
    }

    /**
     * Applies the raw-resource map style; nothing is detached or freed here.
     */
    override fun releaseMap() {
        val styleOptions = MapStyleOptions.loadRawResourceStyle(objUtils.context, R.raw.huawei_map_style)
        map?.setMapStyle(styleOptions)
    }

    /**
     * The my-location layer is enabled only when location permission is granted, while the button
     * setting is applied either way.
     */
    @SuppressLint("MissingPermission")
    fun setupMap(context: Context, isAllowLocationEnable: Boolean) {
        map?.apply {
            if (AppUtils.checkLocationPermission(context)) {
                isMyLocationEnabled = isAllowLocationEnable
            }
            uiSettings.isMyLocationButtonEnabled = isAllowLocationEnable
            isBuildingsEnabled = true
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isZoomGesturesEnabled = true
            uiSettings.isMapToolbarEnabled = false
        }
    }

    override fun moveCamera(lat: Double, lng: Double, zoom: Float) {
        val cameraPosition: CameraPosition = CameraPosition.Builder()
            .target(
                LatLng(
                    lat, lng
                )
            )
            .zoom(zoom)
            .build()
        map?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    override fun animateCamera(lat: Double, lng: Double, zoom: Float) {
        // Arguments are evaluated only when map is non-null.
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lng),
                zoom
            )
        )
    }

    override fun setTrafficEnabled(value: Boolean) {
        map?.isTrafficEnabled = value
    }

    override fun setMaxZoomPreference(value: Float) {
        map?.maxZoomPreference = value
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        map?.setPadding(left, top, right, bottom)
    }

    override fun setMyLocationEnabled(value: Boolean) {
        map?.isMyLocationEnabled = value
    }

    override fun setMyLocationButtonEnabled(value: Boolean) {
        map?.uiSettings?.isMyLocationButtonEnabled = value
    }

    override fun setMapToolbarEnabled(value: Boolean) {
        map?.uiSettings?.isMapToolbarEnabled = value
    }

    /**
     * SATELLITE and HYBRID each map to their own SDK type code; every other MapType falls back to
     * 1.
     */
    override fun setMapType(style: MapType) {
        map?.mapType = when (style) {
            MapType.SATELLITE -> 2
            MapType.HYBRID -> 4
            else -> 1
        }
    }

    /**
     * Returns the given fraction of the smaller display dimension in pixels, or 0 when the context
     * or metrics are missing; for example, a 1080x2340 display with 0.1 gives 108.
     */
    private fun getScreenFraction(context: Context?, percentage: Double): Int {
        return (context?.resources?.displayMetrics?.let {
            Math.min(it.widthPixels, it.heightPixels)
        }?.times(percentage)?.toInt() ?: 0)
    }

    override fun moveCameraToBounds(
        listOfLocation: ArrayList<LatLng2>, padding: Int
    ) {
        // These are 0 before the view is laid out, which makes minDimension negative and sends the
        // call to the single-location branch.
        val viewWidth = mapView?.width ?: 0

        val viewHeight = mapView?.height ?: 0

        // Example: a 400x800 view gives 300, halved to 150, so a requested padding of 200 becomes
        // 150; padding is capped at half of the reduced smaller side.
        val minDimension = minOf(viewWidth, viewHeight) - 100
        if ((padding > 0) && (listOfLocation.size > 1) && minDimension > 1) {
            val screenFraction = minDimension / 2
            val adjustedPadding = minOf(screenFraction, padding)
            val builder = LatLngBounds.Builder()
            listOfLocation.forEach { latLng -> builder.include(latLng.toHuaweiLatLng()) }
            map?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(builder.build(), adjustedPadding)
            )
        } else {
            // Covers zero padding, a single location or an unmeasured view; an empty list does
            // nothing.
            listOfLocation.firstOrNull()?.also {
                // no bounds to fit, so move camera to the first location with zoom 17.0f
                moveCamera(it.latitude, it.longitude, 17.0f)
            }
        }
    }

    override fun animateCameraToBounds(
        listOfLocation: ArrayList<LatLng2>, padding: Int, durationMs: Int
    ) {
        // Unlike moveCameraToBounds, a single location is still fitted as bounds, and padding is
        // capped at 10% of the smaller display dimension rather than a share of the view size.
        if (listOfLocation.isNotEmpty()) {
            var adjustedPadding = padding
            if (adjustedPadding > 0) {
                val screenFraction = getScreenFraction(objUtils.context, 0.1)
                adjustedPadding = minOf(screenFraction, padding)
            }
            val builder = LatLngBounds.Builder()
            listOfLocation.forEach { latLng ->
                builder.include(latLng.toHuaweiLatLng())
            }

            // The null callback means completion or cancellation is not reported.
            map?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    adjustedPadding
                ), durationMs, null
            )
        }
    }

    /**
     * A null layout resets the cluster icon. Otherwise the layout is captured as a bitmap and used
     * as the cluster icon, and the cluster text color is taken from the given TextView's default
     * color.
     */
    override fun setInfoWindowContent(clusterWindowLayout: View?, textViewId: Int?) {
        if (clusterWindowLayout == null) {
            map?.uiSettings?.setMarkerClusterIcon(null)
        } else {
            if (textViewId != null) {
                val textColor =
                    clusterWindowLayout.findViewById<TextView>(textViewId).textColors.defaultColor
                map?.uiSettings?.setMarkerClusterTextColor(textColor)
            }
            val bitmap = AppUtils.captureViewBitmap(clusterWindowLayout.context, clusterWindowLayout)
            map?.uiSettings?.setMarkerClusterIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }


    override fun hasMarker(tag: String): Boolean = findMarker(tag) != null

    override fun setMarkerVisible(isVisible: Boolean, tag: String) {
        findMarker(tag)?.isVisible = isVisible
    }

    override fun validateTag(tag: String) {
        findMarker(tag)?.showInfoWindow()
    }

    override fun removeMarker(tag: String) {
        findMarker(tag)?.let {
            it.remove()
            markerList.remove(it)
        }
    }

    private fun createInfoWindowAdapter(
        markerWindowLayoutId: Int, infoWindow: MarkerInfoWindow
    ): HuaweiMap.InfoWindowAdapter {
        // One view is inflated per adapter and reused for every marker, so each bindTitle call
        // overwrites the previous marker's content. getInfoWindow binds the marker's snippet, not
        // its title.
        return object : HuaweiMap.InfoWindowAdapter {
            private val infoView =
                layoutInflater.inflate(markerWindowLayoutId, null)

            override fun getInfoContents(marker: Marker): View = infoWindow.getEmptyView()

            override fun getInfoWindow(marker: Marker): View? =
                infoWindow.bindTitle(infoView, marker.snippet)
        }
    }

    private fun setMapListeners() {
        ///////////// MARKER //////////
        map?.setOnMarkerClickListener { it ->
            listener?.onMarkerClick(it.tag); true
        }

        ///////////// CAMERA //////////
        map?.setOnCameraMoveStartedListener { reason -> listener?.onCameraMoveStarted(reason) }
        map?.setOnCameraMoveListener { listener?.onCameraMove() }
        map?.setOnCameraIdleListener { listener?.onCameraIdle() }
        map?.setOnMapLoadedCallback {
            listener?.onMapLoaded()
        }
        map?.setOnMapClickListener {
            listener?.onMapClick(
                it.latitude, it.longitude
            )
        }

        // The my-location button click is reported through onMapLongClick; returning false lets
        // the map still run its default button action.
        map?.setOnMyLocationButtonClickListener {
            listener?.onMapLongClick()
            false
        }
    }

    /**
     * Delegates with no anchor and the default non-clusterable setting.
     */
    override fun addMarkerWithResId(
        drawableId: Int,
        latitude: Double,
        longitude: Double,
        title: String?,
        snippet: String?,
        isTitleNeeded: Boolean,
        tag: String?,
    ) {
        addMarkerWithIcon(
            ImagePath.Resource(drawableId), latitude, longitude, title, snippet, isTitleNeeded, tag, null, null
        )
    }

    /**
     * The anchor is applied only when both anchorX and anchorY are non-null.
     */
    override fun addMarkerWithBitmap(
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
        addMarkerWithIcon(
            ImagePath.Bitmap(icon), latitude, longitude, title, snippet, isTitleNeeded, tag, anchorX, anchorY
        )
    }

    /**
     * Clearing the map removes polylines and circles as well as markers; emptying the list keeps
     * findMarker from returning markers that are no longer on the map.
     */
    override fun clearMap() {
        markerList.clear()
        map?.clear()
    }

    override fun toScreenPoint(location: LatLng2): Point? =
        map?.projection?.toScreenLocation(location.toHuaweiLatLng())

    /**
     * Reaches the MapView only if attachMapView has already created it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mapView?.onCreate(savedInstanceState)
    }

    /**
     * The lifecycle path always passes a null saved state.
     */
    override fun onCreate(owner: LifecycleOwner) {
        mapView?.onCreate(null)
    }

    /**
     * Skipped until the map callback has run, so a MapView whose map never loaded is not destroyed
     * through this path.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (map != null) {
            mapView?.onDestroy()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (map != null) {
            mapView?.onPause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        mapView?.onResume()
    }

    val layoutId: Int get() = R.layout.hmap_view
    /**
     * Fill color, stroke width and stroke color are each applied only when supplied, leaving SDK
     * defaults for the rest.
     */
    override fun addCircle(
        center: LatLng2, radius: Double, fillColor: Int?, strokeWidth: Float?, strokeColor: Int?
    ) {
        if (this.map != null) {
            var circleOptions =
                CircleOptions().center(center.toHuaweiLatLng()).radius(radius)
            fillColor?.let { circleOptions = circleOptions.fillColor(fillColor) }
            strokeWidth?.let { circleOptions = circleOptions.strokeWidth(strokeWidth) }
            strokeColor?.let { circleOptions = circleOptions.strokeColor(it) }
            map?.addCircle(circleOptions)
        }
    }

    val mapViewId: Int get() = R.id.huawei_map_dynamic
}
