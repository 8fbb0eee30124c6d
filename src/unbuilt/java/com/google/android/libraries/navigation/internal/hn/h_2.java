/*
 * Produces a new f_2 on each call, from an e_2 built by hn.g_2.
 */
package com.google.android.libraries.navigation.internal.hn;

import com.google.android.libraries.navigation.internal.afp.a_2;

public final class h_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final a_2 a;

    public h_2(a_2 factory) {
        this.a = factory;
    }

    @Override // com.google.android.libraries.navigation.internal.aes.f_2
    public final Object a() {
        // The provider is cast straight to g_2 instead of being read through a_2.a, so only a g_2
        // instance works here.
        e_2 clientConfig = ((g_2) this.a).a();
        return new f_2(clientConfig);
    }
}
