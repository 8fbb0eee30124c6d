/*
 * Binding that casts the evaluation context to jh.a_2 and returns its r() value. b() always
 * returns false, and a context of any other type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class ay_2 implements dd_2 {
    public ay_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).r();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
