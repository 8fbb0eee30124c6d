/*
 * Reads one bound value: a casts the event context to ud.a_2 and returns its p(), throwing
 * ClassCastException for any other context type, while b always returns false.
 */
package com.google.android.libraries.navigation.internal.ur;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class w_2 implements dd_2 {
    @Override
    public final Object a(cs_2 eventContext) {
        return ((com.google.android.libraries.navigation.internal.ud.a_2) eventContext).p();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
