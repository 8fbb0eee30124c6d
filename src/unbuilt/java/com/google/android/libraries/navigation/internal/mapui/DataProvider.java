/*
 * Single-method source that hands out a CameraState on each getData call.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.navigation.internal.camera2.CameraState;

public interface DataProvider {
    CameraState getData();
}
