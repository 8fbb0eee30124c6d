/*
 * Binding that calls ab() on the node only when Y() is non-null, then always calls ac(), and
 * yields Boolean.FALSE; b() reports false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class ak_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        com.google.android.libraries.navigation.internal.vc.b_2 node = (com.google.android.libraries.navigation.internal.vc.b_2) evalContext;
        com.google.android.libraries.navigation.internal.mz.a_2 unused = ax_2.a;
        // A node whose Y() is null skips ab() but still reaches ac(), so ac() runs on every
        // evaluation.
        if (node.Y() != null) {
            node.ab();
        }
        node.ac();
        return Boolean.FALSE;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
