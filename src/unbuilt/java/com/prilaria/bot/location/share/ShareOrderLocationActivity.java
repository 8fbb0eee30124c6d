/*
 * Screen where the user sets pickup and drop-off locations for an order and returns them to the
 * caller. onCreate reads the order id, wires the close button, attaches or reuses the location
 * fragment and, on first creation only, reverse-geocodes the device position into a default pickup
 * location that is pushed to the fragment. Picking a location opens SelectLocationActivity with
 * request code 101, and its result is converted to a LocationBean and forwarded to the fragment.
 * When the fragment reports both locations, they are returned with RESULT_OK and the activity
 * finishes.
 */
package com.prilaria.bot.location.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prilaria.R;
import com.prilaria.bean.BookmarkPlaceBean;
import com.prilaria.bean.ReverseGeocodeBean;
import com.prilaria.location.LocationRequestData;
import com.prilaria.location.LocationResultData;
import com.prilaria.location.LocationType;
import com.prilaria.location.SelectLocationActivity;
import com.prilaria.utils.AppConstants;
import com.prilaria.utils.AppHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

import textutil.TextUtil;

import base.BaseActivity;

import callback.ApiCallback;

import network.ApiClient;

import sharelocation.ShareLocationDefaults;
import sharelocation.ShareLocationListener;

public class ShareOrderLocationActivity extends BaseActivity
        implements ShareLocationListener {

    /**
     * Set by setupFragment during onCreate, so it is non-null before any callback uses it.
     */
    private ShareLocationListener locationFragment;

    /**
     * The geocoded default pickup location, kept across recreation through onSaveInstanceState.
     */
    private LocationBean selectedLocation;

    private String orderId;

    // region Init Helper Methods

    private void initViews() {
        ((ImageView) findCachedViewById(R.id.ivClose)).setOnClickListener(view -> onCloseClicked(view));
        ((TextView) findCachedViewById(R.id.tvTitle)).setText(TextUtil.format(getString(R.string.lbl_share_locations)));
    }

    /**
     * Returns silently when offline, so no default location is set in that case. Otherwise it
     * posts the user id, auth token and current coordinates, and it hides the loading indicator on
     * every callback path.
     */
    private void reverseGeocode() {
        if (!appHelper.isNetworkAvailable()) {
            return;
        }

        // The coordinates are captured as finals, so the bean built in the callback uses exactly
        // the values that were sent.
        final double latitude = appHelper.getCurrentLocation().latitude;
        final double longitude = appHelper.getCurrentLocation().longitude;

        appHelper.showLoading();

        Map<String, String> reverseGeocodeMap = new HashMap<>();

        reverseGeocodeMap.put("current_user_id", appHelper.getUserId());
        reverseGeocodeMap.put("auth_token", appHelper.getAuthToken());
        reverseGeocodeMap.put("latitude", String.valueOf(latitude));
        reverseGeocodeMap.put("longitude", String.valueOf(longitude));

        ApiClient.getApiService().reverseGeocode(reverseGeocodeMap).n0(new ApiCallback<ReverseGeocodeBean>() {
            @Override
            public void onFailure(Call<ReverseGeocodeBean> call, Throwable t) {
                // Guards the callbacks against a helper that is no longer set by the time the
                // response arrives.
                if (appHelper == null) return;

                appHelper.hideLoading();
                appHelper.showFailureMessage();
            }

            @Override
            public void onResponse(Call<ReverseGeocodeBean> call, Response<ReverseGeocodeBean> response) {
                if (appHelper == null) return;

                appHelper.hideLoading();

                if (response.isSuccessful()) {
                    // Any body code up to 300 counts as success; for example, 200 builds the
                    // location, while 401 shows the server message.
                    if (response.body().getCode() <= 300) {
                        // Marked as a pickup location with a trimmed address, an empty area name
                        // and no bookmark.
                        selectedLocation = new LocationBean(
                                true,
                                latitude,
                                longitude,
                                response.body().getAddress().trim(),
                                "",
                                null
                        );

                        pushLocationToFragment();
                    } else {
                        appHelper.showError(response.body().getMessage());
                    }
                } else {
                    appHelper.showError(appHelper.getErrorMessage(response.f()));
                }
            }
        });
    }

    // endregion

    // region Getters/Setters

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Callers should start this activity through this intent so that readIntentExtras finds the
     * order id.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, ShareOrderLocationActivity.class);
        intent.putExtra(AppConstants.EXTRA_ORDER_ID, orderId);
        return intent;
    }

    // endregion

    // region Helper Methods

    private void readIntentExtras() {
        // orderId stays null when there are no extras or the key is absent.
        if (getIntent() == null || getIntent().getExtras() == null) return;

        if (getIntent().getExtras().containsKey(AppConstants.EXTRA_ORDER_ID)) {
            orderId = getIntent().getExtras().getString(AppConstants.EXTRA_ORDER_ID);
        }
    }

    // endregion

    // region Listeners

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void openLocationPicker(boolean isMarkedAsPickup) {
        // location may be null; then the latitude, longitude and area name sent to the picker are
        // all null.
        LocationBean location = locationFragment.getLocation(isMarkedAsPickup);

        String latitude = location != null ? String.valueOf(location.getLatitude()) : null;
        String longitude = location != null ? String.valueOf(location.getLongitude()) : null;

        // Request code 101 must match the check in onActivityResult, or the picked location is
        // ignored.
        startActivityForResult(
                SelectLocationActivity.createIntent(
                        this,
                        new LocationRequestData.Builder()
                        .setType(isMarkedAsPickup ? LocationType.PICKUP : LocationType.DROPOFF)
                        .setTitle(getString(isMarkedAsPickup ?
                                R.string.lbl_order_pickup_location : R.string.lbl_ordr_dropoff_location))
                        .setButtonText(getString(isMarkedAsPickup ?
                                R.string.lbl_confirm_pick_up : R.string.lbl_confirm_drop_off))
                        .setLatitude(latitude)
                        .setLongitude(longitude)
                        .setAreaName(location != null ? location.getAreaName() : null)
                        .setBookmark(locationFragment.getSelectedBookmark())
                        .setFromShareOrder(true)
                        .build()
                ),
                101
        );
    }

    @Override
    public void onShareLocations(LocationBean pickupLocation, LocationBean dropOffLocation, String orderId) {
        returnResult(pickupLocation, dropOffLocation, orderId);
    }

    private void onLocationResult(LocationResultData data) throws JSONException {
        // The pickup flag comes from the fragment's current selection, not from the location type
        // that was requested.
        LocationBean selectedLocation = LocationBean.from(locationFragment.isPickupSelected(), data);
        locationFragment.onLocationSelected(selectedLocation, data.getPickedByHelper());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, other request codes and null data are ignored.
        if (resultCode == RESULT_OK && requestCode == 101 && data != null) {
            LocationResultData locationResultData = LocationResultData.fromIntent(data);
            // runSafely runs the handler, which is declared to throw JSONException.
            AppHelper.runSafely(() -> onLocationResult(locationResultData));
        }
    }

    // endregion

    // region ShareLocationListener Implementation

    @Override
    public void setCurrentLocation(LocationBean location) {
        ShareLocationDefaults.setCurrentLocation(this, location);
    }

    @Override
    public LocationBean getLocation(Boolean isPickedByHelper) {
        return ShareLocationDefaults.getLocation(this, isPickedByHelper);
    }

    @Override
    public boolean isPickupSelected() {
        return ShareLocationDefaults.isPickupSelected(this);
    }

    @Override
    public BookmarkPlaceBean getSelectedBookmark() {
        return ShareLocationDefaults.getSelectedBookmark(this);
    }

    @Override
    public void onLocationSelected(LocationBean selectedBookmarkPlace, Boolean isPickedByHelper) {
        // Runs the fragment manager's Z0 before the selection is forwarded to the fragment.
        getSupportFragmentManager().Z0();

        locationFragment.onLocationSelected(selectedBookmarkPlace, isPickedByHelper);
    }

    // endregion

    // region Navigation Helper Methods

    private void showFragment(Fragment fragment) {
        // Decides which of the two transaction calls below is used; only the branch for an
        // occupied container also calls h with null.
        final boolean isFragmentAdded = getSupportFragmentManager().findFragmentById(R.id.flDataContainer) != null;

        FragmentTransaction ft = getSupportFragmentManager().n();
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

        if (isFragmentAdded) {
            ft.t(R.id.flDataContainer, fragment);

            ft.h(null);
        } else {
            ft.b(R.id.flDataContainer, fragment);
        }

        ft.j();
    }

    /**
     * Both beans travel as Parcelable extras beside the order id, then RESULT_OK is set before
     * finish so the caller receives them.
     */
    private void returnResult(LocationBean pickupLocation, LocationBean dropoffLocation, String orderId) {
        Intent returnIntent = new Intent();

        returnIntent.putExtra(AppConstants.EXTRA_PICKUP_LOCATION, pickupLocation);
        returnIntent.putExtra(AppConstants.EXTRA_DROPOFF_LOCATION, dropoffLocation);
        returnIntent.putExtra(AppConstants.RESULT_ORDER_ID, orderId);

        setResult(RESULT_OK, returnIntent);

        finish();
    }

    /**
     * Reuses a fragment restored in the container after recreation, so a second copy is not added.
     * The cast assumes that fragment is a LocationFragment.
     */
    private void setupFragment() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flDataContainer);

        if (fragment == null) {
            LocationFragment newFragment = new LocationFragment();
            locationFragment = newFragment;

            showFragment(newFragment);
        } else {
            locationFragment = (LocationFragment) fragment;
        }
    }

    /**
     * Does nothing when no fragment reference is set.
     */
    private void pushLocationToFragment() {
        if (locationFragment != null) {
            locationFragment.setCurrentLocation(selectedLocation);
        }
    }

    // endregion

    // region BaseActivity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_order_location);

        // The order id and the fragment must be ready before reverseGeocode, whose response is
        // pushed to locationFragment.
        readIntentExtras();
        initViews();
        setupFragment();

        // After recreation the saved location is restored instead of geocoding again; it is absent
        // if none was stored.
        if (savedInstanceState != null) {
            selectedLocation = savedInstanceState.getParcelable("STATE_LOCATION");
        } else {
            reverseGeocode();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (selectedLocation != null) {
            outState.putParcelable("STATE_LOCATION", selectedLocation);
        }
    }

    // endregion
}
