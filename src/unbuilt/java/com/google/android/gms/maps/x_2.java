/*
 * Stores a camera move-canceled listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class x_2 extends com.google.android.libraries.navigation.internal.lv.y_2 {
    public final GoogleMap.OnCameraMoveCanceledListener a;

    public x_2(GoogleMap.OnCameraMoveCanceledListener listener) {
        a = listener;
    }
}
