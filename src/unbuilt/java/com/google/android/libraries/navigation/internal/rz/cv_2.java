/*
 * Playback listener that reports to the controller's j. In a, after aq_2.a.f() and q.m(), a set r
 * flag reports b_2.b, clip kind 4 reports b_2.d and any other kind reports b_2.c; nothing is
 * reported when j is null. In b, clip.a() is forwarded to j when it is present, and k.b() is
 * always passed to e.b.
 */
package com.google.android.libraries.navigation.internal.rz;

final class cv_2 implements a_2 {
    final da_2 a;

    public cv_2(da_2 controller) {
        a = controller;
    }

    @Override
    public final void a(c_2 clip) {
        com.google.android.libraries.navigation.internal.ia.aq_2.a.f();
        this.a.q.m();
        da_2 controller = this.a;
        if (controller.j != null) {
            if (controller.r.get()) {
                this.a.j.b(com.google.android.libraries.navigation.internal.sa.b_2.b);
                return;
            }
            int kind = clip.e();
            int index = kind - 1;
            if (kind == 0) {
                throw null;
            }
            // Kinds are 1-based, so index 3 means kind 4; a kind of 0 throws NullPointerException.
            if (index != 3) {
                this.a.j.b(com.google.android.libraries.navigation.internal.sa.b_2.c);
                return;
            }
            this.a.j.b(com.google.android.libraries.navigation.internal.sa.b_2.d);
            return;
        }
    }

    @Override
    public final void b(c_2 clip) {
        com.google.android.libraries.navigation.internal.ia.aq_2.a.f();
        com.google.android.libraries.navigation.internal.sa.c_2 listener = this.a.j;
        if (listener != null) {
            listener.a(clip.a());
        }
        da_2 controller = this.a;
        controller.e.b(controller.k.b());
    }
}
