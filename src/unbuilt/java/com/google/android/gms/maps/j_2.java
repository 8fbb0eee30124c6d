/*
 * Adapts a map-loaded callback: its no-argument method a calls onMapLoaded on the callback stored
 * in field a.
 */
package com.google.android.gms.maps;

final class j_2 extends com.google.android.libraries.navigation.internal.lv.aw_2 {
    final GoogleMap.OnMapLoadedCallback a;

    public j_2(GoogleMap.OnMapLoadedCallback callback) {
        a = callback;
    }

    @Override
    public final void a() {
        a.onMapLoaded();
    }
}
