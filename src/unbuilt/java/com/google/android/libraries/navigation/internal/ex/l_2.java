/*
 * Factory that takes the o_2 from field a of a new nm.p_2, passes it to aes.j_2.d, and returns
 * that same instance.
 */
package com.google.android.libraries.navigation.internal.ex;

public final class l_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    @Override
    public final Object a() {
        com.google.android.libraries.navigation.internal.nm.o_2 instance = new com.google.android.libraries.navigation.internal.nm.p_2().a;
        com.google.android.libraries.navigation.internal.aes.j_2.d(instance);
        return instance;
    }
}
