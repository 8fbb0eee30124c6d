/*
 * Binding that calls r() on its c$d context only for the effect of that call.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$d;

public final class ba_2 implements dd_2 {
    @Override
    public final Object a(cs_2 context) {
        ((c$d) context).r();
        // Returns null whatever r() did, so callers get no value from this binding.
        return null;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
