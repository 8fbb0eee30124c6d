/*
 * Event of kind INCIDENT_CALLOUT that holds a callout and a boxed index, which may be null; both
 * l() and m() return true. The constructor takes the callout first but stores it in b, and the
 * index goes in a.
 */
package com.google.android.libraries.navigation.internal.sy;

public class j_2 extends a_2 {
    public final Integer a;
    public final com.google.android.libraries.navigation.internal.uz.b_2 b;

    public j_2(com.google.android.libraries.navigation.internal.uz.b_2 callout, Integer index) {
        this.a = index;
        this.b = callout;
    }

    @Override
    public final r_2 i() {
        return r_2.INCIDENT_CALLOUT;
    }

    @Override
    public final boolean l() {
        return true;
    }

    @Override
    public final boolean m() {
        return true;
    }
}
