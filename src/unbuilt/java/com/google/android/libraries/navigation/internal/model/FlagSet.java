/*
 * Event2 carrying route-avoidance choices, meaning whether to avoid tolls and whether to avoid
 * highways, together with a RouteOptions value, all fixed at construction. Both of its Event2
 * flags always return false.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.routing.RouteOptions;
import com.google.android.libraries.navigation.internal.events2.Event2;

public final class FlagSet implements Event2 {
    public final boolean avoidTolls;
    public final boolean avoidHighways;
    public final RouteOptions options;

    /**
     * The first argument becomes avoidTolls and the second becomes avoidHighways, so swapping them
     * swaps the meanings.
     */
    public FlagSet(boolean tolls, boolean ways, RouteOptions options) {
        this.avoidTolls = tolls;
        this.avoidHighways = ways;
        this.options = options;
    }

    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final boolean isAbortable() {
        return false;
    }
}
