/*
 * No-argument callback that CameraDispatcher calls for camera idle events.
 */
package com.google.android.libraries.navigation.internal.ov;

public interface RunListener {
    void run();
}
