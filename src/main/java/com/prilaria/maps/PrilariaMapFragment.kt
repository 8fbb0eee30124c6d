/*
 * Hosts a map that shows one hidden user-location marker and the caller's markers, drawn with
 * generated circular icons on a Huawei or Google provider. Markers come from fragment arguments in
 * onViewCreated or later from setMarkers, and every redraw clears the map and rebuilds them all.
 * Readiness arrives through onInfoWindowClick, which configures and draws the map, then calls the
 * host after one layout pass. Marker taps and a bottom-right button are forwarded to host
 * callbacks, and the camera frames the current location together with all markers.
 */
package com.prilaria.maps

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.common.Utils
import app.common.dpToPx
import com.prilaria.BaseFragment
import com.prilaria.R
import com.prilaria.utils.ApiAvailabilityHelper
import com.prilaria.utils.location.LatLng
import gs.MapProvider
import gs.MapReadyListener
import gs.MapType
import app.common.ViewUtils

class PrilariaMapFragment : BaseFragment(), MapReadyListener {

    companion object {
        private const val USER_MARKER_TAG = "user_location"
    }

    /**
     * Each entry's note is used as its map tag, which is how onMarkerClick finds the tapped entry
     * again.
     */
    private var markers: List<LatLng>? = null
    private var selectedMarker: LatLng? = null
    private var mapContainer: FrameLayout? = null
    private var fullScreenButton: ImageView? = null
    private var mapProvider: MapProvider? = null
    /**
     * Both icons are built together by createMarkerIcons; updateMapUi rebuilds them if either is
     * still null, e.g. when the context was missing earlier.
     */
    private var selectedMarkerIcon: Bitmap? = null
    private var markerIcon: Bitmap? = null

    private var onMarkerClickedListener: ((LatLng) -> Unit)? = null
    private var onFullScreenClickedListener: (() -> Unit)? = null
    private var onMapReadyListener: (() -> Unit)? = null

    // Draws a white circle with a drop-off icon; the selected marker gets an outline,
    // the other markers a faded circle with a tinted icon.
    private fun createMarkerIcons() {
        // Without an attached context nothing is drawn and both icons stay null.
        val ctx = context ?: return
        val size = 23.dpToPx()

        selectedMarkerIcon = android.graphics.Bitmap.createBitmap(23.dpToPx(),
            23.dpToPx(), android.graphics.Bitmap.Config.ARGB_8888)
        markerIcon = android.graphics.Bitmap.createBitmap(23.dpToPx(),
            23.dpToPx(), android.graphics.Bitmap.Config.ARGB_8888)

        val canvasSelected = android.graphics.Canvas(selectedMarkerIcon!!)
        val canvasNormal = android.graphics.Canvas(markerIcon!!)

        val background = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
        }
        background.setColor(ViewUtils.getColorStateList(ctx, R.color.white))
        background.setStroke(1, ViewUtils.getColor(ctx, R.color.primary_action))
        background.setBounds(0, 0, size, size)
        // The selected icon is painted first with the 1px primary-colored stroke, because the same
        // drawable is then changed in place for the normal icon.
        background.draw(canvasSelected)

        background.setStroke(0, ViewUtils.getColor(ctx, R.color.white))
        // Scales the current alpha to 80 percent, e.g. 255 becomes 204, giving the faded look;
        // this must stay after the selected draw.
        background.alpha = (background.alpha * 0.8).toInt()
        background.draw(canvasNormal)

        val iconMarker = ViewUtils.getDrawable(ctx, R.drawable.ic_drop_off_location)!!
        val iconWidth = 10.dpToPx()
        val iconHeight = 14.dpToPx()
        // Centers the icon in the circle: if one dp were 2 px, size 46 and width 20 give left 13,
        // and height 28 gives top 9.
        val left = (size - iconWidth) / 2
        val top = (size - iconHeight) / 2
        iconMarker.setBounds(left, top, left + iconWidth, top + iconHeight)
        // The icon is drawn untinted onto the selected bitmap before tinting, so only the normal
        // icon gets the ternary color.
        iconMarker.draw(canvasSelected)

        // mutate keeps the tint from spreading to other drawables loaded from the same resource,
        // which otherwise share state.
        val newIcon = iconMarker.mutate()
        newIcon.setTint(ViewUtils.getColor(ctx, R.color.ternary_color))
        newIcon.draw(canvasNormal)
    }


    private fun initMapProvider() {
        // The container exists only after onCreateView, so calling this earlier creates no
        // provider.
        mapContainer ?: return
        val provider =
            MapProviders.createMapProvider(
                ApiAvailabilityHelper.isHmsOnly(),
                objUtils,
                layoutInflater
            )
        mapProvider = provider
        // Registered before attaching, so callbacks raised once the map view is attached already
        // have a receiver.
        provider.setMapListener(this)
        Utils.runSafely {
            attachMapToLayout(provider)
        }
        // The provider observes the view lifecycle, not the fragment's, so it follows view
        // creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(provider)
    }

    private fun attachMapToLayout(mapProvider: MapProvider) {
        mapProvider.attachMapView(mapContainer!!)
    }

    private fun updateMapUi(mapProvider: MapProvider) {
        println("compose,fragment updateMapUi $mapProvider")
        // Each redraw starts from an empty map, so repeated calls replace markers instead of
        // stacking them.
        mapProvider.clearMap()
        val lat = objUtils.latLng.latitude
        val lng = objUtils.latLng.longitude
        if (selectedMarkerIcon == null || markerIcon == null) {
            createMarkerIcons()
        }

        mapProvider.addMarker(
            icon = R.drawable.car_test,
            latitude = lat,
            longitude = lng,
            isTitleNeeded = false,
            tag = USER_MARKER_TAG,
        )
        // The user-location marker is kept hidden, yet the same coordinates are still framed by
        // moveCameraToMarkers.
        mapProvider.setMarkerVisible(false, USER_MARKER_TAG)
        markers?.forEach { latLng ->
            mapProvider.addMarkerWithIcon(
                icon = if (latLng.note.equals(selectedMarker?.note, true)) selectedMarkerIcon!! else markerIcon!!,
                latitude = latLng.latitude,
                longitude = latLng.longitude,
                isTitleNeeded = false,
                tag = latLng.note,
                anchorX = 0.5f,
                anchorY = 0.5f
            )
            mapProvider.setMarkerVisible(true, latLng.note)
        }
        moveCameraToMarkers(false)
    }


    private fun createFullScreenButton(): ImageView {
        val iconBtn = requireContext()
        val imageView = ImageView(iconBtn).apply {
            layoutParams = FrameLayout.LayoutParams(
                34.dpToPx(), 34.dpToPx()
            ).apply {
                bottomMargin = 16.dpToPx()
                rightMargin = 16.dpToPx()
                // Sits in the bottom-right corner over the map, 34dp square with 16dp margins and
                // 6dp padding around the icon.
                gravity = Gravity.BOTTOM or Gravity.RIGHT
            }
            val padding = 6f.dpToPx()
            setPadding(padding, padding, padding, padding)
            background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view_bg)
                    ?.mutate()
                    ?.apply { setTint(Color.WHITE) }
            setImageResource(R.drawable.ic_fullscreen)
            tag = R.drawable.ic_fullscreen
            imageTintList =
                ViewUtils.getColorStateList(context, R.color.dark_gray_17)
        }
        ViewUtils.setClickListener(imageView) {
            onFullScreenButtonClicked(it)
        }
        fullScreenButton = imageView
        return imageView
    }

    private fun onFullScreenButtonClicked(view: View?) {
        onFullScreenClickedListener?.invoke()
    }

    fun setOnFullScreenClickedListener(block: () -> Unit) {
        println("compose,fragment setOnFullScreenClickedListener")
        onFullScreenClickedListener = block
    }

    fun setOnMarkerClickedListener(block: (LatLng) -> Unit) {
        println("compose,fragment setOnMarkerClickedListener")
        onMarkerClickedListener = block
    }

    fun setOnMapReadyListener(block: () -> Unit) {
        onMapReadyListener = block
    }

    fun updateFullScreenIcon(isFull: Boolean) {
        println("compose,fragment updateFullScreenIcon $isFull")
        val imageRes = if (isFull) R.drawable.ic_fullscreen_exit_close else R.drawable.ic_fullscreen
        fullScreenButton?.setImageResource(imageRes)
    }

    fun setMarkers(selectedMarker: LatLng?, markers: List<LatLng>?) {
        this.selectedMarker = selectedMarker
        this.markers = markers
        // Before the map is ready the values are only stored; the ready callback later draws them
        // via updateMapUi.
        val mapProvider = mapProvider ?: return
        updateMapUi(mapProvider)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        println("compose,fragment onCreateView $this")
        val root = FrameLayout(requireContext()).apply { id = View.generateViewId() }
        mapContainer = FrameLayout(requireContext()).also {
            it.id = View.generateViewId()
            root.addView(it)
        }
        // Added after the map container so the button is drawn above the map.
        root.addView(createFullScreenButton())
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        println("compose,fragment onViewCreated $this")
        // API 33 and up use the typed getters; older versions fall back to the deprecated untyped
        // ones.
        markers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("markers", LatLng::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList("markers")
        }
        selectedMarker = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("default_select_marker", LatLng::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("default_select_marker") as? LatLng
        }
        createMarkerIcons()
        initMapProvider()
    }

    /** gs.MapReadyListener's onInfoWindowClick is the map-ready call. */
    override fun onInfoWindowClick() {
        val mProvider = mapProvider ?: return
        mProvider.setMapType(MapType.NORMAL)
        mProvider.setMyLocationEnabled(false)
        mProvider.setMyLocationButtonEnabled(false)
        mProvider.setCompassEnabled(false)
        updateMapUi(mProvider)
        // The host is told only after the drawn map's next layout; the listener removes itself, so
        // it fires once per call.
        mapContainer?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mapContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                onMapReadyListener?.invoke()
            }
        })
    }

    override fun onMarkerClick(tag: Any?) {
        if (tag == null) return
        // Tags are matched against notes by exact equality; a tag with no matching entry is
        // ignored.
        val marker = markers?.firstOrNull { it.note == tag } ?: return
        onMarkerClickedListener?.invoke(marker)
    }

    fun moveCameraToMarkers(animation: Boolean) {

        val lat = objUtils.latLng.latitude
        val lng = objUtils.latLng.longitude

        // Bounds always include the current location plus every marker, so with no markers the
        // camera frames that single point.
        val padding = 23.dpToPx()
        if (animation) {
            mapProvider?.animateCameraToBounds(
                ArrayList(
                    listOf(LatLng(lat, lng)) + (markers ?: emptyList())
                ), padding = padding, durationMs = 1200
            )
        } else {
            mapProvider?.moveCameraToBounds(
                ArrayList(
                    listOf(LatLng(lat, lng)) + (markers ?: emptyList())
                ), padding = padding
            )
        }
    }

    fun getMarkerScreenPoints(): List<Pair<LatLng, Point>>? {
        // Null when there are no markers; markers the provider cannot project are dropped, and
        // with no provider the list is empty.
        return markers?.mapNotNull { latLng ->
            mapProvider?.toScreenPoint(latLng)?.let { point -> latLng to point }
        }
    }

}
