/*
 * Builds a prompt button with a timeout. d() assembles an outer FrameLayout holding a button frame
 * and then a card frame; the button frame holds a background frame and a RelativeLayout containing
 * an image and two text views. a() supplies the default colours and an at$b progress bar. at$f
 * overrides a() with other colours and reuses d(), which is why the class and d() are not final.
 * The static binding a picks the outer frame's sizing group, and at_2.h() picks the content
 * spacing.
 */
package com.google.android.libraries.navigation.internal.uk;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.ak_2;
import com.google.android.libraries.navigation.internal.binding.bk_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.bz_2;
import com.google.android.libraries.navigation.internal.binding.cg_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.da_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.views2.g_2;
import com.google.android.libraries.navigation.internal.views2.k_2;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.resource.j_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.um.c$d;
import com.google.android.libraries.navigation.internal.ws.b_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

class at$c extends at_2<c$d> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    /**
     * Name key returned by c(); at$f declares its own h, which hides this one.
     */
    private static final b_2 h = b_2.d("DefaultPromptButtonWithTimeoutLayout");
    /**
     * Shared binding from be_2 that ch_2.a evaluates in d() to choose between the two sizing
     * groups.
     */
    public static final dd_2 a = da_2.b(new be_2());

    public at$c() {
    }

    @Override
    protected g_2 a() {
        x_2 buttonColor = com.google.android.libraries.navigation.internal.y.a_2.b();
        x_2 progressColor = j_2.f(com.google.android.libraries.navigation.internal.w.a_2.e);
        // The progress colour is used twice: as at$b's second key, and through da_2.a as the
        // background binding of the button frame.
        return d(new at$b(buttonColor, progressColor), buttonColor, da_2.a(progressColor));
    }

    @Override
    public b_2 c() {
        return h;
    }

    /**
     * Builds the whole button from three inputs: a caller-supplied inner layout, the card's colour
     * key and a background binding. firstText must be created before image and secondText, because
     * both refer to it.
     */
    final g_2 d(bt_2 buttonLayout, x_2 buttonColor, dd_2 backgroundColor) {
        x_2 textColor = com.google.android.libraries.navigation.internal.y.a_2.q();
        // The caller's buttonLayout reaches the tree only through these card attributes, which
        // card.e() attaches after the card is created.
        m_2[] cardAttributes = {i(buttonColor, com.google.android.libraries.navigation.internal.y.a_2.q(), ao_2.i(buttonLayout))};
        Boolean off = Boolean.FALSE;
        // -2 and -1 equal Android's WRAP_CONTENT and MATCH_PARENT layout constants.
        Integer wrapContent = -2;
        Integer matchParent = -1;
        Float zero = 0.0F;
        // The binding a selects one group: either wrapContent with 0.0F, or 0 with 1.0F.
        k_2 sizing = ch_2.a(a,
                new k_2(new m_2[]{ah_2.ad(wrapContent), ah_2.aa(zero)}),
                new k_2(new m_2[]{ah_2.ad(0), ah_2.aa(1.0F)}));
        dd_2 textColorBinding = da_2.a(textColor);
        g_2 firstText = new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new m_2[]{
                ah_2.ad(wrapContent), ah_2.Q(wrapContent), ah_2.Z(new bz_2[]{bz_2.n()}),
                com.google.android.libraries.navigation.internal.y.e_2.a(),
                com.google.android.libraries.navigation.internal.y.e_2.d(),
                ah_2.aN(com.google.android.libraries.navigation.internal.mz.a_2.f(18)), ah_2.J(off),
                ah_2.aK(textColorBinding), ah_2.aG(new az_2())});
        com.google.android.libraries.navigation.internal.mz.a_2 imageSize = at_2.f;
        // Both placement rules point at firstText's d() value, so moving or removing firstText
        // changes where the image goes.
        m_2 image = new com.google.android.libraries.navigation.internal.mu.e_2(ImageView.class, new m_2[]{
                ah_2.Z(new ak_2(0, firstText.d()), new ak_2(8, firstText.d())),
                ah_2.ac(imageSize), ah_2.P(imageSize),
                ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(8)),
                ah_2.aR(textColorBinding), ah_2.aC(new am_2())});
        // One ba_2 instance feeds both the cg_2 wrapper and the aG attribute, so both read the
        // same source. secondText's rules also refer to firstText.
        ba_2 secondTextValue = new ba_2();
        m_2 secondText = new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new m_2[]{
                bk_2.a(new cg_2(secondTextValue)), ah_2.ad(wrapContent), ah_2.Q(wrapContent),
                ah_2.Z(new bz_2[]{bz_2.m(firstText), bz_2.n()}),
                com.google.android.libraries.navigation.internal.y.e_2.a(),
                com.google.android.libraries.navigation.internal.y.e_2.d(),
                ah_2.aN(com.google.android.libraries.navigation.internal.mz.a_2.f(18)), ah_2.J(off),
                ah_2.aK(textColorBinding), ah_2.aG(secondTextValue)});
        // Spacing switches on at_2.h() between two f(8) values and two f(2) values, which is the
        // same test as_2 uses. The children are the wrapped at_2.b_5 holder, the image and then
        // both texts.
        g_2 content = new com.google.android.libraries.navigation.internal.mu.e_2(RelativeLayout.class, new m_2[]{
                ch_2.c(com.google.android.libraries.navigation.internal.mp.e_2.LAYOUT_WIDTH, new aq_2()),
                ah_2.Q(matchParent),
                ch_2.a(at_2.h(),
                        new k_2(new m_2[]{ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(8)), ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(8))}),
                        new k_2(new m_2[]{ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(2)), ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(2))})),
                new com.google.android.libraries.navigation.internal.mu.aa_2(at_2.b_5), image, firstText, secondText});
        // Two further attributes are passed through e() once the content view exists.
        content.e(new m_2[]{ah_2.G(com.google.android.libraries.navigation.internal.ed.d_2.x), ah_2.i(zero)});
        // The inner frame carrying backgroundColor is listed before content in this frame's
        // children.
        m_2 button = new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new m_2[]{
                ah_2.s(off), ah_2.E(new ay_2()), ah_2.ad(matchParent), ah_2.Q(matchParent),
                new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new m_2[]{
                        ah_2.G(com.google.android.libraries.navigation.internal.ed.d_2.w),
                        ah_2.ad(matchParent), ah_2.Q(matchParent), ah_2.o(backgroundColor)}),
                content});
        // The card's logged-impression sink is set from bd_2, and cardAttributes are attached
        // right after construction.
        g_2 card = new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new m_2[]{
                ah_2.ad(matchParent), ah_2.Q(matchParent),
                ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(new bb_2())),
                com.google.android.libraries.navigation.internal.ah.b_2.b(new bc_2()),
                ch_2.d(com.google.android.libraries.navigation.internal.ah.c_2.LOGGED_IMPRESSION_SINK, new bd_2())});
        card.e(cardAttributes);
        // Outer frame: the sizing group chosen above, followed by button and card as children in
        // that order.
        return new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new m_2[]{
                ah_2.s(off), ah_2.u(off), ah_2.P(at_2.g), sizing, ah_2.as(new ax_2()),
                ah_2.ar(com.google.android.libraries.navigation.internal.y.c_2.e()), button, card});
    }
}
