package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapLocation;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.placement.PlacedLabel;
import com.google.android.libraries.navigation.internal.route.RouteState;

/**
 * Scorer that boosts a route, other than the current one, whose location matches the
 * center of the current location.
 */
public final class CurrentRouteScorer implements Scorer {
  public CurrentRouteScorer(RouteLabelSource route, RouteState routeSource) {
    this.route = route;
    this.routeSource = routeSource;
  }

  @Override
  public final float score(
      CalloutId id,
      PlacedLabel label,
      IntPoint position,
      Alignment alignment) {

    // Don't boost the route that already is the current one.
    long currentRouteId = routeSource.getRoute().id;
    // The route already current gets no boost, even when its location matches.
    if (route.route.id == currentRouteId) {
      return 0.0f;
    }

    // Without a current location, don't boost anything.
    MapLocation currentLegStart = routeSource.getLegInfo().getLocation();
    // When the leg has no location, nothing can match, so the score stays 0.
    if (currentLegStart == null) {
      return 0.0f;
    }

    // Boost the route if its location equals the center of the current location.
    return route.location.equals(currentLegStart.getCenter()) ? 1.0f : 0.0f;
  }

  private final RouteLabelSource route;
  private final RouteState routeSource;
}
