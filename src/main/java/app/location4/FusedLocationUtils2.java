/*
 * Gets device locations from the fused location provider and passes them to the inherited
 * listener, saving each real fix through LocationStore. startUpdates tries the last known location
 * first, then a one-shot current-location request with a seven-second timeout; on failure or
 * timeout it reports a location built from the helper's stored coordinates. requestLocation checks
 * location settings first; on success it starts continuous updates, and when the settings can be
 * resolved it may show the system dialog on an activity, then retries after 300 ms.
 * onActivityResult resumes or fails the request after that dialog, and stopUpdates drops the
 * client and callback so the next start rebuilds them.
 */
package app.location4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter;

import app.common.Utils;
import app.common.Logger;

import java.util.Collections;

import org.json.JSONException;

/**
 * Uses listener, helper, context, requestParams, requestCode, isPermissionPending and
 * isRequestPending inherited from FusedLocationUtils.
 */
public class FusedLocationUtils2 extends FusedLocationUtils {
    /**
     * Created lazily on demand, recreated by requestLocation, and set to null by stopUpdates.
     */
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    /**
     * Set when the delayed retry runs and not cleared in this class, so later resolvable settings
     * failures start updates directly instead of scheduling another retry.
     */
    private boolean retryPending = false;
    /**
     * True while the settings dialog is outstanding; cleared in onActivityResult, and it blocks a
     * second dialog until then.
     */
    private boolean resolutionPending = false;
    /**
     * Static, so the five-second dialog throttle in shouldTryResolveError is shared by every
     * instance.
     */
    private static long lastResolutionTime = 0;

    public FusedLocationUtils2(Context context) {
        super(context);
    }

    @SuppressLint("MissingPermission")
    private void getCurrentLocation() {
        // The token lets the timeout runnable cancel a request that is still pending.
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();

        // request timeout
        Runnable runnable = () -> onCurrentLocationTimeout(cancellationTokenSource);
        Handler handler = new Handler();
        // The no-argument Handler posts to the calling thread's looper; both result callbacks
        // remove the runnable, so the 7000 ms timeout fires only if neither arrives first.
        handler.postDelayed(runnable, 7000);

        if (locationClient == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
        }

        // Get current location with balanced power accuracy.
        locationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, cancellationTokenSource.getToken())
                .addOnSuccessListener(location -> onCurrentLocationResult(handler, runnable, location))
                .addOnFailureListener(e -> onCurrentLocationError(handler, runnable, e));
    }

    private void onCurrentLocationError(Handler handler, Runnable runnable, Exception e) {
        Logger.error("tloc1 FusedLocationUtils::getCurrentLocation: Error trying to get current GPS location");
        scheduleCachedLocation();
        handler.removeCallbacks(runnable);
        e.printStackTrace();
        PrilariaApp.getInstance().getAppEventTracker().logGpsDetails("FLU - Failure Getting Current Location: " + e.getMessage());
    }

    /**
     * A non-null fix is saved and delivered, and a null fix falls back to stored coordinates; with
     * no listener nothing is delivered, but the timeout is still removed.
     */
    private void onCurrentLocationResult(Handler handler, Runnable runnable, Location location) {
        Logger.debug("tloc1 FusedLocationUtils::getCurrentLocation: " + (location != null));
        if (location != null && listener != null) {
            new LocationStore(helper.getPrefs(), null).saveCurrentLocation(location);
            listener.onLocationChanged(location);
            PrilariaApp.getInstance().getAppEventTracker().markLastLocationUpdate();
        } else if (location == null && listener != null) {
            scheduleCachedLocation();
        }
        // Removing the timeout here keeps the cached fallback from being delivered a second time
        // after a result.
        handler.removeCallbacks(runnable);
    }

    private void onCurrentLocationTimeout(CancellationTokenSource cancellationTokenSource) {
        // Cancels the pending request before delivering the fallback.
        cancellationTokenSource.cancel();
        scheduleCachedLocation();
    }

    private void scheduleCachedLocation() {
        // buildCurrentLocation declares JSONException, so it is run through Utils.runSafely rather
        // than called directly.
        Utils.runSafely(this::buildCurrentLocation);
    }

    // the last known location
    @Override
    @SuppressLint("MissingPermission")
    public void startUpdates() {
        // When the helper reports location not ready, nothing is requested and no fallback is
        // delivered.
        if (!helper.getLocationHelper().isLocationReady()) {
            return;
        }

        if (locationClient == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
        }

        locationClient.getLastLocation()
                .addOnSuccessListener(this::onLastLocationReceived)
                .addOnFailureListener(this::onLastLocationError);
    }

    private void onLastLocationReceived(Location location) {
        Logger.debug("tloc1 FusedLocationUtils : getLastLocation: " + (location != null));
        if ( location != null && listener != null) {
            new LocationStore(helper.getPrefs(), null).saveCurrentLocation(location);
            listener.onLocationChanged(location);
            PrilariaApp.getInstance().getAppEventTracker().markLastLocationUpdate();
        } else if ( location == null && listener != null ) {
            // last-location fail but we have a listener, try current location instead
            getCurrentLocation();
        }
    }

    private void onLastLocationError(Exception e) {
        Logger.error("Error trying to get last GPS location");
        scheduleCachedLocation();
        e.printStackTrace();
        PrilariaApp.getInstance().getAppEventTracker().logGpsDetails("FLU - Failure Getting Last Location: " + e.getMessage());
    }

    @Override
    public void requestLocation(LocationOptions options, String source) {
        // Stored so startLocationUpdatesNow and onActivityResult can rebuild the same request
        // later.
        requestParams = options;
        isPermissionPending = true;

        // clean up old location request/tracking
        if (locationClient != null && locationCallback != null) {
            // Unregisters the callback from the previous client before that client is replaced, so
            // the old registration stops delivering.
            locationClient.removeLocationUpdates(locationCallback);
        }

        // create new location request/tracking
        LocationRequest.Builder builder = new LocationRequest.Builder( options.getInterval() )
                .setPriority(options.getPriority())
                .setMinUpdateIntervalMillis(options.getMinUpdateIntervalMillis());
        // The distance filter is applied only when the options define one; the same check later
        // decides whether updates stop after the first fix.
        if ( options.hasMinUpdateDistance() ) {
            builder.setMinUpdateDistanceMeters(options.getMinUpdateDistanceMeters());
        }
        locationRequest = builder.build();

        locationClient = LocationServices.getFusedLocationProviderClient(context);
        // Reuses an existing callback, so the same instance is removed and re-added on every
        // restart.
        ensureLocationCallback();
        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        Logger.debug("tloc1 FusedLocationUtils: createLocationRequest, source: "+source);

        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(context)
                .checkLocationSettings(settingsBuilder.build());
        task.addOnSuccessListener(this::onSettingsSatisfied)
                .addOnFailureListener(e -> onSettingsFailure(options, e));
    }

    private void onSettingsSatisfied(LocationSettingsResponse locationSettingsResponse) {
        startLocationUpdatesIfAvailable();
    }

    private void onSettingsFailure(LocationOptions options, Exception e) {
        // A resolvable failure means the user can change the settings through a system dialog.
        if (e instanceof ResolvableApiException) {
            e.printStackTrace();
            Logger.debug("tloc1 FLU onFailure: ResolvableApiException");
            try {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                if ( shouldTryResolveError() ) {
                    // Prefers this object's context when it is an Activity, then the lifecycle
                    // callbacks' current activity; with neither, no dialog is shown.
                    Activity activity = (Activity)(context instanceof Activity ? context : PrilariaApp.getInstance().getLifecycleCallbacks().getCurrentActivity() instanceof Activity ? PrilariaApp.getInstance().getLifecycleCallbacks().getCurrentActivity() : null);
                    if ( activity != null ) {
                        resolvable.startResolutionForResult(activity, requestCode);
                        Logger.debug("tloc1 FLU onFailure: ResolvableApiException - trying to resolve error");
                        resolutionPending = true;
                        lastResolutionTime = System.currentTimeMillis();
                    }
                }

                // Runs whether or not a dialog was shown: the first failure schedules a retry in
                // 300 ms, and later failures try to start updates with the existing request.
                if (!retryPending) {
                    new Handler().postDelayed(() -> retryLocationRequest(options), 300);
                } else {
                    startLocationUpdatesIfAvailable();
                }
            } catch (Exception e1) {
                Logger.error("tloc1 "+e1);
            }

        } else {
            // Non-resolvable failures are only reported; the listener is not told.
            SentryErrorReporter sentryErrorReporter = new SentryErrorReporter();
            sentryErrorReporter.logCaughtError("Location Failure", Collections.singletonList(new Pair<>("source", "FLU-settings")));
            PrilariaApp.getInstance().getAppEventTracker().logGpsDetails("FLU - Failure Getting Settings Client: " + e.getMessage());
        }
    }

    private void retryLocationRequest(LocationOptions options) {
        // Set before re-entering requestLocation so a repeated resolvable failure does not
        // schedule yet another retry.
        retryPending = true;
        Logger.debug("tloc1 FLU onFailure: ResolvableApiException - retrying location request");
        requestLocation(options, "FLU - retry");
    }

    @Override
    public void stopUpdates() {
        // Acts only when both exist; nulling them forces startLocationUpdatesNow to rebuild the
        // request through requestLocation.
        if (locationClient != null && locationCallback != null) {
            Logger.debug("tloc1 FusedLocationUtils: stopLocationUpdates");
            locationClient.removeLocationUpdates(locationCallback);
            isRequestPending = false;
            locationClient = null;
            locationCallback = null;
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdatesIfAvailable() {
        // When location is not ready, the listener is told updates stopped and the
        // permission-pending flag is cleared instead of requesting.
        if (!helper.getLocationHelper().isLocationReady()) {
            Logger.debug("tloc1 FusedLocationUtils: startLocationUpdates - updates not available");
            if (listener != null) listener.onUpdatesStopped();
            isPermissionPending = false;
            return;
        }

        Utils.runSafely(() -> startLocationUpdatesNow());
    }

    private void startLocationUpdatesNow() throws JSONException {
        Logger.debug("tloc1 FusedLocationUtils: startLocationUpdates");
        // After stopUpdates, the client or callback is null, so the full flow, including the
        // settings check, runs again with the stored parameters.
        if (locationClient == null || locationCallback == null) {
            requestLocation(requestParams, "FLU - startLocationUpdates");
            return;
        }

        // Removing first keeps the same callback from being registered twice.
        locationClient.removeLocationUpdates(locationCallback);
        // Looper.myLooper() delivers results on the looper of the thread calling this method.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
                .addOnSuccessListener(FusedLocationUtils2::onLocationUpdatesStarted)
                .addOnFailureListener(FusedLocationUtils2::onLocationUpdatesError);

        isRequestPending = true;
        isPermissionPending = false;
    }

    /**
     * Creates the callback only once per lifetime between stopUpdates calls.
     */
    private void ensureLocationCallback() {
        if (locationCallback == null) locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                String listenerName = (listener != null ? listener.getClass().getSimpleName() : "null");
                Logger.debug("tloc1 FusedLocationUtils : onLocationResult: " + result + " listenerName: " + listenerName);

                // Only the newest location of a batch is used.
                Location location = result.getLastLocation();
                // Skips the result when there is no listener, no location, or a longitude of
                // exactly zero.
                if (FusedLocationUtils2.this.listener != null && location != null && location.getLongitude() != 0) {
                    new LocationStore(FusedLocationUtils2.this.helper.getPrefs(), null).saveCurrentLocation(location);
                    FusedLocationUtils2.this.listener.onLocationChanged(location);

                    // Without a minimum distance the request is treated as one-shot: for example,
                    // an interval-only request stops after its first accepted fix, while one with
                    // a distance keeps running.
                    if ( !FusedLocationUtils2.this.requestParams.hasMinUpdateDistance() ) {
                        FusedLocationUtils2.this.stopUpdates();
                    }

                    PrilariaApp.getInstance().getAppEventTracker().markLastLocationUpdate();
                }
            }
        };
    }

    private static void onLocationUpdatesError(Exception e) {
        Logger.debug("tloc1 FusedLocationUtils : onFailure: Location Updates Failed");
        PrilariaApp.getInstance().getAppEventTracker().logGpsDetails("FLU - Failure Getting Location Updates: " + e.getMessage());
    }

    private static void onLocationUpdatesStarted(Void avoid) {
        Logger.debug("tloc1 FusedLocationUtils : onSuccess: Location Updates Started");
    }

    /**
     * Builds a fix with provider "current" carrying only latitude and longitude from the helper,
     * so time and accuracy are unset; does nothing without a listener.
     */
    private void buildCurrentLocation() throws JSONException {
        if (listener != null) {
            Location location = new Location("current");
            location.setLatitude(helper.getCurrentLocation().getLatitude());
            location.setLongitude(helper.getCurrentLocation().getLongitude());
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.debug("tloc1 FusedLocationUtils : onActivityResult: " + requestCode +", "+resultCode+", "+intent);
        // Results with any other request code are ignored.
        if (requestCode == this.requestCode) {
            boolean isResolved = resultCode == Activity.RESULT_OK;
            // Cleared for both outcomes so a later failure can show the dialog again.
            resolutionPending = false;

            Logger.debug("tloc1 FusedLocationUtils: setOnActivityResult, resolved OK: " + isResolved);

            // user resolved or cancelled the dialog
            if (isResolved) {
                isPermissionPending = false;
                if (requestParams != null) {
                    // Runs the settings check again now that the user has changed the settings.
                    requestLocation(requestParams, "FLU - onActivityResult");
                }
            } else {
                notifyListenerError();
            }
        }
    }

    /**
     * All five conditions must hold; for example, with a last dialog at 10000 ms and now at 14000
     * ms the difference 4000 is not above 5000, so the result is false.
     */
    private boolean shouldTryResolveError() {
        boolean result = System.currentTimeMillis() - lastResolutionTime > 5000
                && (context instanceof Activity || PrilariaApp.getInstance().getLifecycleCallbacks().getCurrentActivity() instanceof Activity)
                && !resolutionPending
                && AppPrefs.isLoggedIn()
                && AppPrefs.isCourier();

        Logger.debug("tloc1 FusedLocationUtils: shouldTryResolveError: "+result);
        return result;
    }
}
