/*
 * Adds two things on top of g_2. b() tags the request from c() with kind p_2.C.a and stores it in
 * the kz_2 message's f. x() stores in q a plan listing the l value of each element read from the
 * fu_2 source. Because g_2.b() builds its payload through x(), the plan is rebuilt every time b()
 * runs.
 */
package com.google.android.libraries.navigation.internal.ka;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.routing.kz_2;
import com.google.android.libraries.navigation.internal.routing.la_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.proto2.at_2;
import com.google.android.libraries.navigation.internal.proto2.au_2;
import com.google.android.libraries.navigation.internal.proto2.az_2;
import com.google.android.libraries.navigation.internal.proto2.ba_2;

import java.util.Iterator;

public final class i_2 extends g_2 {
    private static final h_2 a = new h_2();
    /**
     * Source whose e_5() iterator is walked on each x() call, so its contents at that moment, not
     * at construction, decide the plan.
     */
    private final fu_2 d;

    public i_2(fu_2 d, com.google.android.libraries.navigation.internal.mg.b_2 clock) {
        super(clock.c());
        this.d = d;
    }

    /**
     * super.b() runs first, and it already runs this class's x() through g_2.v(); only then is the
     * request kind written. Java locks are reentrant, so that nested synchronized call does not
     * block.
     */
    @Override
    public final synchronized void b(kz_2 builder) {
        super.b(builder);
        bd_2 requestBuilder = c();
        int kind = com.google.android.libraries.navigation.internal.yy.p_2.C.a;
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
        bk_2 plan = ((au_2) builder.b).q;
        if (plan == null) {
            plan = ba_2.a;
        }
        // Starts from builder's existing q, or from ba_2.a when q is null, via H(5) and z(plan).
        // It then makes one h() call on the plan's list b per source element, in iteration order.
        bd_2 copy = (bd_2) plan.H(5);
        copy.z(plan);
        fu_2 source = this.d;
        bd_2 planBuilder = (az_2) copy;
        Iterator iterator = source.e_5();
        while (iterator.hasNext()) {
            com.google.android.libraries.navigation.internal.add.b_2 layer = b_2.b((com.google.android.libraries.navigation.internal.cz.a_2) iterator.next());
            if (!planBuilder.b.G()) {
                planBuilder.x();
            }
            ba_2 planMessage = (ba_2) planBuilder.b;
            layer.getClass();
            bs_2 values = planMessage.b;
            if (!values.c()) {
                planMessage.b = bk_2.w(values);
            }
            planMessage.b.h(layer.l);
        }
        ba_2 builtPlan = (ba_2) planBuilder.v();
        if (!builder.b.G()) {
            builder.x();
        }
        au_2 message = (au_2) builder.b;
        builtPlan.getClass();
        message.q = builtPlan;
        message.b |= 0x80000000;
    }
}
