/*
 * Adapts a map-capabilities listener: when aE receives an lw.n_2 value, it wraps it in a new
 * MapCapabilities and passes that to the stored listener's onMapCapabilitiesChanged.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MapCapabilities;

final class s_2 extends com.google.android.libraries.navigation.internal.lv.as_2 {
    final GoogleMap.OnMapCapabilitiesChangedListener a;

    public s_2(GoogleMap.OnMapCapabilitiesChangedListener listener) {
        a = listener;
    }

    @Override
    public final void aE(com.google.android.libraries.navigation.internal.lw.n_2 capabilitiesDelegate) {
        MapCapabilities capabilities = new MapCapabilities(capabilitiesDelegate);
        a.onMapCapabilitiesChanged(capabilities);
    }
}
