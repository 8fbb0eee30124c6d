/*
 * Camera change handed to GestureTarget.applyTransform: apply maps a panorama camera, config
 * source, step and elapsed time to a camera; isActive reports its state.
 */
package com.google.android.libraries.navigation.internal.gesture3;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;

public interface CameraTransform {
    StreetViewPanoramaCamera apply(StreetViewPanoramaCamera streetViewPanoramaCamera, ConfigSource configSource, int step, double elapsedTime);

    boolean isActive();
}
