/*
 * f_2 base that keeps an oh.d_2 and passes lookups through it; e_2 adds d on top.
 */
package com.google.android.libraries.navigation.internal.ot;

import com.google.android.libraries.navigation.internal.messages5.do_;
import com.google.android.libraries.navigation.internal.messages5.dw_2;

abstract class d_2 extends f_2 {

    protected final com.google.android.libraries.navigation.internal.oh.d_2 a;

    public d_2(com.google.android.libraries.navigation.internal.oh.d_2 factory) {
        this.a = factory;
    }

    /**
     * The lookup must be an oc.d_2 for the cast to succeed, and the stored oh.d_2 computes the
     * result.
     */
    @Override
    public final do_ a(Object lookup) {
        return a.a((com.google.android.libraries.navigation.internal.oc.d_2) lookup);
    }

    /**
     * At runtime the stored oh.d_2 must be a qw.b_2, since b reads that class's field a directly.
     */
    @Override
    public final dw_2 b() {
        return ((com.google.android.libraries.navigation.internal.qw.b_2) a).a;
    }
}
