/*
 * Adapts MyLocationController to the CameraHost interface. Queries delegate to the camera
 * controller or the owner. Every mode change is wrapped in a ModeChangeTask and run on the owner's
 * executor instead of inline.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.autopan.GestureObserver;

final class MapControllerAdapter implements CameraHost {
    final MyLocationController owner;

    public MapControllerAdapter(MyLocationController myLocationController) {
        this.owner = myLocationController;
    }

    private final void postAutoPanMode(GestureObserver gestureObserver) {
        ModeChangeTask task = new ModeChangeTask(this, gestureObserver);
        this.owner.executor.execute(task);
    }

    @Override
    public final float getZoom() {
        return this.owner.cameraController.getZoom();
    }

    /**
     * When an animation starts while auto-pan is started and the mode is not OFF, that mode is
     * remembered for AutoPanListener's snap back. In both cases OFF is then posted.
     */
    @Override
    public final void setAnimating(boolean z) {
        if (z) {
            synchronized (this.owner.lock) {
                MyLocationController myLocationController = this.owner;
                AutoPanController autoPanController = myLocationController.autoPanState;
                if (autoPanController != null) {
                    GestureObserver gestureObserver = myLocationController.currentMode;
                    if (autoPanController.started && gestureObserver != GestureObserver.OFF) {
                        autoPanController.autoPanMode = gestureObserver;
                    }
                }
            }
        }
        postAutoPanMode(GestureObserver.OFF);
    }

    @Override
    public final void stopAnimation() {
        // After OFF is posted, both flags are cleared under the lock, which lets
        // LocationSyncListener post a subscription again.
        postAutoPanMode(GestureObserver.OFF);
        synchronized (this.owner.lock) {
            MyLocationController myLocationController = this.owner;
            myLocationController.running = false;
            myLocationController.stopRequested = false;
        }
    }

    /**
     * Posts TRACKING, which has no effect when the camera controller reports no location.
     */
    @Override
    public final void resetAnimation() {
        postAutoPanMode(GestureObserver.TRACKING);
    }

    @Override
    public final boolean fillTarget(IntPoint intPoint) {
        return this.owner.cameraController.containsPoint(intPoint);
    }

    @Override
    public final int getAnimationMode() {
        return this.owner.cameraController.getAnimationMode();
    }

    @Override
    public final GestureObserver getLocationMode() {
        return this.owner.getAutoPanMode();
    }
}
