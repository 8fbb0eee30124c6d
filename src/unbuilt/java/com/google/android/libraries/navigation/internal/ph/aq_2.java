/*
 * Chooses one oa.p_2 from three yg.ao_2 sources and returns it, throwing IllegalStateException
 * when none of them holds a value.
 */
package com.google.android.libraries.navigation.internal.ph;

public final class aq_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;

    public aq_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
            com.google.android.libraries.navigation.internal.afp.a_2 b,
            com.google.android.libraries.navigation.internal.afp.a_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object a() {
        // a is never called: it must be an aes.g_2, whose a field is read directly as the ao_2.
        com.google.android.libraries.navigation.internal.yg.ao_2 bound = (com.google.android.libraries.navigation.internal.yg.ao_2) ((com.google.android.libraries.navigation.internal.aes.g_2) a).a;
        // b and c are both resolved on every call, even when the bound value is the one used.
        com.google.android.libraries.navigation.internal.yg.ao_2 fromB = (com.google.android.libraries.navigation.internal.yg.ao_2) b.a();
        com.google.android.libraries.navigation.internal.yg.ao_2 fromC = (com.google.android.libraries.navigation.internal.yg.ao_2) c.a();
        com.google.android.libraries.navigation.internal.oa.p_2 settings;
        // A directly bound value wins, then the two other sources in order.
        if (bound.g()) {
            settings = (com.google.android.libraries.navigation.internal.oa.p_2) bound.c();
        } else if (fromB.g()) {
            // fromB and fromC hold an oa.o_2 and an oa.q_2 rather than the settings, and each
            // yields the p_2 through its own a(); for example, with only fromC holding a value,
            // the q_2's a() supplies the result.
            settings = ((com.google.android.libraries.navigation.internal.oa.o_2) fromB.c()).a();
        } else {
            if (!fromC.g()) {
                throw new IllegalStateException("No MapSettings bound");
            }
            settings = ((com.google.android.libraries.navigation.internal.oa.q_2) fromC.c()).a();
        }
        com.google.android.libraries.navigation.internal.aes.j_2.d(settings);
        return settings;
    }
}
