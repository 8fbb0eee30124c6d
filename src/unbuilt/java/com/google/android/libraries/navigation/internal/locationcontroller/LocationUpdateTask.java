/*
 * Runnable that pushes one location fix through the controller's event bus: a LocationEvent for
 * the fix, a StatusEvent carrying the controller's current status, then a refresh of its location
 * updater.
 */
package com.google.android.libraries.navigation.internal.locationcontroller;

import android.location.Location;

import com.google.android.libraries.navigation.internal.status.StatusEvent;
import com.google.android.libraries.navigation.internal.tracking.LocationEvent;

public final class LocationUpdateTask implements Runnable {
    public final LocationController controller;
    public final Location location;

    public LocationUpdateTask(LocationController locationController, Location location) {
        this.controller = locationController;
        this.location = location;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocationController locationController = this.controller;
        Location location = this.location;
        // A null fix posts no LocationEvent, but the status event and the refresh still run.
        if (location != null) {
            locationController.eventBus.post(new LocationEvent(location));
        }
        locationController.eventBus.post(new StatusEvent(locationController.status));
        locationController.locationUpdater.refresh();
    }
}
