/*
 * Returns p() of the dh_2 evaluation context as the value; b() always reports false.
 */
package com.google.android.libraries.navigation.internal.wi;

public final class ce_2 implements com.google.android.libraries.navigation.internal.mp.dd_2 {
    @Override
    public final Object a(com.google.android.libraries.navigation.internal.mp.cs_2 evalContext) {
        return ((dh_2) evalContext).p();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
