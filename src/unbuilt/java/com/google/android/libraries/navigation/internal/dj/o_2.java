/*
 * Provides m_2 instances. Eleven a_2 handles are stored at construction, and each call to a()
 * builds a new m_2 from them. Five handles (a, b, c, f, g) are resolved through the a_2
 * interface's own a(). Five (d, h, i, j, k) are cast to concrete classes whose a() supplies the
 * value. Handle e is cast to g_2, and its field a is read directly as the Context. Nothing is
 * cached, so every call reads all eleven handles again.
 */
package com.google.android.libraries.navigation.internal.dj;

import android.content.Context;
import android.os.Looper;

public final class o_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;
    private final com.google.android.libraries.navigation.internal.afp.a_2 d;
    private final com.google.android.libraries.navigation.internal.afp.a_2 e;
    private final com.google.android.libraries.navigation.internal.afp.a_2 f;
    private final com.google.android.libraries.navigation.internal.afp.a_2 g;
    private final com.google.android.libraries.navigation.internal.afp.a_2 h;
    private final com.google.android.libraries.navigation.internal.afp.a_2 i;
    private final com.google.android.libraries.navigation.internal.afp.a_2 j;
    private final com.google.android.libraries.navigation.internal.afp.a_2 k;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    /**
     * Each parameter is stored under the field of the same name. The fields are declared in a
     * different order, so only the parameter order matters to callers.
     */
    public o_2(com.google.android.libraries.navigation.internal.afp.a_2 a, com.google.android.libraries.navigation.internal.afp.a_2 b, com.google.android.libraries.navigation.internal.afp.a_2 c, com.google.android.libraries.navigation.internal.afp.a_2 d, com.google.android.libraries.navigation.internal.afp.a_2 e, com.google.android.libraries.navigation.internal.afp.a_2 f, com.google.android.libraries.navigation.internal.afp.a_2 g, com.google.android.libraries.navigation.internal.afp.a_2 h, com.google.android.libraries.navigation.internal.afp.a_2 i, com.google.android.libraries.navigation.internal.afp.a_2 j, com.google.android.libraries.navigation.internal.afp.a_2 k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    public final Object a() {
        // The arguments follow the m_2 constructor's order. Handles d, e, h, i, j and k must be
        // exactly the named classes, or this call throws ClassCastException before m_2 is built.
        // The other results are cast only after they are retrieved.
        return new m_2((com.google.android.libraries.navigation.internal.ja.e_2) this.a.a(), (com.google.android.libraries.navigation.internal.rk.n_2) this.b.a(), (com.google.android.libraries.navigation.internal.rk.f_2) this.c.a(), ((com.google.android.libraries.navigation.internal.ib.z_2) this.d).a(), (Context) ((com.google.android.libraries.navigation.internal.aes.g_2) this.e).a, (com.google.android.libraries.navigation.internal.mg.b_2) this.f.a(), (com.google.android.libraries.navigation.internal.db.a_2) this.g.a(), ((com.google.android.libraries.navigation.internal.ir.a_2) this.h).a(), ((com.google.android.libraries.navigation.internal.ne.h_2) this.i).a(), ((com.google.android.libraries.navigation.internal.ib.w_2) this.j).a(), ((com.google.android.libraries.navigation.internal.ne.b_2) this.k).a());
    }
}
