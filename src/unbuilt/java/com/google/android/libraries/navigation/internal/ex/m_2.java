/*
 * Factory that passes the provider object itself, without calling it, into a new fh.a_2 on every
 * call.
 */
package com.google.android.libraries.navigation.internal.ex;

public final class m_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public m_2(com.google.android.libraries.navigation.internal.afp.a_2 provider) {
        this.a = provider;
    }

    @Override
    public final Object a() {
        return new com.google.android.libraries.navigation.internal.fh.a_2(this.a);
    }
}
