/*
 * Starts camera tracking on the executor unless a stop was requested first. It marks the helper
 * running, sets mode index 1 on the ui host's mode controller, starts the tracker and then calls
 * finishStart.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.tracking.CameraTracker;
import com.google.android.libraries.navigation.internal.spantext.UiHostImpl;
import com.google.android.libraries.navigation.internal.uihost.UiHost;

public final class CameraStartTask implements Runnable {
    public final LocationMapHelper owner;

    public CameraStartTask(LocationMapHelper locationMapHelper) {
        this.owner = locationMapHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocationMapHelper locationMapHelper = this.owner;
        // A pending stop skips every step, including setRunning, so the helper stays not running.
        if (locationMapHelper.stopRequested) {
            return;
        }
        locationMapHelper.setRunning(true);
        UiHost uiHost = locationMapHelper.uiController;
        // The ui host and tracker must both be set before the task runs, or checkNotNull throws
        // partway through the start.
        Preconditions.checkNotNull(uiHost);
        ((UiHostImpl) uiHost).modeController.setTravelMode(1);
        CameraTracker cameraTracker = locationMapHelper.tracker;
        Preconditions.checkNotNull(cameraTracker);
        cameraTracker.start();
        locationMapHelper.finishStart();
    }
}
