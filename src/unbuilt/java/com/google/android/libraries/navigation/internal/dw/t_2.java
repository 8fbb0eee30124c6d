/*
 * Runnable that u_2 uses when no viewport is present; it passes the camera captured at
 * construction to the strategy's i().
 */
package com.google.android.libraries.navigation.internal.dw;

public final class t_2 implements Runnable {
    public final u_2 a;
    public final com.google.android.libraries.navigation.internal.oo.t_2 b;

    public t_2(u_2 runnable, com.google.android.libraries.navigation.internal.oo.t_2 camera) {
        this.a = runnable;
        this.b = camera;
    }

    @Override
    public final void run() {
        this.a.a.q.i(this.b);
    }
}
