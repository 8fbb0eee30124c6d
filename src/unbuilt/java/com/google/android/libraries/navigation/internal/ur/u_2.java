/*
 * Binds the b() value of a step's am.a_2. The context is cast to ud.a_2, and n() supplies the
 * am.a_2, which goes through as_2.q before b() is called on it. A null from n() therefore fails no
 * later than that b() call, and b always returns false.
 */
package com.google.android.libraries.navigation.internal.ur;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class u_2 implements dd_2 {
    @Override
    public final Object a(cs_2 eventContext) {
        com.google.android.libraries.navigation.internal.ud.a_2 stepRenderState = (com.google.android.libraries.navigation.internal.ud.a_2) eventContext;
        int stepFlags = z_2.a;
        com.google.android.libraries.navigation.internal.am.a_2 resolver = stepRenderState.n();
        as_2.q(resolver);
        return resolver.b();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
