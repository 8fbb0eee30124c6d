/*
 * Shows a map location screen that is built in stages: onCreate only inflates the layout and
 * creates the map provider, and onMapLoaded calls initViews, which binds the views and then runs
 * showLocation. showLocation takes the device location as a fallback, reads the pin coordinates,
 * title and address from the intent, and drops the main pin. When the intent carries other
 * drop-off points, each one gets an icon marker drawn from an inflated layout, and after a short
 * delay the camera is fitted to all pins. Otherwise it centres on the pin at zoom 12. The
 * direction button also reads the coordinate text set there.
 */
package com.prilaria.shop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilaria.R;
import com.prilaria.bean.OrderDropOff;
import com.prilaria.maps.MapProviders;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.PermissionRequester;
import com.prilaria.utils.location.LatLng;

import app.common.AppConstants;
import app.common.Utils;
import app.common.UiExtensionsKt;

import app.binding.CustomMarkerWaypointBinding;

import app.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import app.graphql.BaseActivity;

import org.json.JSONException;

import location.RoutingSequenceAdapter;

import gs.MarkerInfoWindow;
import gs.MapProvider;
import gs.MapReadyListener;
import gs.MapType;

/**
 * Shows one location pin, plus any extra drop-off pins passed in the intent. It works on a map
 * provider that is chosen at runtime. Views are bound only once the map has loaded (onMapLoaded),
 * not in onCreate.
 */
public class ViewLocationActivity extends BaseActivity implements View.OnClickListener, MapReadyListener {

    private TextView titleText, addressText;
    private ImageView closeIcon;
    private FloatingActionButton myLocationButton;
    private LinearLayout directionButtonLayout;
    private FloatingActionButton mapStyleButton;
    private MapProvider mapView;
    /**
     * Zoom for centring on a single pin, and the fallback zoom in fitCameraToMarkers.
     */
    private final int zoomLevel = 12;
    /**
     * Coordinates kept as text and parsed with Double.parseDouble wherever they are used; both are
     * null until readIntentExtras runs.
     */
    private String latitudeText = null,
            longitudeText = null;
    private PermissionRequester helper;
    private RoutingSequenceAdapter locationHelper;
    /**
     * Device position from RoutingSequenceAdapter, used only when the intent lacks a latitude or
     * longitude key.
     */
    private double defaultLatitude, defaultLongitude;
    private Bundle intentExtras;
    /**
     * Target of the my-location button; it holds the shown pin, not the device position.
     */
    private LatLng lastLatLng;
    private LatLng locationLatLng;
    /**
     * Read before addDropOffMarkers sets the pref, so it tells whether the tooltip had been shown
     * on an earlier visit; it chooses the camera padding.
     */
    private boolean otherLocationTooltipShown;

    private void readIntentExtras() {
        if (intentExtras != null) {
            // The key is checked on the extras bundle and the value is read from the intent. A
            // missing key falls back to the device coordinate as text, so 24.7 becomes "24.7".
            latitudeText = intentExtras.containsKey(AppConstants.latitudeKey) ? getIntent().getStringExtra(AppConstants.latitudeKey) : String.valueOf(defaultLatitude);
            longitudeText = intentExtras.containsKey(AppConstants.longitudeKey) ? getIntent().getStringExtra(AppConstants.longitudeKey) : String.valueOf(defaultLongitude);

            // An empty title hides the title view, which also turns off the accessibility flag on
            // the main marker; an absent key leaves the layout's text as it is.
            if (intentExtras.containsKey(AppConstants.titleKey)) {
                if (TextUtils.isEmpty(intentExtras.getString(AppConstants.titleKey)))
                    titleText.setVisibility(View.GONE);
                else
                    titleText.setText(intentExtras.getString(AppConstants.titleKey));
            }

            if (intentExtras.containsKey(AppConstants.addressKey)) {
                // A null or empty address becomes an empty string.
                addressText.setText(TextUtils.isEmpty(intentExtras.getString(AppConstants.addressKey)) ? "" : intentExtras.getString(AppConstants.addressKey));
            }

        }
    }

    private int getMapPinResource() {
        return R.drawable.map_pin_new;
    }
    private View createDropOffMarkerView(@DrawableRes int pinResId, String title) {
        // Inflated but not attached to the window here; the caller turns its root into a bitmap
        // for the marker icon.
        final CustomMarkerWaypointBinding layoutUserBinding = CustomMarkerWaypointBinding.inflate(getLayoutInflater());

        // bindMarkerView declares JSONException, so it is run through Utils.runSafely.
        Utils.runSafely(() -> bindMarkerView(layoutUserBinding, pinResId, title));

        return layoutUserBinding.getRoot();
    }

    private void initViews() {
        setupToolbar();

        titleText = findViewById(R.id.tvLocationTitle);
        addressText = findViewById(R.id.tvAddess);
        myLocationButton = findViewById(R.id.fabMylocation);
        mapStyleButton = findViewById(R.id.fabMapStyle);
        directionButtonLayout = findViewById(R.id.llDirection);
        myLocationButton.setOnClickListener(this);
        mapStyleButton.setOnClickListener(this);
        directionButtonLayout.setOnClickListener(this);
        // The same isHmsOnly flag that picks the map provider in initMap also hides the map-style
        // button.
        mapStyleButton.setVisibility(com.prilaria.utils.ApiAvailabilityHelper.isHmsOnly() ? View.GONE : View.VISIBLE);
        // Must follow the findViewById calls, because showLocation reads titleText and
        // addressText.
        scheduleLocationLoad();
    }

    @SuppressLint("MissingPermission")
    private void initMap() {
        mapView = MapProviders.Factory
                .createMapProvider(com.prilaria.utils.ApiAvailabilityHelper.isHmsOnly(), objUtils, getLayoutInflater());
        mapView.setMapListener(this);
        Utils.runSafely(() -> setupMapContainer());
        // As a lifecycle observer, the provider receives this activity's lifecycle events.
        getLifecycle().addObserver(mapView);
    }

    private static void bindMarkerView(CustomMarkerWaypointBinding binding, int pinResId, String title) throws JSONException {
        binding.ivPin.setImageResource(pinResId);
        binding.tvTitle.setText(title);
    }

    private void setupMapContainer() throws JSONException {
        mapView.attachMapView(findViewById(R.id.layMapContainer));
    }

    private void fitCameraToMarkers(ArrayList<LatLng> latLngList) {
        try {
            // The top of the map is padded by the pin drawable's intrinsic height before the
            // bounds are applied.
            int pinHeight = ContextCompat.getDrawable(this, R.drawable.map_pin_new).getIntrinsicHeight();
            mapView.setPadding(0, pinHeight, 0, 0);
            boolean isToolTipShown = otherLocationTooltipShown;

            // 110dp when the tooltip flag was false at read time, otherwise 40dp; so a first visit
            // with drop-offs fits the bounds with 110dp of padding.
            int extraPadding = !isToolTipShown ? UiExtensionsKt.dpToPx(110f) : UiExtensionsKt.dpToPx(40f);

            mapView.moveCameraToBounds(latLngList, extraPadding);

        } catch (Exception e) {
            // Any exception above, including a null drawable, falls back to centring on the main
            // pin at zoomLevel.
            mapView.moveCamera(Double.parseDouble(latitudeText), Double.parseDouble(longitudeText), zoomLevel);
            e.printStackTrace();
        }
    }

    private void showLocation() throws JSONException {
        locationHelper = new RoutingSequenceAdapter(this);
        // The defaults are whatever the helper holds right after requestLocation returns. They
        // must be set before readIntentExtras, which falls back to them.
        locationHelper.requestLocation();

        if (locationHelper != null) {
            defaultLatitude = locationHelper.getLatitude();
            defaultLongitude = locationHelper.getLongitude();
        }

        mapView.setInfoWindowAdapter(R.layout.other_location_info_window, new MarkerInfoWindow());
        mapView.setMapToolbarEnabled(true);
        readIntentExtras();

        // Throws NumberFormatException if an extra is not numeric; the whole method runs inside
        // Utils.runSafely from scheduleLocationLoad.
        locationLatLng = new LatLng(Double.parseDouble(latitudeText), Double.parseDouble(longitudeText));
        lastLatLng = locationLatLng;


        // The snippet is the "lat,lng" text; the last flag is true only when an accessibility
        // service is on and the title is visible.
        mapView.addMarker(getMapPinResource(),locationLatLng.getLatitude(),locationLatLng.getLongitude(),titleText.getText().toString(),latitudeText + "," + longitudeText,
                com.prilaria.utils.AppUtils.isAccessibilityServiceEnabled(this) && titleText.getVisibility() == View.VISIBLE,null);

        // The main pin goes first in the list, so the fitted bounds cover it along with every
        // drop-off.
        if (intentExtras.containsKey("other_drop_location")) {
            ArrayList<LatLng> latLngList = new ArrayList<>();
            latLngList.add(locationLatLng);
            otherLocationTooltipShown = objUtils.getPrefs().getBoolean("is_other_location_tooltip_shown");
            addDropOffMarkers(latLngList);
            // The bounds are fitted 200 ms later on the main thread, after all drop-off markers
            // have been added.
            new Handler(Looper.getMainLooper()).postDelayed(() -> fitCameraToMarkers(latLngList), 200);
        } else {
            mapView.moveCamera(locationLatLng.getLatitude(), locationLatLng.getLongitude(), zoomLevel);
        }
    }

    private void selectNormalMap(Dialog dialog, View view) {
        dialog.dismiss();
        mapView.setMapType(MapType.NORMAL);
    }

    private void selectHybridMap(Dialog dialog, View view) {
        dialog.dismiss();
        mapView.setMapType(MapType.HYBRID);
    }

    private void selectSatelliteMap(Dialog dialog, View view) {
        dialog.dismiss();
        mapView.setMapType(MapType.SATELLITE);
    }

    /**
     * Setup the custom Toolbar
     */
    private void setupToolbar() {

        TextView titleTextView = findViewById(R.id.txtTitle);
        titleTextView.setText(getString(R.string.lbl_customer_location));
        setTitle(getString(R.string.lbl_customer_location));

        // closeIcon is compared in onClick, so it must be set before any click arrives.
        closeIcon = findViewById(R.id.imgClose);
        closeIcon.setOnClickListener(this);
        if (AppPrefs.isArabic()) {
            closeIcon.setScaleX(-1);
        }
    }

    private void scheduleLocationLoad() {
        Utils.runSafely(() -> showLocation());
    }

    private void showMapStyleDialog() {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_map_style);
        dialog.setCancelable(true);
        DialogUtils.setDialogWidth(this, dialog);

        TextView tvNMap = (TextView) dialog.findViewById(R.id.tvMap);
        TextView tvSMap = (TextView) dialog.findViewById(R.id.tvSatellite);
        TextView tvHMap = (TextView) dialog.findViewById(R.id.tvHybrid);

        tvNMap.setOnClickListener(view -> selectNormalMap(dialog, view));

        tvHMap.setOnClickListener(view -> selectHybridMap(dialog, view));

        tvSMap.setOnClickListener(view -> selectSatelliteMap(dialog, view));

        if (!isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    private void addDropOffMarkers(ArrayList<LatLng> latLngList) {
        // Each drop-off's coordinates are appended to the caller's list, which fitCameraToMarkers
        // uses later.
        List<OrderDropOff> dropOffList = getIntent().getParcelableArrayListExtra("other_drop_location");
        for (OrderDropOff item : dropOffList) {
            LatLng latLng = new LatLng(item.getDropOffLat(), item.getDropOffLng());
            latLngList.add(latLng);
            mapView.addMarkerWithIcon(
                    com.prilaria.utils.AppUtils.captureViewBitmap(
                            createDropOffMarkerView(
                                    R.drawable.ic_dropoff_other_view,
                                    getString(R.string.lbl_other_drop_off)
                            )
                    )
                    , item.getDropOffLat(),
                    item.getDropOffLng(),
                    getString(R.string.lbl_other_drop_off),
                    getString(R.string.lbl_other_drop_off_tooltip),
                    false,
                    getString(R.string.lbl_other_drop_off),
                    null,
                    null
            );
            // The first drop-off added while the pref is false gets validateTag with the shared
            // label, and the pref is then set to true. Later drop-offs in this loop and later
            // visits skip this step.
            if (!objUtils.getPrefs().getBoolean("is_other_location_tooltip_shown")) {
                mapView.validateTag(
                        getString(R.string.lbl_other_drop_off)
                );
                objUtils.getPrefs().putBoolean("is_other_location_tooltip_shown",true);
            }
        }
    }
    @Override
    public void onClick(View v) {
        if (v == directionButtonLayout) {
            // Opens navigation from the device's current location to the shown pin's coordinates.
            com.prilaria.utils.AppUtils.openNavigation(this, objUtils.getCurrentLocation().getLatitude(), objUtils.getCurrentLocation().getLongitude(), Double.parseDouble(latitudeText), Double.parseDouble(longitudeText));
        } else if (v == myLocationButton) {
            // Animates to the shown pin, not the device, at the provider's maximum zoom.
            mapView.animateCamera(lastLatLng.getLatitude(), lastLatLng.getLongitude(), mapView.getMaxZoom());
        } else if (v == mapStyleButton) {
            showMapStyleDialog();
        } else if (v == closeIcon) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_in_map_chat);
        helper = new PermissionRequester(this);
        intentExtras = getIntent().getExtras();

        // Only the map is set up here. Views and the location load wait for onMapLoaded, so click
        // handlers and titleText are null until then.
        initMap();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // helper is created in onCreate, so this check matters only for a callback that arrives
        // before that.
        if (helper != null)
            helper.onRequestPermissionsResult(requestCode, permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Service availability is checked again on every resume, not just at startup.
        com.prilaria.utils.ApiAvailabilityHelper.checkAvailability(this);
    }

    // gs.MapReadyListener's one abstract member; the screen loads its location once the map has
    // loaded (onMapLoaded).
    @Override
    public void onInfoWindowClick() {
    }

    @Override
    public void onMapLoaded() {
        // Views, pins and click handling are set up only here, so if the map never loads the
        // screen stays without them.
        initViews();
    }
}
