/*
 * Partial Waypoint2 base. Subclasses supply the route options and the guided and recalculating
 * flags, while isAbortable and isHandled are final here, so subclasses cannot override them.
 */
package com.google.android.libraries.navigation.internal.routestate4;

import com.google.android.libraries.navigation.internal.routeoptions.RouteOptions;

public abstract class AbstractWaypoint implements Waypoint2 {
    @Override
    public final boolean isAbortable() {
        throw null;
    }

    @Override
    public final boolean isHandled() {
        throw null;
    }

    public abstract RouteOptions getRouteOptions();

    public abstract boolean isGuided();

    public abstract boolean isRecalculating();
}
