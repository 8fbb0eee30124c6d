/*
 * Builder tied to u_2, which edits the message held in b by appending fy_2 items to its list i,
 * one at a time or from an iterable. Each mutator calls x() first when b.G() is false, then has
 * the message make its list writable before adding.
 */
package com.google.android.libraries.navigation.internal.acp;

import com.google.android.libraries.navigation.internal.messages5.fy_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class t_2 extends bd_2 implements db_2 {
    public t_2() {
        super(u_2.a);
    }

    public final void c(Iterable iterable) {
        // The check and x() come before this.b is read into message, so the cast and the writes
        // use whatever object b holds after x().
        if (!this.b.G()) {
            x();
        }
        u_2 message = (u_2) this.b;
        u_2 defaultInstance = u_2.a;
        // c() swaps in a writable copy when needed, so n or add never writes into the list first
        // taken from dl_2.a.
        message.c();
        com.google.android.libraries.navigation.internal.ado.b_2.n(iterable, message.i);
    }

    public final void d(fy_2 item) {
        if (!this.b.G()) {
            x();
        }
        u_2 message = (u_2) this.b;
        u_2 defaultInstance = u_2.a;
        message.c();
        message.i.add(item);
    }
}
