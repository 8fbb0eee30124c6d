/*
 * Binding for a c$d prompt that returns a_2.f(0) when the at$c.a flag is true and otherwise
 * y.c_2.e(), the same end inset that at_2.l uses.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$d;

public final class ax_2 implements dd_2 {
    @Override
    public final Object a(cs_2 context) {
        c$d prompt = (c$d) context;
        // A null flag throws NullPointerException when unboxed.
        return ((Boolean) at$c.a.a(prompt)).booleanValue() ? com.google.android.libraries.navigation.internal.mz.a_2.f(0)
                : com.google.android.libraries.navigation.internal.y.c_2.e();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
