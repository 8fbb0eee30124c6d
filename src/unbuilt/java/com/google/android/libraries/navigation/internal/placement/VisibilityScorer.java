package com.google.android.libraries.navigation.internal.placement;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.camera2.ViewportState;
import com.google.android.libraries.navigation.internal.geometry.Rect2;

import java.util.List;

/**
 * A {@link PlacementScorer} that scores a position against the cached viewport elements. It
 * returns 1 if the projected point lies outside the cached bounds or inside one of the cached
 * elements, 0 otherwise, and 0.5 if the point cannot be projected.
 */
public final class VisibilityScorer implements PlacementScorer {

  // Input cache.
  private final FloatPoint probePoint = new FloatPoint();
  /**
   * Scratch buffers reused on every call, so one instance must not score from two threads at once.
   */
  private final float[] corners = new float[8];
  private final Rect2 labelBounds = new Rect2(0, 0, 0, 0);

  @Override
  public float score(
          CalloutId ignored, PlacedLabel candidate, IntPoint position, Alignment alignment) {
    // The viewport comes from the candidate, not from this scorer, so one scorer can serve labels
    // on different cameras.
    CameraState camera = candidate.viewport;
    // Capture the viewport in a local variable for safe concurrent access.
    ViewportState state = camera.viewportState;
    if (state == null) {
      // Without viewport state we cant compute visibility.
      return 0.5f;
    }
    // A point that cannot be projected gets the same neutral 0.5 as missing viewport state.
    if (!CameraProjection.projectToPoint(camera, position, probePoint, corners)) {
      return 0.5f;
    }
    Rect cachedBounds = state.getCachedBounds();
    // Copies the cached Rect into the reused Rect2 so contains can test the float probe point
    // without allocating.
    labelBounds.set(
            cachedBounds.left,
            cachedBounds.top,
            cachedBounds.right,
            cachedBounds.bottom);
    if (!labelBounds.contains(probePoint)) {
      // There is no way that these bounds can hit a label.
      return 1;
    }
    // Early out on the first element that contains the point.
    List elements = state.getCachedList();
    int size = elements.size();
    // List order only decides which element matches first; the result is 1 either way.
    for (int i = 0; i < size; i++) {
      if (((Rect2) elements.get(i)).contains(probePoint)) {
        return 1F;
      }
    }
    // Inside the cached bounds but inside no cached element.
    return 0F;
  }
}
