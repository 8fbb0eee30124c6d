/*
 * Stores an info-window adapter in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class f_2 extends com.google.android.libraries.navigation.internal.lv.l_2 {
    public final GoogleMap.InfoWindowAdapter a;

    public f_2(GoogleMap.InfoWindowAdapter adapter) {
        a = adapter;
    }
}
