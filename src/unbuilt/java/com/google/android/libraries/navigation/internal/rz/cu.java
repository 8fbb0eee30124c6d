/*
 * Callback on the current-clip future; a null clip calls the controller's c. Otherwise it chains
 * controller.b() through cs_2 on executor b, and routes the outcome to ct_2 on executor a together
 * with this clip.
 */
package com.google.android.libraries.navigation.internal.rz;

final class cu implements com.google.android.libraries.navigation.internal.zk.as_2 {
    final da_2 a;

    public cu(da_2 controller) {
        a = controller;
    }

    @Override
    public final void a(Throwable e) {}

    @Override
    public final void b(Object o) {
        c_2 clip = (c_2) o;
        if (clip == null) {
            this.a.c();
            return;
        }
        // t acts as a one-shot flag: only the first non-null clip is checked with d(), and one
        // that fails the check is dropped and c is called.
        if (!this.a.t.get()) {
            this.a.t.set(true);
            if (!clip.d()) {
                clip.e();
                this.a.c();
                return;
            }
        }
        da_2 controller = this.a;
        com.google.android.libraries.navigation.internal.sa.g_2 request = controller.k;
        com.google.android.libraries.navigation.internal.zk.ax_2.m(com.google.android.libraries.navigation.internal.zk.j_2.i(controller.b(),
                new cs_2(controller, request), controller.b), new ct_2(this, clip), this.a.a);
    }
}
