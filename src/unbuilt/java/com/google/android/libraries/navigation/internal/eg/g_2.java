/*
 * Binding that returns the logical negation of the vc.a_2 context's g(), boxed as a Boolean. It is
 * the inverse of the value b_2 yields, and b() returns false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class g_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        com.google.android.libraries.navigation.internal.vc.a_2 viewState = (com.google.android.libraries.navigation.internal.vc.a_2) evalContext;
        com.google.android.libraries.navigation.internal.yk.j_2 logger = n_2.a;
        // g() must return a boolean for ! to apply, so a true g() yields false and a false g()
        // yields true.
        return !viewState.g();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
