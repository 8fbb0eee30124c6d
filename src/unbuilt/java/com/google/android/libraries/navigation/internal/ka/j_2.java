/*
 * Abstract g_2 variant whose subclasses supply two parts: v() gives the cq_2 that x() stores in l,
 * and w() gives an optional extra that b() appends to the c list of the kz_2 message.
 */
package com.google.android.libraries.navigation.internal.ka;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.routing.kz_2;
import com.google.android.libraries.navigation.internal.routing.la_2;
import com.google.android.libraries.navigation.internal.proto2.at_2;
import com.google.android.libraries.navigation.internal.proto2.au_2;
import com.google.android.libraries.navigation.internal.proto2.cq_2;

public abstract class j_2 extends g_2 {
    public j_2(com.google.android.libraries.navigation.internal.mg.b_2 clock) {
        super(clock.c());
    }

    /**
     * Appends w()'s result only when it is non-null, so returning null leaves c as it was.
     */
    @Override
    public final synchronized void b(kz_2 builder) {
        super.b(builder);
        com.google.android.libraries.navigation.internal.adv.h_2 extra = w();
        if (extra != null) {
            if (!builder.b.G()) {
                builder.x();
            }
            la_2 message = (la_2) builder.b;
            la_2 defaultMessage = la_2.a;
            cb_2 list = message.c;
            if (!list.c()) {
                message.c = bk_2.y(list);
            }
            message.c.add(extra);
        }
    }

    /**
     * v() must not return null, or getClass() throws NullPointerException. This v() is separate
     * from g_2's private v(), which still builds the payload and reaches this x().
     */
    @Override
    public final synchronized void x(at_2 builder) {
        super.x(builder);
        cq_2 payload = v();
        if (!builder.b.G()) {
            builder.x();
        }
        au_2 message = (au_2) builder.b;
        au_2 defaultMessage = au_2.a;
        payload.getClass();
        message.l = payload;
        message.b |= 0x4000;
    }

    protected abstract cq_2 v();

    protected abstract com.google.android.libraries.navigation.internal.adv.h_2 w();
}
