/*
 * Stores a camera idle listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class y_2 extends com.google.android.libraries.navigation.internal.lv.w_2 {
    public final GoogleMap.OnCameraIdleListener a;

    public y_2(GoogleMap.OnCameraIdleListener listener) {
        a = listener;
    }
}
