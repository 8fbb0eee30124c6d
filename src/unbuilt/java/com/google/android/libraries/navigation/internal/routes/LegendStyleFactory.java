/*
 * Builds the full set of route legend styles in one pass. Each plain style is fetched from the
 * renderer factory by its legend key, and the two walking-dot styles are made from drawables. All
 * nineteen handles are then handed to a LegendStyles holder. The factory keeps no state, so every
 * call fetches the styles again.
 */
package com.google.android.libraries.navigation.internal.routes;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.RenderPrimitive;
import com.google.android.libraries.navigation.internal.qf.DrawableIds;
import com.google.android.libraries.navigation.internal.incidents.ResourceStyles;
import com.google.android.libraries.navigation.internal.messages5.LatLng2;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

public final class LegendStyleFactory {
    /**
     * Resources is used only for the two drawable-based walking dots; every other handle comes
     * from getStyle with a fixed key.
     */
    public static final LegendStyles create(RendererFactory rendererFactory, Resources resources) {
        ResourceHandle primaryRouteConsumed = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED);
        ResourceHandle secondaryRoute = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_SECONDARY_ROUTE);
        ResourceHandle bikeLaneSecondaryRoute = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_BIKE_LANE_SECONDARY_ROUTE);
        int alternateDotId = DrawableIds.blueWalkingAlternateDot;
        RenderPrimitive polyline = RenderPrimitive.POLYLINE;
        // Both walking dots use the same polyline primitive and final argument 1, and only the
        // drawable differs. The alternate dot goes to the secondary route and the plain dot to the
        // primary route.
        ResourceHandle secondaryWalkingDot = ResourceStyles.fromDrawable(resources, alternateDotId, rendererFactory, polyline, 1);
        LatLng2 secondaryStopAndGoStyle = LatLng2.LEGEND_STYLE_SECONDARY_ROUTE_STOP_AND_GO;
        ResourceHandle secondaryRouteStopAndGo = rendererFactory.getStyle(secondaryStopAndGoStyle);
        ResourceHandle primaryRouteInactive = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE);
        ResourceHandle primaryRoute = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_PRIMARY_ROUTE);
        ResourceHandle bikeLanePrimaryRoute = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_BIKE_LANE_PRIMARY_ROUTE);
        ResourceHandle markedBikeLanePrimaryRoute = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_MARKED_BIKE_LANE_PRIMARY_ROUTE);
        ResourceHandle primaryWalkingDot = ResourceStyles.fromDrawable(resources, DrawableIds.blueWalkingDot, rendererFactory, polyline, 1);
        LatLng2 primaryStopAndGoStyle = LatLng2.LEGEND_STYLE_PRIMARY_ROUTE_STOP_AND_GO;
        ResourceHandle primaryRouteStopAndGo = rendererFactory.getStyle(primaryStopAndGoStyle);
        ResourceHandle primaryRouteConsumedStopAndGo = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED_STOP_AND_GO);
        ResourceHandle primaryRouteConsumedSlow = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED_SLOW);
        ResourceHandle primaryRouteSlow = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_PRIMARY_ROUTE_SLOW);
        // The jam handles are requested with the same key as the matching stop-and-go handles:
        // primaryRouteJam with primaryStopAndGoStyle here, and secondaryRouteJam with
        // secondaryStopAndGoStyle below. They differ from the stop-and-go handles only if getStyle
        // returns a new handle per call.
        ResourceHandle primaryRouteJam = rendererFactory.getStyle(primaryStopAndGoStyle);
        ResourceHandle primaryRouteInactiveSlow = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_SLOW);
        ResourceHandle primaryRouteInactiveStopAndGo = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_STOP_AND_GO);
        ResourceHandle secondaryRouteSlow = rendererFactory.getStyle(LatLng2.LEGEND_STYLE_SECONDARY_ROUTE_SLOW);
        ResourceHandle secondaryRouteJam = rendererFactory.getStyle(secondaryStopAndGoStyle);
        // Arguments are positional and all of type ResourceHandle, so their order must match the
        // LegendStyles constructor exactly. A swap still compiles but puts a style in the wrong
        // field. The order here is not the order in which the handles were fetched above.
        return new LegendStyles(rendererFactory, primaryRouteConsumed, primaryRouteConsumedStopAndGo, primaryRouteConsumedSlow, secondaryRoute, bikeLaneSecondaryRoute, secondaryWalkingDot, secondaryRouteStopAndGo, secondaryRouteSlow, secondaryRouteJam, primaryRouteInactive, primaryRoute, bikeLanePrimaryRoute, markedBikeLanePrimaryRoute, primaryWalkingDot, primaryRouteStopAndGo, primaryRouteSlow, primaryRouteJam, primaryRouteInactiveSlow, primaryRouteInactiveStopAndGo);
    }
}
