/*
 * Scores a callout placement by how many other labels' screen anchors fall inside its rectangle,
 * as a fraction in [0, 1]. score gets the callout bounds at the test point and alignment from the
 * placement's state snapshot, then projects each other label's position and tests it against that
 * rectangle. The rectangle and projection buffers are instance fields reused on every call.
 */
package com.google.android.libraries.navigation.internal.callout;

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
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

/**
 * A scorer which rates a placement by the fraction of other labels whose on-screen anchor lies
 * inside the callout's bounds.
 */
public final class OverlapScorer implements PlacementScorer {
  private final Rect2 rectScratch = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
  private final FloatPoint scratchPoint = new FloatPoint();
  private final float[] scratchFloats = new float[8];

  private final ImmutableList<RouteLeg2> labels;
  private final RouteLeg2 label;

  public OverlapScorer(ImmutableList<RouteLeg2> labels, RouteLeg2 label) {
    this.labels = labels;
    this.label = label;
  }

  @Override
  public float score(CalloutId calloutId, PlacedLabel placement, IntPoint testPoint,
      Alignment alignment) {
    int collisions = 0;

    CalloutBounds bounds = placement.stateSnapshot.computeBounds(
        placement.viewport, calloutId, testPoint, alignment);
    // No bounds for this placement gives the neutral score 0.5.
    if (bounds == null) {
      return 0.5f;
    }
    CalloutScreenBounds screenBounds = (CalloutScreenBounds) bounds;
    rectScratch.set(
      screenBounds.left, screenBounds.top, screenBounds.right, screenBounds.bottom);

    for (int i = 0; i < labels.size(); ++i) {
      RouteLeg2 other = labels.get(i);
      IntPoint selfAnchor = other.position;

      // The label being placed is excluded by equals, and labels whose position has no screen
      // projection are skipped.
      if (other.equals(this.label) || !CameraProjection.project(
          placement.viewport, selfAnchor, scratchPoint, scratchFloats)) {
        continue;
      }

      // Labels without a maneuver and without text are not counted.
      if (other.maneuver == Maneuver.MANEUVER_UNKNOWN &&
          other.text.toString().trim().length() == 0) {
        continue;
      }

      // Only the anchor point is tested, so a label counts only when its position lies inside the
      // callout.
      if (rectScratch.contains(scratchPoint)) {
        ++collisions;
      }
    }

    // The denominator is every label, including the placed one and skipped ones: 1 hit among 5
    // labels gives 0.2.
    return labels.isEmpty() ? 0.0f : ((float) collisions / labels.size());
  }
}
