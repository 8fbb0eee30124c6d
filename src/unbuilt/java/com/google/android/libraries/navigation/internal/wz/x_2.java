/*
 * Calls c() on the held aa_2 request whenever a() is called.
 */
package com.google.android.libraries.navigation.internal.wz;

public final class x_2 {
    public final aa_2 a;

    public x_2(aa_2 request) {
        this.a = request;
    }

    public final void a() {
        z_2 listenerMap = aa_2.a;
        this.a.c();
    }
}
