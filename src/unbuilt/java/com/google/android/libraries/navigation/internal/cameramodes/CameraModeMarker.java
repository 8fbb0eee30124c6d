package com.google.android.libraries.navigation.internal.cameramodes;

/** Marker interface for camera mode components. */
public interface CameraModeMarker {
}
