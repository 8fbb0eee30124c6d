/*
 * Listens for d_2 events and copies one nested value from the event's h_2 payload into u_2.f,
 * leaving it untouched once it is set.
 */
package com.google.android.libraries.navigation.internal.ss;

final class s_2 implements com.google.android.libraries.navigation.internal.rk.d_2 {

    final u_2 a;

    public s_2(u_2 routes) {
        this.a = routes;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.rk.b_2 event) {
        // A non-h_2 event throws ClassCastException here.
        com.google.android.libraries.navigation.internal.sy.h_2 info = ((com.google.android.libraries.navigation.internal.rk.h_2) event).b;
        // Only the first value seen is kept.
        if (info != null && this.a.f == null) {
            this.a.f = info.c().b.e.a.c;
        }
    }
}
