/*
 * Binding value that casts the evaluation context to vc.a_2 and returns its a() result; b()
 * returns false in every case.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class c_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        // The cast throws ClassCastException when this binding is evaluated against a context of
        // another type.
        return ((com.google.android.libraries.navigation.internal.vc.a_2) evalContext).a();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
