/*
 * An immutable RouteInfo value of a Long id, an enabled flag, an er_2 origin and an optional
 * RoutePair, returned by getTimestamp, isResolved, getRouteSecond and getRouteFirst. equals checks
 * each value against those getters of any RouteInfo.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;

public final class ToggleValue extends RouteInfo {
    private final Long id;
    private final boolean enabled;
    private final er_2 origin;
    private final RoutePair options;

    /**
     * now and routes must be non-null because equals and hashCode dereference them; centers alone
     * may be null.
     */
    public ToggleValue(Long now, boolean active, er_2 routes, RoutePair centers) {
        this.id = now;
        this.enabled = active;
        this.origin = routes;
        this.options = centers;
    }

    @Override
    public final RoutePair getRouteFirst() {
        return this.options;
    }

    @Override
    public final er_2 getRouteSecond() {
        return this.origin;
    }

    @Override
    public final Long getTimestamp() {
        return this.id;
    }

    @Override
    public final boolean isResolved() {
        return this.enabled;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // The id is compared with Long.equals, so equal boxed values match even when they are
            // different objects.
            return obj instanceof RouteInfo && (id.equals(((RouteInfo)obj).getTimestamp()) && enabled == ((RouteInfo)obj).isResolved() && ht_2.i(origin, ((RouteInfo)obj).getRouteSecond()) && (options == null ? ((RouteInfo)obj).getRouteFirst() == null : options.equals(((RouteInfo)obj).getRouteFirst())));
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode();
        int enabledHash = 1237;
        if (this.enabled) {
            enabledHash = 1231;
        }
        int hashCode2 = this.origin.hashCode();
        RoutePair routePair = this.options;
        int optionsHash = 0;
        if (routePair != null) {
            optionsHash = routePair.hashCode();
        }
        // The fold order is id, enabled (1231 for true, 1237 for false), origin, then options (0
        // when null).
        return ((((((hashCode ^ 1000003) * 1000003) ^ enabledHash) * 1000003) ^ hashCode2) * 1000003) ^ optionsHash;
    }

    @Override
    public final String toString() {
        // StringBuilder.append prints a null options as "null", giving output such as {5, true,
        // ..., null}.
        StringBuilder builder = new StringBuilder().append("{").append(this.id).append(", ").append(this.enabled).append(", ").append(this.origin).append(", ").append(this.options);
        return builder.append("}").toString();
    }
}
