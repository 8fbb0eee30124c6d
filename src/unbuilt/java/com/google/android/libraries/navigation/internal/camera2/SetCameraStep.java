/*
 * Hands a ready-made camera position to the target unchanged, with the step's type and
 * interpolator.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.navigation.internal.camera.CameraPosition;

public final class SetCameraStep extends AnimationStep {
    final CameraPosition cameraUpdate;

    public SetCameraStep(CameraPosition cameraPosition) {
        this.cameraUpdate = cameraPosition;
    }

    @Override
    public final void apply(AnimationTarget animationTarget) {
        // A null position makes the step do nothing.
        if (cameraUpdate == null) {
            return;
        }
        animationTarget.applyUpdate(cameraUpdate, type, interpolator);
    }
}
