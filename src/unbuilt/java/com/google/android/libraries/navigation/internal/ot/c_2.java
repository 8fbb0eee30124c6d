/*
 * f_2 implementation over one fixed dw_2: b returns it, d casts its v() result to ed_2, and a
 * reads the answer from the lookup itself.
 */
package com.google.android.libraries.navigation.internal.ot;

import com.google.android.libraries.navigation.internal.messages5.do_;
import com.google.android.libraries.navigation.internal.messages5.dw_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.nz.am_2;

public final class c_2 extends f_2 {

    public final dw_2 a;

    public c_2(dw_2 value) {
        this.a = value;
    }

    @Override
    public final do_ a(Object lookup) {
        return ((am_2) lookup).b();
    }

    @Override
    public final dw_2 b() {
        return a;
    }

    /**
     * Works only when a.v() yields an ed_2, otherwise the cast throws ClassCastException; ot.a_2.d
     * calls this method.
     */
    @Override
    public final ed_2 d() {
        return (ed_2) a.v();
    }

}
