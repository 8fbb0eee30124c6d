package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutBounds;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.od.CalloutScreenBounds;
import com.google.android.libraries.navigation.internal.geometry.Rect2;

import java.util.List;

/**
 * Scoring helpers for callout placement.
 */
public final class PlacementScoring {

  /**
   * Returns the share of the obstruction's area covered by the candidate, from 0 to 1. Returns 1 if
   * the candidate fully contains the obstruction and 0 if they don't intersect.
   */
  public static final float overlapRatio(Rect2 candidate, Rect2 obstruction) {
    if (!candidate.intersects(obstruction)) {
      return 0F;
    }
    // The candidate completely contains the obstruction.
    if (candidate.left <= obstruction.left //
        && candidate.top <= obstruction.top //
        && candidate.right >= obstruction.right //
        && candidate.bottom >= obstruction.bottom) {
      return 1.0F;
    }
    // The overlap rectangle. For example, candidate (0,0,10,10) and obstruction (5,5,15,25)
    // overlap in (5,5,10,10): area 25 over obstruction area 10*20 = 200 gives 0.125.
    float intL = Math.max(obstruction.left, candidate.left);
    float intR = Math.min(obstruction.right, candidate.right);
    float intT = Math.max(obstruction.top, candidate.top);
    float intB = Math.min(obstruction.bottom, candidate.bottom);
    float iWidth = intR - intL;
    float iHeight = intB - intT;
    // A negative extent yields 0, so the ratio never goes below 0.
    if (iWidth < 0.0F) {
      return 0.0F;
    }
    if (iHeight < 0.0F) {
      return 0.0F;
    }
    // Actual intersection divided by the area of the obstruction.
    return (iWidth * iHeight) / (obstruction.width() * obstruction.height());
  }

  /**
   * Places the candidate at position with the alignment that scores highest.
   *
   * @return false if no alignment scores above 0 or no bounds are available.
   */
  public static final boolean placeCallout(CalloutId commandType, PlacedLabel candidate, PlacementScorer labelPositioner,
          IntPoint position, PlacementConstraints placementConstraints) {
    // Starting at 0 means only strictly positive scores can win, and a tie keeps the earlier
    // alignment in candidate.style order.
    float max = 0;
    Alignment maxAlignment = null;
    List alignments = candidate.style;
    int size = alignments.size();
    for (int i = 0; i < size; i++) {
      Alignment a = (Alignment) alignments.get(i);
      float candidateVisibility = labelPositioner.score(commandType, candidate, position, a);
      if (candidateVisibility > max) {
        maxAlignment = a;
      }
      if (candidateVisibility > max) {
        max = candidateVisibility;
      }
    }
    if (max <= 0 || maxAlignment == null) {
      return false;
    }
    // Bounds are fetched only for the winning alignment; if they are missing, nothing is placed
    // and the constraints stay unchanged.
    CalloutBounds bounds = candidate.stateSnapshot.boundsFor(candidate.viewport, commandType, position, maxAlignment);
    if (bounds == null) {
      return false;
    }
    CalloutScreenBounds screenBounds = (CalloutScreenBounds) bounds;
    // The layout is updated before the constraints, and both change only on success.
    candidate.layout.place(candidate.type,
            new Rect2(screenBounds.left, screenBounds.top, screenBounds.right, screenBounds.bottom));
    placementConstraints.setPosition(position);
    placementConstraints.anchor = maxAlignment;
    return true;
  }
}
