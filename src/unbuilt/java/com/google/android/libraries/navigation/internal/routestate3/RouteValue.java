/*
 * An immutable ConfigSnapshot of three er_2 values, a mode int, a display mode, a tag and a
 * DistanceUnit. getWaypoint returns origins, getOrigin returns waypoints, getDestination returns
 * destinations, getVersion returns mode, getMode returns timing and getState returns policy.
 * equals checks these against the same getters of any ConfigSnapshot, and hashCode folds the same
 * values with the multiplier 1000003.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.guidance2.Measurement.DistanceUnit;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;

public final class RouteValue extends ConfigSnapshot {
    public final er_2 destinations;
    private final int mode;
    public final er_2 origins;
    private final String label;
    private final DistanceUnit policy;
    private final AlternatesDisplayMode timing;
    public final er_2 waypoints;

    public RouteValue(
            er_2 route,
            er_2 waypoints,
            er_2 destinations,
            int mode2,
            AlternatesDisplayMode displayMode,
            String label,
            DistanceUnit style
    ) {
        // route, waypoints and destinations must be non-null, because hashCode calls their
        // hashCode directly. timing and policy may be null.
        this.origins = route;
        this.waypoints = waypoints;
        this.destinations = destinations;
        this.mode = mode2;
        this.timing = displayMode;
        this.label = null;
        this.policy = style;
    }

    @Override
    public final int getVersion() {
        return this.mode;
    }


    @Override
    public final AlternatesDisplayMode getMode() {
        return this.timing;
    }


    @Override
    @Deprecated
    public final er_2 getOrigin() {
        return this.waypoints;
    }


    @Override
    @Deprecated
    public final er_2 getDestination() {
        return this.destinations;
    }


    @Override
    public final er_2 getWaypoint() {
        return this.origins;
    }


    @Override
    public final DistanceUnit getState() {
        return this.policy;
    }


    @Override
    public final String getTag() {
        return this.label;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigSnapshot) {
            ConfigSnapshot other = (ConfigSnapshot) obj;
            // The three er_2 values are matched with ht_2.i and mode by ==, before the nullable
            // timing and policy are compared.
            if (ht_2.i(this.origins, other.getWaypoint()) && ht_2.i(this.waypoints, other.getOrigin()) && ht_2.i(this.destinations, other.getDestination()) && this.mode == other.getVersion()) {
                // A null timing matches only a null getMode(), and the same rule applies to policy
                // below.
                if (this.timing == null ? other.getMode() == null : this.timing.equals(other.getMode())) {
                    other.getTag();
                    if (this.policy == null ? other.getState() == null : this.policy.equals(other.getState())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode3;
        int hashCode = this.origins.hashCode();
        int hashCode2 = this.waypoints.hashCode();
        // The seed is origins, followed by waypoints and then destinations, each folded as (h *
        // 1000003) ^ valueHash.
        int hashCode4 = (((hashCode ^ 1000003) * 1000003 ^ hashCode2) * 1000003 ^ destinations.hashCode());
        if (this.timing == null) {
            // A null timing contributes 0.
            hashCode3 = 0;
        } else {
            hashCode3 = this.timing.hashCode();
        }
        int withMode = (hashCode4 * 1000003) ^ this.mode;
        int i = 0;
        int withTiming = (withMode * 1000003) ^ hashCode3;
        // -721379959 is 1000003 squared and stands in for the always-null label
        int hc = (withTiming * (-721379959)) ^ 0;
        // policy is XORed into the final value with no further multiply, and it contributes 0 when
        // null, so a null policy returns hc unchanged.
        if (this.policy != null) {
            i = this.policy.hashCode();
        }
        return hc ^ i;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.origins);
        String valueOf2 = String.valueOf(this.waypoints);
        String valueOf3 = String.valueOf(this.destinations);
        String valueOf4 = String.valueOf(this.timing);
        String valueOf5 = String.valueOf(this.policy);
        // Values print in constructor order with a literal null in the sixth slot; a null timing
        // or policy prints as "null".
        return "{" + valueOf + ", " + valueOf2 + ", " + valueOf3 + ", " + this.mode + ", " + valueOf4 + ", " + null + ", " + valueOf5 + "}";
    }
}
