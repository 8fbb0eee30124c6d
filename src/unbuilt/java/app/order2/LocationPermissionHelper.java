package app.order2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prilaria.R;
import com.prilaria.utils.PermissionRequester;

import app.common.Utils;
import app.common.AppConstants;

import app.dialog.ClientConfig;
import app.dialog.DialogListener;
import app.dialog.DialogUtils;

import app.user.UserMode;

/**
 * Drives the location flow. It asks for the permission, or sends the user to the app details
 * screen when asking again is not possible. It then checks GPS and reports through
 * LocationListener. The context must be an Activity.
 */
public class LocationPermissionHelper {

    public boolean showing = false;
    private final Context context;
    private LocationListener listener;
    private final Utils prefs;
    public PermissionRequester requester;
    private boolean requestInProgress = false;

    public LocationPermissionHelper(Context context, PermissionRequester requester) {
        this.context = context;
        prefs = new Utils(context);
        this.requester = requester;
    }

    /**
     * Dismissing the disabled-location dialog starts the permission check over.
     */
    private void onDialogDismissed(Dialog dialog) {
        checkPermission();
    }

    /**
     * With GPS off, the enable dialog is shown. With GPS on, the listener's onLocationDisabled is
     * called.
     */
    private void handleLocationState() {
        if (!prefs.getLocationHelper().isLocationServiceEnabled()) {

            DialogUtils.showGpsEnableDialogWithCallback(context, null);
        } else {
            if (listener != null) listener.onLocationDisabled();
        }
    }

    public interface LocationListener {
        void onLocationReady();

        void onLocationDisabled();
    }

    public void checkPermission() {
        // The stored flag separates a first request from later ones. The settings path is
        // considered only after an earlier ask, when no rationale is due.
        boolean isPermissionGranted = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, AppConstants.locationPermissions[0]);
        boolean permissionAsked = prefs.getPrefs().getBoolean("is_location_permission_asked");

        if (!isPermissionGranted && permissionAsked) {
            // If the permission is already granted, it is requested again so the granted callback
            // continues the flow. Otherwise, the app details screen is the only way left to grant
            // it.
            if (ContextCompat.checkSelfPermission(context, AppConstants.locationPermissions[0])
                    == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
            } else {
                openSettings();
            }
        } else {
            requestLocationPermission();
        }
    }

    public void openSettings() {
        // Request code 556 is matched in onActivityResult, which asks for the permission again on
        // return.
        startSettingsForResult(556, null);
    }

    public void startSettingsForResult(int requestCode, Fragment fragment) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // The result goes to the fragment when one is given. Otherwise it goes to the context,
        // which must then be an Activity.
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * This reports ready only when both the permission and GPS are on. A missing permission is
     * handled before GPS.
     */
    public void recheckLocation() {
        boolean locationPermissionGranted = prefs.hasLocationPermission();
        boolean locationEnabled = prefs.getLocationHelper().isLocationServiceEnabled();
        if (locationEnabled && locationPermissionGranted) {
            if (listener != null) listener.onLocationReady();
        } else {
            if (!locationPermissionGranted)
                 showDisabledDialog();
            else if (!locationEnabled)
                DialogUtils.showGpsEnableDialogWithCallback(context, null);
        }
    }

    public boolean isLocationEnabled() {
        return prefs.getLocationHelper().isLocationServiceEnabled();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 556: back from the app details settings, 222: back from the location settings
        if (requestCode == 556) {
            requestLocationPermission();
        } else if (requestCode == 222) {
            // The recheck runs one second after returning from the location settings, not at once.
            new Handler().postDelayed(this::recheckLocation, 1000);
        }
    }

    public void showDisabledDialog() {
        showDialog(this::onDialogDismissed);
    }

    public void showDialog(final DialogListener dialogListener) {
        ClientConfig.Builder.create(context)
                .setMessage(context.getString(R.string.msg_disabled_location))
                .setIconResId(R.drawable.ic_disabled_location)
                .setAllCaps(false)
                .setPositiveText(context.getString(R.string.lbl_enable_location_settings))
                .setNegativeText(context.getString(R.string.lbl_dg_title_cancel))
                .setNegativeTextColorRes(R.color.gray_3)
                .setPositiveTextColorRes(R.color.sky_blue_color)
                .setTypeface(Typeface.SANS_SERIF)
                .setStacked(true)
                .setListener(dialogListener)
                .build()
                .show();
    }

    public void requestLocationPermission() {
        // The flag is set before the request, so checkPermission treats every later call as a
        // repeat ask.
        prefs.getPrefs().putBoolean("is_location_permission_asked", true);
        requestInProgress = true;
        requester.requestMissingPermissions(AppConstants.locationPermissions, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                requestInProgress = false;
                handleLocationState();
            }

            @Override
            public void onDenied() {
                requestInProgress = false;
                // A buyer may go on with approximate location only
                if (Utils.getUserRole() == UserMode.BUYER
                        && Utils.hasPermission("android.permission.ACCESS_COARSE_LOCATION", context)) {
                    handleLocationState();
                }
            }
        });
    }

    /**
     * The listener may be left null. Every call to it is guarded.
     */
    public LocationPermissionHelper(Context context, PermissionRequester requester, LocationListener listener) {
        this.context = context;
        prefs = new Utils(context);
        this.requester = requester;
        this.listener = listener;
    }

    /** True from the permission request until its answer arrives. */
    public boolean isRequestInProgress() {
        return requestInProgress;
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;

    }
}
