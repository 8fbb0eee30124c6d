/*
 * Performs the same ViewportHolder-to-CameraPosition conversion as ViewportMapper;
 * sendCameraUpdate uses it to get the position it compares against before dispatching.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.position.CameraPosition;
import com.google.android.libraries.navigation.internal.viewport.ViewportHolder;

import java.util.function.Function;

public final class ViewportTransform implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = AbstractCameraController.DEFAULT_CAMERA_MODE;
        return CameraPosition.fromCameraInfo(((ViewportHolder) obj).buildCameraInfo());
    }
}
