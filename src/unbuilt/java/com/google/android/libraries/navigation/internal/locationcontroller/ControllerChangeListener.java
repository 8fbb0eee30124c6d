/*
 * Forwards route changes to the controller: each onRouteChanged call, whatever the two snapshots
 * hold, makes the controller recompute its state through updateState.
 */
package com.google.android.libraries.navigation.internal.locationcontroller;

import com.google.android.libraries.navigation.internal.routeinfo.RouteChangeListener;
import com.google.android.libraries.navigation.internal.routeinfo.RouteSnapshot;

final class ControllerChangeListener implements RouteChangeListener {
    final LocationController controller;

    public ControllerChangeListener(LocationController locationController) {
        this.controller = locationController;
    }

    @Override // com.google.android.libraries.navigation.internal.routeinfo.RouteChangeListener
    public final void onRouteChanged(RouteSnapshot previous, RouteSnapshot current) {
        // Both snapshots are ignored; only the fact that a change happened matters here.
        this.controller.updateState();
    }
}
