/*
 * Binding that takes a vc.b_2 node as its evaluation context, calls ab() on it unconditionally and
 * yields Boolean.TRUE, while b() reports false for this binding.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class ad_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        com.google.android.libraries.navigation.internal.vc.b_2 node = (com.google.android.libraries.navigation.internal.vc.b_2) evalContext;
        // Reading the static field ax_2.a forces ax_2 to be initialized before ab() runs.
        com.google.android.libraries.navigation.internal.mz.a_2 unused = ax_2.a;
        node.ab();
        return Boolean.TRUE;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
