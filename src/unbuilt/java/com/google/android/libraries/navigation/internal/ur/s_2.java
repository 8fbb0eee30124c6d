/*
 * Returns the constant y.b_2.e() whatever the step holds. The cast to ud.a_2 still runs, so a
 * context of another type throws ClassCastException even though the result never depends on the
 * step, and b always returns false.
 */
package com.google.android.libraries.navigation.internal.ur;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class s_2 implements dd_2 {
    @Override
    public final Object a(cs_2 eventContext) {
        com.google.android.libraries.navigation.internal.ud.a_2 step = (com.google.android.libraries.navigation.internal.ud.a_2) eventContext;
        return com.google.android.libraries.navigation.internal.y.b_2.e();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
