package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.geo.mapcore.api.model.Point;

/**
 * Represents a camera position on the map, with the target represented as a mapcore
 * {@link Point} object.
 */
public abstract class CameraPosition {

  /**
   * Built once and shared by every builder; the value is immutable, so sharing is harmless.
   */
  private static final LookAhead defaultLookAhead = LookAhead.create(0, 0);

  public abstract float getBearing();

  public abstract float getTilt();

  public abstract float getZoom();

  public abstract Point getTarget();

  public abstract LookAhead getLookAhead();

  /** Returns a new builder for {@link CameraPosition} instances. */
  public static CameraPositionBuilder builder() {
    CameraPositionBuilderImpl builder = new CameraPositionBuilderImpl();
    // Presets lookAhead, so callers only need target, bearing, tilt and zoom before build()
    // succeeds.
    builder.setLookAhead(defaultLookAhead);
    return builder;
  }
}
