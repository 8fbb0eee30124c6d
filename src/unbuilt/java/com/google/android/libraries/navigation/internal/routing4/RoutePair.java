/*
 * Pairs a Route with its WaypointSettings, refusing null for either.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.guidance2.WaypointSettings;
import com.google.android.libraries.navigation.internal.route.Route;

public final class RoutePair {
   final Route route;
   final WaypointSettings waypointSettings;

   public RoutePair(Route route, WaypointSettings waypointSettings) {
      // Each argument is checked before its field is assigned, so no RoutePair can hold a null
      // route or null settings.
      Checks.checkNotNull(route);
      this.route = route;
      Checks.checkNotNull(waypointSettings);
      this.waypointSettings = waypointSettings;
   }
}
