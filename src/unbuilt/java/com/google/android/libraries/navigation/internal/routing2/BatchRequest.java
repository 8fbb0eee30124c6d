/*
 * Immutable value implementation of BaseRequest. The constructor rejects null references, so only
 * the two flags are unconstrained. Equality, hashing and the string form cover all six fields in
 * one order, so two requests built from equal parts are interchangeable as map keys or list
 * elements.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.collect.Equality;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.SettableResult;
import com.google.android.libraries.navigation.internal.incidents.IncidentOverlay;

import java.util.Objects;

final class BatchRequest extends BaseRequest {
    private final IncidentOverlay origin;
    private final ImmutableList destination;
    private final boolean reverse;
    private final boolean avoidTolls;
    private final ImmutableList waypoint;
    private final SettableResult routeOptions;

    public BatchRequest(IncidentOverlay origin, ImmutableList destination, boolean reverse, boolean avoidTolls, ImmutableList waypoint, SettableResult routeOptions) {
        // requireNonNull throws NullPointerException during construction, so the getters, equals
        // and hashCode can dereference every reference field without checks.
        this.origin = Objects.requireNonNull(origin);
        this.destination = Objects.requireNonNull(destination);
        this.reverse = reverse;
        this.avoidTolls = avoidTolls;
        this.waypoint = Objects.requireNonNull(waypoint);
        this.routeOptions = Objects.requireNonNull(routeOptions);
    }

    @Override
    public final IncidentOverlay getOrigin() {
        return this.origin;
    }

    @Override
    public final ImmutableList getDestination() {
        return this.destination;
    }

    @Override
    public final ImmutableList getWaypoint() {
        return this.waypoint;
    }

    @Override
    public final SettableResult getRouteOptions() {
        return this.routeOptions;
    }

    @Override
    public final boolean isReverse() {
        return this.reverse;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else {
            // Accepts any BaseRequest, not just BatchRequest, and reads the other side through its
            // getters. Lists are compared with Equality.listsEqual, flags with == and the origin
            // and result with equals.
            if(other instanceof BaseRequest) {
                BaseRequest request = (BaseRequest)other;
                if(this.origin.equals(request.getOrigin()) && Equality.listsEqual(this.destination, request.getDestination()) && this.reverse == request.isReverse() && this.avoidTolls == request.isAvoidTolls() && Equality.listsEqual(this.waypoint, request.getWaypoint()) && this.routeOptions.equals(request.getRouteOptions())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final boolean isAvoidTolls() {
        return this.avoidTolls;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals checks them: origin, destination, reverse,
        // avoidTolls, waypoint, routeOptions.
        int originHash = this.origin.hashCode();
        int destinationHash = this.destination.hashCode();
        int reverseHash;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        if(this.reverse) {
            reverseHash = 1231;
        } else {
            reverseHash = 1237;
        }

        int waypointHash = this.waypoint.hashCode();
        // Each step multiplies the running value by 1000003 and then XORs in the next field's
        // hash, starting from originHash ^ 1000003. Java's * binds tighter than ^, so every
        // multiply applies before the following XOR.
        return (waypointHash ^ ((((originHash ^ 1000003) * 1000003 ^ destinationHash) * 1000003 ^ reverseHash) * 1000003 ^ (this.avoidTolls?1231:1237)) * 1000003) * 1000003 ^ this.routeOptions.hashCode();
    }

    @Override
    public final String toString() {
        SettableResult routeOptions = this.routeOptions;
        ImmutableList waypoint = this.waypoint;
        ImmutableList destination = this.destination;
        // Fields print in hashing order with the flags as plain true/false, for example {o, [d],
        // false, true, [w], r}.
        return "{" + String.valueOf(this.origin) + ", " + String.valueOf(destination) + ", " + this.reverse + ", " + this.avoidTolls + ", " + String.valueOf(waypoint) + ", " + String.valueOf(routeOptions) + "}";
    }
}
