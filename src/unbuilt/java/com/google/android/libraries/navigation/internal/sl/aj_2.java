/*
 * Forwards each of its four methods straight to the ar_2 given at construction; c() always passes
 * the y_2 class token.
 */
package com.google.android.libraries.navigation.internal.sl;

public final class aj_2 {
    public boolean b = false;
    public final ar_2 a;

    public aj_2(ar_2 delegate) {
        this.a = delegate;
    }

    public final void a(com.google.android.libraries.navigation.internal.sy.s_2 event) {
        a.c(event);
    }

    public final void b() {
        a.i();
    }

    public final void c() {
        a.j(com.google.android.libraries.navigation.internal.sy.y_2.class);
    }

    public final void d(long timestamp) {
        a.g(timestamp);
    }
}
