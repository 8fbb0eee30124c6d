/*
 * Runnable that installs a route as the controller's target and passes it on to the route tracker
 * when one exists.
 */
package com.google.android.libraries.navigation.internal.locationcontroller;

import com.google.android.libraries.navigation.internal.tracking.Route;
import com.google.android.libraries.navigation.internal.tracking.RouteTracker;

public final class SetTargetTask implements Runnable {
    public final LocationController controller;
    public final Route route;

    public SetTargetTask(LocationController locationController, Route route) {
        this.controller = locationController;
        this.route = route;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocationController locationController = this.controller;
        Route route = this.route;
        // The target is stored even when no tracker exists, and a null route is stored and
        // forwarded as is.
        locationController.target = route;
        RouteTracker routeTracker = locationController.routeListener;
        if (routeTracker != null) {
            routeTracker.setRoute(route);
        }
    }
}
