/*
 * Turns a location step in an async chain into a route request against the session's fetcher. The
 * constructor captures an origin location, a destination list, a badge config and request options.
 * apply adds the current projected-mode enabled flag and the dispatcher's guidance, then returns
 * the fetcher's handle for the chain to continue on.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.concurrent.AsyncTransform;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.directions3.RouteFetcher;
import com.google.android.libraries.navigation.internal.lists.DestinationList;
import com.google.android.libraries.navigation.internal.location.RouteLocation;
import com.google.android.libraries.navigation.internal.navlog.DelegatingDispatcher;
import com.google.android.libraries.navigation.internal.request.RequestOptions;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;

/**
 * Requests a route from the session's {@link RouteFetcher}.
 */
public final class RouteSessionFunction implements AsyncTransform {
    public final DriveSession session;
    public final RouteLocation location;
    public final DestinationList config;
    public final BadgeConfig routeParams;
    public final RequestOptions options;

    /**
     * Arguments are stored by position, so session2 goes to config and config goes to routeParams.
     */
    public RouteSessionFunction(DriveSession session, RouteLocation location, DestinationList session2, BadgeConfig config, RequestOptions requestParams) {
        this.session = session;
        this.location = location;
        this.config = session2;
        this.routeParams = config;
        this.options = requestParams;
    }

    @Override
    public final Handle apply(Object input) {
        // The incoming value must be a RouteLocation or the cast throws; the request itself is
        // built from the location captured at construction.
        RouteLocation context = (RouteLocation) input;
        DriveSession driveSession = this.session;
        // This is read on each apply, so the request reflects the projected-mode state at the time
        // of the call and not at construction.
        boolean enabled = driveSession.preferences.getPreferences().isEnabled();
        RouteFetcher routeFetcher = driveSession.factory;
        RouteLocation routeLocation = this.location;
        DestinationList routeData = this.config;
        BadgeConfig routeOptions = this.routeParams;
        DelegatingDispatcher delegatingDispatcher = driveSession.settings;
        RequestOptions requestOptions = this.options;
        return routeFetcher.requestRoute(routeLocation, routeData, routeOptions, requestOptions, enabled, delegatingDispatcher.getGuidance(true));
    }
}
