package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;

import java.util.List;

/**
 * A scorer that returns 1 when the placement point is close to any segment of any route, and 0
 * otherwise.
 */
public final class ProximityScorer implements PlacementScorer {
  private final IntPoint scratchPoint = new IntPoint();

  @Override
  public final float score(CalloutId uuid, CategoryDetails data, IntPoint px, Alignment alignment) {
    for (MapCenter route : data.info.routes) {
      List<IntPoint> points = route.getPoints();
      for (int i = 1; i < points.size(); i++) {
        // The distance is measured between the raw placement point and the route points, with no
        // projection.
        final float distanceSquared =
            IntPoint.distanceToSegmentSquared(points.get(i - 1), points.get(i), px, scratchPoint);
        // Anything within a radius of 100 counts as close; the squared range is 10,000.
        if (distanceSquared < 10000.0f) {
          // Any single close segment on any route is enough to return 1. If no routes or points
          // exist, the result is 0.
          return 1.0f;
        }
      }
    }

    return 0.0f;
  }
}
