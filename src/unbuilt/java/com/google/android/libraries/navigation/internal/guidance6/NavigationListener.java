/*
 * Applies reroutes and route refreshes to the controller and notifies the matching listeners,
 * while route index changes are accepted and ignored. Both update paths share applyUpdate, which
 * runs under the controller's lock. Listener callbacks happen after that lock is released.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.controls.RouteRefreshListener;
import com.google.android.libraries.navigation.internal.controls.RouteUpdateListener;
import com.google.android.libraries.navigation.internal.navevents.RerouteObserver;
import com.google.android.libraries.navigation.internal.navevents.RouteIndexObserver;
import com.google.android.libraries.navigation.internal.navevents.RouteRefreshObserver;
import com.google.android.libraries.navigation.internal.navstate.RouteUpdate;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;

final class NavigationListener implements RerouteObserver, RouteIndexObserver, RouteRefreshObserver {
    final GuidanceController controller;

    public NavigationListener(GuidanceController controller) {
        this.controller = controller;
    }

    private final void applyUpdate(RouteUpdate routeUpdate) {
        synchronized (this.controller) {
            GuidanceController guidanceController = this.controller;
            // selectedTrip is read before updateRoute runs. applyRouteState therefore gets the
            // trip as it was before the update, together with routeState as read after it.
            BadgeConfig badgeConfig = guidanceController.routeState.selectedTrip;
            guidanceController.updateRoute(routeUpdate.routeData);
            GuidanceController guidanceController2 = this.controller;
            guidanceController2.applyRouteState(guidanceController2.routeState, badgeConfig, guidanceController2.displayOptions);
        }
    }

    @Override
    public final void onReroute(RouteUpdate trafficUpdate, int direction, boolean z) {
        applyUpdate(trafficUpdate);
        // The route-update listener is told only when the third flag is true. The direction
        // argument is not used.
        if (z) {
            RouteUpdateListener routeUpdateListener = this.controller.routeUpdateListener;
            if (routeUpdateListener != null) {
                routeUpdateListener.onRouteUpdated(trafficUpdate.routeData.getRouteInfo());
            }
        }
    }

    @Override
    public final void onRouteIndexChanged(int direction) {
    }

    @Override
    public final void onRouteRefresh(RouteUpdate trafficUpdate) {
        applyUpdate(trafficUpdate);
        // Unlike onReroute, a refresh always notifies the refresh listener when one is set.
        RouteRefreshListener routeRefreshListener = this.controller.routeRefreshListener;
        if (routeRefreshListener != null) {
            routeRefreshListener.onRouteRefreshed();
        }
    }
}
