/*
 * Edits an eh_2 kept in the inherited field b, starting from eh_2.a, by appending gf_2 items: c
 * appends to field n and d appends to field p.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;

public final class dt_2 extends bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public dt_2() {
        super(eh_2.a);
    }

    /**
     * x() runs first whenever this.b.G() is false, before b is cast and its field changed.
     */
    public final void c(gf_2 item) {
        if (!this.b.G()) {
            x();
        }
        eh_2 message = (eh_2) this.b;
        eh_2 defaultInstance = eh_2.a;
        // Rejects null.
        item.getClass();
        cb_2 list = message.n;
        // When c() reports false, the field is swapped for bk_2.y(list) first, so the add lands on
        // that result rather than on the object the field held.
        if (!list.c()) {
            message.n = bk_2.y(list);
        }
        message.n.add(item);
    }

    public final void d(gf_2 item) {
        if (!this.b.G()) {
            x();
        }
        eh_2 message = (eh_2) this.b;
        eh_2 defaultInstance = eh_2.a;
        // Rejects null.
        item.getClass();
        // Same steps as in c, applied to field p.
        cb_2 list = message.p;
        if (!list.c()) {
            message.p = bk_2.y(list);
        }
        message.p.add(item);
    }
}
