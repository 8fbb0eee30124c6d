/*
 * Factory whose a() reads an nz.at_2 from the host's c field and wraps it in a new ob.q_2 on each
 * call.
 */
package com.google.android.libraries.navigation.internal.s;

import com.google.android.libraries.navigation.internal.nz.at_2;
import com.google.android.libraries.navigation.internal.ob.q_2;

public final class a_2 implements com.google.android.libraries.navigation.internal.aep.a_2 {
    public final g_2 a;

    public a_2(g_2 host) {
        this.a = host;
    }

    @Override
    public final Object a() {
        // If host.c is not an rs.c_2, this cast throws ClassCastException.
        at_2 options = ((com.google.android.libraries.navigation.internal.rs.c_2) this.a.c).a;
        return new q_2(options);
    }
}
