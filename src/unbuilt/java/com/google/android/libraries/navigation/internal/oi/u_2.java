/*
 * Treats the a field of the stored g_2 as an Android Context, gets a services.c_2 for it from
 * services.b_2.a, passes it to j_2.d and returns it.
 */
package com.google.android.libraries.navigation.internal.oi;

import android.content.Context;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.aes.j_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.services.b_2;
import com.google.android.libraries.navigation.internal.services.c_2;

public final class u_2 implements f_2 {
    private final k_2 a;
    private final a_2 b;

    public u_2(k_2 module, a_2 b) {
        this.a = module;
        this.b = b;
    }

    @Override
    public final Object a() {
        // The held value is read directly rather than through a(), so b must be a g_2 or the cast
        // throws.
        g_2 holder = (g_2) this.b;
        Object obj = holder.a;
        c_2 instance = b_2.a((Context) obj);
        // The return value of j_2.d is not used, and the same instance is returned.
        j_2.d(instance);
        return instance;
    }
}
