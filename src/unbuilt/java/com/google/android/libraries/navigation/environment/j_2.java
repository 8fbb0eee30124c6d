/*
 * On each call, a() builds a new f_2 from the module's b field, so no instance is shared.
 */
package com.google.android.libraries.navigation.environment;

final class j_2 implements com.google.android.libraries.navigation.internal.aes.k_2 {
    final l_2 a;

    public j_2(l_2 environmentModule) {
        a = environmentModule;
    }

    @Override
    public final Object a() {
        return new f_2(a.b);
    }
}
