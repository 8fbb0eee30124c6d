/*
 * Accepts the four restriction feature types: hazmat, height, trucks prohibited and weight.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.base.RoadFilter;
import com.google.android.libraries.navigation.internal.routestate2.RoadFeatureType;

/** Matches vehicle restrictions. */
public final class RestrictedVehicleFilter implements RoadFilter {

  @Override
  public boolean apply(Object o) {
    // A null argument passes the cast and gives false; any other non-RoadFeatureType throws
    // ClassCastException.
    RoadFeatureType type = (RoadFeatureType) o;
    return type == RoadFeatureType.HAZMAT_RESTRICTION
        || type == RoadFeatureType.HEIGHT_RESTRICTION
        || type == RoadFeatureType.TRUCKS_PROHIBITED_RESTRICTION
        || type == RoadFeatureType.WEIGHT_RESTRICTION;
  }
}
