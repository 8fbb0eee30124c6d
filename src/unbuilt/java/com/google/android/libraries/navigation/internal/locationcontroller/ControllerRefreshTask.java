/*
 * Runnable that refreshes the controller: it recomputes state, then resets the route tracker, then
 * updates progress, reading each tracker from the controller at run time.
 */
package com.google.android.libraries.navigation.internal.locationcontroller;

import com.google.android.libraries.navigation.internal.tracking.RouteTracker;
import com.google.android.libraries.navigation.internal.tracking.ProgressTracker;

public final class ControllerRefreshTask implements Runnable {
    public final LocationController controller;

    public ControllerRefreshTask(LocationController locationController) {
        this.controller = locationController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocationController locationController = this.controller;
        locationController.updateState();
        RouteTracker routeTracker = locationController.routeListener;
        if (routeTracker != null) {
            routeTracker.reset();
        }
        ProgressTracker progressTracker = locationController.progressTracker;
        // SetupTask creates the progress tracker only when a location source was found, so it can
        // be null here; it is also updated only while progressEnabled is true.
        if (progressTracker != null && locationController.progressEnabled) {
            progressTracker.update();
        }
    }
}
