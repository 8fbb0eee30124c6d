/*
 * Turns the Boolean from n() on a c$b context into an mz.a_2.f value: 0 when n() is true, 2 when
 * it is false.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cc_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;

public final class AlignmentProvider implements dd_2 {

    @Override
    public final Object a(cs_2 evalContext) {
        c$b details = (c$b) evalContext;
        cc_2 stateHolder = CardLayoutFactory.cardStyleA;
        int value;
        // Unboxing n() throws NullPointerException when it returns null, so the context has to
        // supply a value.
        if (details.n().booleanValue() == true) {
            value = 0;
        } else {
            value = 2;
        }

        return com.google.android.libraries.navigation.internal.mz.a_2.f(value);
    }

    @Override
    public final boolean b() {
        return false;
    }
}
