/*
 * Reads the camera bearing from a ViewportHolder's camera info, boxed as a Float. AutoPanListener
 * uses it in the COMPASS bearing check when focusPoint is present.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.navigation.internal.camera.CameraPositionValue;
import com.google.android.libraries.navigation.internal.viewport.ViewportHolder;

import java.util.function.Function;

public final class HeadingExtractor implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return Float.valueOf(((CameraPositionValue) ((ViewportHolder) obj).buildCameraInfo()).bearing);
    }
}
