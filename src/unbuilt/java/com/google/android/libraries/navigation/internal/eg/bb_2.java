/*
 * Binding value that casts the evaluation context to c$d and returns its b() result; b() returns
 * false in every case.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$d;

public final class bb_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        // The cast throws ClassCastException when this binding is evaluated against a context of
        // another type.
        return ((c$d) evalContext).b();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
