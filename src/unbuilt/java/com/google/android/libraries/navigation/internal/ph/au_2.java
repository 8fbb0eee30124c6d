/*
 * Builds a fresh qh.a_2 on every a() call; it takes no inputs and caches nothing.
 */
package com.google.android.libraries.navigation.internal.ph;

public final class au_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    @Override
    public final Object a() {
        return new com.google.android.libraries.navigation.internal.qh.a_2();
    }
}
