package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

/**
 * A helper to extract a given value from a model
 */
public final class ValueReader implements dd_2 {

    /**
     * The context must be a um.c_2 or the cast throws ClassCastException; the result is whatever
     * r() returns, passed through unchanged.
     */
    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.um.c_2) evalContext).r();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
