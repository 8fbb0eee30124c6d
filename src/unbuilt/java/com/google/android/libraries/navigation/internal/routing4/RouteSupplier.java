/*
 * Defers creating a route task until get() is called. At that point it combines the captured
 * destination list, badge config, request options and simulated flag with the controller's
 * location and its latest location update.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.lists.DestinationList;
import com.google.android.libraries.navigation.internal.location.RouteLocation;
import com.google.android.libraries.navigation.internal.request.RequestOptions;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.routing.LocationUpdate;

/**
 * Creates a route task from the controller's location.
 */
public final class RouteSupplier implements Supplier2 {
    public final Settings2 controller;
    public final DestinationList config;
    public final BadgeConfig location;
    public final RequestOptions options;
    public final boolean simulated;

    public RouteSupplier(Settings2 controller, DestinationList sessionList, BadgeConfig route, RequestOptions options, boolean simulated) {
        this.controller = controller;
        this.config = sessionList;
        this.location = route;
        this.options = options;
        this.simulated = simulated;
    }

    @Override
    public final Object get() {
        Settings2 controller = this.controller;
        // Both the location update and controller.location are read on each call, so a supplier
        // built earlier still uses the controller's values at the moment get() runs.
        LocationUpdate currentLocation = controller.locationUpdates.current(true);
        RouteLocation routeData = controller.location;
        DestinationList config = this.config;
        BadgeConfig route = this.location;
        RequestOptions requestOptions = this.options;
        boolean simulated = this.simulated;
        // Creation is delegated to routeFactory, and whatever it returns is passed back unchanged.
        return controller.routeFactory.createRouteTask(routeData, config, route, requestOptions, simulated, currentLocation);
    }
}
