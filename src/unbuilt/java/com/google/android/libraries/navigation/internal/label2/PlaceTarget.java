/*
 * Describes where a place sits, either as a map coordinate or as a point position, through
 * factories that build a LabelPosition with at most one of the two set.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.styling2.PointPosition;

/**
 * An abstract base class for specifying the screen location of a Place.
 *
 * <p>Only one of latLng or pointPosition may be set.
 */
public abstract class PlaceTarget {
  public abstract com.google.android.libraries.geo.mapcore.api.model.MapCenter getLatLng();

  public abstract com.google.android.libraries.navigation.internal.styling2.PointPosition getTarget();

  /**
   * LabelPosition takes the point position first and the coordinate second; empty() passes null
   * for both, so both has-checks return false.
   */
  public static PlaceTarget ofLatLng(com.google.android.libraries.geo.mapcore.api.model.MapCenter latLng) {
    return new LabelPosition(null, latLng);
  }

  public static PlaceTarget ofPoint(IntPoint point) {
    return ofTarget(PointPosition.of(point));
  }

  public static PlaceTarget ofTarget(PointPosition target) {
    return new LabelPosition(target, null);
  }

  public static PlaceTarget empty() {
    return new LabelPosition(null, null);
  }

  public final boolean hasLatLng() {
    return getLatLng() != null;
  }

  public final boolean hasTarget() {
    return getTarget() != null;
  }
}
