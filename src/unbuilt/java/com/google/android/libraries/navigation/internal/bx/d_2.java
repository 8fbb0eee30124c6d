/*
 * Supplies c_2 instances: each a() call makes a new c_2 from the three providers held here, passed
 * on in the order they were given.
 */
package com.google.android.libraries.navigation.internal.bx;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class d_2 implements f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;

    public d_2(com.google.android.libraries.navigation.internal.afp.a_2 helperProvider,
            com.google.android.libraries.navigation.internal.afp.a_2 configProvider,
            com.google.android.libraries.navigation.internal.afp.a_2 cacheProvider) {
        // Nothing is null-checked here; c_2's constructor checks only the second provider.
        this.a = helperProvider;
        this.b = configProvider;
        this.c = cacheProvider;
    }

    @Override
    public final c_2 a() {
        return new c_2(this.a, this.b, this.c);
    }
}
