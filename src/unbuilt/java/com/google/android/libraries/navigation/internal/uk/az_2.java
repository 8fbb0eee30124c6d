/*
 * Binding that returns h() of its context, which must be a c$d.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$d;

public final class az_2 implements dd_2 {
    @Override
    public final Object a(cs_2 context) {
        return ((c$d) context).h();
    }

    /**
     * Always false for this binding.
     */
    @Override
    public final boolean b() {
        return false;
    }
}
