/*
 * Marks the overlay k on the controller's state as ready by setting c to true, and does nothing
 * when no overlay exists.
 */
package com.google.android.libraries.navigation.internal.dw;

final class r_2 implements com.google.android.libraries.navigation.internal.rk.j_2 {
    final w_2 a;

    public r_2(w_2 controller) {
        this.a = controller;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.sy.m_2 readyEvent) {
        j_2 state = this.a.l;
        if (state.k != null) {
            state.k.c = true;
        }
    }
}
