/*
 * Pairs a route with its list of points, and the constructor requires that list to be non-empty.
 */
package com.google.android.libraries.navigation.internal.routestate4;

import com.google.android.libraries.navigation.internal.route.BaseRouteParams;
import com.google.android.libraries.navigation.internal.yg.Preconditions;

import java.util.List;

/**
 * Represents a segment of a route.
 */
public final class RouteSegment {
    public final BaseRouteParams route;
    public final List latLngs;

    public RouteSegment(BaseRouteParams baseRouteParams, List list) {
        this.route = baseRouteParams;
        this.latLngs = list;
        // Runs after both fields are set. A null list fails at isEmpty with a NullPointerException
        // before the check itself runs.
        Preconditions.b(!list.isEmpty(), "A RouteSegment must contain at least one LatLng");
    }
}
