/*
 * Builds a new bi_2 on each call of a() from nine provider handles. a is resolved to an mg.b_2, c,
 * d, e and h go through e_2.c, f and g are cast to ib.ae and ne.b_2 to obtain one bl_2 each, and i
 * is cast to cs_2 for an md_2 that supplies two more arguments.
 */
package com.google.android.libraries.navigation.internal.ph;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing.lq_2;
import com.google.android.libraries.navigation.internal.routing.md_2;
import com.google.android.libraries.navigation.internal.is.cs_2;
import com.google.android.libraries.navigation.internal.cache.bi_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class ao_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;
    private final com.google.android.libraries.navigation.internal.afp.a_2 d;
    private final com.google.android.libraries.navigation.internal.afp.a_2 e;
    private final com.google.android.libraries.navigation.internal.afp.a_2 f;
    private final com.google.android.libraries.navigation.internal.afp.a_2 g;
    private final com.google.android.libraries.navigation.internal.afp.a_2 h;
    private final com.google.android.libraries.navigation.internal.afp.a_2 i;

    public ao_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
            com.google.android.libraries.navigation.internal.afp.a_2 b,
            com.google.android.libraries.navigation.internal.afp.a_2 c,
            com.google.android.libraries.navigation.internal.afp.a_2 d,
            com.google.android.libraries.navigation.internal.afp.a_2 e,
            com.google.android.libraries.navigation.internal.afp.a_2 f,
            com.google.android.libraries.navigation.internal.afp.a_2 g,
            com.google.android.libraries.navigation.internal.afp.a_2 h,
            com.google.android.libraries.navigation.internal.afp.a_2 i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public final Object a() {
        com.google.android.libraries.navigation.internal.mg.b_2 valueA = (com.google.android.libraries.navigation.internal.mg.b_2) a.a();
        Context context = (Context) b.a();
        com.google.android.libraries.navigation.internal.aep.a_2 lazyC = com.google.android.libraries.navigation.internal.aes.e_2.c(c);
        com.google.android.libraries.navigation.internal.aep.a_2 lazyD = com.google.android.libraries.navigation.internal.aes.e_2.c(d);
        com.google.android.libraries.navigation.internal.aep.a_2 lazyE = com.google.android.libraries.navigation.internal.aes.e_2.c(e);
        // serviceF and serviceG are both bl_2 and reach bi_2 side by side, so their order must
        // match its constructor; the same holds for the four aep.a_2 values, which a swap would
        // not catch at compile time.
        bl_2 serviceF = ((com.google.android.libraries.navigation.internal.ib.ae) f).a();
        bl_2 serviceG = ((com.google.android.libraries.navigation.internal.ne.b_2) g).a();
        com.google.android.libraries.navigation.internal.aep.a_2 lazyH = com.google.android.libraries.navigation.internal.aes.e_2.c(h);
        // Wiring a class other than cs_2 into slot i throws ClassCastException here; the md_2 it
        // yields is used twice below.
        md_2 valueI = ((cs_2) i).a();
        // valueI feeds bi_2 twice: its l field becomes the eighth argument and a new ai_2 wrapping
        // all of valueI the ninth. For example, with l null, bi_2 gets lq_2.a while the ai_2 still
        // holds the same valueI, null l included.
        lq_2 field;
        bi_2 result;
        // Falls back to the default instance when the field is unset.
        result = new bi_2(valueA, lazyC, lazyD, lazyE, serviceF, serviceG, lazyH, (field = valueI.l) == null ? lq_2.a : field, new ai_2(valueI));
        return result;
    }
}
