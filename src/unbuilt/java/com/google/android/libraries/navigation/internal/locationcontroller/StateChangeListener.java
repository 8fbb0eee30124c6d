package com.google.android.libraries.navigation.internal.locationcontroller;

import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.routeinfo.RouteObserver;
import com.google.android.libraries.navigation.internal.sy.RouteUpdate;

/**
 * Reacts only to route updates flagged as changed. The index is ignored.
 */
final class StateChangeListener implements RouteObserver {
    final LocationController controller;

    public StateChangeListener(LocationController locationController) {
        this.controller = locationController;
    }

    @Override // com.google.android.libraries.navigation.internal.routeinfo.RouteObserver
    public final void onRouteUpdate(RouteUpdate routeUpdate, int index, boolean changed) {
        if (changed) {
            TravelMode travelMode = routeUpdate.routeData.getTravelMode();
            // A null travel mode keeps the previous one, but the state is still recomputed.
            if (travelMode != null) {
                this.controller.travelMode = travelMode;
            }
            this.controller.updateState();
        }
    }
}
