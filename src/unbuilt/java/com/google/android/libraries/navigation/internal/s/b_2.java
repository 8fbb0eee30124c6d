/*
 * Callback holding a point and a pin state. On C it ignores its argument, builds an ov.ah_2 event
 * from the point and pin state, and hands the event to the host's d through f.
 */
package com.google.android.libraries.navigation.internal.s;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.mapui.p_2;
import com.google.android.libraries.navigation.internal.nz.an_2;
import com.google.android.libraries.navigation.internal.ov.ah_2;

final class b_2 extends an_2 {
    final z_2 a;
    final p_2 b;
    final g_2 c;

    public b_2(g_2 host, z_2 point, p_2 pinState) {
        this.a = point;
        this.b = pinState;
        this.c = host;
    }

    @Override
    public final void C(Object obj) {
        ah_2 event = new ah_2(this.a, this.b);
        this.c.d.f(event);
    }
}
