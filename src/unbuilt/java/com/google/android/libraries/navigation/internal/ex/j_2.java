/*
 * Factory that asks its provider for an fh.a_2 on each call and returns that object's b() result.
 * The cast fails on other types.
 */
package com.google.android.libraries.navigation.internal.ex;

public final class j_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public j_2(com.google.android.libraries.navigation.internal.afp.a_2 provider) {
        this.a = provider;
    }

    @Override
    public final Object a() {
        return ((com.google.android.libraries.navigation.internal.fh.a_2) this.a.a()).b();
    }
}
