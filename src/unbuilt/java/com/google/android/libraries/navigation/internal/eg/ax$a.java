/*
 * Describes a single ImageButton as a declarative node for a c$b model and reports a fixed name
 * tag through c(). a() pairs the ImageButton class with an array of m_2 entries and returns them
 * as one e_2 with no children. The au_2, av_2 and aw_2 objects inside those entries are created
 * anew on every call. The tag is built once when the class loads and is shared by all instances.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.um.c$b;

final class ax$a extends com.google.android.libraries.navigation.internal.uk.at_2<c$b> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    /**
     * Built once in the static initializer; c() hands back this same object every time.
     */
    private static final com.google.android.libraries.navigation.internal.ws.b_2 a = com.google.android.libraries.navigation.internal.ws.b_2.d("DismissButtonLayout");

    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
        return a;
    }

    public ax$a() {
    }

    @Override
    protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        // One shared zero padding for all four sides
        com.google.android.libraries.navigation.internal.mz.a_2 noPadding = com.google.android.libraries.navigation.internal.mz.a_2.f(0);
        // The same ax_2.b is passed to ac and P, so the two stay equal if it changes; FIT_CENTER
        // scales the image to fit inside the button while keeping its aspect ratio.
        return new com.google.android.libraries.navigation.internal.mu.e_2(ImageButton.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                com.google.android.libraries.navigation.internal.mp.ah_2.ac(ax_2.b),
                com.google.android.libraries.navigation.internal.mp.ah_2.P(ax_2.b),
                com.google.android.libraries.navigation.internal.mp.ah_2.U(com.google.android.libraries.navigation.internal.mz.a_2.f(18)),
                com.google.android.libraries.navigation.internal.ah.b_2.b(new au_2()),
                com.google.android.libraries.navigation.internal.mp.ah_2.w(new av_2()),
                com.google.android.libraries.navigation.internal.mp.ah_2.m(com.google.android.libraries.navigation.internal.y.d_2.b()),
                com.google.android.libraries.navigation.internal.mp.ah_2.aD(com.google.android.libraries.navigation.internal.ai.b_2.a(com.google.android.libraries.navigation.internal.mz.j_2.j(com.google.android.libraries.navigation.internal.f.d_2.i, com.google.android.libraries.navigation.internal.jq.a_2.c), 0.6F, com.google.android.libraries.navigation.internal.jq.a_2.a)),
                com.google.android.libraries.navigation.internal.mp.ah_2.ay(ImageView.ScaleType.FIT_CENTER),
                com.google.android.libraries.navigation.internal.mp.ah_2.am(noPadding, noPadding, noPadding, noPadding),
                com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(new aw_2()))});
    }
}
