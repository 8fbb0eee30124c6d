/*
 * Stores an indoor-state change listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

public final class k_2 extends com.google.android.libraries.navigation.internal.lv.ai_2 {
    public final GoogleMap.OnIndoorStateChangeListener a;

    public k_2(GoogleMap.OnIndoorStateChangeListener listener) {
        a = listener;
    }
}
