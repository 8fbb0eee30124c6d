/*
 * Stores a polyline click listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

import com.google.android.libraries.navigation.internal.map.bq_2;

public final class o_2 extends bq_2 {
    public final GoogleMap.OnPolylineClickListener a;

    public o_2(GoogleMap.OnPolylineClickListener listener) {
        a = listener;
    }
}
