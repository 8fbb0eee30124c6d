/*
 * Stores a my-location change listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

import com.google.android.libraries.navigation.internal.map.bi_2;

public final class g_2 extends bi_2 {
    public final GoogleMap.OnMyLocationChangeListener a;

    public g_2(GoogleMap.OnMyLocationChangeListener listener) {
        a = listener;
    }
}
