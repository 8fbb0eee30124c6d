/*
 * Returns a u.r_2 that is shared through static fields of u.q_2 and rebuilt only when the h_2
 * value read from b changes. Inside a lock on the q_2 class, it compares that value with q_2.a.
 * When they differ, it builds a new r_2 from fifteen stored references and stores both the value
 * and the instance. The chosen instance goes to as_2.q inside the lock and to j_2.d after it.
 */
package com.google.android.libraries.navigation.internal.oi;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.j_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.config.h_2;
import com.google.android.libraries.navigation.internal.settings.p_2;
import com.google.android.libraries.navigation.internal.u.q_2;
import com.google.android.libraries.navigation.internal.u.r_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class v_2 implements f_2 {
    private final k_2 a;
    private final a_2 b;
    private final a_2 c;
    private final a_2 d;
    private final a_2 e;
    private final a_2 f;
    private final a_2 g;
    private final a_2 h;
    private final a_2 i;
    private final a_2 j;
    private final a_2 k;
    private final a_2 l;
    private final a_2 m;
    private final a_2 n;
    private final a_2 o;
    private final a_2 p;
    private final a_2 q;

    public v_2(k_2 module, a_2 b, a_2 c, a_2 d, a_2 e, a_2 f, a_2 g, a_2 h, a_2 i, a_2 j, a_2 k, a_2 l, a_2 m, a_2 n, a_2 o, a_2 p, a_2 q) {
        this.a = module;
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
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }

    @Override
    public final Object a() {
        // b must be an ix.a_2. The value is read before the lock is taken.
        h_2 current = ((com.google.android.libraries.navigation.internal.ix.a_2) this.b).a();
        p_2 instance;
        // The shared instance is rebuilt whenever the current key differs from the cached one.
        synchronized (q_2.class) {
            // The != test compares references, so a distinct but equal h_2 still causes a rebuild.
            // For example, with values X, X, Y, the second call reuses the instance and the third
            // rebuilds it.
            if (current != q_2.a) {
                // Order is positional and differs from field order: c, e, g, f, l, o, h, k, m, n,
                // d, j, p, q, i.
                r_2 created = new r_2(this.c, this.e, this.g, this.f, this.l, this.o, this.h, this.k, this.m, this.n, this.d, this.j, this.p, this.q, this.i);
                // The key and the instance are written under the same lock, so callers here never
                // pair a new key with the old instance.
                q_2.a = current;
                q_2.b = created;
            }
            instance = q_2.b;
            as_2.q(instance);
        }
        j_2.d(instance);
        return instance;
    }
}
