/*
 * Picks one of two integer results, -1 or -2, by evaluating the at_2.h() boolean binding against
 * the prompt context.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;

public final class as_2 implements dd_2 {
    public as_2() {
    }

    /**
     * The context must be a c$b, because any other cs_2 fails the cast with a ClassCastException.
     */
    @Override
    public final Object a(cs_2 context) {
        // -2 when at_2.h() holds for the prompt, -1 otherwise.
        return true != ((Boolean) at_2.h().a((c$b) context)).booleanValue() ? -1 : -2;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
