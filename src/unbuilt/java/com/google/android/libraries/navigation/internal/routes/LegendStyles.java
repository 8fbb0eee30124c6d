/*
 * Holds the route legend styles as public final handles, one per route state such as primary,
 * secondary, consumed, inactive, slow, stop-and-go, jam, bike lane and walking dot. Instances are
 * filled once through the constructor, as LegendStyleFactory does. Callers then read them by
 * field, or all together through allStyles. styleFor takes a legend key, a handle and a flag, but
 * gives back the handle it was passed.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;
import com.google.android.libraries.navigation.internal.messages5.LatLng2;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

public final class LegendStyles {
    private final RendererFactory rendererFactory;
    public final ResourceHandle primaryRouteConsumed;
    public final ResourceHandle primaryRouteConsumedStopAndGo;
    public final ResourceHandle primaryRouteConsumedSlow;
    public final ResourceHandle secondaryRoute;
    public final ResourceHandle bikeLaneSecondaryRoute;
    public final ResourceHandle secondaryWalkingDot;
    public final ResourceHandle secondaryRouteStopAndGo;
    public final ResourceHandle secondaryRouteSlow;
    public final ResourceHandle secondaryRouteJam;
    public final ResourceHandle primaryRouteInactive;
    public final ResourceHandle primaryRoute;
    public final ResourceHandle bikeLanePrimaryRoute;
    public final ResourceHandle markedBikeLanePrimaryRoute;
    public final ResourceHandle primaryWalkingDot;
    public final ResourceHandle primaryRouteStopAndGo;
    public final ResourceHandle primaryRouteSlow;
    public final ResourceHandle primaryRouteJam;
    public final ResourceHandle primaryRouteInactiveSlow;
    public final ResourceHandle primaryRouteInactiveStopAndGo;

    /**
     * Stores each argument as is, with no checks. The parameter order is also the order in which
     * allStyles returns the handles.
     */
    public LegendStyles(RendererFactory rendererFactory, ResourceHandle primaryRouteConsumed, ResourceHandle primaryRouteConsumedStopAndGo, ResourceHandle primaryRouteConsumedSlow, ResourceHandle secondaryRoute, ResourceHandle bikeLaneSecondaryRoute, ResourceHandle secondaryWalkingDot, ResourceHandle secondaryRouteStopAndGo, ResourceHandle secondaryRouteSlow, ResourceHandle secondaryRouteJam, ResourceHandle primaryRouteInactive, ResourceHandle primaryRoute, ResourceHandle bikeLanePrimaryRoute, ResourceHandle markedBikeLanePrimaryRoute, ResourceHandle primaryWalkingDot, ResourceHandle primaryRouteStopAndGo, ResourceHandle primaryRouteSlow, ResourceHandle primaryRouteJam, ResourceHandle primaryRouteInactiveSlow, ResourceHandle primaryRouteInactiveStopAndGo) {
        this.rendererFactory = rendererFactory;
        this.primaryRouteConsumed = primaryRouteConsumed;
        this.primaryRouteConsumedStopAndGo = primaryRouteConsumedStopAndGo;
        this.primaryRouteConsumedSlow = primaryRouteConsumedSlow;
        this.secondaryRoute = secondaryRoute;
        this.bikeLaneSecondaryRoute = bikeLaneSecondaryRoute;
        this.secondaryWalkingDot = secondaryWalkingDot;
        this.secondaryRouteStopAndGo = secondaryRouteStopAndGo;
        this.secondaryRouteSlow = secondaryRouteSlow;
        this.secondaryRouteJam = secondaryRouteJam;
        this.primaryRouteInactive = primaryRouteInactive;
        this.primaryRoute = primaryRoute;
        this.bikeLanePrimaryRoute = bikeLanePrimaryRoute;
        this.markedBikeLanePrimaryRoute = markedBikeLanePrimaryRoute;
        this.primaryWalkingDot = primaryWalkingDot;
        this.primaryRouteStopAndGo = primaryRouteStopAndGo;
        this.primaryRouteSlow = primaryRouteSlow;
        this.primaryRouteJam = primaryRouteJam;
        this.primaryRouteInactiveSlow = primaryRouteInactiveSlow;
        this.primaryRouteInactiveStopAndGo = primaryRouteInactiveStopAndGo;
    }

    /**
     * Returns handle unchanged; legendStyle and active do not affect the result, so callers get
     * back exactly the handle they passed.
     */
    public final ResourceHandle styleFor(LatLng2 legendStyle, ResourceHandle handle, boolean active) {
        return handle;
    }

    /**
     * Lists the nineteen handles in constructor order, leaving out rendererFactory. For example,
     * index 0 is primaryRouteConsumed and index 18 is primaryRouteInactiveStopAndGo.
     */
    public final ImmutableList allStyles() {
        return ImmutableList.of(this.primaryRouteConsumed, this.primaryRouteConsumedStopAndGo, this.primaryRouteConsumedSlow, this.secondaryRoute, this.bikeLaneSecondaryRoute, this.secondaryWalkingDot, this.secondaryRouteStopAndGo, this.secondaryRouteSlow, this.secondaryRouteJam, this.primaryRouteInactive, this.primaryRoute, this.bikeLanePrimaryRoute, this.markedBikeLanePrimaryRoute, this.primaryWalkingDot, this.primaryRouteStopAndGo, this.primaryRouteSlow, this.primaryRouteJam, this.primaryRouteInactiveSlow, this.primaryRouteInactiveStopAndGo);
    }
}
