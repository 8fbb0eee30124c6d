/*
 * Accepts only RoadFeatureType.HOV; null gives false, and an argument of another type throws
 * ClassCastException at the cast.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.base.RoadFilter;
import com.google.android.libraries.navigation.internal.routestate2.RoadFeatureType;

/** Matches HOV roads. */
public final class HovFilter implements RoadFilter {

  @Override
  public boolean apply(Object o) {
    RoadFeatureType type = (RoadFeatureType) o;
    return type == RoadFeatureType.HOV;
  }
}
