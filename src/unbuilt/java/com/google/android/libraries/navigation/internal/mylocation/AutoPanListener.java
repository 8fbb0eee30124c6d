/*
 * Decides, on each finger release, whether to return the camera to the follow mode that a camera
 * animation interrupted. The remembered mode comes from AutoPanController.autoPanMode. If the
 * current location projects close enough to the camera, a camera position for that mode is sent to
 * MyLocationController. The remembered mode is cleared whether or not the camera moves. COMPASS
 * falls back to TRACKING when the bearing check fails.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.autopan.GestureObserver;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.ov.FingerEvent;
import com.google.android.libraries.navigation.internal.ov.FingerListener;
import com.google.android.libraries.navigation.internal.log.LogUtil;
import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.position.CameraParams;
import com.google.android.libraries.navigation.internal.position.CameraParamsBuilder;
import com.google.android.libraries.navigation.internal.position.FollowMode;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.util.MathUtil;

final class AutoPanListener implements FingerListener {
    final AutoPanController controller;

    public AutoPanListener(AutoPanController autoPanController) {
        this.controller = autoPanController;
    }

    @Override // com.google.android.libraries.navigation.internal.ov.FingerListener
    public final void onFinger(FingerEvent fingerEvent) {
        // Other finger events, and releases with no remembered mode, leave everything unchanged.
        if (this.controller.autoPanMode != null && fingerEvent.isFingerReleased()) {
            AutoPanController autoPanController = this.controller;
            ThreadChecker threadChecker = ThreadChecker.INSTANCE;
            threadChecker.checkThread();
            IntPoint intPoint = new IntPoint();
            // containsPoint fills intPoint with the current location. Without a location the
            // snap-back branch is skipped and the mode is only reset.
            if (!autoPanController.locationState.owner.cameraController.containsPoint(intPoint)) {
                intPoint = null;
            }
            // Snap back only when the finger was released close to the current location.
            if (intPoint != null && (Float) autoPanController.focusPoint.map(new CameraZoomMapper(intPoint)).orElse(autoPanController.cameraState.getPosition().projection.toPixels(intPoint))
                    / CameraProjection.getScaleFactor(autoPanController.cameraState) / autoPanController.cameraState.getZoomScale() < 20.0) {
                // Reached when the location's projected pixel value, divided by the screen scale
                // factor and then by the zoom scale, is under 20. For example, 30 / 2 / 1 = 15
                // qualifies, but 60 / 2 / 1.5 = 20 does not. The focusPoint mapper is used when
                // present, otherwise the live camera's projection.
                GestureObserver gestureObserver = this.controller.autoPanMode;
                Preconditions.checkNotNull(gestureObserver);
                if (gestureObserver == GestureObserver.COMPASS) {
                    AutoPanController autoPanController2 = this.controller;
                    threadChecker.checkThread();
                    float zoom = autoPanController2.locationState.owner.cameraController.getZoom();
                    // The camera bearing (from focusPoint or the live camera) minus
                    // cameraController.getZoom() is wrapped to [-180, 180], and its absolute value
                    // must be at most 10 to keep COMPASS. For example, 355 against 5 wraps to -10
                    // and keeps COMPASS, while 350 against 5 wraps to -15 and switches to
                    // TRACKING.
                    if (!(Math.abs(MathUtil.wrapAngle180(((Float) autoPanController2.focusPoint.map(new HeadingExtractor()).orElse(Float.valueOf(autoPanController2.cameraState.getPosition().bearing))).floatValue() - zoom)) <= 10.0f)) {
                        gestureObserver = GestureObserver.TRACKING;
                    }
                }
                AutoPanController autoPanController3 = this.controller;
                threadChecker.checkThread();
                // A snap back to OFF is logged at debug-fatal level and makes no camera change.
                if (gestureObserver == GestureObserver.OFF) {
                    LogUtil.logAtLevel(DebugFatalLevel.DEBUG_FATAL, "Attempted to snap back to AutoPanMode.OFF", '\u0182', MyLocationController.logger);
                } else {
                    AutoPanHolder autoPanHolder = autoPanController3.locationState;
                    OverlayController overlayController = autoPanHolder.owner.locationProvider;
                    if (overlayController != null) {
                        CameraParams current = overlayController.getCameraState().getPosition();
                        // The new position keeps the overlay camera's offset, tilt and zoom.
                        // TRACKING also keeps the current bearing and follows location only, while
                        // COMPASS leaves bearing unset and follows both location and bearing.
                        CameraParamsBuilder builder = new CameraParamsBuilder();
                        builder.offset = current.offset;
                        builder.tilt = current.tilt;
                        builder.zoom = current.zoom;
                        if (gestureObserver == GestureObserver.TRACKING) {
                            builder.bearing = current.bearing;
                            builder.followMode = FollowMode.LOCATION_ONLY;
                        } else {
                            builder.followMode = FollowMode.LOCATION_AND_BEARING;
                        }
                        autoPanHolder.owner.setCameraPosition(builder.build(), false);
                    }
                }
                // The mode is reset here and again below, so each remembered mode is used by at
                // most one release.
                AutoPanController.resetAutoPanMode(this.controller);
                return;
            }
            AutoPanController.resetAutoPanMode(this.controller);
        }
    }
}
