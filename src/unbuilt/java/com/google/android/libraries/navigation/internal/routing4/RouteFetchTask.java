/*
 * Captures the arguments for a route fetch so that Settings2.startRouteFetch can run later through
 * the Supplier2 interface. The controller, route configuration, speed, location data, request
 * options, retry policy and listener are fixed at construction. get() forwards them in constructor
 * order and returns whatever the controller returns, so this class adds no logic of its own around
 * the fetch.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.location.RouteLocation;
import com.google.android.libraries.navigation.internal.request.RequestOptions;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.routecallbacks.RouteListener;
import com.google.android.libraries.navigation.internal.routing.RetryPolicy;
import com.google.android.libraries.navigation.internal.stops.StopPoint;

/**
 * Supplies the result of starting a route fetch on the {@link Settings2} controller.
 */
public final class RouteFetchTask implements Supplier2 {
    public final Settings2 controller;
    public final boolean simulated;
    public final BadgeConfig location;
    public final double speed;
    public final RouteLocation routeData;
    public final RequestOptions options;
    public final boolean reroute;
    public final RetryPolicy guidance;
    public final RouteListener listener;
    public final StopPoint stopPoint;
    public final boolean allowDetour;
    public final boolean rerouting;

    /**
     * The fields are final and the task holds no other state, so repeated get() calls pass the
     * same inputs each time.
     */
    public RouteFetchTask(Settings2 controller, boolean simulated, BadgeConfig location, double speed, RouteLocation routeData, RequestOptions options, boolean reroute, RetryPolicy guidance, RouteListener listener, StopPoint stopPoint, boolean allowDetour, boolean rerouting) {
        this.controller = controller;
        this.simulated = simulated;
        this.location = location;
        this.speed = speed;
        this.routeData = routeData;
        this.options = options;
        this.reroute = reroute;
        this.guidance = guidance;
        this.listener = listener;
        this.stopPoint = null;
        this.allowDetour = allowDetour;
        this.rerouting = false;
    }

    @Override
    public final Object get() {
        Settings2 settingsController = this.controller;
        // Nothing is cached: each call starts a new fetch on the controller, so calling get twice
        // issues two requests.
        return settingsController.startRouteFetch(this.simulated, this.location, this.speed, this.routeData, this.options, this.reroute, this.guidance, this.listener, null, this.allowDetour, false);
    }
}
