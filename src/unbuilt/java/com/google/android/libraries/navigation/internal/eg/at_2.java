/*
 * Binding that calls ab() on its vc.b_2 node unconditionally and yields Boolean.FALSE, without the
 * Y() null guard of ak_2; b() reports false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class at_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        com.google.android.libraries.navigation.internal.vc.b_2 node = (com.google.android.libraries.navigation.internal.vc.b_2) evalContext;
        // Reading ax_2.a initializes ax_2 before ab() is invoked.
        com.google.android.libraries.navigation.internal.mz.a_2 unused = ax_2.a;
        node.ab();
        return Boolean.FALSE;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
