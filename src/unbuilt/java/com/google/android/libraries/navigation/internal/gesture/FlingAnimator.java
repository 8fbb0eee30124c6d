/*
 * Accumulates gesture input — pan deltas, zoom, bearing and tilt increments, and fling velocities
 * — and turns it into camera frames, one step per advance call. The input methods only update
 * fields under the instance lock, and setFrames only sets the frame the next step starts from.
 * Each advance snapshots and clears the pending input, adds the slice of fling progress made since
 * the previous step, and applies the changes in order: pan, bearing, zoom, tilt. When a later
 * change follows, the intermediate frame is pushed to CameraState, because the focus-based steps
 * read the camera. The final frame is constrained. advance returns 0 to finish and 6 to keep
 * running.
 */
package com.google.android.libraries.navigation.internal.gesture;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera2.CameraConstraints;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.camera2.LabelAdapter2;
import com.google.android.libraries.navigation.internal.clock2.TimeSource;
import com.google.android.libraries.navigation.internal.frame.CameraFrame;
import com.google.android.libraries.navigation.internal.frame.CameraFrameBuilder;
import com.google.android.libraries.navigation.internal.math.IntArrays;

import java.util.Arrays;

final class FlingAnimator extends LabelAdapter2 {

  /**
   * Screen-space pan waiting for the next advance. The first advance consumes it and resets it to
   * zero.
   */
  private float pendingPanX;
  private float pendingPanY;

  /**
   * Four parallel slots, each indexed the same way: pan x, pan y, zoom and bearing. The first
   * holds offsets for the current fling progress, the second the change since the previous step,
   * and the third the offsets last reported.
   */
  private final float[] currentOffsets = new float[4];
  private final float[] offsetDeltas = new float[4];
  private final float[] previousOffsets = new float[4];
  private final float[] flingVelocity = new float[4];

  private final FlingScroller activeScroller;
  private final FlingScroller scroller;

  /**
   * velocityX holds the pending zoom increment, velocityY the pending bearing increment, and
   * zoomVelocity the pending tilt increment. Each maps to the frame field that advance changes
   * with it.
   */
  private float velocityX;
  private float velocityY;
  private float zoomVelocity;

  private float focusX;
  private float focusY;
  /**
   * Set by the WithFocus scroll calls and cleared by the plain ones. Zoom and bearing therefore
   * share a single focus point.
   */
  private boolean hasFocus;

  private boolean animating;
  private final CameraState camera;
  private CameraFrame frame;

  public FlingAnimator(Context context, CameraState camera, TimeSource clock) {
    super(clock);
    this.camera = camera;
    this.frame = camera.getCamera();
    this.scroller = new FlingScroller(context);
    this.activeScroller = this.scroller;
  }

  @Override
  public final Object getTargetProperty(int property) {
      return null;
  }

  @Override
  public final boolean isUserControlled() {
      return true;
  }

  @Override
  public final void setEnabledFlags(int flags) {
    this.enabledFlags = flags;
  }

  @Override
  public final boolean setFrames(CameraFrame start, CameraFrame end) {
    Checks.checkNotNull(start);
    this.frame = start;
    return true;
  }

  @Override
  public final long getDuration() {
      return 0L;
  }

  @Override
  public final Object getProperty(int property) {
    return frame.getProperty(property);
  }

  @Override
  public final synchronized int getAffectedFlags() {
    // The target moves with a pending pan, or with any zoom or bearing increment when a focus
    // point is set, because changing either about a point shifts the target.
    int flags = (pendingPanX != 0f || pendingPanY != 0f) ? CameraFrame.FLAG_TARGET :
        hasFocus && (velocityX != 0f || velocityY != 0f) ? CameraFrame.FLAG_TARGET : 0;

    if (velocityX != 0f) {
      flags |= CameraFrame.FLAG_ZOOM;
    }
    if (zoomVelocity != 0f) {
      flags |= CameraFrame.FLAG_TILT;
    }
    if (velocityY != 0f) {
      flags |= CameraFrame.FLAG_BEARING;
    }

    // Scroller totals count only while a fling is running.
    if (animating) {
      FlingScroller s = activeScroller;
      if (s.panX != 0f || s.panY != 0f) {
        flags |= CameraFrame.FLAG_TARGET;
      }
      if (s.zoomDelta != 0f) {
        flags |= CameraFrame.FLAG_ZOOM;
      }
      if (s.bearingDelta != 0f) {
        flags |= CameraFrame.FLAG_BEARING;
      }
    }
    return flags;
  }

  @Override
  public final synchronized int advance(long l) {
    float dx;
    float dy;
    float dtilt;
    float dbearing;
    float dzoom;
    float fx;
    float fy;

    // Inputs are snapshotted and cleared under the lock, and the frame math below runs under it too.
    // Concurrent add and scroll calls therefore wait for the whole step.
    synchronized (this) {
      // 1. Read current state into locals.
      fx = this.focusX;
      fy = this.focusY;

      // While flinging, the scroller's step delta is added on top of the direct input. All of the
      // input is consumed at once, with no friction applied.
      if (this.animating) {
        // 2. Advance fling scroller if active.
        updateOffsets();
        // Add pending pan/fling deltas and clear them.
        dx = this.pendingPanX + this.offsetDeltas[0];
        this.pendingPanX = 0f;
        dy = this.pendingPanY + this.offsetDeltas[1];
        this.pendingPanY = 0f;
        dbearing = this.velocityX + this.offsetDeltas[2];
        this.velocityX = 0f;
        dtilt = this.velocityY + this.offsetDeltas[3];
        this.velocityY = 0f;
        dzoom = this.zoomVelocity;
        this.zoomVelocity = 0f;
      } else {
        // 3. No active fling — use accumulated pending deltas and apply friction to velocity.
        dx = this.pendingPanX;
        dy = this.pendingPanY;
        dzoom = this.zoomVelocity;

        // Friction: quadratic decay.
        dbearing = this.velocityX < 0.0f
            ? Math.max(this.velocityX, this.velocityX * this.velocityX * -10.0f)
            : Math.min(this.velocityX, this.velocityX * this.velocityX * 10.0f);
        // Each step applies min(v, v²·k) with the sign kept, where k is 10 for zoom and 0.1 for
        // bearing. Small increments therefore drain gradually and large ones apply at once. For
        // example, a zoom increment of 0.05 applies 0.025 and keeps 0.025. A bearing increment of
        // 5 applies 2.5, while one of 20 applies all 20.
        dtilt = this.velocityY < 0.0f
            ? Math.max(this.velocityY, this.velocityY * this.velocityY * -0.1f)
            : Math.min(this.velocityY, this.velocityY * this.velocityY * 0.1f);
        this.velocityX -= dbearing;
        this.velocityY -= dtilt;
        this.pendingPanX = 0f;
        this.pendingPanY = 0f;
        this.zoomVelocity = 0f;
      }

      // 4. Stop when no flags are enabled or every delta is negligible.
      boolean allZero = Math.abs(dx) < 0.1
          && Math.abs(dy) < 0.1
          && Math.abs(dbearing) < 0.0001
          && Math.abs(dtilt) < 0.001
          && dzoom == 0f;
      // Finishes when no property is enabled, or when every delta is below its threshold and the
      // fling has reached its distance. Residual increments below the thresholds are discarded.
      if (this.enabledFlags == 0
          || (allZero && this.activeScroller.position == this.activeScroller.distance)) {
        this.zoomVelocity = 0f;
        this.velocityX = 0f;
        this.velocityY = 0f;
        this.pendingPanY = 0f;
        this.pendingPanX = 0f;
        return 0;
      }
    }

    // 5. Determine which transformations have non-zero deltas.
    boolean doPan = (dx != 0f || dy != 0f) && (this.enabledFlags & CameraFrame.FLAG_TARGET) != 0;
    // Each change needs both a non-zero delta and its enable flag. The bearing change is gated by
    // FLAG_BEARING, the zoom change by FLAG_ZOOM, and the tilt change by FLAG_TILT.
    boolean doTilt = dtilt != 0f && (this.enabledFlags & CameraFrame.FLAG_BEARING) != 0;
    boolean doBearing = dbearing != 0f && (this.enabledFlags & CameraFrame.FLAG_ZOOM) != 0;
    boolean doZoom = dzoom != 0f && (this.enabledFlags & CameraFrame.FLAG_TILT) != 0;

    // 6. Pan.
    if (doPan) {
      // The panned frame is applied to the camera only when another change follows, because those
      // steps read the camera rather than this.frame.
      CameraFrame panFrame = CameraProjection.translateState(this.camera, this.frame, dx, dy);
      this.frame = panFrame;
      if (doTilt || doBearing || doZoom) {
        this.camera.applyCamera(panFrame);
      }
    }

    // 7. Bearing (rotating around the focus point when one is set).
    if (doTilt) {
      // Example: width 1000 with anchor x 0.5 gives hw 500, so a focus at x 700 gives fpx 200. The
      // frame is shifted until the focus sits at the anchor, rotated and constrained there, then
      // shifted back by the same pixels.
      if (this.hasFocus) {
        CameraState cs = this.camera;
        CameraFrame current = cs.getCamera();
        float hw = cs.getWidth() * current.anchor.x();
        float hh = cs.getHeight() * current.anchor.y();
        float fpx = fx - hw;
        float fpy = fy - hh;
        // Move focus to the anchor, set new bearing, move back.
        CameraFrame temp = CameraProjection.translateState(cs, current, fpx, fpy);
        CameraFrameBuilder tb = new CameraFrameBuilder(temp);
        tb.bearing = current.bearing + dtilt;
        cs.constraints.constrainInPlace(tb);
        CameraFrame snapped = tb.build();
        cs.applyCamera(snapped);
        this.frame = CameraProjection.translateState(cs, snapped, -fpx, -fpy);
      } else {
        CameraFrame f = this.frame;
        CameraFrameBuilder fb = new CameraFrameBuilder(f);
        fb.bearing = this.frame.bearing + dtilt;
        this.frame = fb.build();
      }
      if (doBearing || doZoom) {
        this.camera.applyCamera(this.frame);
      }
    }

    // 8. Zoom (around the focus point when one is set).
    if (doBearing) {
      CameraFrame f = this.frame;
      // Adds the zoom increment to the frame's zoom. With a focus point, rotateAroundPoint
      // receives that zoom together with the point.
      float rawBearing = f.zoom + dbearing;
      if (this.hasFocus) {
        this.frame = CameraProjection.rotateAroundPoint(this.camera, f, rawBearing, fx, fy);
      } else {
        CameraFrameBuilder fb = new CameraFrameBuilder(f);
        fb.zoom = rawBearing;
        this.frame = fb.build();
      }
      if (doZoom) {
        this.camera.applyCamera(this.frame);
      }
    }

    // 9. Tilt.
    if (doZoom) {
      CameraFrame f = this.frame;
      CameraFrameBuilder fb = new CameraFrameBuilder(f);
      // The tilt increment comes from addZoomDelta and is applied last, without a focus point.
      fb.tilt = this.frame.tilt + dzoom;
      this.frame = fb.build();
    }

    // 10. Normalize the final frame via the camera constraints.
    CameraState cs = this.camera;
    CameraFrame result = this.frame;
    // Only the final frame is constrained here. The intermediate frames pushed to the camera are
    // constrained only in the focus-bearing branch.
    result = cs.constraints.constrain(result);
    this.frame = result;

    return 6;
  }

  final synchronized void addPanDelta(float dx, float dy) {
    this.pendingPanX += dx;
    this.pendingPanY += dy;
  }

  final synchronized void addZoomDelta(float dz) {
    this.zoomVelocity += dz;
  }

  final synchronized void startFling(float[] velocities) {
    this.animating = true;
    System.arraycopy(velocities, 0, this.flingVelocity, 0, 4);

    float vx = this.flingVelocity[0];
    float vy = this.flingVelocity[1];
    float vBearing = this.flingVelocity[2];
    float vTilt = this.flingVelocity[3];

    // Scale all components down so that the zoom velocity stays within 15.
    float scale;
    // The scale is |15 / zoom velocity|. For example, a zoom velocity of 30 gives 0.5, which
    // halves all four components. A zoom velocity of 10 gives 1.5, which leaves them unchanged
    // because only a scale below 1 is applied.
    if (vBearing == 0.0f) {
      scale = 1.0f;
    } else {
      scale = Math.abs(15.0f / vBearing);
    }

    if (scale < 1.0f) {
      vx *= scale;
      vy *= scale;
      vBearing *= scale;
      vTilt *= scale;
    }

    FlingScroller scroller = this.activeScroller;
    // Pan uses a single scroller magnitude, hypot(vx, vy), which is later split back by direction.
    // For example, vx 300 and vy 400 give 500, so panX is 0.6 of the pan distance and panY is 0.8.
    int xVelocity = (int) Math.round(Math.hypot(vx, vy));
    float yVelocity = vBearing * scroller.zoomScale;
    float zVelocity = vTilt * scroller.bearingScale;
    int yVelInt = Math.round(yVelocity);
    int zVelInt = Math.round(zVelocity);
    int xDuration = scroller.computeFlingDistance(xVelocity, Integer.MAX_VALUE);
    scroller.panX = xVelocity == 0 ? 0.0f : xDuration * vx / xVelocity;
    scroller.panY = xVelocity == 0 ? 0.0f : xDuration * vy / xVelocity;
    // The zoom distance is passed zoomScale·4 where the pan and bearing distances pass
    // Integer.MAX_VALUE. Dividing by the scale converts the distance back to zoom units.
    int yDuration = scroller.computeFlingDistance(yVelInt, (int) (scroller.zoomScale * 4.0f));
    scroller.zoomDelta = yDuration / scroller.zoomScale;
    int zDuration = scroller.computeFlingDistance(zVelInt, Integer.MAX_VALUE);
    scroller.bearingDelta = zDuration / scroller.bearingScale;
    // The scroller's distance is taken from whichever component has the largest scaled velocity,
    // so all four components share one progress fraction.
    int maxComponent = IntArrays.max(new int[]{xVelocity, Math.abs(yVelInt), Math.abs(zVelInt)});
    if (maxComponent == xVelocity) {
      scroller.distance = scroller.computeFlingDistance(xVelocity, Integer.MAX_VALUE);
    } else if (maxComponent == Math.abs(yVelInt)) {
      scroller.distance = scroller.computeFlingDistance(Math.abs(yVelInt), (int) (scroller.zoomScale * 4.0f));
    } else {
      scroller.distance = scroller.computeFlingDistance(Math.abs(zVelInt), Integer.MAX_VALUE);
    }
    // Resetting the position and the previous offsets makes the first updateOffsets report the
    // fling's progress from zero.
    scroller.position = 0;
    Arrays.fill(this.previousOffsets, 0.0f);
  }

  final synchronized void stopFling() {
    this.animating = false;
    FlingScroller scroller = this.activeScroller;
    scroller.scroller.abortAnimation();
    scroller.position = scroller.distance;
  }

  final synchronized float scrollByX(float normalized) {
    this.velocityX += normalized;
    if (normalized != 0.0F) {
      this.hasFocus = false;
    }

    // Returns the clamped zoom the frame would reach if all pending zoom were applied now. The
    // frame itself is unchanged until advance runs.
    return CameraConstraints.clampZoom(this.frame.zoom + this.velocityX);
  }

  final synchronized float scrollByXWithFocus(float normalized, float x, float y) {
    this.velocityX += normalized;
    if (normalized != 0.0F) {
      this.focusX = x;
      this.focusY = y;
      this.hasFocus = true;
    }

    return CameraConstraints.clampZoom(this.frame.zoom + this.velocityX);
  }

  final synchronized float scrollByY(float normalized) {
    this.velocityY += normalized;
    if (normalized != 0.0F) {
      this.hasFocus = false;
    }

    // Returns the normalized bearing that the frame plus the pending bearing increment would give.
    return CameraConstraints.normalizeBearing(this.frame.bearing + this.velocityY);
  }

  final synchronized float scrollByYWithFocus(float normalized, float x, float y) {
    this.velocityY += normalized;
    if (normalized != 0.0F) {
      this.focusX = x;
      this.focusY = y;
      this.hasFocus = true;
    }

    return CameraConstraints.normalizeBearing(this.frame.bearing + this.velocityY);
  }

  final synchronized float getCurrentX() {
    return this.frame.zoom;
  }

  final synchronized float getScrollOffset() {
    // This is the fling's total zoom delta, not the part still remaining.
    return this.activeScroller.zoomDelta;
  }

  final synchronized void updateOffsets() {
    float[] offsets = this.currentOffsets;
    FlingScroller scroller = this.activeScroller;
    // A zero distance would divide by zero, so the offsets are reset instead.
    if (scroller.distance == 0) {
      Arrays.fill(offsets, 0.0F);
    } else {
      scroller.scroller.computeScrollOffset();
      int x = scroller.scroller.getCurrX();
      scroller.position = x;
      // The offsets are the progress fraction of each total. For example, with distance 200 and
      // panX 100, position 50 gives offset 25. If position 120 follows, the offset is 60, and the
      // step delta is 35.
      float progress = (float)scroller.position / (float)scroller.distance;
      offsets[0] = progress * (0.0F + scroller.panX);
      offsets[1] = progress * (0.0F + scroller.panY);
      offsets[2] = progress * (0.0F + scroller.zoomDelta);
      offsets[3] = progress * (0.0F + scroller.bearingDelta);
    }

    float[] deltas = this.currentOffsets;

    // Only the progress made since the previous call is reported.
    for(int i = 0; i < deltas.length; ++i) {
      this.offsetDeltas[i] = deltas[i] - this.previousOffsets[i];
      this.previousOffsets[i] = deltas[i];
    }

  }

  final synchronized boolean isAnimating() {
    return this.animating;
  }
}
