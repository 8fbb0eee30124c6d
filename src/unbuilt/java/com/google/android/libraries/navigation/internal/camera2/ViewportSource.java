package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.navigation.internal.camera.CameraViewport;

/**
 * Supplies the current camera viewport and an integer zoom.
 */
public interface ViewportSource {
    CameraViewport getViewport();

    int getZoom();
}
