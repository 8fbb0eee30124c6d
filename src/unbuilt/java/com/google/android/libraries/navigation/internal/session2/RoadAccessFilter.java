/*
 * Road filter whose answer for narrow roads, flyovers and icy roads depends on the controller's
 * travelMode and supportsBicycle, both read on every call.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.base.RoadFilter;
import com.google.android.libraries.navigation.internal.routestate2.RoadFeatureType;
import com.google.android.libraries.navigation.internal.travelmode.TravelMode;

/**
 * Matches unpaved roads, narrow roads unless travelling on two wheels, and flyovers and icy roads
 * when the controller supports them.
 */
public final class RoadAccessFilter implements RoadFilter {


  public final TrafficOverlayController routeAttributes;

  public RoadAccessFilter(TrafficOverlayController routeAttributes) {
    this.routeAttributes = routeAttributes;
  }

  @Override
  public boolean apply(Object o) {
    RoadFeatureType type = (RoadFeatureType) o;
    // For example, NARROW_ROAD matches for any travel mode other than TWO_WHEELER, while FLYOVER
    // and ICY_ROAD match only when supportsBicycle is true. UNPAVED_ROAD always matches, and null
    // matches nothing.
    return type == RoadFeatureType.UNPAVED_ROAD
        || (type == RoadFeatureType.NARROW_ROAD
            && routeAttributes.travelMode != TravelMode.TWO_WHEELER)
        || (type == RoadFeatureType.FLYOVER && routeAttributes.supportsBicycle)
        || (type == RoadFeatureType.ICY_ROAD && routeAttributes.supportsBicycle);
  }
}
