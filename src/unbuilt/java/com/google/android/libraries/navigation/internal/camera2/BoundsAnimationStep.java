/*
 * Fits a bounding region into a padded view. The camera is centered on the region's center and
 * keeps the region's bearing. The lens is moved to the middle of the unpadded area, and the zoom
 * is the one at which the larger of the two span-to-space ratios fits. The result goes to the
 * target with the step's type and interpolator.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.Lens;

public final class BoundsAnimationStep extends AnimationStep {
    final Bounds bounds;
    final int paddingLeft;
    final int paddingRight;
    final int paddingTop;
    final int paddingBottom;

    public BoundsAnimationStep(Bounds bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        this.bounds = bounds;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final void apply(AnimationTarget animationTarget) {
        IntPoint center = new IntPoint();
        bounds.getCenter(center);
        // Space left for the bounds after padding; only the zoom uses these, while the lens uses
        // the full view size.
        int width = animationTarget.getWidth() - (paddingLeft + paddingRight);
        int height = animationTarget.getHeight() - (paddingTop + paddingBottom);
        float width2 = animationTarget.getWidth();
        float height2 = animationTarget.getHeight();
        float width3 = (animationTarget.getWidth() - paddingRight) + paddingLeft;
        float height3 = (animationTarget.getHeight() - paddingBottom) + paddingTop;
        // Lens center is ((W + L - R) / 2, (H + T - B) / 2); with W 1000, L 100 and R 0 it sits at
        // x 550, the middle of the unpadded strip from 100 to 1000.
        Lens viewRect = Lens.create(width3 / 2.0f, height3 / 2.0f, width2, height2);
        CameraPositionBuilder b = new CameraPositionBuilder();
        b.setTarget(center);
        b.lens = viewRect;
        b.bearing = bounds.bearing;
        // Zoom level at which the bounds fit into the padded area, never below -1.
        float log = (float) (Math.log(Math.max((float) bounds.spanX / width, bounds.spanY / height) * (animationTarget.getProjection().getScale() * 256.0f)) / Math.log(2.0d));
        // Example: if the larger ratio times scale times 256 is 2^20, log is 20 and zoom is 30 -
        // 20 = 10.
        b.zoom = Math.max((-1.0f), 30.0f - log);
        animationTarget.applyUpdate(b.build(), type, interpolator);
    }
}
