package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.renderer.LabelBounds;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;

/**
 * A snapshot of the camera and rendering state of the view.
 *
 * <p>Since it's a simple bean a lot of fields are package-protected.
 */
final class ViewSnapshot {
  /**
   * Camera position captured for this snapshot.
   */
  CameraPosition camera;
  int pixelX;
  int pixelY;
  long timestamp;
  LabelBounds renderable = null;
  /**
   * Snapshot flag bits; starts at 0.
   */
  int flags = 0;

  public ViewSnapshot() {}
}
