/*
 * Runnable that calls a() on field b of the i_2 held by its g_2.
 */
package com.google.android.libraries.navigation.internal.ul;

public final class f_2 implements Runnable {
    public final g_2 a;

    public f_2(g_2 a) {
        this.a = a;
    }

    @Override
    public final void run() {
        a.a.b.a();
    }
}
