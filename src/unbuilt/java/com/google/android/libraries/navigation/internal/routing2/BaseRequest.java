/*
 * Declares the read-only view of a route request that a batch result carries: an origin overlay,
 * destination and waypoint lists, a settable result and two flags. BatchRequest is the concrete
 * value form.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.SettableResult;
import com.google.android.libraries.navigation.internal.incidents.IncidentOverlay;

abstract class BaseRequest {
    public BaseRequest() {
    }

    public abstract IncidentOverlay getOrigin();

    public abstract ImmutableList getDestination();

    public abstract ImmutableList getWaypoint();

    public abstract SettableResult getRouteOptions();

    public abstract boolean isReverse();

    public abstract boolean isAvoidTolls();
}
