/*
 * Stores a POI click listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

import com.google.android.libraries.navigation.internal.map.bm_2;

public final class q_2 extends bm_2 {
    public final GoogleMap.OnPoiClickListener a;

    public q_2(GoogleMap.OnPoiClickListener listener) {
        a = listener;
    }
}
