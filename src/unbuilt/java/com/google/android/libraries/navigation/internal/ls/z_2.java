/*
 * Carries a fixed value and a result source. a hands the incoming status with both to bl_2.b. s_2
 * builds it with TRUE, and t_2 builds it with null.
 */
package com.google.android.libraries.navigation.internal.ls;

import com.google.android.libraries.navigation.internal.apiimpl.bl_2;
import com.google.android.libraries.navigation.internal.mb.r_2;

final class z_2 extends com.google.android.libraries.navigation.internal.lb.ak_2 {
    final Object a;
    final r_2 b;

    public z_2(Object value, r_2 resultSource) {
        a = value;
        b = resultSource;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.la.ac_2 status) {
        bl_2.b(status, a, b);
    }
}
