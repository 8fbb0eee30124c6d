/*
 * Describes a FrameLayout node for a c$d model, with a nested ImageView node, and reports the
 * fixed tag "DismissButtonWithProgressLayout" through c(). Its first six entries mirror the plain
 * dismiss button layout in ax$a, with ax_2.b for ac and P and 18 units for U. The extra c entry
 * pairs a new ax$d, which describes a ProgressBar, with a bb_2 object. The image settings move
 * from the outer view to the child ImageView here, and its aD value comes from ai_2.d rather than
 * the b_2.a call that ax$a uses.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.um.c$d;

final class ax$b extends com.google.android.libraries.navigation.internal.uk.at_2<c$d> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    /**
     * Created once per class load and shared by every instance through c().
     */
    private static final com.google.android.libraries.navigation.internal.ws.b_2 a = com.google.android.libraries.navigation.internal.ws.b_2.d("DismissButtonWithProgressLayout");

    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
        return a;
    }

    public ax$b() {
    }

    @Override
    protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        // The final array element is itself an e_2, which makes the ImageView a child of the
        // FrameLayout; the ax$d, bb_2 and ba_2 objects are created anew on each call.
        return new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                com.google.android.libraries.navigation.internal.mp.ah_2.ac(ax_2.b),
                com.google.android.libraries.navigation.internal.mp.ah_2.P(ax_2.b),
                com.google.android.libraries.navigation.internal.mp.ah_2.U(com.google.android.libraries.navigation.internal.mz.a_2.f(18)),
                com.google.android.libraries.navigation.internal.ah.b_2.b(new ay_2()),
                com.google.android.libraries.navigation.internal.mp.ah_2.w(new az_2()),
                com.google.android.libraries.navigation.internal.mp.ah_2.m(com.google.android.libraries.navigation.internal.y.d_2.b()),
                com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(new ba_2())),
                com.google.android.libraries.navigation.internal.mp.ah_2.c(new ax$d(), new bb_2()),
                new com.google.android.libraries.navigation.internal.mu.e_2(ImageView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.aD(com.google.android.libraries.navigation.internal.mz.ai_2.d(com.google.android.libraries.navigation.internal.mz.j_2.j(com.google.android.libraries.navigation.internal.f.d_2.i, com.google.android.libraries.navigation.internal.jq.a_2.c), 0.6F)),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ay(ImageView.ScaleType.FIT_CENTER)})});
    }
}
