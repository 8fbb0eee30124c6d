package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

/**
 * Builder seeded with TripRoute.DEFAULT_INSTANCE that adds and removes waypoints on the TripRoute
 * held in field b.
 */
public final class TripRouteBuilder extends bd_2 implements db_2 {
    public TripRouteBuilder() {
        super(TripRoute.DEFAULT_INSTANCE);
    }

    public final void addWaypoint(TripWaypoint tripWaypoint) {
        // When b.G() is false, x() runs before b is cast and edited; removeWaypoint uses the same
        // guard.
        if (!this.b.G()) {
            x();
        }
        TripRoute tripRoute = (TripRoute) this.b;
        TripRoute tripRoute2 = TripRoute.DEFAULT_INSTANCE;
        // getClass() on a null waypoint throws NullPointerException, so nothing is added.
        tripWaypoint.getClass();
        tripRoute.ensureWaypointsIsMutable();
        tripRoute.waypoints.add(tripWaypoint);
    }

    public final void removeWaypoint(int i) {
        if (!this.b.G()) {
            x();
        }
        TripRoute tripRoute = (TripRoute) this.b;
        TripRoute tripRoute2 = TripRoute.DEFAULT_INSTANCE;
        // The list is made ready first, just as in addWaypoint; the index is then passed unchanged
        // to the list's remove.
        tripRoute.ensureWaypointsIsMutable();
        tripRoute.waypoints.remove(i);
    }
}
