/*
 * Gets device location through the HMS fused location client and passes fixes to the inherited
 * listener, falling back to stored coordinates when no fix arrives. requestLocation builds a
 * LocationRequest from LocationOptions and checks the device location settings. If they are
 * satisfied, it checks permission and calls startLocationUpdates, which registers the shared
 * callback. On a resolvable settings error it may open a resolution dialog on an Activity and
 * retries the request at most once per instance. startUpdates separately asks for the last known
 * location, with a 7-second timeout that reports stored coordinates instead. context, listener,
 * helper, requestParams, requestCode and the pending flags come from FusedLocationUtils.
 */
package app.location4;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.LocationSettingsResponse;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter;

import app.common.Utils;
import app.common.Logger;

import java.util.Collections;

import org.json.JSONException;

public class FusedLocationHelper extends FusedLocationUtils {
    /**
     * Set on the first retry and never cleared in this class, so later resolvable failures start
     * updates directly instead of retrying.
     */
    private boolean retrying = false;
    /**
     * True while a settings resolution dialog is open; cleared by onActivityResult for the
     * matching requestCode.
     */
    private boolean resolving = false;

    private LocationCallback callback;
    /**
     * Paired with callback: when both are non-null, updates can be re-registered without a new
     * settings check.
     */
    private FusedLocationProviderClient client;

    private LocationRequest request;
    /**
     * Static, so the gap between resolution dialogs holds across all instances.
     */
    private static long lastResolveTime = 0L;

    public FusedLocationHelper(Context context) {
        super(context);
    }

    /**
     * Allows a dialog only if more than 5000 ms have passed since the last one, an Activity is
     * reachable, none is open, and the user is a logged-in courier; e.g. last attempt at 1000 and
     * now 5500 gives 4500, so false.
     */
    private boolean shouldTryResolveError() {
        boolean willTryResolving = System.currentTimeMillis() - lastResolveTime > 5000
                                   && (context instanceof Activity || (PrilariaApp.getInstance().getLifecycleCallbacks().getCurrentActivity() instanceof Activity))
                                   && !resolving
                               && AppPrefs.isLoggedIn()
                               && AppPrefs.isCourier();
        Logger.debug("tloc1 FusedLocationUtils: shouldTryResolveError: " + willTryResolving);
        return willTryResolving;
    }

    /**
     * Drops any active registration before replacing request and client, so the old callback stops
     * receiving fixes.
     */
    @Override
    public void requestLocation(LocationOptions params, String source) {
        Logger.debug("tloc1 FLUH createLocationRequest: " + source);
        this.requestParams = params;
        isPermissionPending = true;

        if (client != null && callback != null) {
            client.removeLocationUpdates(callback);
        }

        request = LocationRequest.create();
        request.setInterval(params.getInterval());
        request.setPriority(params.getPriority());
        request.setFastestInterval(params.getFastestInterval());
        // Smallest displacement applies only to continuous requests.
        if (params.isContinuous()) request.setSmallestDisplacement(params.getSmallestDisplacement());

        client = LocationServices.getFusedLocationProviderClient(context);

        // Reuses an existing callback; a new one is built only after stopUpdates has nulled it.
        initCallback();

        LocationSettingsRequest settingsRequest = new LocationSettingsRequest
                .Builder()
                .addLocationRequest(request)
                .build();

        // Async: success goes to the permission check and startLocationUpdates, failure to
        // onSettingsFailure with the same params so it can retry.
        LocationServices
                .getSettingsClient(context)
                .checkLocationSettings(settingsRequest)
                .addOnSuccessListener(this::onSettingsSatisfied)
                .addOnFailureListener(e -> onSettingsFailure(params, e));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for this helper's requestCode clear resolving; every result still reaches
        // the parent.
        if (requestCode == this.requestCode) {
            resolving = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void stopUpdates() {
        // Nulling client and callback makes the next startLocationUpdates go back through
        // requestLocation.
        if (client != null && callback != null) {
            client.removeLocationUpdates(callback);
            isRequestPending = false;
            client = null;
            callback = null;
        }
    }

    @Override
    public void startUpdates() {
        // Fine or coarse permission is enough; without either, this call does nothing.
        boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!(hasPermission)) return;

        CancellationTokenSource source = new CancellationTokenSource();
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        Handler handler = new Handler();
        // Falls back to the stored coordinates if no last location arrives in time
        Runnable runnable = () -> cancelLastLocation(source);
        // Both last-location listeners remove this timeout, so it fires only if neither answers
        // within 7 seconds.
        handler.postDelayed(runnable, 7000);

        if (client == null) {
            client = LocationServices.getFusedLocationProviderClient(context);
        }

        client
                .getLastLocation()
                .addOnSuccessListener(last1 -> this.onLastLocation(handler, runnable, last1))
                .addOnFailureListener(e -> this.onLastLocationFailure(handler, runnable, e));
    }

    private void onSettingsSatisfied(LocationSettingsResponse response) {
        checkPermissionsAndRequest();
    }

    private void onSettingsFailure(LocationOptions params, Exception e){
        if (e instanceof ResolvableApiException) {
            e.printStackTrace();
            Logger.debug("tloc1 FLUH onFailure: ResolvableApiException");
            try {
                ResolvableApiException rae = (ResolvableApiException) e;
                // Whether or not a dialog is shown, the flow continues to the retry or start
                // below.
                if (shouldTryResolveError()) {
                    Activity activity = null;

                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else if (PrilariaApp.getInstance().getLifecycleCallbacks().getCurrentActivity() instanceof Activity) {
                        activity = (Activity) PrilariaApp.getInstance().getLifecycleCallbacks().getCurrentActivity();
                    }

                    if (activity != null) {
                        // The result comes back to the Activity under requestCode; onActivityResult
                        // clears resolving, so a later failure can offer the dialog again.
                        rae.startResolutionForResult(activity, requestCode);
                        Logger.debug("tloc1 FLUH onFailure: ResolvableApiException - trying to resolve error");
                        // Set after the dialog starts, so a throw from startResolutionForResult
                        // leaves resolving false and lastResolveTime unchanged.
                        resolving = true;
                        lastResolveTime = System.currentTimeMillis();
                    }
                }

                // The first failure retries the whole request after 300 ms; once retrying is set,
                // updates start even though settings are unmet.
                if (!retrying) {
                    new Handler().postDelayed(() -> retryRequest(params), 300);
                } else {
                    scheduleStartUpdates();
                }
            } catch (Exception e1) {
                // Any exception here, such as one from startResolutionForResult, is only logged,
                // so neither a retry nor a start is scheduled.
                Logger.error("tloc1 " + e1);
            }
        } else {
            // Non-resolvable settings errors are reported and logged with no retry, and
            // isPermissionPending stays true.
            new SentryErrorReporter().logCaughtError("Location Failure", Collections.singletonList(new Pair<>("source", "FLUH-settings")));
            PrilariaApp.getInstance().getAppEventTracker().logGpsDetails("FLUH - Failure Getting Settings Client: " + e.getMessage());
        }
    }

    private void scheduleStartUpdates() {
        // runSafely accepts a method that declares JSONException.
        Utils.runSafely(this::startLocationUpdates);
    }

    public void scheduleCurrentLocationFallback() {
        Utils.runSafely(this::useCurrentCoordinates);
    }

    /**
     * Reached only after the settings check succeeds; without permission the flow ends with
     * onUpdatesStopped, otherwise updates are registered.
     */
    private void checkPermissionsAndRequest() {
        boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            listener.onUpdatesStopped();
            isPermissionPending = false;
            return;
        }

        scheduleStartUpdates();
    }

    private void initCallback() {
        if (callback == null) {
            callback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    Logger.debug("tloc1 FLUH onLocationResult: " + locationResult);
                    // Only the newest fix in the batch is used.
                    Location location = locationResult.getLastLocation();
                    if (listener != null) {
                        // The fix is stored before the null and zero-longitude checks below.
                        new LocationStore(helper.getPrefs(), null).saveCurrentLocation(location);
                        // A longitude of exactly 0 is not forwarded.
                        if (location != null && location.getLongitude() != 0) {
                            listener.onLocationChanged(location);
                            // One-shot requests unregister after the first accepted fix;
                            // stopUpdates also nulls the callback, so the next request builds a
                            // fresh one.
                            if (!requestParams.isContinuous()) {
                                stopUpdates();
                            }
                            PrilariaApp.getInstance().getAppEventTracker().markLastLocationUpdate();
                        }
                    }
                }
            };
        }
    }

    /**
     * Sets retrying first, so a second resolvable failure goes to scheduleStartUpdates instead of
     * another retry.
     */
    private void retryRequest(LocationOptions params) {
        retrying = true;
        Logger.debug("tloc1 FLU onFailure: ResolvableApiException - retrying location request");
        requestLocation(params, "FLU - retry");
    }

    /**
     * Runs from the 7-second timeout in startUpdates and reports stored coordinates instead.
     */
    private void cancelLastLocation(CancellationTokenSource source) {
        source.cancel();
        scheduleCurrentLocationFallback();
    }

    /**
     * A non-null fix is stored and forwarded, while a null one triggers the stored-coordinate
     * fallback; with no listener nothing is sent, and the timeout is removed in every case.
     */
    private void onLastLocation(Handler handler, Runnable runnable, Location location) {
        if (location != null && listener != null) {
            new LocationStore(helper.getPrefs(), null).saveCurrentLocation(location);
            listener.onLocationChanged(location);
            PrilariaApp.getInstance().getAppEventTracker().markLastLocationUpdate();
        } else if (location == null && listener != null) {
            scheduleCurrentLocationFallback();
        }
        handler.removeCallbacks(runnable);
    }

    /**
     * Falls back to stored coordinates and removes the timeout, so the fallback is not sent a
     * second time.
     */
    private void onLastLocationFailure(Handler handler, Runnable runnable, Exception e) {
        Logger.error("Error trying to get last GPS location");
        scheduleCurrentLocationFallback();
        handler.removeCallbacks(runnable);
        e.printStackTrace();
        PrilariaApp.getInstance().getAppEventTracker().logGpsDetails("FLUH - Failure Getting Last Location: " + e.getMessage());
    }

    private void useCurrentCoordinates() throws JSONException {
        if (helper != null && listener != null) {
            // A fresh Location named "current" carrying only latitude and longitude from the
            // helper's stored position, with no time or accuracy.
            Location location = new Location("current");
            location.setLatitude(helper.getCurrentLocation().getLatitude());
            location.setLongitude(helper.getCurrentLocation().getLongitude());
            listener.onLocationChanged(location);
            PrilariaApp.getInstance().getAppEventTracker().markLastLocationUpdate();
        }
    }


    /**
     * Re-registers the callback on the calling thread's Looper if client and callback exist;
     * otherwise starts over through requestLocation with the last saved params.
     */
    private void startLocationUpdates() throws JSONException {
        if (client != null && callback != null) {
            client.removeLocationUpdates(callback);
            // With permission denied, this stops with onUpdatesStopped and leaves
            // isPermissionPending set.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                this.listener.onUpdatesStopped();
                return;
            }

            client.requestLocationUpdates(request, callback, Looper.myLooper());
            // Marks a live registration and no outstanding permission step.
            isRequestPending = true;
            isPermissionPending = false;
        } else {
            requestLocation(requestParams, "FLUH - Start Location Updates");
        }
    }
}
