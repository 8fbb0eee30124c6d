/*
 * Collects the five camera properties and turns them into an immutable CameraPositionValue. The
 * three float properties are tracked by bits in a flags byte, because a primitive float cannot
 * show whether it was set; the two object properties count as set once they are non-null. The
 * float getters throw until their bit is set, so buildNormalized works only after bearing, tilt
 * and zoom have been set. The copy constructor starts from an existing value with every property
 * already set.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.geo.mapcore.api.model.Point;

/** Builder for {@link CameraPosition} instances. */
public final class CameraPositionBuilderImpl extends CameraPositionBuilder {
  /**
   * Bit 1 marks bearing as set, bit 2 tilt and bit 4 zoom, so 7 means all three floats are
   * present.
   */
  private byte flags;

  private Point target;

  private float bearing;

  private float tilt;

  private LookAhead lookAhead;

  private float zoom;

  public CameraPositionBuilderImpl() {}

  @Override
  public float getZoom() {
    if ((flags & 4) == 0) {
      throw new IllegalStateException("Property \"zoom\" has not been set");
    }
    return zoom;
  }

  @Override
  public float getTilt() {
    if ((flags & 2) == 0) {
      throw new IllegalStateException("Property \"tilt\" has not been set");
    }
    return tilt;
  }

  @Override
  public float getBearing() {
    if ((flags & 1) == 0) {
      throw new IllegalStateException("Property \"bearing\" has not been set");
    }
    return bearing;
  }

  @Override
  public void setTarget(Point target) {
    if (target == null) {
      throw new NullPointerException("Null target");
    }
    this.target = target;
  }

  @Override
  public void setBearing(float bearing) {
    this.bearing = bearing;
    flags |= 1;
  }

  @Override
  public void setTilt(float tilt) {
    this.tilt = tilt;
    flags |= 2;
  }

  @Override
  public void setLookAhead(LookAhead lookAhead) {
    if (lookAhead == null) {
      throw new NullPointerException("Null lookAhead");
    }
    this.lookAhead = lookAhead;
  }

  @Override
  public void setZoom(float zoom) {
    this.zoom = zoom;
    flags |= 4;
  }

  @Override
  public CameraPosition build() {
    // Lists every missing name in a fixed order. For example, with target and lookAhead set and
    // only setBearing called, flags is 1 and the message is "Missing required properties: tilt
    // zoom".
    if (flags != 7 || target == null || lookAhead == null) {
      StringBuilder missing = new StringBuilder();
      if (target == null) {
        missing.append(" target");
      }
      if ((flags & 1) == 0) {
        missing.append(" bearing");
      }
      if ((flags & 2) == 0) {
        missing.append(" tilt");
      }
      if (lookAhead == null) {
        missing.append(" lookAhead");
      }
      if ((flags & 4) == 0) {
        missing.append(" zoom");

      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new CameraPositionValue(target, bearing, tilt, lookAhead, zoom);
  }

  public CameraPositionBuilderImpl(CameraPosition source) {
    // The cast throws ClassCastException for any CameraPosition that is not a CameraPositionValue,
    // and the public fields are read directly.
    CameraPositionValue value = (CameraPositionValue) source;
    this.target = value.target;
    this.bearing = value.bearing;
    this.tilt = value.tilt;
    this.lookAhead = value.lookAhead;
    this.zoom = value.zoom;
    // Sets all three float bits at once, so the copied floats can be read back without
    // IllegalStateException.
    this.flags = (byte) 7;
  }
}
