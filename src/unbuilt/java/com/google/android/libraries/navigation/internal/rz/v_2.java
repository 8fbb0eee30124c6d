/*
 * Async step keyed on an alert state. Any value other than NEVER_PLAY_ALERT passes straight
 * through as an immediate result built by ax_2.g.
 */
package com.google.android.libraries.navigation.internal.rz;

public final class v_2 implements com.google.android.libraries.navigation.internal.zk.t_2 {
    public final at_2 a;
    public final com.google.android.libraries.navigation.internal.sa.g_2 b;

    public v_2(at_2 a, com.google.android.libraries.navigation.internal.sa.g_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zk.bh_2 a(Object alertState) {
        // NEVER_PLAY_ALERT instead builds a result from an ag_2 task with the owner's f, then
        // combines it via j_2.i with an ah_2 for this owner and b, using the owner's k.
        return alertState != r_2.NEVER_PLAY_ALERT
                ? com.google.android.libraries.navigation.internal.zk.ax_2.g(alertState)
                : com.google.android.libraries.navigation.internal.zk.j_2.i(
                com.google.android.libraries.navigation.internal.zk.ax_2.i(
                        new ag_2(this.a), this.a.f),
                new ah_2(this.a, this.b),
                this.a.k);
    }
}
