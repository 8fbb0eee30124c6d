/*
 * Adapts a camera-change listener: each CameraPosition passed to method a goes unchanged to the
 * stored listener's onCameraChange.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

final class u_2 extends com.google.android.libraries.navigation.internal.lv.t_2 {
    final GoogleMap.OnCameraChangeListener a;

    public u_2(GoogleMap.OnCameraChangeListener listener) {
        a = listener;
    }

    @Override
    public final void a(CameraPosition position) {
        a.onCameraChange(position);
    }
}
