/*
 * Holds one immutable camera position in public final fields, as produced by
 * CameraPositionBuilderImpl.build. Equality accepts any CameraPosition. It compares target and
 * lookAhead with equals and the floats by bit pattern. hashCode mixes the same five values in the
 * same order.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.geo.mapcore.api.model.Point;

public final class CameraPositionValue extends CameraPosition {

  public final Point target;

  public final float bearing;

  public final float tilt;

  public final LookAhead lookAhead;

  public final float zoom;

  public CameraPositionValue(Point target, float bearing, float tilt, LookAhead lookAhead, float zoom) {
    this.target = target;
    this.bearing = bearing;
    this.tilt = tilt;
    this.lookAhead = lookAhead;
    this.zoom = zoom;
  }

  @Override
  public float getBearing() {
    return bearing;
  }

  @Override
  public float getTilt() {
    return tilt;
  }

  @Override
  public float getZoom() {
    return zoom;
  }

  @Override
  public Point getTarget() {
    return target;
  }

  @Override
  public LookAhead getLookAhead() {
    return lookAhead;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CameraPosition) {
      CameraPosition that = (CameraPosition) o;
      // Comparing by floatToIntBits makes NaN equal NaN and makes 0.0f differ from -0.0f, which
      // keeps equals consistent with hashCode. A null target or lookAhead would throw here, and
      // the builder rejects both.
      return (this.target.equals(that.getTarget()))
          && (Float.floatToIntBits(this.bearing) == Float.floatToIntBits(that.getBearing()))
          && (Float.floatToIntBits(this.tilt) == Float.floatToIntBits(that.getTilt()))
          && (this.lookAhead.equals(that.getLookAhead()))
          && (Float.floatToIntBits(this.zoom) == Float.floatToIntBits(that.getZoom()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, so field order affects the
    // result. Int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= target.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(bearing);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(tilt);
    h$ *= 1000003;
    h$ ^= lookAhead.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(zoom);
    return h$;
  }

  @Override
  public String toString() {
    return "CameraPosition{"
        + "target=" + target + ", "
        + "bearing=" + bearing + ", "
        + "tilt=" + tilt + ", "
        + "lookAhead=" + lookAhead + ", "
        + "zoom=" + zoom
        + "}";
  }
}
