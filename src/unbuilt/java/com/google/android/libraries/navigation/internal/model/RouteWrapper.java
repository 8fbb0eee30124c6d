/*
 * Holds a single Route, taken from the constructor's result argument and never reassigned.
 * isHandled and isAbortable always return false, and the class is final.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.trip.Route;

/**
 * A state that contains a route.
 */
public final class RouteWrapper implements Event2 {
    public final Route route;

    public RouteWrapper(Route result) {
        this.route = result;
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
