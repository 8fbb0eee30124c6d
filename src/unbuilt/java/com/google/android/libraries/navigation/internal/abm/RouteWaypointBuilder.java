/*
 * Builds RouteWaypoint values; the constructor hands RouteWaypoint's DEFAULT_INSTANCE, already set
 * by class initialization, to bd_2.
 */
package com.google.android.libraries.navigation.internal.abm;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RouteWaypointBuilder extends bd_2 implements db_2 {
    public RouteWaypointBuilder() {
        super(RouteWaypoint.DEFAULT_INSTANCE);
    }
}
