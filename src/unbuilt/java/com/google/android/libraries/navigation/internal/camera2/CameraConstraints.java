/*
 * Corrects a camera position so that its zoom, target, tilt, bearing and roll fall within allowed
 * ranges. constrain copies a position into a builder and runs constrainInPlace on it.
 * constrainInPlace clamps the zoom first, because both the target's vertical bound and the tilt
 * limit are derived from that clamped zoom. Afterwards it normalizes bearing and roll.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.util.DisplayMetrics;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.ZoomUtils;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera.AngleUtils;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.proto.CameraScaleHolder;

/**
 * Enforces constraints on camera positions.
 *
 * <p>Corrects a camera position for constraints like min/max zoom or max tilt.
 */
public final class CameraConstraints {
  private final DisplayMetrics displayMetrics;
  private volatile boolean dirty = false;

  /**
   * When non-null, this must be a CameraScaleHolder, since clampZoomForTarget casts it.
   */
  public ScaleProvider limits;
  float maxTilt = 65;

  public CameraConstraints(DisplayMetrics displayMetrics, float maxTilt) {
    this.displayMetrics = displayMetrics;
    this.maxTilt = maxTilt;
  }

  public static float normalizeBearing(float bearing) {
    if (Float.isNaN(bearing) || Float.isInfinite(bearing)) {
      return 0.0f;
    }
    // Java's % keeps the dividend's sign, so negatives get 360 added: -90 gives -90 + 360 = 270,
    // while 450 gives 90.
    return bearing % 360.0f + (bearing < 0.0f ? 360 : 0);
  }

  public static float clampZoom(float zoom) {
    // NaN falls back to the minimum zoom.
    if (Float.isNaN(zoom)) {
      return 2.0f;
    }
    return Math.max(2.0f, Math.min(zoom, 21.0f));
  }

  public final float tiltForZoom(float zoom) {
    // The tilt limit rises piecewise-linearly from 30 degrees at zoom 10 to maxTilt at zoom 13.5.
    final float highSeas = 13.5f;
    final float lowSeas = 11.75f;
    final float minTilt = 30.0f;
    final float minTiltTo = 45.0f;

    if (zoom >= highSeas) {
      return maxTilt;
    } else if (zoom > lowSeas) {
      // With maxTilt 65, zoom 12.625 lies halfway between 11.75 and 13.5, giving 45 + 0.875 * 20 /
      // 1.75 = 55.
      return minTiltTo + (zoom - lowSeas) * (maxTilt - minTiltTo) / (highSeas - lowSeas);
    } else if (zoom > 10.0f) {
      return minTilt + (zoom - 10.0f) * (minTiltTo - minTilt) / (lowSeas - 10.0f);
    } else {
      return minTilt;
    }
  }

  public final float clampZoomForTarget(float zoom, IntPoint target) {
    float minZoom = 2.0f;
    float maxZoom = 21.0f;

    if (limits != null) {
      // The maximum may depend on the target location, while the minimum is a single value; both
      // stay inside 2 to 21.
      maxZoom = Math.min(21.0f, ((CameraScaleHolder) limits).scaleLimits.getScaleAt(target));
      minZoom = Math.max(2.0f, ((CameraScaleHolder) limits).scaleLimits.getScale());
    }
    float ret = Math.max(minZoom, Math.min(zoom, maxZoom));
    // A NaN zoom survives Math.min and Math.max, so it is replaced by the minimum here.
    return Float.isNaN(ret) ? minZoom : ret;
  }

  public final CameraPosition constrain(CameraPosition camera) {
    CameraPositionBuilder builder = new CameraPositionBuilder(camera);
    constrainInPlace(builder);
    return builder.build();
  }

  public final void constrainInPlace(CameraPositionBuilder builder) {
    IntPoint target = builder.target;
    Preconditions.checkNotNull(target);
    float zoom = clampZoomForTarget(builder.zoom, target);
    builder.zoom = zoom;
    float heightInDp;
    float verticalDegrees;
    if (displayMetrics != null) {
      // Keep the target at least half a screen height away from the top and bottom map edges.
      heightInDp = displayMetrics.heightPixels / displayMetrics.density;
      target.x = IntPoint.wrapX(target.x);
      verticalDegrees = heightInDp * 0.5f;
      // World units covered by half the screen height, counted in dp, at the clamped zoom.
      int rawDistance = (int) Math.ceil(verticalDegrees * ZoomUtils.worldUnitsPerPixel(zoom));
      int halfMapSize = (1 << 29);
      // 2^29 is taken as half the vertical extent; the result is floored at 0, so a half screen
      // taller than that pins y to 0.
      int minY = Math.max(0, halfMapSize - rawDistance);
      int maxY = minY;
      int y = target.y;
      if (y > maxY) {
        target.y = maxY;
      } else {
        // The bound is symmetric: y is held within -minY to maxY.
        minY = -minY;
        if (y < minY) {
          target.y = minY;
        }
      }
    } else {
      // Without display metrics, only wrap the longitude and clamp the latitude to the map.
      target.x = IntPoint.wrapX(target.x);
      target.y = IntPoint.clampY(target.y);
    }
    // The target was changed in place, so it is written back through the setter.
    builder.setTarget(target);
    float maxTiltForZoom = tiltForZoom(zoom);
    float tilt = Math.max(0.0f, Math.min(builder.tilt, maxTiltForZoom));
    // A NaN tilt falls back to 0.
    builder.tilt = Float.isNaN(tilt) ? 0 : tilt;
    builder.bearing = normalizeBearing(builder.bearing);
    builder.roll = AngleUtils.normalizeAngle(builder.roll);
  }
}
