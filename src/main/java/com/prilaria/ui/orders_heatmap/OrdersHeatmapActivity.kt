/*
 * Shows an orders heatmap on whichever map SDK the device supports, Huawei when only HMS is
 * available and Google otherwise. The same isHmsOnly check picks the map in setupMapView,
 * drawGeoJson and showCenter, so each path touches only the lateinit map it set up. The heatmap is
 * requested from the presenter only inside the map-ready callback. The show methods then hide the
 * spinner, draw the GeoJSON as styled polygons or move the camera.
 */
package com.prilaria.ui.orders_heatmap

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.binding.OrdersHeatmapBinding
import app.common.Utils
import app.di.ServiceLocator
import app.dialog.DialogUtils
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import com.google.maps.android.data.geojson.GeoJsonLayer
import app.graphql.BaseActivity
import app.heatmap.OrdersHeatmapPresenter
import app.heatmap.OrdersHeatmapView
import com.google.android.gms.maps.GoogleMap
import com.google.gson.Gson
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.prilaria.R
import com.prilaria.utils.ApiAvailabilityHelper
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.location.LatLng
import javax.inject.Inject
import kotlin.math.roundToInt
import org.json.JSONObject

class OrdersHeatmapActivity : BaseActivity(), OrdersHeatmapView {

    private lateinit var binding: OrdersHeatmapBinding
    private lateinit var googleMap: GoogleMap
    private lateinit var huaweiMap: HuaweiMap
    private var heatmapLayer: GeoJsonLayer? = null

    @Inject
    lateinit var heatmapPresenter: OrdersHeatmapPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so heatmapPresenter is set before attach below and before the map
        // callbacks call loadHeatmap.
        ServiceLocator.appComponent().heatmapBuilder().create().inject(this)
        super.onCreate(savedInstanceState)
        binding = OrdersHeatmapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupMapView()
        // Attaches this activity as the OrdersHeatmapView whose show methods below handle loading,
        // errors, the heatmap and the centre.
        heatmapPresenter.attach(this)
    }

    override fun getScreenResult(): Utils = objUtils

    /**
     * Draws a GeoJSON object on the Google map; skipped on Huawei.
     */
    private fun drawGeoJson(geoJsonObject: Any) {
        if (ApiAvailabilityHelper.isHmsOnly()) return
        // Removes the previous layer so that a second heatmap replaces the first rather than
        // stacking on top of it.
        heatmapLayer?.removeLayerFromMap()
        // GeoJsonLayer takes a JSONObject, so the untyped object is turned into a JSON string with
        // Gson and then parsed again.
        val geoJsonString = Gson().toJson(geoJsonObject)
        val layer = GeoJsonLayer(googleMap, JSONObject(geoJsonString))
        for (feature in layer.features) {
            feature.polygonStyle = GeoJsonPolygonStyle()
            val style = GeoJsonPolygonStyle().apply {
                strokeWidth = feature.getProperty("stroke-width").toFloat()
                // The stroke colour is optional; without a stroke property the style keeps its
                // default stroke colour.
                if (feature.hasProperty("stroke")) {
                    strokeColor = Color.parseColor(feature.getProperty("stroke"))
                }
                // Opacity in 0..1 is scaled to an alpha byte, for example 0.5 * 255 = 127.5, which
                // rounds to 128.
                fillColor = ColorUtils.setAlphaComponent(
                    Color.parseColor(feature.getProperty("fill")),
                    (feature.getProperty("fill-opacity").toFloat() * 255).roundToInt()
                )
            }
            feature.polygonStyle = style
        }
        // The layer is kept so the next drawGeoJson call can remove it.
        heatmapLayer = layer
        layer.addLayerToMap()
    }

    /**
     * Initializes the map (Google or Huawei) and sets up location visibility.
     */
    @SuppressLint("MissingPermission")
    private fun setupMapView() {
        if (ApiAvailabilityHelper.isHmsOnly()) {
            // Inflated with attachToRoot false and then added explicitly, so the map view becomes
            // a child of layMapContainer.
            layoutInflater.inflate(R.layout.hmap_view, binding.layMapContainer, false)
                    .also { binding.layMapContainer.addView(it) }
            binding.layMapContainer.findViewById<MapView>(R.id.huawei_map_dynamic)!!
                    .getMapAsync { map ->
                        huaweiMap = map
                        // The my-location dot is enabled only when coarse location is granted,
                        // which is why the lint warning is suppressed; the built-in location
                        // button stays hidden either way.
                        if (hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            huaweiMap.isMyLocationEnabled = true
                            huaweiMap.uiSettings.isMyLocationButtonEnabled = false
                        }
                        // The heatmap is requested only once the map is ready, so showHeatmap and
                        // showCenter never touch an uninitialized lateinit map.
                        heatmapPresenter.loadHeatmap()
                    }
        } else {
            layoutInflater.inflate(R.layout.gmap_view, binding.layMapContainer, false)
                    .also { binding.layMapContainer.addView(it) }
            binding.layMapContainer.findViewById<com.google.android.gms.maps.MapView>(R.id.google_map_dynamic)!!
                    .getMapAsync { map ->
                        googleMap = map
                        if (hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            googleMap.isMyLocationEnabled = true
                            googleMap.uiSettings.isMyLocationButtonEnabled = false
                        }
                        heatmapPresenter.loadHeatmap()
                    }
        }

    }

    /**
     * Checks if the specified permission is granted.
     */
    private fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
                context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Sets up the toolbar title and back button behavior.
     */
    private fun setupToolbar() {
        findViewById<TextView>(com.prilaria.R.id.txtTitle)!!.text = getString(R.string.lbl_orders_heatmap_title)
        if (AppPrefs.isArabic())
            // The back icon is flipped only when AppPrefs.isArabic is true.
            flipHorizontally(findViewById<ImageView>(com.prilaria.R.id.ivBack))
        findViewById<View>(com.prilaria.R.id.ivBack)!!.setOnClickListener {
            onBackPressed()
        }
    }

    override fun showLoading() {
        binding.loadingProgressBar.visibility = View.VISIBLE
    }

    override fun showError(errorMessage: String?) {
        binding.loadingProgressBar.visibility = View.GONE
        // A null or empty message falls back to the default error dialog; any other message is
        // shown as a toast.
        if (TextUtils.isEmpty(errorMessage)) DialogUtils.showDefaultErrorMessage(this) else DialogUtils.showErrorToast(this, errorMessage)
    }

    /**
     * The centre arguments are unused here; centring is done separately through showCenter.
     */
    override fun showHeatmap(geoJsonObject: Any, centerLat: String, centerLng: String) {
        binding.loadingProgressBar.visibility = View.GONE
        drawGeoJson(geoJsonObject)
    }

    override fun showCenter(centerLat: String, centerLng: String) {
        Utils.runSafely {
            val location = LatLng(centerLat!!.toDouble(), centerLng!!.toDouble())
            // This check matches the branch in setupMapView, so the map used here is the one that
            // was initialized.
            if (ApiAvailabilityHelper.isHmsOnly()) {
                huaweiMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(location.toHuaweiLatLng(), 12f)
                )
            } else {
                googleMap.animateCamera(
                        com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(location.toGoogleLatLng(), 12f)
                )
            }
        }
    }
}
