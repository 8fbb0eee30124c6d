/*
 * Stores an info-window click listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class c_2 extends com.google.android.libraries.navigation.internal.lv.ak_2 {
    public final GoogleMap.OnInfoWindowClickListener a;

    public c_2(GoogleMap.OnInfoWindowClickListener listener) {
        a = listener;
    }
}
