/*
 * Stores an info-window close listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class e_2 extends com.google.android.libraries.navigation.internal.lv.am_2 {
    public final GoogleMap.OnInfoWindowCloseListener a;

    public e_2(GoogleMap.OnInfoWindowCloseListener listener) {
        a = listener;
    }
}
