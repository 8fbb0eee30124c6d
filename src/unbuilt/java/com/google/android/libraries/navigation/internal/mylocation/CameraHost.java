package com.google.android.libraries.navigation.internal.mylocation;

/**
 * Host of the camera animation behavior.
 */
public interface CameraHost {
  float getZoom();

  void setAnimating(boolean newAnimationState);

  void stopAnimation();

  void resetAnimation();

  /** Fills the given point with the current target; returns whether one is available. */
  boolean fillTarget(com.google.android.libraries.geo.mapcore.api.model.z_2 latLng);

  /**
   * CameraAnimationBehavior treats the value 1 specially while the location mode is COMPASS.
   */
  int getAnimationMode();

  com.google.android.libraries.navigation.internal.pz.a_2 getLocationMode();
}
