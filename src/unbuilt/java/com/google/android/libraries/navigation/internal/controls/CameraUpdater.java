/*
 * Adapts camera updates to a GoogleMap. The map view's measured size and the controller's camera
 * state serve as the animation target's viewport, and each update becomes a CameraPosition handed
 * to animateCamera. The camera state and view are taken from the OverlayController once, in the
 * constructor, so later calls always see those same objects.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.camera2.AnimationTarget;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;
import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.camera.CameraUpdate;
import com.google.android.libraries.navigation.internal.settings.DatabaseSettings;

/**
 * Delegates animation operations to Google Map primitives.
 */
public final class CameraUpdater implements AnimationTarget {

    private final GoogleMap map;
    private final CameraState viewport;
    private final View view;
    private final DatabaseProvider cameraSettings;

    public CameraUpdater(
            GoogleMap map,
            OverlayController controller,
            DatabaseProvider cameraSettings) {
        this.map = map;
        this.viewport = controller.getCameraState();
        this.view = controller.getView();
        this.cameraSettings = cameraSettings;
    }

    @Override
    public int getHeight() {
        // Measured sizes are 0 until the view has been through a measure pass.
        return view.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return view.getMeasuredWidth();
    }

    @Override
    public CameraState getProjection() {
        return viewport;
    }

    @Override
    public void applyUpdate(CameraUpdate cameraUpdate, int durationMs, TimeInterpolator unused) {
        // An update with no zoom (NaN) is dropped unless the settings are enabled. The database is
        // read only in that case, and it must be a DatabaseSettings or the cast fails. The
        // interpolator is never passed to the map.
        if (Float.isNaN(cameraUpdate.zoom) && !((DatabaseSettings) cameraSettings.getDatabase()).enabled) {
            return;
        }
        // A positive duration is passed on with a null callback, so nothing is told when the
        // animation ends or is cancelled. A zero or negative duration still animates, using the
        // map's default duration.
        if (durationMs > 0) {
            CameraPosition cameraPosition = CameraUpdateConverter.toCameraPosition(cameraUpdate);
            GoogleMap.CancelableCallback cancelableCallback = null;
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), durationMs, cancelableCallback);
        } else {
            CameraPosition cameraPosition = CameraUpdateConverter.toCameraPosition(cameraUpdate);
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }
}
