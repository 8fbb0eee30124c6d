/*
 * Action bound to a host, a selectable and optional extras. When run, it passes the selectable to
 * the host session's g and then e. It re-adds an optional item to the host's collection, then
 * calls b() on both l_2 fields. The order of these steps is fixed in a().
 */
package com.google.android.libraries.navigation.internal.s;

import com.google.android.libraries.navigation.internal.nz.af_2;
import com.google.android.libraries.navigation.internal.nz.s_2;
import com.google.android.libraries.navigation.internal.ob.l_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

final class f_2 implements e_2 {
    final g_2 f;
    final s_2 a;
    final ao_2 b;
    final l_2 c;
    final l_2 d;
    final ao_2 e;

    public f_2(g_2 host, s_2 selectable, ao_2 b, l_2 c, l_2 d, ao_2 e) {
        this.f = host;
        this.a = selectable;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void a() {
        // If host.b is not an rs.b_2, this cast throws ClassCastException.
        af_2 session = ((com.google.android.libraries.navigation.internal.rs.b_2) this.f.b).a;
        session.g(this.a);
        session.e(this.a);
        ao_2 optionalItem = this.b;
        // This runs only when b holds a value; the same item goes to the collection's d first and
        // then to c.
        if (optionalItem.g()) {
            g_2 host = this.f;
            Object item = optionalItem.c();
            com.google.android.libraries.navigation.internal.nz.a_2 collection =
                    ((com.google.android.libraries.navigation.internal.rs.a_2) host.a).a;
            collection.d((com.google.android.libraries.navigation.internal.nz.g_2) item);
            collection.c((com.google.android.libraries.navigation.internal.nz.g_2) this.b.c());
        }
        // Both l_2 objects get b() whether or not the optional item was present.
        this.c.b();
        this.d.b();
        ao_2 optionalTask = this.e;
        if (optionalTask.g()) {
            optionalTask.c();
        }
    }
}
