/*
 * Binding that yields the value of E() on the vc.b_2 node passed as evaluation context; b()
 * reports false for this binding.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class ap_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.vc.b_2) evalContext).E();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
