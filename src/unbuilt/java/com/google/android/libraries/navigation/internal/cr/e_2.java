/*
 * Supplier that creates a new bj_2 on each a() call, taking the factory from the aep.a_2 provider
 * at that moment and the resources from the stored Context; the result is returned as a plain
 * Object for the caller to cast.
 */
package com.google.android.libraries.navigation.internal.cr;

import android.content.Context;

import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class e_2 implements bs_2 {
    public final com.google.android.libraries.navigation.internal.aep.a_2 a;
    public final Context b;

    public e_2(com.google.android.libraries.navigation.internal.aep.a_2 contextProvider, Context context) {
        a = contextProvider;
        this.b = context;
    }

    @Override
    public final Object a() {
        com.google.android.libraries.navigation.internal.aep.a_2 contextProvider = a;
        return new bj_2((com.google.android.libraries.navigation.internal.nz.at_2) contextProvider.a(), b.getResources());
    }
}
