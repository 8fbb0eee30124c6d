/*
 * Handles a route change event by picking a route string and storing it on the controller's state
 * j_2.
 */
package com.google.android.libraries.navigation.internal.dw;

final class p_2 implements com.google.android.libraries.navigation.internal.rk.d_2 {
    final w_2 a;

    public p_2(w_2 controller) {
        this.a = controller;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.rk.b_2 event) {
        // The string from the new route info (b) wins, and the one from c is the fallback. If both
        // infos are absent, str is null.
        String str;
        com.google.android.libraries.navigation.internal.rk.h_2 changeEvent = (com.google.android.libraries.navigation.internal.rk.h_2) event;
        com.google.android.libraries.navigation.internal.sy.d_2 routeInfo = changeEvent.b;
        if (routeInfo != null) {
            str = routeInfo.b;
        } else {
            com.google.android.libraries.navigation.internal.sy.d_2 routeInfo2 = changeEvent.c;
            str = routeInfo2 != null ? routeInfo2.b : null;
        }
        j_2 state = this.a.l;
        state.s = str;
        // The overlay k carries the string only in NAVIGATION mode. In any other mode, or when no
        // string was found, its d is cleared.
        if (state.k != null) {
            if (state.m != com.google.android.libraries.navigation.internal.ea.c_2.NAVIGATION || str == null) {
                state.k.d = null;
            } else {
                state.k.d = str;
            }
        }
    }
}
