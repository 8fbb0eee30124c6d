/*
 * Binding whose result depends only on constants: after casting its context to al.a_2, it builds a
 * new mz.ba_2 from ab_2.a, ab_2.b and a_2.f(32) on every call, so each call passes the same
 * arguments.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class y_2 implements dd_2 {
    @Override
    public final Object a(cs_2 context) {
        com.google.android.libraries.navigation.internal.al.a_2 controller = (com.google.android.libraries.navigation.internal.al.a_2) context;

        return new com.google.android.libraries.navigation.internal.mz.ba_2(
            ab_2.a, ab_2.b, com.google.android.libraries.navigation.internal.mz.a_2.f(32));
    }

    @Override
    public final boolean b() {
        return false;
    }
}
