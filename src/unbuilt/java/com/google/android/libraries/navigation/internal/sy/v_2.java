/*
 * Event of kind REPORT_INCIDENT built from an o_2 info object, an updated flag and a location,
 * with l() and m() returning true. f(), g() and h() call o() on the info on every call instead of
 * caching the result. h() returns null when the name info is null, and j() reads the info's
 * boolean field o rather than calling o().
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.dg.ad_2;
import com.google.android.libraries.navigation.internal.yg.am_2;

public class v_2 extends a_2 {
    private final com.google.android.libraries.navigation.internal.dg.o_2 d;
    public final boolean a;
    public final com.google.android.libraries.navigation.internal.rt.j_2 b;
    public final com.google.android.libraries.navigation.internal.acx.y_2 c;

    public v_2(com.google.android.libraries.navigation.internal.dg.o_2 info, boolean updated,
            com.google.android.libraries.navigation.internal.rt.j_2 location,
            com.google.android.libraries.navigation.internal.acx.y_2 extra) {
        this.d = info;
        this.a = updated;
        this.b = location;
        this.c = null;
    }

    public final float f() {
        return this.d.o().f;
    }

    public final z_2 g() {
        // Combines o().e with q() through am_2.c and casts the result to z_2.
        return (z_2) am_2.c(this.d.o().e, this.d.q());
    }

    public final String h() {
        // Unlike c_2.a, this returns the name even when it is empty; only a null name info yields
        // null.
        ad_2 nameInfo = this.d.o().d;
        if (nameInfo != null) {
            return nameInfo.a;
        }
        return null;
    }

    @Override
    public final r_2 i() {
        return r_2.REPORT_INCIDENT;
    }

    public final boolean j() {
        return this.d.o;
    }

    @Override
    public final boolean l() {
        return true;
    }

    @Override
    public final boolean m() {
        return true;
    }
}
