/*
 * Handles an event for one step by casting the context to ud.a_2 and passing the result of its n()
 * to as_2.q. A context of any other type throws ClassCastException before n() runs.
 */
package com.google.android.libraries.navigation.internal.ur;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class r_2 implements com.google.android.libraries.navigation.internal.ci.h_2 {
    @Override
    public final void a(cs_2 eventContext, com.google.android.libraries.navigation.internal.ju.e_2 event) {
        com.google.android.libraries.navigation.internal.ud.a_2 stepExports = (com.google.android.libraries.navigation.internal.ud.a_2) eventContext;
        int stepFlags = z_2.a;
        as_2.q(stepExports.n());
    }
}
