/*
 * Defines three camera modes, each carrying an integer code taken from the matching RouteStatus
 * constant.
 */
package com.google.android.libraries.navigation.internal.cameramodes;

import com.google.android.libraries.navigation.internal.proto2.RouteStatus;

/** Restricted set of supported camera modes. */
public enum CameraMode {
  HEADING_UP(RouteStatus.HEADING_UP),
  NORTH_UP(RouteStatus.NORTH_UP),
  OVERVIEW(RouteStatus.OVERVIEW);

  public final int code;

  private CameraMode(int code) {
    this.code = code;
  }
}
