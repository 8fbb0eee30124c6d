/*
 * Moves the camera to a map point at a fixed zoom, with the lens centered on the padding
 * rectangle's middle and sized to the whole target, then hands it over with the step's type and
 * interpolator.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.graphics.Rect;
import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.Lens;

public final class RectAnimationStep extends AnimationStep {
    final MapPoint center;
    final float zoom;
    final Rect padding;

    public RectAnimationStep(MapPoint mapPoint, float f, Rect Paddingrect) {
        this.center = mapPoint;
        this.zoom = f;
        this.padding = Paddingrect;
    }

    @Override
    public final void apply(AnimationTarget animationTarget) {
        CameraPositionBuilder b = new CameraPositionBuilder();
        b.setMapTarget(center);
        b.zoom = zoom;
        // exactCenterX is a float, so a rectangle from 0 to 101 centers at 50.5.
        b.lens = Lens.create(padding.exactCenterX(), padding.exactCenterY(), animationTarget.getWidth(), animationTarget.getHeight());
        animationTarget.applyUpdate(b.build(), type, interpolator);
    }
}
