/*
 * Stores a camera move-started listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class v_2 extends com.google.android.libraries.navigation.internal.lv.ac_2 {
    public final GoogleMap.OnCameraMoveStartedListener a;

    public v_2(GoogleMap.OnCameraMoveStartedListener listener) {
        a = listener;
    }
}
