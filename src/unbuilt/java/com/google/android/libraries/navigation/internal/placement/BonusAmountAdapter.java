/*
 * Scores a callout placement by projecting a world origin chosen by the subclass onto the screen.
 * It then hands that point, with the placed callout's screen rectangle, to the subclass scoring
 * step. A missing origin, a failed projection or an unplaceable callout gives 0.5 instead.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.geometry.Rect2;

/**
 * Implements the PlacementScorer interface by scoring the callout bounds against a projected
 * world-space position.
 */
abstract class BonusAmountAdapter implements PlacementScorer {
  /**
   * Scratch state reused by every call to score, so calls on one instance must not overlap.
   */
  private final Rect2 tileRect = new Rect2(0, 0, 0, 0);
  private final FloatPoint scratchVector = new FloatPoint();
  private final float[] scratchFloats = new float[8];

  public BonusAmountAdapter() {}

  @Override
  public final float score(CalloutId uuid, CategoryDetails data, IntPoint px, Alignment alignment) {
    IntPoint p = getOrigin(data);
    // The order matters: projection fills scratchVector and the placement check fills tileRect
    // before scoreSegment reads both.
    if (p == null
        || !CameraProjection.projectToPoint(data.cameraState, p, scratchVector, scratchFloats)
        || !PlacementChecks.isPlaceable(data, uuid, px, alignment, tileRect)) {
      return 0.5f;
    }

    return scoreSegment(tileRect, scratchVector);
  }

  protected abstract IntPoint getOrigin(CategoryDetails data);

  protected abstract float scoreSegment(Rect2 rect, FloatPoint point);
}
