/*
 * Maps each r_2 state to a cz_2 marked true; cs_2 applies it to the future produced by cq_2.
 */
package com.google.android.libraries.navigation.internal.rz;

public final class cr_2 implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    public final boolean a;

    public cr_2() {
        a = true;
    }

    @Override
    public final Object a(Object o) {
        r_2 state = (r_2) o;
        return new cz_2(true, state);
    }
}
