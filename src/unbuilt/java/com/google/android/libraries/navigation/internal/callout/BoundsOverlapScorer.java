/*
 * Scores a callout placement by how many route labels' markers its on-screen rectangle would
 * cover, as a fraction in [0, 1]. score asks the placement's state snapshot for the callout bounds
 * at the test point and alignment, then projects each label's location and builds a marker
 * rectangle sized from the bounds field. The rectangles and projection buffers are instance fields
 * reused on every call.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutBounds;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.od.CalloutScreenBounds;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.placement.PlacedLabel;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.geometry.Rect2;
import com.google.android.libraries.navigation.internal.route.BaseRouteParams;

import java.util.List;

/**
 * A scorer which rates a placement by the fraction of labels whose marker rectangle, sized by the
 * given bounds and standing on the label's location, intersects the callout.
 */
public final class BoundsOverlapScorer implements PlacementScorer {
  private final Rect2 rectA = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
  private final Rect2 rectB = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
  private final FloatPoint scratchPoint = new FloatPoint();
  private final float[] scratchFloats = new float[8];

  /**
   * Only its width and height are used; its own position is ignored.
   */
  private final Rect bounds;
  private final List<? extends BaseRouteParams> labels;

  public BoundsOverlapScorer(Rect bounds, List<? extends BaseRouteParams> labels) {
    this.bounds = bounds;
    this.labels = labels;
  }

  @Override
  public float score(
      CalloutId calloutId, PlacedLabel placement, IntPoint testPoint, Alignment alignment) {
    int collisions = 0;

    // This local shadows the field, which is why the marker size is read through this.bounds
    // below.
    CalloutBounds bounds =
        placement.stateSnapshot.computeBounds(placement.viewport, calloutId, testPoint, alignment);
    if (bounds == null) {
      return 0.5f;
    }
    CalloutScreenBounds screenBounds = (CalloutScreenBounds) bounds;
    rectA.set(
        screenBounds.left,
        screenBounds.top,
        screenBounds.right,
        screenBounds.bottom);

    // Labels with no location or no screen projection are skipped but still count in the
    // denominator.
    for (BaseRouteParams label : labels) {
      var anchor = label.getLocation();
      if (anchor == null) {
        continue;
      }
      if (!CameraProjection.project(
          placement.viewport, IntPoint.fromCoordinates(anchor), scratchPoint, scratchFloats)) {
        continue;
      }
      // The marker sits centered above its point: width 40 and height 30 at (100, 200) give left
      // 80, top 170, right 120, bottom 200.
      rectB.set(
          scratchPoint.x - this.bounds.width() / 2.0f,
          scratchPoint.y - this.bounds.height(),
          scratchPoint.x + this.bounds.width() / 2.0f,
          scratchPoint.y);
      if (rectA.intersects(rectB)) {
        ++collisions;
      }
    }

    // The empty check avoids 0/0; e.g. 1 hit among 4 labels gives 0.25.
    return labels.isEmpty() ? 0.0f : ((float) collisions / labels.size());
  }
}
