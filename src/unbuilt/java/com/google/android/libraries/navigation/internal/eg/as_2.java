/*
 * Binding that returns Y() of its vc.b_2 context; since ak_2 and ar_2 test Y() for null, this
 * value may be null.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class as_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.vc.b_2) evalContext).Y();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
