/*
 * Builds a declarative view tree through a(): a FrameLayout root holding two LinearLayout panels.
 * Each panel gets a bk_2 attribute and an animation group from h() that chooses between two
 * configs by its own binding. The first panel stacks an ImageView-and-text row above a row that
 * pairs a styled FrameLayout with a CardView, each around a TextView. The second panel places an
 * ImageView animated with an OvershootInterpolator beside a column of texts. Static constants hold
 * shared style values, d() builds the repeated TextView and c() hands out a fixed identifier.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

/**
 * a() builds a fresh tree on each call, while the static constants below are created once at class
 * load and are shared by every tree it builds.
 */
public final class ab_2 extends bt_2<com.google.android.libraries.navigation.internal.vc.a_2> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    /**
     * Public value from mz.ae.d, passed here to mw.g_2.a on the CardView; being public it is also
     * readable from other classes.
     */
    public static final com.google.android.libraries.navigation.internal.mz.x_2 a = com.google.android.libraries.navigation.internal.mz.ae.d(1797875);
    /**
     * Passed to aL on the TextView inside the CardView; the TextView in the sibling FrameLayout
     * passes g instead, and that and the aH text are the only attributes the two differ in.
     */
    private static final com.google.android.libraries.navigation.internal.mz.x_2 e = com.google.android.libraries.navigation.internal.mz.ae.d(16777215);
    /**
     * Passed twice, as both leading arguments of ai.b_2.b, to build the background given through m
     * to the FrameLayout beside the card.
     */
    private static final com.google.android.libraries.navigation.internal.mz.x_2 f = com.google.android.libraries.navigation.internal.mz.ae.d(15528958);
    /**
     * Passed to aL on the TextView inside the FrameLayout beside the card; compare e.
     */
    private static final com.google.android.libraries.navigation.internal.mz.x_2 g = com.google.android.libraries.navigation.internal.mz.ae.d(743376);
    public static final com.google.android.libraries.navigation.internal.mz.x_2 b = com.google.android.libraries.navigation.internal.mz.ae.d(541344);
    public static final com.google.android.libraries.navigation.internal.yk.j_2 c = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.eg.ab");
    /**
     * Built once from a fixed name string and returned unchanged by c().
     */
    private static final com.google.android.libraries.navigation.internal.ws.b_2 h = com.google.android.libraries.navigation.internal.ws.b_2.d("ReportIncidentPromptConfirmationLayoutV2");
    /**
     * Made by mz.z_2.b from a double, unlike the int-based mz.a_2.f values used elsewhere; both
     * panels pass it for all four arguments of am, so changing it changes both panels on every
     * side at once.
     */
    private static final com.google.android.libraries.navigation.internal.mz.ap_2 i = com.google.android.libraries.navigation.internal.mz.z_2.b(20.0);

    /**
     * Returns the whole tree as nested mu.e_2 nodes, each pairing an Android view class with an
     * array that mixes attributes, k_2 groups and child e_2 nodes. The two animation configs are
     * prepared first because their a() results are embedded in the second panel's ImageView. The
     * last TextView of the second panel repeats the first four attributes d() uses but takes
     * e_2.b() and e_2.j() instead of g() and k(), which is why it is written inline rather than
     * built through d().
     */
    @Override
    protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        // Local 8 value reused for all four am arguments of the second panel's ImageView, so one
        // object serves the four sides.
        com.google.android.libraries.navigation.internal.mz.a_2 spacing = com.google.android.libraries.navigation.internal.mz.a_2.f(8);
        // Built with a plain constructor, unlike reset and h()'s configs which come from
        // af.d_2.a(), so it starts from whatever the ag_2 constructor sets.
        com.google.android.libraries.navigation.internal.mp.ag_2 overshoot = new com.google.android.libraries.navigation.internal.mp.ag_2();
        // Chained assignment: e is set to 1.0 first and f then takes that same value, so both end
        // equal; reset sets both to 0.0 instead.
        overshoot.f = overshoot.e = 1.0F;
        // c and b get different values here (400 and 300), whereas h()'s whenTrue passes 300 to
        // both.
        overshoot.c(400L);
        overshoot.b(300);
        // Default OvershootInterpolator, whose curve runs past its end value and then settles back
        // onto it, so the animated value briefly passes its target before resting.
        overshoot.b = new OvershootInterpolator();
        // s_2 goes into g, the same field h() fills with o_2 on its whenTrue config.
        overshoot.g = new s_2();
        // Counterpart to overshoot: both configs are passed, in that order, to the same r_2 node
        // on the second panel's ImageView.
        com.google.android.libraries.navigation.internal.mp.ag_2 reset = com.google.android.libraries.navigation.internal.af.d_2.a();
        // e and f go to 0.0 here against 1.0 on overshoot; that ImageView also sets az and aA to
        // 0.0 just before the r_2 node in its k_2 group.
        reset.e = 0.0F;
        reset.f = 0.0F;
        // b gets 0 here where overshoot passes 300.
        reset.b(0);
        // The first panel takes bk_2.b(new p_2()) and the second bk_2.a(new p_2()), so one binding
        // class feeds both through different bk_2 factories, while their animation groups come
        // from h(new p_2()) and h(new q_2()). Both panels pass i four times to am and share
        // C(TRUE) and s(FALSE), so a styling change must be made in both arrays. In the first
        // panel the FrameLayout and CardView get identical ac(0), P(56) and aa(1.0F) arguments,
        // and U(6) and W(6) share the value 6.
        return new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                com.google.android.libraries.navigation.internal.ah.b_2.a(com.google.android.libraries.navigation.internal.jz.ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.i)),
                com.google.android.libraries.navigation.internal.mp.ah_2.j(Boolean.TRUE),
                new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.bk_2.b(new p_2()),
                        com.google.android.libraries.navigation.internal.mp.ah_2.al(1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                        com.google.android.libraries.navigation.internal.mp.ah_2.F(17),
                        com.google.android.libraries.navigation.internal.mp.ah_2.am(i, i, i, i),
                        com.google.android.libraries.navigation.internal.mp.ah_2.C(Boolean.TRUE),
                        com.google.android.libraries.navigation.internal.mp.ah_2.s(Boolean.FALSE),
                        h(new p_2()),
                        new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                com.google.android.libraries.navigation.internal.mp.ah_2.al(0),
                                com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                                com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                                com.google.android.libraries.navigation.internal.mp.ah_2.F(16),
                                com.google.android.libraries.navigation.internal.mp.ah_2.S(com.google.android.libraries.navigation.internal.mz.a_2.f(12)),
                                new com.google.android.libraries.navigation.internal.mu.e_2(ImageView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                        com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(44)),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(44)),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.N(1),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.aC(new u_2())}),
                                d(com.google.android.libraries.navigation.internal.mp.ah_2.aG(new v_2()))}),
                        new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                com.google.android.libraries.navigation.internal.mp.ah_2.al(0),
                                com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                                com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                                new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                        com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(0)),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(56)),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.aa(1.0F),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.U(com.google.android.libraries.navigation.internal.mz.a_2.f(6)),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.m(com.google.android.libraries.navigation.internal.ai.b_2.b(f, f, com.google.android.libraries.navigation.internal.mz.a_2.f(1), com.google.android.libraries.navigation.internal.mz.a_2.f(28))),
                                        new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                                com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.ah(com.google.android.libraries.navigation.internal.y.c_2.c()),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.F(17),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.N(16),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(4)),
                                                com.google.android.libraries.navigation.internal.y.e_2.a(),
                                                com.google.android.libraries.navigation.internal.y.e_2.d(),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.aN(com.google.android.libraries.navigation.internal.mz.a_2.f(18)),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.J(Boolean.FALSE),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.aL(g),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.aH(com.google.android.libraries.navigation.internal.ed.h_2.aO)}),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(new w_2()))}),
                                new com.google.android.libraries.navigation.internal.mu.e_2(CardView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                        com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(0)),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(56)),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.aa(1.0F),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.W(com.google.android.libraries.navigation.internal.mz.a_2.f(6)),
                                        com.google.android.libraries.navigation.internal.mw.g_2.b(com.google.android.libraries.navigation.internal.mz.a_2.f(28)),
                                        ch_2.e(com.google.android.libraries.navigation.internal.mw.b_2.CARD_ELEVATION, com.google.android.libraries.navigation.internal.mz.a_2.f(2)),
                                        com.google.android.libraries.navigation.internal.mw.g_2.a(a),
                                        new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                                com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.Q(-1),
                                                com.google.android.libraries.navigation.internal.mp.ah_2.c(new ab$a(), new x_2()),
                                                new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                                        com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                                                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                                                        com.google.android.libraries.navigation.internal.mp.ah_2.ah(com.google.android.libraries.navigation.internal.y.c_2.c()),
                                                        com.google.android.libraries.navigation.internal.mp.ah_2.F(17),
                                                        com.google.android.libraries.navigation.internal.mp.ah_2.N(16),
                                                        com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(4)),
                                                        com.google.android.libraries.navigation.internal.y.e_2.a(),
                                                        com.google.android.libraries.navigation.internal.y.e_2.d(),
                                                        com.google.android.libraries.navigation.internal.mp.ah_2.aN(com.google.android.libraries.navigation.internal.mz.a_2.f(18)),
                                                        com.google.android.libraries.navigation.internal.mp.ah_2.J(Boolean.FALSE),
                                                        com.google.android.libraries.navigation.internal.mp.ah_2.aL(e),
                                                        com.google.android.libraries.navigation.internal.mp.ah_2.aH(com.google.android.libraries.navigation.internal.ed.h_2.P)})})})})}),
                new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.bk_2.a(new p_2()),
                        com.google.android.libraries.navigation.internal.mp.ah_2.al(0),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                        com.google.android.libraries.navigation.internal.mp.ah_2.F(16),
                        com.google.android.libraries.navigation.internal.mp.ah_2.am(i, i, i, i),
                        com.google.android.libraries.navigation.internal.mp.ah_2.C(Boolean.TRUE),
                        com.google.android.libraries.navigation.internal.mp.ah_2.s(Boolean.FALSE),
                        h(new q_2()),
                        new com.google.android.libraries.navigation.internal.mu.e_2(ImageView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                com.google.android.libraries.navigation.internal.mp.ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(44)),
                                com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(44)),
                                com.google.android.libraries.navigation.internal.mp.ah_2.Y(com.google.android.libraries.navigation.internal.mz.a_2.f(8)),
                                com.google.android.libraries.navigation.internal.mp.ah_2.S(com.google.android.libraries.navigation.internal.mz.a_2.f(8)),
                                com.google.android.libraries.navigation.internal.mp.ah_2.am(spacing, spacing, spacing, spacing),
                                new com.google.android.libraries.navigation.internal.mu.k_2(new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                        com.google.android.libraries.navigation.internal.mp.ah_2.az(0.0F),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.aA(0.0F),
                                        new com.google.android.libraries.navigation.internal.mu.r_2(new r_2(), overshoot.a(), reset.a())}),
                                com.google.android.libraries.navigation.internal.mp.ah_2.m(com.google.android.libraries.navigation.internal.mz.ai_2.a(com.google.android.libraries.navigation.internal.y.a_2.d()))}),
                        new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                com.google.android.libraries.navigation.internal.mp.ah_2.al(1),
                                com.google.android.libraries.navigation.internal.mp.ah_2.ad(-2),
                                com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                                d(com.google.android.libraries.navigation.internal.mp.ah_2.aG(new t_2())),
                                new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                                        com.google.android.libraries.navigation.internal.mp.ah_2.ad(-2),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.W(com.google.android.libraries.navigation.internal.y.c_2.j()),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.U(com.google.android.libraries.navigation.internal.y.c_2.j()),
                                        com.google.android.libraries.navigation.internal.y.e_2.b(),
                                        com.google.android.libraries.navigation.internal.y.e_2.j(),
                                        com.google.android.libraries.navigation.internal.mp.ah_2.aH(com.google.android.libraries.navigation.internal.ed.h_2.aM)})})})});
    }

    /**
     * Returns the static h, so every instance and every call yields the same object.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
        return h;
    }

    // TextView with the shared size, spacing and style attributes plus the given attribute.
    private static com.google.android.libraries.navigation.internal.mu.g_2 d(com.google.android.libraries.navigation.internal.mu.m_2 textAttribute) {
        // The caller's attribute is appended after the shared ones, which sit in a fixed order.
        // a() calls this twice: with aG(new v_2()) beside the first panel's ImageView, and with
        // aG(new t_2()) at the top of the second panel's text column.
        return new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                com.google.android.libraries.navigation.internal.mp.ah_2.ad(-2),
                com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                com.google.android.libraries.navigation.internal.mp.ah_2.W(com.google.android.libraries.navigation.internal.y.c_2.j()),
                com.google.android.libraries.navigation.internal.mp.ah_2.U(com.google.android.libraries.navigation.internal.y.c_2.j()),
                com.google.android.libraries.navigation.internal.y.e_2.g(),
                com.google.android.libraries.navigation.internal.y.e_2.k(),
                textAttribute});
    }

    // Switches between two animations depending on the given binding.
    private static com.google.android.libraries.navigation.internal.mu.k_2 h(dd_2 visibilityBinding) {
        // whenTrue sets a to 1.0, passes 300 to both c and b, and carries o_2 in g.
        com.google.android.libraries.navigation.internal.mp.ag_2 whenTrue = com.google.android.libraries.navigation.internal.af.d_2.a();
        whenTrue.a = 1.0F;
        whenTrue.c(300L);
        whenTrue.b(300);
        whenTrue.g = new o_2();
        // whenFalse sets a to 0.0 and b to 0; c is not called and g is not set here.
        com.google.android.libraries.navigation.internal.mp.ag_2 whenFalse = com.google.android.libraries.navigation.internal.af.d_2.a();
        whenFalse.a = 0.0F;
        whenFalse.b(0);
        // ah_2.i(0) is listed before the r_2 node in the same group, just as az and aA precede the
        // r_2 node on the second panel's ImageView. Each call makes its own pair of configs
        // through af.d_2.a().
        return new com.google.android.libraries.navigation.internal.mu.k_2(new com.google.android.libraries.navigation.internal.mu.m_2[]{
                com.google.android.libraries.navigation.internal.mp.ah_2.i(0),
                new com.google.android.libraries.navigation.internal.mu.r_2(visibilityBinding, whenTrue.a(), whenFalse.a())});
    }
}
