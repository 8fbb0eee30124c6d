/*
 * Builder over ServiceStatus that exposes its origin, its destination and whether a destination is
 * set, through RouteEndpointsOwner.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.bf_2;

public final class RouteSink extends bf_2 implements RouteEndpointsOwner {
    public RouteSink() {
        super(ServiceStatus.defaultInstance);
    }
    @Override
    public final ResponseStatus getOrigin() {
        ResponseStatus origin = ((ServiceStatus) b).origin;
        return origin == null ? ResponseStatus.defaultInstance : origin;
    }
    @Override
    public final ResponseStatus getDestination() {
        ResponseStatus destination = ((ServiceStatus) b).destination;
        return destination == null ? ResponseStatus.defaultInstance : destination;
    }
    @Override
    public final boolean hasDestination() {
        // Tests bit value 2 of flags; getDestination never reports absence, so this bit is how a
        // caller tells an unset destination.
        return (((ServiceStatus) b).flags & 2) != 0;
    }
}
