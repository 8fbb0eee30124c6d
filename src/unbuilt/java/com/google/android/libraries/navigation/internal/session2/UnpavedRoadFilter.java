/*
 * Accepts only UNPAVED_ROAD, and only while the controller's isVisible is false.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.base.RoadFilter;
import com.google.android.libraries.navigation.internal.routestate2.RoadFeatureType;

/** Matches unpaved roads while the controller is not visible. */
public final class UnpavedRoadFilter implements RoadFilter {


  public final TrafficOverlayController routeAttributes;

  public UnpavedRoadFilter(TrafficOverlayController routeAttributes) {
    this.routeAttributes = routeAttributes;
  }

  @Override
  public boolean apply(Object o) {
    // isVisible is read on each call, so flipping it on the controller changes the result without
    // rebuilding the filter; null always gives false.
    return o == RoadFeatureType.UNPAVED_ROAD && !routeAttributes.isVisible;
  }
}
