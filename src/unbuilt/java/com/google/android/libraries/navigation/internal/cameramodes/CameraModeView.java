package com.google.android.libraries.navigation.internal.cameramodes;

/** Read access to the current {@link CameraMode}. */
public interface CameraModeView {

  boolean isNorthUp();

  /**
   * CameraModeState answers true only for CameraMode.OVERVIEW.
   */
  boolean isOverview();
}
