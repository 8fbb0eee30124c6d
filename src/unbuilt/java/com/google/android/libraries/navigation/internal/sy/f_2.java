/*
 * Returns one of two x_2 values copied from an e_2 when enabled is true, and the shared constant a
 * when it is false.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.ud.a$b;

public final class f_2 implements a$b {
    /**
     * Returned by both methods whenever enabled is false; e_2 also uses it as the starting value.
     */
    public static final x_2 a = com.google.android.libraries.navigation.internal.mz.j_2.f(com.google.android.libraries.navigation.internal.f.b_2.h);
    private final x_2 b;
    private final x_2 c;

    public f_2(e_2 builder) {
        this.b = builder.a;
        this.c = builder.b;
    }

    @Override
    public final x_2 a(boolean enabled) {
        return enabled ? this.b : a;
    }

    @Override
    public final x_2 b(boolean enabled) {
        return enabled ? this.c : a;
    }
}
