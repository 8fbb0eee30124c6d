/*
 * Stores a my-location click listener in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

import com.google.android.libraries.navigation.internal.map.bk_2;

public final class i_2 extends bk_2 {
    public final GoogleMap.OnMyLocationClickListener a;

    public i_2(GoogleMap.OnMyLocationClickListener listener) {
        a = listener;
    }
}
