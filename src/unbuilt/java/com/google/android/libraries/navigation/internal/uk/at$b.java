/*
 * Describes a ProgressBar built from two colour keys given at construction, and serves as the
 * inner layout of the timeout buttons in at$c and at$f. The constructor forwards the keys to bt_2
 * and also keeps its own copies. a() turns each copy into a dd_2 binding and hands both to one
 * au_2. at$c passes the button colour and a progress colour, while at$f passes a colour pair and
 * the same pair swapped.
 */
package com.google.android.libraries.navigation.internal.uk;

import android.widget.ProgressBar;

import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.bz_2;
import com.google.android.libraries.navigation.internal.binding.cc_2;
import com.google.android.libraries.navigation.internal.binding.da_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.views2.g_2;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.views2.o_2;
import com.google.android.libraries.navigation.internal.views2.w_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.ws.b_2;

final class at$b extends bt_2<com.google.android.libraries.navigation.internal.al.a_2> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    private static final b_2 a = b_2.d("DefaultPromptButtonProgressBarLayout");
    /**
     * First key, bound in a() as the first colour given to au_2.
     */
    private final x_2 b;
    /**
     * Second key, bound in a() as the second colour given to au_2.
     */
    private final x_2 c;

    public at$b(x_2 colorKey, x_2 color2) {
        super(colorKey, color2);
        this.b = colorKey;
        this.c = color2;
    }

    @Override
    protected final g_2 a() {
        x_2 colorKey = this.c;
        dd_2 firstColor = da_2.a(this.b);
        dd_2 secondColor = da_2.a(colorKey);
        o_2 styleAttribute = new o_2(com.google.android.libraries.navigation.internal.f.i_2.b);
        // The -1 here equals the matchParent value at$c uses.
        w_2 fillAttribute = ah_2.Q(-1);
        bz_2[] constraintRuleArr = new bz_2[2];
        // Both constraint rules refer to the same at_2.b_5 holder, which at$c's content layout
        // also wraps in an mu.aa_2.
        cc_2 stateHolder = at_2.b_5;
        constraintRuleArr[0] = bz_2.j(stateHolder);
        constraintRuleArr[1] = bz_2.d(stateHolder);
        return new com.google.android.libraries.navigation.internal.mu.e_2(ProgressBar.class, new m_2[]{styleAttribute, fillAttribute, ah_2.Z(constraintRuleArr), ah_2.ax(new au_2(firstColor, secondColor)), ah_2.aw(new av_2()), ah_2.af(new aw_2())});
    }

    @Override
    public final b_2 c() {
        return a;
    }
}
