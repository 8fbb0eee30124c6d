/*
 * Holds the snapshots of the last and current frame plus the last frame time; -1 means no frame
 * yet.
 */
package com.google.android.libraries.navigation.internal.camera2;

final class FrameStates {
    public final CameraStateSnapshot previous;
    public final CameraStateSnapshot current;
    public long timestamp;

    public FrameStates() {
        previous = new CameraStateSnapshot();
        current = new CameraStateSnapshot();
        timestamp = -1L;
    }
}
