/*
 * Adapts a street-view ready callback: when method a receives a cj_2, it wraps it in a new
 * StreetViewPanorama and passes that to the stored callback's onStreetViewPanoramaReady.
 */
package com.google.android.gms.maps;

import com.google.android.libraries.navigation.internal.map.cc_2;
import com.google.android.libraries.navigation.internal.map.cj_2;

final class bd_2 extends cc_2 {
    final OnStreetViewPanoramaReadyCallback a;

    public bd_2(OnStreetViewPanoramaReadyCallback callback) {
        a = callback;
    }

    @Override
    public final void a(cj_2 panoramaDelegate) {
        StreetViewPanorama panorama = new StreetViewPanorama(panoramaDelegate);
        a.onStreetViewPanoramaReady(panorama);
    }
}
