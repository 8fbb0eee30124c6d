/*
 * Accepts every route-progress value, so any filter slot it fills lets all updates through.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.route.RouteProgress;

public final class AcceptAllFilter implements com.google.android.libraries.navigation.internal.base.Filter {
    @Override
    public final boolean apply(Object obj) {
        // The cast throws ClassCastException for a non-RouteProgress argument, while null passes
        // the cast and is accepted.
        RouteProgress routeProgress = (RouteProgress) obj;
        return true;
    }
}
