/*
 * Factory that, on each a() call, resolves its eight providers and asks the ao_2 taken from a to
 * produce a nu.i_2 from an i_2 built of the other values. a and b are cast to aes.g_2 and their
 * held field is read directly. h is cast to ne.b_2, and c, d, f and g are resolved through a(). e
 * reaches i_2 as a provider, not as a resolved value.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class v_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;
    private final com.google.android.libraries.navigation.internal.afp.a_2 d;
    private final com.google.android.libraries.navigation.internal.afp.a_2 e;
    private final com.google.android.libraries.navigation.internal.afp.a_2 f;
    private final com.google.android.libraries.navigation.internal.afp.a_2 g;
    private final com.google.android.libraries.navigation.internal.afp.a_2 h;

    public v_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
            com.google.android.libraries.navigation.internal.afp.a_2 b,
            com.google.android.libraries.navigation.internal.afp.a_2 c,
            com.google.android.libraries.navigation.internal.afp.a_2 d,
            com.google.android.libraries.navigation.internal.afp.a_2 e,
            com.google.android.libraries.navigation.internal.afp.a_2 f,
            com.google.android.libraries.navigation.internal.afp.a_2 g,
            com.google.android.libraries.navigation.internal.afp.a_2 h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public final Object a() {
        // These casts throw ClassCastException if a, b or h is given a provider of another type.
        com.google.android.libraries.navigation.internal.yg.ao_2 lookup = (com.google.android.libraries.navigation.internal.yg.ao_2) ((com.google.android.libraries.navigation.internal.aes.g_2) a).a;
        com.google.android.libraries.navigation.internal.yg.ao_2 lookup2 = (com.google.android.libraries.navigation.internal.yg.ao_2) ((com.google.android.libraries.navigation.internal.aes.g_2) b).a;
        com.google.android.libraries.navigation.internal.gi.a_2 valueSource = (com.google.android.libraries.navigation.internal.gi.a_2) c.a();
        com.google.android.libraries.navigation.internal.mg.b_2 clock = (com.google.android.libraries.navigation.internal.mg.b_2) d.a();
        com.google.android.libraries.navigation.internal.hr.f_2 traffic = (com.google.android.libraries.navigation.internal.hr.f_2) f.a();
        com.google.android.libraries.navigation.internal.ju.n_2 ui = (com.google.android.libraries.navigation.internal.ju.n_2) g.a();
        bl_2 executor = ((com.google.android.libraries.navigation.internal.ne.b_2) h).a();
        // The e provider is handed to i_2 as is rather than resolved here.
        com.google.android.libraries.navigation.internal.afp.a_2 location = this.e;
        // lookup2 from b goes into i_2 while lookup from a performs d(); the returned object is
        // cast to nu.i_2.
        com.google.android.libraries.navigation.internal.nu.i_2 result = (com.google.android.libraries.navigation.internal.nu.i_2) lookup.d(new i_2(clock,
                valueSource, lookup2, location, traffic, ui, executor));
        // The result passes through aes.j_2.d before it is returned, for every value this factory
        // yields.
        com.google.android.libraries.navigation.internal.aes.j_2.d(result);
        return result;
    }
}
