/*
 * Describes a single ProgressBar node for an al.a_2 model and reports the fixed tag
 * "ProgressBarLayout" through c(). ax$b passes a new instance of this class, together with a bb_2
 * object, to ah_2.c in its own layout.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.widget.ProgressBar;

import com.google.android.libraries.navigation.internal.binding.bt_2;

final class ax$d extends bt_2<com.google.android.libraries.navigation.internal.al.a_2> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    private static final com.google.android.libraries.navigation.internal.ws.b_2 a = com.google.android.libraries.navigation.internal.ws.b_2.d("ProgressBarLayout");

    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
        return a;
    }

    public ax$d() {
    }

    @Override
    protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        // Unlike the other entries, the first is an o_2 built directly from f.i_2.b rather than
        // through an ah_2 factory; the bi_2, bj_2 and bk_2 objects are created anew on each call
        // to a().
        return new com.google.android.libraries.navigation.internal.mu.e_2(ProgressBar.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                new com.google.android.libraries.navigation.internal.mu.o_2(com.google.android.libraries.navigation.internal.f.i_2.b),
                com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                com.google.android.libraries.navigation.internal.mp.ah_2.Q(-1),
                com.google.android.libraries.navigation.internal.mp.ah_2.ax(new bi_2()),
                com.google.android.libraries.navigation.internal.mp.ah_2.aw(new bj_2()),
                com.google.android.libraries.navigation.internal.mp.ah_2.af(new bk_2())});
    }
}
