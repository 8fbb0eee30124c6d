/*
 * a() casts the stored reference to g_2 and its a field to Context, then returns the module's b
 * field.
 */
package com.google.android.libraries.navigation.internal.oi;

import android.content.Context;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.afp.a_2;

public final class s_2 implements f_2 {
    private final k_2 a;
    private final a_2 b;

    public s_2(k_2 module, a_2 b) {
        this.a = module;
        this.b = b;
    }

    @Override
    public final Object a() {
        // Either cast throws ClassCastException if b is not a g_2 or its a field is not a Context.
        g_2 holder = (g_2) this.b;
        Object obj = holder.a;
        k_2 module = this.a;
        Context context = (Context) obj;
        return module.b;
    }
}
