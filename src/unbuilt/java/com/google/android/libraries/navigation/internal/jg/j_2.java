/*
 * Binding that casts the evaluation context to jh.a_2 and returns f(). A mismatched context throws
 * ClassCastException, and b() is always false.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class j_2 implements dd_2 {
    public j_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).f();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
