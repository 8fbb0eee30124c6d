/*
 * Builds the layout for c$b prompts without a timeout. It creates a FrameLayout whose attributes
 * come from an_2 and ao_2 and from at_2.k with ap_2. at_2.l then receives that frame, a y.d_2
 * value and the same aa_2(at_2.c_4) wrapper at$a uses.
 */
package com.google.android.libraries.navigation.internal.uk;

import android.widget.FrameLayout;

import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.views2.aa_2;
import com.google.android.libraries.navigation.internal.views2.g_2;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.um.c$b;
import com.google.android.libraries.navigation.internal.ws.b_2;

final class at$d extends at_2<c$b> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    /**
     * Name key created once and returned by c().
     */
    private static final b_2 a = b_2.d("DefaultPromptButtonWithoutTimeoutLayout");

    public at$d() {
    }

    @Override
    protected final g_2 a() {
        // The -1 matches the matchParent value in at$c, and at_2.k gets null as its first
        // argument.
        return at_2.l(new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new m_2[]{ah_2.ab(new an_2()), ah_2.Q(-1), ah_2.l(new ao_2()), at_2.k(null, new ap_2())}), ah_2.m(com.google.android.libraries.navigation.internal.y.d_2.a()), new aa_2(at_2.c_4));
    }

    @Override
    public final b_2 c() {
        return a;
    }
}
