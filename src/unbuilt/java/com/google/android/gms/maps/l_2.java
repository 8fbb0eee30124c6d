/*
 * Stores a ground-overlay click listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class l_2 extends com.google.android.libraries.navigation.internal.lv.ag_2 {
    public final GoogleMap.OnGroundOverlayClickListener a;

    public l_2(GoogleMap.OnGroundOverlayClickListener listener) {
        a = listener;
    }
}
