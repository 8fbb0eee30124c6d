package app.location5;

import android.app.Activity;

import app.base.ViewScreen;
import app.common.Utils;

/**
 * The location-picker screen as its presenter sees it: the host activity, the shared Utils, the
 * kind of location picked, the permission state and the loaders the presenter drives.
 */
public interface LocationView extends ViewScreen {

    Activity getActivity();

    Utils getObjUtils();

    int getLocationType();

    boolean isLocationPermissionGranted();

    /** state is a com.prilaria.location.LoadingState. */
    void setLoadingState(Object state);

    /** Location updates failed (FusedLocationUtils reports errors through onUpdatesStarted). */
    void onLocationNotFound();

    /** A location permission request is waiting for the user's answer; false where the screen tracks none. */
    default boolean isLocationRequestInProgress() {
        return false;
    }
}
