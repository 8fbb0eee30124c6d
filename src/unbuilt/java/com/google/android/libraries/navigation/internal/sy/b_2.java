/*
 * Event of kind BETTER_ROUTE that wraps a ki_2 route, its be_2 info, a bd_2 destination and a
 * timestamp. It overrides a() to return that timestamp instead of the base Long.MAX_VALUE, and it
 * implements k_2 so the route data can be read through f(), g(), h() and j(). k() returns true,
 * while l() and m() return false.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.guidance2.ir_2;
import com.google.android.libraries.navigation.internal.guidance2.iy_2;
import com.google.android.libraries.navigation.internal.guidance2.ki_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.be_2;

public class b_2 extends a_2 implements k_2 {
    public final ki_2 a;
    private final be_2 e;
    public final bd_2 b;
    public final long c;
    public final ir_2 d;

    public b_2(ki_2 route, be_2 routeInfo, bd_2 destination, long timestamp) {
        this.a = route;
        this.e = routeInfo;
        this.b = destination;
        this.c = timestamp;
        // Details are resolved once here: a null route.e falls back to iy_2.a, and then a null j
        // field falls back to ir_2.a.
        iy_2 extras = route.e;
        ir_2 details = (extras == null ? iy_2.a : extras).j;
        this.d = details == null ? ir_2.a : details;
    }

    @Override
    public final long a() {
        return this.c;
    }

    @Override
    public final bd_2 f() {
        return this.b;
    }

    @Override
    public final bd_2 g() {
        // Read from the route info on each call, not from the stored destination b.
        return this.e.f();
    }

    @Override
    public final be_2 h() {
        return this.e;
    }

    @Override
    public final r_2 i() {
        return r_2.BETTER_ROUTE;
    }

    @Override
    public final ir_2 j() {
        return this.d;
    }

    @Override
    public final boolean k() {
        return true;
    }

    @Override
    public final boolean l() {
        return false;
    }

    @Override
    public final boolean m() {
        return false;
    }
}
