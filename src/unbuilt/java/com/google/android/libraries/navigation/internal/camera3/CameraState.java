package com.google.android.libraries.navigation.internal.camera3;

/**
 * Camera state data.
 */
public interface CameraState {
}
