package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.geo.mapcore.api.model.Point;

/** Builder for {@link CameraPosition} instances. */
public abstract class CameraPositionBuilder {

  /** See {@link CameraPosition#getZoom()}. */
  public abstract float getZoom();

  /** See {@link CameraPosition#getTilt()}. */
  public abstract float getTilt();

  /** See {@link CameraPosition#getBearing()}. */
  public abstract float getBearing();

  /** See {@link CameraPosition#getTarget()}. */
  public abstract void setTarget(Point target);

  /** See {@link CameraPosition#getBearing()}. */
  public abstract void setBearing(float bearing);

  /** See {@link CameraPosition#getTilt()}. */
  public abstract void setTilt(float tilt);

  /** See {@link CameraPosition#getLookAhead()}. */
  public abstract void setLookAhead(LookAhead lookAhead);

  /** See {@link CameraPosition#getZoom()}. */
  public abstract void setZoom(float zoom);

  /**
   * Wraps the bearing into [0, 360), clamps the tilt to [0, 90] and the zoom to at least 0 on this
   * builder, then builds.
   */
  public CameraPosition buildNormalized() {
    // Throws IllegalStateException if bearing, tilt or zoom has not been set yet.
    float bearing = getBearing();
    // Java's % keeps the dividend's sign: -30 % 360 is -30, shifted to 330; 725 becomes 5.
    setBearing((bearing % 360.f < 0.f) ? (bearing % 360.f + 360.f) : bearing % 360.f);
    // Clamps rather than rejects: a tilt of 120 becomes 90, and -5 becomes 0.
    setTilt(Math.max(0.f, Math.min(90.f, getTilt())));
    // Overwrites the builder's own values, so a later build() also sees the normalized ones.
    setZoom(Math.max(0, getZoom()));
    return build();
  }

  /** Builds new {@link CameraPosition} instances. */
  public abstract CameraPosition build();
}
