/*
 * Binding that reads M() from the evaluation context after a cast to jh.a_2. Any other context
 * type fails, and b() always returns false.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class i_2 implements dd_2 {
    public i_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).M();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
