/*
 * Runs when the overlay source subscription delivers a result, re-centering the camera on the user
 * in LOCATION_ONLY follow mode. It first picks a zoom, then takes tilt and bearing from the saved
 * camera position if one exists, or else from the overlay camera, and resets the offset to the
 * default. Nothing moves when the owner has no overlay controller.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.camera2.MapCamera;
import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.overlay.OverlayEvent;
import com.google.android.libraries.navigation.internal.position.CameraParams;
import com.google.android.libraries.navigation.internal.position.CameraParamsBuilder;
import com.google.android.libraries.navigation.internal.position.CameraParamsDefaults;
import com.google.android.libraries.navigation.internal.position.FollowMode;
import com.google.android.libraries.navigation.internal.threading.ResultCallback;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

import java.util.Optional;

public final class CompassUpdateCallback implements ResultCallback {
    public final LocationSyncListener listener;

    public CompassUpdateCallback(LocationSyncListener locationSyncListener) {
        this.listener = locationSyncListener;
    }

    @Override // com.google.android.libraries.navigation.internal.threading.ResultCallback
    public final void onResult(Object obj) {
        OverlayEvent locationEvent = (OverlayEvent) obj;
        LocationSyncListener locationSyncListener = this.listener;
        float floor;
        // When the visibility state is 2, the zoom defaults to 13 and may be replaced by one
        // fitted to the location. Otherwise it comes from sensorSettings.getOpacity().
        if (locationSyncListener.owner.visibility.getState() == 2) {
            IntPoint intPoint = new IntPoint();
            boolean hasLocation = locationSyncListener.owner.cameraController.containsPoint(intPoint);
            floor = 13.0f;
            if (hasLocation) {
                IntPoint target = locationSyncListener.owner.cameraController.getTarget();
                Preconditions.checkNotNull(target);
                // The length passed to scaleToZoom is 2 * 2000 * target.scale(). It is fitted to
                // the smaller viewport side and the resulting zoom is floored to a whole number.
                double d = target.scale() * 2000.0d;
                OverlayController controller = locationSyncListener.owner.locationProvider;
                if (controller != null) {
                    MapCamera cameraState = controller.getCameraState();
                    float fitted = (float) Math.floor(CameraProjection.scaleToZoom(cameraState, (float) (d + d), Math.min(cameraState.getViewportWidth(), cameraState.getViewportHeight())));
                    // Only fitted zooms in [2, 21] replace 13. For example, 15.8 floors to 15 and
                    // is used, while 1.7 floors to 1 and 22.4 floors to 22, and both keep 13. NaN
                    // also fails this test.
                    if (!(fitted < 2.0f) && fitted <= 21.0f) {
                        floor = fitted;
                    }
                }
            }
        } else {
            floor = locationSyncListener.owner.sensorSettings.getOpacity();
        }
        ThreadChecker.INSTANCE.checkThread();
        MyLocationController myLocationController = locationSyncListener.owner;
        if (myLocationController.locationProvider != null) {
            // savedCameraPosition must be non-null, though an empty Optional is fine. When it is
            // empty, the overlay camera's current position supplies tilt and bearing.
            Optional saved = myLocationController.savedCameraPosition;
            Preconditions.checkNotNull(saved);
            Optional map = saved.map(new CameraParamsMapper());
            OverlayController controller2 = locationSyncListener.owner.locationProvider;
            Preconditions.checkNotNull(controller2);
            CameraParams orElse = (CameraParams) map.orElse(controller2.getCameraState().getPosition());
            MyLocationController target = locationSyncListener.owner;
            CameraParamsBuilder builder = new CameraParamsBuilder();
            builder.followMode = FollowMode.LOCATION_ONLY;
            builder.zoom = floor;
            builder.tilt = orElse.tilt;
            builder.bearing = orElse.bearing;
            builder.offset = CameraParamsDefaults.DEFAULT;
            target.setCameraPosition(builder.build(), false);
        }
    }
}
