/*
 * Keeps a camera-follow-location callback in a final field; both v_2 methods end in throw null,
 * which raises a NullPointerException whenever either is called.
 */
package com.google.android.gms.maps;

public final class r_2 implements com.google.android.libraries.navigation.internal.lv.v_2 {
    public final GoogleMap.OnCameraFollowLocationCallback a;

    public r_2(GoogleMap.OnCameraFollowLocationCallback callback) {
        a = callback;
    }

    // Not supported; always fails.
    @Override
    public final void a() {
        throw null;
    }

    // Not supported; always fails.
    @Override
    public final void b() {
        throw null;
    }
}
