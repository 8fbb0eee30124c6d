/*
 * Stores a polygon click listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

import com.google.android.libraries.navigation.internal.map.bo_2;

public final class n_2 extends bo_2 {
    public final GoogleMap.OnPolygonClickListener a;

    public n_2(GoogleMap.OnPolygonClickListener listener) {
        a = listener;
    }
}
