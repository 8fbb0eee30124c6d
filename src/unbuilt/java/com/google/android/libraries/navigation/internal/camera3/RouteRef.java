/*
 * Wraps a route in a final field; findRouteDistance reads its route through one.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.navigation.internal.route.bd_2;

/**
 * Reference to a route.
 */
public final class RouteRef {
    public final bd_2 route;

    public RouteRef(bd_2 route) {
        this.route = route;
    }
}
