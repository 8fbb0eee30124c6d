/*
 * Base for RouteDescription builders: subclasses supply the two flag setters and buildUnchecked,
 * and build wraps buildUnchecked with one cross-field check.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.route.BadgeConfig;

public abstract class RouteDescriptionBuilderBase {
  public abstract void setRestrictToIndashIncidents(boolean restrictToIndashIncidents);

  public abstract void setAllowOffroadRouting(boolean allowOffroadRouting);

  public abstract RouteDescription buildUnchecked();

  /** Builds the description and rejects a tagged route that also carries a distance. */
  public final RouteDescription build() {
    RouteDescription result = buildUnchecked();
    // Throws IllegalArgumentException only when route, waypoints, route.tag and distanceMeters are
    // all non-null; if any one is null the result is returned as built.
    if (result.route() != null && result.waypoints() != null) {
      BadgeConfig route = result.route();
      if (route != null && route.tag != null && result.distanceMeters() != null) {
        throw new IllegalArgumentException();
      }
    }
    return result;
  }
}
