package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.base.RoadFilter;
import com.google.android.libraries.navigation.internal.routestate2.RoadFeatureType;

/**
 * Matches unpaved and narrow roads depending on the controller state, and always matches flyovers
 * and icy roads.
 */
public final class SurfaceHazardFilter implements RoadFilter {


  public final TrafficOverlayController routeAttributes;

  public SurfaceHazardFilter(TrafficOverlayController routeAttributes) {
    this.routeAttributes = routeAttributes;
  }

  @Override
  public boolean apply(Object o) {
    // Unpaved roads match only while visible, narrow roads only when bicycles are supported and
    // visible, and flyovers and icy roads always match.
    return ((o == RoadFeatureType.UNPAVED_ROAD) && routeAttributes.isVisible)
        || (o == RoadFeatureType.NARROW_ROAD && routeAttributes.supportsBicycle && routeAttributes.isVisible)
        || (o == RoadFeatureType.FLYOVER
        || (o == RoadFeatureType.ICY_ROAD));
  }
}
