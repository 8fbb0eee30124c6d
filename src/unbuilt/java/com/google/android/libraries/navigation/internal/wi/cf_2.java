/*
 * Calls a() on the dh_2 state only for its effect and always yields null; b() always reports
 * false.
 */
package com.google.android.libraries.navigation.internal.wi;

public final class cf_2 implements com.google.android.libraries.navigation.internal.mp.dd_2 {
    @Override
    public final Object a(com.google.android.libraries.navigation.internal.mp.cs_2 evalContext) {
        ((dh_2) evalContext).a();
        return null;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
