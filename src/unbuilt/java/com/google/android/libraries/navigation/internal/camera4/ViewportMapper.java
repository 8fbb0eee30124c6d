/*
 * Function for Optional.map that turns a ViewportHolder into a CameraPosition built from its
 * camera info; animateTo uses it to read the current camera position.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.position.CameraPosition;
import com.google.android.libraries.navigation.internal.viewport.ViewportHolder;

import java.util.function.Function;

public final class ViewportMapper implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = AbstractCameraController.DEFAULT_CAMERA_MODE;
        return CameraPosition.fromCameraInfo(((ViewportHolder) obj).buildCameraInfo());
    }
}
