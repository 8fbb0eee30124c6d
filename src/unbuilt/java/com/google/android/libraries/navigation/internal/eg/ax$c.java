/*
 * Describes an incident list item as a LinearLayout node, bound to an ej.a_2 model through bt_2,
 * that holds an ImageView followed by a TextView, and reports the fixed tag "IncidentItemLayout"
 * through c(). The static d(Context) adds up the same dimension fields that a() passes into the
 * layout, so callers can get the item's height without building views. Because c, e and f feed
 * both a() and d(Context), changing one of them changes both results together.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.da_2;

final class ax$c extends bt_2<com.google.android.libraries.navigation.internal.ej.a_2> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    /**
     * Public so other code can read it; within this file it is passed only to R on the outer
     * LinearLayout and is not part of the d(Context) sum.
     */
    public static final com.google.android.libraries.navigation.internal.mz.a_2 a = com.google.android.libraries.navigation.internal.mz.a_2.f(8);
    private static final com.google.android.libraries.navigation.internal.ws.b_2 b = com.google.android.libraries.navigation.internal.ws.b_2.d("IncidentItemLayout");
    /**
     * Given to both ac and P of the ImageView and added once in d(Context).
     */
    private static final com.google.android.libraries.navigation.internal.mz.a_2 c = com.google.android.libraries.navigation.internal.mz.a_2.f(48);
    /**
     * Given to all four arguments of am on the outer layout, which is why d(Context) adds it
     * twice.
     */
    private static final com.google.android.libraries.navigation.internal.mz.a_2 e = com.google.android.libraries.navigation.internal.mz.a_2.f(10);
    /**
     * Given to av on the TextView and added once in d(Context).
     */
    private static final com.google.android.libraries.navigation.internal.mz.a_2 f = com.google.android.libraries.navigation.internal.mz.a_2.f(6);

    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
        return b;
    }

    public ax$c() {
    }

    // Height in pixels of one item: padding on both sides, icon, margin and a 40 unit text area.
    public static int d(Context context) {
        // Computed once and reused for both sides instead of calling e.d twice.
        int pixelSize = e.d(context);
        // The unit counts add to 10 + 10 + 48 + 6 + 40 = 114 before each term goes through
        // d(context); the last term is built with a_2.h rather than a_2.f like the fields, and a
        // new one is made on each call.
        return pixelSize + pixelSize + c.d(context) + f.d(context) + com.google.android.libraries.navigation.internal.mz.a_2.h(40).d(context);
    }

    @Override
    protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        // The ImageView and TextView both get N(1) and appear in this order inside the
        // LinearLayout; TruncateAt.END makes the TextView cut text that does not fit at its end
        // with an ellipsis.
        return new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                com.google.android.libraries.navigation.internal.mp.ah_2.O(da_2.b(new bc_2())),
                com.google.android.libraries.navigation.internal.mp.ah_2.am(e, e, e, e),
                com.google.android.libraries.navigation.internal.mp.ah_2.R(a),
                com.google.android.libraries.navigation.internal.mp.ah_2.al(1),
                com.google.android.libraries.navigation.internal.mp.ah_2.F(16),
                com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(new bd_2())),
                com.google.android.libraries.navigation.internal.mp.ah_2.l(new be_2()),
                com.google.android.libraries.navigation.internal.ah.b_2.b(new bf_2()),
                new com.google.android.libraries.navigation.internal.mu.e_2(ImageView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.ah_2.ac(c),
                        com.google.android.libraries.navigation.internal.mp.ah_2.P(c),
                        com.google.android.libraries.navigation.internal.mp.ah_2.N(1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.aC(new bg_2())}),
                new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.ah_2.ad(-2),
                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                        com.google.android.libraries.navigation.internal.mp.ah_2.N(1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.F(1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.av(f),
                        com.google.android.libraries.navigation.internal.mp.ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(4)),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(4)),
                        com.google.android.libraries.navigation.internal.mp.ah_2.z(TextUtils.TruncateAt.END),
                        com.google.android.libraries.navigation.internal.y.e_2.b(),
                        com.google.android.libraries.navigation.internal.mp.ah_2.aQ(com.google.android.libraries.navigation.internal.y.e_2.a),
                        com.google.android.libraries.navigation.internal.mp.ah_2.aL(com.google.android.libraries.navigation.internal.jq.a_2.f),
                        com.google.android.libraries.navigation.internal.mp.ah_2.aG(new bh_2())})});
    }
}
