/*
 * Maps a ViewportHolder to CameraParams built from its camera info. CompassUpdateCallback applies
 * it to the saved camera position to take tilt and bearing from there.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.navigation.internal.position.CameraParams;
import com.google.android.libraries.navigation.internal.viewport.ViewportHolder;

import java.util.function.Function;

public final class CameraParamsMapper implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return CameraParams.fromCameraInfo(((ViewportHolder) obj).buildCameraInfo());
    }
}
