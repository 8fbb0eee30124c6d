/*
 * Binding that casts its evaluation context to um.c$b rather than vc.b_2 and returns its d()
 * value; b() reports false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;

public final class au_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        return ((c$b) evalContext).d();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
