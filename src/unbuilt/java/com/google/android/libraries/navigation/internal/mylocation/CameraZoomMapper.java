/*
 * Maps a ViewportHolder to a pixel value for a fixed location. The holder's camera info must be a
 * CameraPositionValue, whose target seeds a MercatorProjection that projects the location.
 * AutoPanListener uses this for its snap-back distance test when focusPoint is present.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MercatorProjection;
import com.google.android.libraries.navigation.internal.camera.CameraPositionValue;
import com.google.android.libraries.navigation.internal.viewport.ViewportHolder;

import java.util.function.Function;

public final class CameraZoomMapper implements Function {
    public final IntPoint location;

    public CameraZoomMapper(IntPoint intPoint) {
        this.location = intPoint;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        CameraPositionValue camera = (CameraPositionValue) ((ViewportHolder) obj).buildCameraInfo();
        return MercatorProjection.fromTarget(camera.target).toPixels(this.location);
    }
}
