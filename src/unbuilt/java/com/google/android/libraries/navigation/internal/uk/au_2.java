/*
 * Binding that evaluates two other bindings against the same context and combines both results
 * with at_2.e into an mz.ba_2.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class au_2 implements dd_2 {
    public final dd_2 a;
    public final dd_2 b;

    public au_2(dd_2 first, dd_2 second) {
        a = first;
        this.b = second;
    }

    @Override
    public final Object a(cs_2 context) {
        dd_2 firstBinding = a;
        // The context must be an al.a_2 and each inner result must be an x_2, or the casts throw
        // ClassCastException.
        com.google.android.libraries.navigation.internal.al.a_2 state = (com.google.android.libraries.navigation.internal.al.a_2) context;
        return new com.google.android.libraries.navigation.internal.mz.ba_2((com.google.android.libraries.navigation.internal.mz.x_2) firstBinding.a(state),
                (com.google.android.libraries.navigation.internal.mz.x_2) b.a(state), at_2.e);
    }

    @Override
    public final boolean b() {
        return false;
    }
}
