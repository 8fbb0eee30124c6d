/*
 * Binding whose a() casts the supplied context to vc.b_2, throwing ClassCastException for any
 * other type, and returns its x(); b() always returns false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class ac_2 implements dd_2 {
    @Override
    public final Object a(cs_2 context) {
        return ((com.google.android.libraries.navigation.internal.vc.b_2) context).x();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
