/*
 * Stores a my-location button click listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

import com.google.android.libraries.navigation.internal.map.bg_2;

public final class h_2 extends bg_2 {
    public final GoogleMap.OnMyLocationButtonClickListener a;

    public h_2(GoogleMap.OnMyLocationButtonClickListener listener) {
        a = listener;
    }
}
