/*
 * Abstract base that writes a page into m of the kz_2 message in two steps: first a page whose f
 * is filled from the list a, then the page returned by the subclass's a().
 */
package com.google.android.libraries.navigation.internal.ka;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.routing.dy_2;
import com.google.android.libraries.navigation.internal.routing.dz_2;
import com.google.android.libraries.navigation.internal.routing.kz_2;
import com.google.android.libraries.navigation.internal.routing.la_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

public abstract class l_2 extends c_2 {
    /**
     * Always lr_2.a: set once in the constructor and final.
     */
    private final er_2 a;

    public l_2(com.google.android.libraries.navigation.internal.mg.b_2 clock) {
        this(clock.c());
    }

    // Reads the clock once and uses that time for both values.
    private l_2(long time) {
        super(time, time);
        int unused = er_2.d;
        this.a = lr_2.a;
    }

    @Override
    public final synchronized void b(kz_2 builder) {
        super.b(builder);
        bk_2 defaultPage = dz_2.a;
        bd_2 pageBuilder = (dy_2) defaultPage.q();
        if (!pageBuilder.b.G()) {
            pageBuilder.x();
        }
        dz_2 page = (dz_2) pageBuilder.b;
        cb_2 items = page.f;
        if (!items.c()) {
            page.f = bk_2.y(items);
        }
        com.google.android.libraries.navigation.internal.ado.b_2.n(this.a, page.f);
        dz_2 builtPage = (dz_2) pageBuilder.v();
        if (!builder.b.G()) {
            builder.x();
        }
        la_2 message = (la_2) builder.b;
        la_2 defaultMessage = la_2.a;
        builtPage.getClass();
        message.m = builtPage;
        message.b |= 8192;
        // a() must return non-null, or getClass() throws NullPointerException. m was just set
        // above, so existing is that built page. Only when existing is null or the very instance
        // dz_2.a (an identity check, not equals) does policy replace it outright. Otherwise a
        // builder seeded from existing gets z(policy), and its w() result is stored.
        dz_2 policy = a();
        if (!builder.b.G()) {
            builder.x();
        }
        la_2 message2 = (la_2) builder.b;
        policy.getClass();
        dz_2 existing = message2.m;
        if (existing == null || existing == defaultPage) {
            message2.m = policy;
        } else {
            bd_2 mergeBuilder = (dy_2) defaultPage.r(existing);
            mergeBuilder.z(policy);
            message2.m = (dz_2) mergeBuilder.w();
        }
        message2.b |= 8192;
    }

    public abstract dz_2 a();
}
