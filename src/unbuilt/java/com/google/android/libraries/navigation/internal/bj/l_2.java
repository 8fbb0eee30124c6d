/*
 * Describes a view tree for any ut.b_2 model: a LinearLayout holding a TextView followed by a
 * divider View. The getters g_2 and h_2 attach to the LinearLayout, and i_2, j_2 and k_2 attach to
 * the TextView; a() builds the tree with z = false.
 */
package com.google.android.libraries.navigation.internal.bj;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.cg_2;
import com.google.android.libraries.navigation.internal.views2.m_2;

/**
 * T is bounded by ut.b_2 because every getter used here casts the model to that type.
 */
public class l_2<T extends com.google.android.libraries.navigation.internal.ut.b_2> extends bt_2<T> {
    /**
     * It is not a compile-time constant, so reading l_2.a, as h_2 and i_2 do, runs this class's
     * static initializer.
     */
    public static final int a;

    static {
        a = 0;
    }

    protected static final com.google.android.libraries.navigation.internal.mu.g_2 b(boolean z) {
        // A single j_2 feeds two TextView settings: ah_2.D through cg_2, and ah_2.aG directly.
        j_2 heightGetter = new j_2();
        k_2 widthGetter = new k_2();
        com.google.android.libraries.navigation.internal.mu.g_2 divider = new com.google.android.libraries.navigation.internal.mu.e_2(View.class, new m_2[]{ah_2.p(com.google.android.libraries.navigation.internal.y.b_2.c()), ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(1)), ah_2.ad(-1), ah_2.Y(com.google.android.libraries.navigation.internal.mz.a_2.f(0)), ah_2.S(com.google.android.libraries.navigation.internal.mz.a_2.f(0))});
        // ah_2.N(16) is added through e(...) after construction, before the divider becomes the
        // LinearLayout's last child.
        divider.e(new m_2[]{ah_2.N(16)});
        // A true z passes y.c_2.d() to ah_2.at, and a false one passes y.c_2.g().
        return new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new m_2[]{ah_2.ad(-1), ah_2.O(new g_2()), ah_2.al(0), ah_2.at(z ? com.google.android.libraries.navigation.internal.y.c_2.d() : com.google.android.libraries.navigation.internal.y.c_2.g()), ah_2.o(new h_2()), new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new m_2[]{ah_2.F(16), ah_2.J(Boolean.FALSE), ah_2.ar(com.google.android.libraries.navigation.internal.y.c_2.f()), ah_2.ag(1), com.google.android.libraries.navigation.internal.y.e_2.c(), ah_2.aK(new i_2()), ah_2.D(new cg_2(heightGetter)), ah_2.aG(heightGetter), ah_2.w(widthGetter)}), divider});
    }

    @Override // com.google.android.libraries.navigation.internal.mp.bt_2
    protected com.google.android.libraries.navigation.internal.mu.g_2 a() {
        return b(false);
    }
}
