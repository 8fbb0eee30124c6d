/*
 * Singleton marker value that is passed when camera idle events are posted.
 */
package com.google.android.libraries.navigation.internal.ov;

public final class CameraIdle {
    public static final CameraIdle INSTANCE = new CameraIdle();

    private CameraIdle() {
    }
}
