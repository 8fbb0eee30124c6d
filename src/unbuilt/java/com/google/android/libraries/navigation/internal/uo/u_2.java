/*
 * Picks a result from the flags k() and j(). Without k(), it returns a_2.h(0). With k(), it wraps
 * am_2.o (j() true) or am_2.p (j() false) through p_2.b, always paired with -1.0F.
 */
package com.google.android.libraries.navigation.internal.uo;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.a_2;
import com.google.android.libraries.navigation.internal.resource.p_2;
import com.google.android.libraries.navigation.internal.speedlimit2.f_2;

public final class u_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        Object result;
        f_2 transitionSettings = (f_2) evalContext;
        // k() gates everything, so j() only matters once k() is true.
        if (!transitionSettings.k().booleanValue()) {
            result = a_2.h(0);
        } else if (transitionSettings.j().booleanValue()) {
            // Both wrapped branches pass the same Float -1.0F; only the first argument differs.
            result = p_2.b(am_2.o, Float.valueOf(-1.0F));
        } else {
            result = p_2.b(am_2.p, Float.valueOf(-1.0F));
        }
        return result;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
