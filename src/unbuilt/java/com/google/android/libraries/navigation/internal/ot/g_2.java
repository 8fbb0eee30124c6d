/*
 * Adapts label.k_2 callbacks to an nz.af_2 and always passes the same n_2 given at construction.
 * Calls a, b and c map to g, e and j respectively, so each callback reaches a different method
 * with that n_2.
 */
package com.google.android.libraries.navigation.internal.ot;

import com.google.android.libraries.navigation.internal.nz.af_2;
import com.google.android.libraries.navigation.internal.nz.n_2;
import com.google.android.libraries.navigation.internal.label.k_2;

public final class g_2 implements k_2 {
    /**
     * Shared by all three callbacks; the constructor does not check it for null.
     */
    private final n_2 a;
    private final af_2 b;

    public g_2(n_2 request, af_2 controller) {
        this.a = request;
        this.b = controller;
    }

    /**
     * k_2.a maps to g, not to a method named a.
     */
    @Override
    public final void a() {
        b.g(a);
    }

    /**
     * k_2.b maps to e.
     */
    @Override
    public final void b() {
        b.e(a);
    }

    /**
     * k_2.c maps to j.
     */
    @Override
    public final void c() {
        b.j(a);
    }

}
