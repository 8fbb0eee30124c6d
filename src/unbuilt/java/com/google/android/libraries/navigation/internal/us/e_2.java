/*
 * Casts its argument to vd.c_2; other types throw ClassCastException, and null passes through.
 */
package com.google.android.libraries.navigation.internal.us;

import java.util.function.Function;

public final class e_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return (com.google.android.libraries.navigation.internal.vd.c_2) obj;
    }
}
