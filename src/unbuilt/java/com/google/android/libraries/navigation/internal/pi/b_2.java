/*
 * Supplier that, on each a() call, reads the y field of the component's Z() result; e_2 hands it
 * to bi_2.
 */
package com.google.android.libraries.navigation.internal.pi;

import com.google.android.libraries.navigation.internal.nw.a_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class b_2 implements bs_2 {
    public final a_2 a;

    public b_2(a_2 component) {
        this.a = component;
    }

    @Override
    public final Object a() {
        return a.Z().y;
    }
}
