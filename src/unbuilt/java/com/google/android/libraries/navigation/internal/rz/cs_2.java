/*
 * Async step chained after the controller's b() future. Given the current clip, it either submits
 * cq_2's request on executor a and maps the resulting r_2 to cz_2(true, state) on executor b, or
 * returns an immediate cz_2(false, null). ct_2 consumes the outcome.
 */
package com.google.android.libraries.navigation.internal.rz;

final class cs_2 implements com.google.android.libraries.navigation.internal.zk.t_2 {
    final com.google.android.libraries.navigation.internal.sa.g_2 a;
    final da_2 b;

    public cs_2(da_2 controller, com.google.android.libraries.navigation.internal.sa.g_2 request) {
        a = request;
        b = controller;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zk.bh_2 a(Object o) throws Exception {
        c_2 clip = (c_2) o;
        com.google.android.libraries.navigation.internal.zk.bh_2 future;
        // A null clip, or one whose kind e() equals b_2.d, skips the request; ct_2 then treats the
        // false outcome as permission to play.
        if (clip != null && clip.e() != b_2.d) {
            com.google.android.libraries.navigation.internal.sa.g_2 request = this.a;
            future = com.google.android.libraries.navigation.internal.zk.j_2.h(com.google.android.libraries.navigation.internal.zk.ax_2.j(new cq_2(this,
                    request), b.a), new cr_2(), b.b);
        } else {
            future = com.google.android.libraries.navigation.internal.zk.ax_2.g(new cz_2(false, null));
        }
        return future;
    }
}
