/*
 * b_2 implementation that forwards lookups to a wrapped f_2. b_2.e always builds it over a c_2,
 * which the casts in c and d depend on.
 */
package com.google.android.libraries.navigation.internal.ot;

import com.google.android.libraries.navigation.internal.messages5.do_;
import com.google.android.libraries.navigation.internal.messages5.dq_2;
import com.google.android.libraries.navigation.internal.messages5.dw_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.nz.am_2;

public final class a_2 extends b_2 {

    private final f_2 a;

    public a_2(f_2 accessor) {
        a = accessor;
    }

    /**
     * Forwards the lookup to the f_2 unchanged.
     */
    @Override
    public final do_ a(Object lookup) {
        return a.a(lookup);
    }

    /**
     * Skips the f_2 entirely: the lookup must be an nz.am_2, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final dq_2 b(Object lookup) {
        return ((am_2) lookup).c();
    }

    /**
     * Casts the f_2 to c_2 to read its stored dw_2; this holds for instances from b_2.e, while an
     * e_2 here would throw ClassCastException.
     */
    @Override
    public final dw_2 c() {
        return ((c_2) a).a;
    }

    /**
     * Not declared in b_2, so callers need an a_2 reference to reach it; it relies on the same c_2
     * cast as c.
     */
    public final ed_2 d() {
        return ((c_2) a).d();
    }
}
