/*
 * Surface a step animates: it reports its pixel size and projection, and accepts a finished camera
 * position with the step's type and interpolator.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.animation.TimeInterpolator;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;

public interface AnimationTarget {
    int getHeight();

    int getWidth();

    Projection getProjection();

    void applyUpdate(CameraPosition cameraPosition, int type, TimeInterpolator interpolator);
}
