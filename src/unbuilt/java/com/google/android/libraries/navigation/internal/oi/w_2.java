/*
 * a() passes b and then c to e_2.c, then returns what the static c gives for the module.
 */
package com.google.android.libraries.navigation.internal.oi;

import com.google.android.libraries.navigation.internal.aes.e_2;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.j_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.settings.p_2;

public final class w_2 implements f_2 {
    private final k_2 a;
    private final a_2 b;
    private final a_2 c;
    private final a_2 d;

    public w_2(k_2 module, a_2 b, a_2 c, a_2 d) {
        this.a = module;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Static, so a p_2 can be obtained from a module without this object. It calls module.c.a() on
     * each use and checks the result with j_2.d.
     */
    public static p_2 c(k_2 module) {
        p_2 instance = module.c.a();
        j_2.d(instance);
        return instance;
    }

    @Override
    public final p_2 a() {
        // These run before the module is asked, always in the order b then c.
        e_2.c(this.b);
        e_2.c(this.c);
        return c(this.a);
    }
}
