package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.renderer.LabelBounds;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.clockimpl.SystemClock;

/** State of the camera at a given moment in time. */
public final class ViewportState2 {
  public float anchorX;
  public float anchorY;
  public float tilt;
  public float rotation;
  public float zoomLevel;

  /** True if there is a valid anchor. */
  public boolean anchored;

  /** Corner coordinates, stored as pairs of ordinates. */
  public final float[] corners = new float[8];

  private final Clock tracker;
  public ViewSnapshot current;
  public ViewSnapshot previous;

  public ViewportState2() {
    Clock tracker = new SystemClock();
    this.current = new ViewSnapshot();
    this.previous = new ViewSnapshot();
    this.tracker = tracker;
  }

  /**
   * A zero previous value means there is no history, so the current value is used as it is.
   * Otherwise, with cur 10 and last 20, this gives 3 + 14 = 17.
   */
  static float blend(float cur, float last) {
    if (last == 0.0f) {
      return cur;
    }
    return 0.3f * cur + 0.7f * last;
  }

  /** Returns the label bounds of the previous snapshot. May be null. */
  public final LabelBounds getLatestRenderable() {
    return previous.renderable;
  }

  /**
   * Writes into point and returns true only when the renderable matches a stored snapshot; a null
   * renderable or a non-matching one returns false and leaves point untouched.
   */
  public final boolean placeAnchor(LabelBounds renderable, FloatPoint point) {
    if (renderable != null) {
      // The stored anchor is only used when anchored is set and the renderable is the current
      // snapshot's.
      if (anchored && renderable == current.renderable) {
        point.set(anchorX, anchorY);
        return true;
      } else if (renderable == previous.renderable) {
        // A match on the previous snapshot yields the origin, not the stored anchor.
        point.set(0.0f, 0.0f);
        return true;
      }
    }
    return false;
  }
}
