/*
 * Binding that returns A() from the context cast to jh.a_2. b() always returns false, and other
 * context types throw ClassCastException on the cast.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class k_2 implements dd_2 {
    public k_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).A();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
