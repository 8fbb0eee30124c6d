/*
 * Binding that returns the b() value of its context, which must be an al.a_2.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class av_2 implements dd_2 {
    @Override
    public final Object a(cs_2 context) {
        return ((com.google.android.libraries.navigation.internal.al.a_2) context).b();
    }

    /**
     * Returns false, as every binding in these files does.
     */
    @Override
    public final boolean b() {
        return false;
    }
}
