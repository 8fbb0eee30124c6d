/*
 * Turns the outcome held by an EnumFormatLookupU into a Callable result: it throws the stored
 * error or returns the stored RouteResult.
 */
package com.google.android.libraries.navigation.internal.directions3;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class RouteResultCallable implements Callable {
    public final EnumFormatLookupU result;

    public RouteResultCallable(EnumFormatLookupU result) {
        this.result = result;
    }

    @Override
    public final Object call() throws Exception {
        EnumFormatLookupU present = this.result;
        RouteRequestException requestError = present.requestError;
        // A request error takes precedence over a route error, and the result is returned only
        // when neither is set. If all three are null, requireNonNull throws NullPointerException.
        if (requestError != null) {
            throw requestError;
        }
        RouteException routeError = present.routeError;
        if (routeError != null) {
            throw routeError;
        }
        RouteResult routeResult = present.routeResult;
        Objects.requireNonNull(routeResult);
        return routeResult;
    }
}
