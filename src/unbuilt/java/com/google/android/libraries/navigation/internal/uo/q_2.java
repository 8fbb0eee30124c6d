/*
 * Reads one value off the evaluation context: a() casts it to f_2 and returns that object's f()
 * result unchanged.
 */
package com.google.android.libraries.navigation.internal.uo;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.speedlimit2.f_2;

public final class q_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        // Passing a context that is not an f_2 makes this cast throw ClassCastException.
        return ((f_2) evalContext).f();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
