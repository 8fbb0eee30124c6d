/*
 * Stores a camera move listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class w_2 extends com.google.android.libraries.navigation.internal.lv.aa_2 {
    public final GoogleMap.OnCameraMoveListener a;

    public w_2(GoogleMap.OnCameraMoveListener listener) {
        a = listener;
    }
}
