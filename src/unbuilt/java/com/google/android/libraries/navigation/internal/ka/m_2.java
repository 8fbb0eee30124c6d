/*
 * Extends g_2 so that b() tags the request from c() with kind p_2.D.a and x() adds a cu status in
 * n. The status takes its index from the ad_2 source's b, read as jz.x_2. It also gets one entry
 * converted by ae.b from the source's a() result, when that result is non-null.
 */
package com.google.android.libraries.navigation.internal.ka;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.routing.kz_2;
import com.google.android.libraries.navigation.internal.routing.la_2;
import com.google.android.libraries.navigation.internal.jz.ad_2;
import com.google.android.libraries.navigation.internal.jz.ae;
import com.google.android.libraries.navigation.internal.jz.x_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.protos.bz_2;
import com.google.android.libraries.navigation.internal.protos.cd_2;
import com.google.android.libraries.navigation.internal.proto2.at_2;
import com.google.android.libraries.navigation.internal.proto2.au_2;
import com.google.android.libraries.navigation.internal.proto2.ct_2;
import com.google.android.libraries.navigation.internal.proto2.cu;

public final class m_2 extends g_2 {
    /**
     * Also used as a lock in x(), so the index and the a() result are read under a single hold of
     * its monitor.
     */
    private final ad_2 a;

    public m_2(ad_2 a, com.google.android.libraries.navigation.internal.mg.b_2 clock) {
        super(clock.c());
        this.a = a;
    }

    /**
     * super.b() already ran this class's x() through g_2.v(), so n is in the payload before the
     * request kind is set here.
     */
    @Override
    public final synchronized void b(kz_2 builder) {
        super.b(builder);
        bd_2 requestBuilder = c();
        int kind = com.google.android.libraries.navigation.internal.yy.p_2.D.a;
        if (!requestBuilder.b.G()) {
            requestBuilder.x();
        }
        an_2 request = (an_2) requestBuilder.b;
        an_2 defaultRequest = an_2.a;
        request.b |= 64;
        request.e = kind;
        an_2 builtRequest = (an_2) requestBuilder.v();
        if (!builder.b.G()) {
            builder.x();
        }
        la_2 message = (la_2) builder.b;
        la_2 defaultMessage = la_2.a;
        builtRequest.getClass();
        message.f = builtRequest;
        message.b |= 4;
    }

    @Override
    public final synchronized void x(at_2 builder) {
        super.x(builder);
        // Each call starts a new status, so nothing from a previous x() call is carried over.
        bd_2 statusBuilder = (ct_2) cu.a.q();
        cd_2 cue;
        // Runs with this object's lock already held, so the locks are taken in the order this,
        // then a.
        synchronized (this.a) {
            Integer index = ((x_2) this.a).b;
            as_2.q(index);
            // Unboxing a null b would throw NullPointerException.
            int intValue = index;
            if (!statusBuilder.b.G()) {
                statusBuilder.x();
            }
            cu status = (cu) statusBuilder.b;
            status.b |= 1;
            status.d = intValue;
            cue = this.a.a();
        }
        // Conversion and the append happen after a's lock is released; a null a() result leaves c
        // without that entry.
        if (cue != null) {
            bz_2 converted = ae.b(cue);
            if (!statusBuilder.b.G()) {
                statusBuilder.x();
            }
            cu status = (cu) statusBuilder.b;
            converted.getClass();
            cb_2 regions = status.c;
            if (!regions.c()) {
                status.c = bk_2.y(regions);
            }
            status.c.add(converted);
        }
        if (!builder.b.G()) {
            builder.x();
        }
        au_2 message = (au_2) builder.b;
        cu builtStatus = (cu) statusBuilder.v();
        au_2 defaultMessage = au_2.a;
        builtStatus.getClass();
        message.n = builtStatus;
        message.b |= 65536;
    }
}
