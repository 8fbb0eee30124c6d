package com.google.android.libraries.navigation.internal.indoortiles;

import com.google.android.libraries.geo.mapcore.api.model.GeoBounds;
import com.google.android.libraries.navigation.internal.camera2.CameraState;

/** Filters tiles based on the camera's zoom and position. */
public final class ZoomVisibilityFilter {

  private final ZoomDefaults defaults = ZoomDefaults.DEFAULT;

  /** Bounds checked against the camera center. */
  public GeoBounds baseZoom;

  /** Base zoom range about which indoor tiles are shown. */
  public float zoomScale;

  /** Enable or disable zoom filter. */
  public boolean enabled = false;

  final boolean isVisibleAt(CameraState camera) {
    // If the base zoom is not yet set, assume the filter is not in use.
    if (baseZoom == null) {
      // A null baseZoom means every camera state passes, regardless of enabled.
      return true;
    }
    if (!enabled) {
      return true;
    }
    // The zoom changed by more than a factor of two.
    float zoom = camera.getZoom();
    // Outside half to double the base scale the filter passes everything; for example with
    // zoomScale 16, zooms above 32 or below 8 pass.
    if (zoom > zoomScale * 2 || zoom < zoomScale / 2) {
      return true;
    }
    // Within that zoom band, only cameras centred outside baseZoom pass.
    return !baseZoom.contains(camera.getCenter().point);
  }

}
