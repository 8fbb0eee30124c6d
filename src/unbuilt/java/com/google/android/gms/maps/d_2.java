/*
 * Stores an info-window long-click listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class d_2 extends com.google.android.libraries.navigation.internal.lv.ao_2 {
    public final GoogleMap.OnInfoWindowLongClickListener a;

    public d_2(GoogleMap.OnInfoWindowLongClickListener listener) {
        a = listener;
    }
}
