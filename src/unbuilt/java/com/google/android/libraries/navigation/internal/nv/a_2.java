/*
 * Groups eleven no-argument accessors, g through q, each returning a different component type, so
 * that one object can hand all of them out.
 */
package com.google.android.libraries.navigation.internal.nv;

import com.google.android.libraries.geo.mapcore.api.model.ba_2;
import com.google.android.libraries.navigation.internal.ot.e_2;
import com.google.android.libraries.navigation.internal.support.c_2;
import com.google.android.libraries.navigation.internal.ps.d_2;
import com.google.android.libraries.navigation.internal.styling2.cm_2;
import com.google.android.libraries.navigation.internal.styling2.x_2;
import com.google.android.libraries.navigation.internal.cache.ce_2;
import com.google.android.libraries.navigation.internal.qm.h_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public interface a_2 {

    ba_2 g();

    e_2 h();

    c_2 i();

    d_2 j();

    x_2 k();

    cm_2 l();

    /**
     * m and p return types from the qh and qo packages, written fully qualified because both types
     * are named a_2.
     */
    com.google.android.libraries.navigation.internal.qh.a_2 m();

    ce_2 n();

    h_2 o();

    com.google.android.libraries.navigation.internal.qo.a_2 p();

    bs_2 q();

}
