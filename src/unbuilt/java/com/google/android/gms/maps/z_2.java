/*
 * Adapts a map-click listener: each LatLng passed to method a goes unchanged to the stored
 * listener's onMapClick.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class z_2 extends com.google.android.libraries.navigation.internal.lv.au_2 {
    final GoogleMap.OnMapClickListener a;

    public z_2(GoogleMap.OnMapClickListener listener) {
        a = listener;
    }

    @Override
    public final void a(LatLng latLng) {
        a.onMapClick(latLng);
    }
}
