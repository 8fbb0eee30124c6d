/*
 * Binding that reads e() from its context, cast to vc.a_2, and returns it as the bound value; its
 * b() answers false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class v_2 implements dd_2 {
    @Override
    public final Object a(cs_2 context) {
        com.google.android.libraries.navigation.internal.vc.a_2 state =
            (com.google.android.libraries.navigation.internal.vc.a_2) context;
        return state.e();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
