/*
 * Boolean supplier that SharedMapComponentImpl wraps and passes to ps.d_2.
 */
package com.google.android.libraries.navigation.internal.pi;

import com.google.android.libraries.navigation.internal.routing.lq_2;
import com.google.android.libraries.navigation.internal.gc.k_2;
import com.google.android.libraries.navigation.internal.gc.l_2;
import com.google.android.libraries.navigation.internal.nw.a_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class d_2 implements bs_2 {
    public final a_2 a;

    public d_2(a_2 component) {
        this.a = component;
    }

    @Override
    public final Object a() {
        k_2 defaultInstance = l_2.a;
        a_2 component = a;
        // Returns true early only when k_2.a accepts the context and the Z().l options, or lq_2.a
        // when null, have b set; otherwise the answer is x().G(). Example: k_2.a false and G()
        // true gives true.
        boolean matches = k_2.a(component.r());
        boolean result = true;
        if (matches) {
            lq_2 options = component.Z().l;
            if ((options == null ? lq_2.a : options).b) {
                return result;
            }
        }
        if (!component.x().G()) {
            result = false;
        }
        return result;
    }
}
