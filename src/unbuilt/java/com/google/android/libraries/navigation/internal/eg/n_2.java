/*
 * Builds the view tree for a full-width frame that stacks two sections: one with a progress
 * element, a text line and a tappable button row, and one with a checkmark ImageView and its own
 * text line. a() assembles the tree bottom-up, wrapping each child in an e_2 node and nesting it
 * in its parent's attribute array. Three helpers build the repeated pieces. d() makes a text view
 * with fixed styling plus one caller-supplied attribute. h() and i() each make a k_2 group that
 * pairs a dd_2 binding with two ag_2 specs. Bound values come from binding objects such as b_2,
 * e_2 and j_2, and c() hands out one constant identifier for the layout.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.text.TextUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

/**
 * Overrides a() and c() from its supertypes: a() returns the node tree, and c() returns the static
 * b.
 */
public final class n_2 extends bt_2<com.google.android.libraries.navigation.internal.vc.a_2> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    public static final com.google.android.libraries.navigation.internal.yk.j_2 a = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.eg.n");
    /**
     * Created once when the class loads, from the layout's name string. c() returns it unchanged,
     * so every caller gets the same instance.
     */
    private static final com.google.android.libraries.navigation.internal.ws.b_2 b = com.google.android.libraries.navigation.internal.ws.b_2.d("ReportIncidentPromptConfirmationLayout");
    /**
     * Shared section padding: a() uses this one value for both the top and the bottom padding of
     * both sections. Changing the 54.0 here shifts all four paddings together.
     */
    private static final com.google.android.libraries.navigation.internal.mz.ap_2 c = com.google.android.libraries.navigation.internal.mz.z_2.b(54.0);

    /**
     * Builds a TextView node from nine fixed attributes, with the caller's textAttr appended as
     * the tenth and last entry. a() calls it twice: once with aG(e_2) for the first section's text
     * and once with aG(j_2) for the confirmation text. Each call creates a new array and a new
     * e_2, so the two text views never share a node.
     */
    private static com.google.android.libraries.navigation.internal.mu.g_2 d(com.google.android.libraries.navigation.internal.mu.m_2 textAttr) {
        Class<TextView> textViewClass = TextView.class;
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.mu.m_2[] attributes = {com.google.android.libraries.navigation.internal.mp.ah_2.ad(wrapContent),
                com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent),
                com.google.android.libraries.navigation.internal.mp.ah_2.Y(com.google.android.libraries.navigation.internal.mz.a_2.f(8)),
                com.google.android.libraries.navigation.internal.mp.ah_2.W(com.google.android.libraries.navigation.internal.y.c_2.j()),
                com.google.android.libraries.navigation.internal.mp.ah_2.U(com.google.android.libraries.navigation.internal.y.c_2.j()),
                com.google.android.libraries.navigation.internal.mp.ah_2.aI(4),
                com.google.android.libraries.navigation.internal.y.e_2.m(),
                com.google.android.libraries.navigation.internal.y.e_2.k(),
                com.google.android.libraries.navigation.internal.mp.ah_2.aN(com.google.android.libraries.navigation.internal.mz.a_2.h(18)),
                textAttr};
        return new com.google.android.libraries.navigation.internal.mu.e_2(textViewClass, attributes);
    }

    /**
     * Returns a k_2 group of two entries. The first is a starting value from ah_2.i(0). The second
     * is an r_2 that pairs the binding with two specs: one with a = 1.0 and one with a = 0.0. a()
     * calls it once with a b_2 for the first section and once with g_2 for the confirmation
     * section.
     */
    private static com.google.android.libraries.navigation.internal.mu.k_2 h(dd_2 alphaBinding) {
        Integer startAlpha = 0;
        com.google.android.libraries.navigation.internal.mu.w_2 initialAlpha = com.google.android.libraries.navigation.internal.mp.ah_2.i(startAlpha);
        // Builds the 1.0 spec: both timing calls get 300, and an f_2 goes into g, the same slot
        // that i() fills with its caller's callback.
        com.google.android.libraries.navigation.internal.mp.ag_2 sizeSpec = com.google.android.libraries.navigation.internal.af.d_2.a();
        sizeSpec.a = 1.0F;
        sizeSpec.c(300L);
        sizeSpec.b(300);
        sizeSpec.g = new f_2();
        com.google.android.libraries.navigation.internal.mu.w_2 animatedAlpha = sizeSpec.a();
        // Builds the 0.0 spec from the same factory, and passes b the same 0 that the starting
        // value uses.
        com.google.android.libraries.navigation.internal.mp.ag_2 defaultSpec = com.google.android.libraries.navigation.internal.af.d_2.a();
        defaultSpec.a = 0.0F;
        defaultSpec.b(startAlpha);
        com.google.android.libraries.navigation.internal.mu.w_2 defaultAlphaAttr = defaultSpec.a();
        com.google.android.libraries.navigation.internal.mu.m_2[] attributes = {initialAlpha,
                new com.google.android.libraries.navigation.internal.mu.r_2(alphaBinding, animatedAlpha, defaultAlphaAttr)};
        return new com.google.android.libraries.navigation.internal.mu.k_2(attributes);
    }

    /**
     * Works like h(), but starts the az and aA entries at 0.0. Its first spec comes from the ag_2
     * constructor, with e and f at 1.0, timing values 400 and 300, and an OvershootInterpolator.
     * The callback goes into g and may be null: the progress group passes null, and the checkmark
     * passes i_2.
     */
    private static com.google.android.libraries.navigation.internal.mu.k_2 i(dd_2 showBinding,
            com.google.android.libraries.navigation.internal.mp.af_2 callback) {
        Float startScale = 0.0F;
        com.google.android.libraries.navigation.internal.mu.w_2 initialScaleY = com.google.android.libraries.navigation.internal.mp.ah_2.az(startScale);
        com.google.android.libraries.navigation.internal.mu.w_2 initialScaleX = com.google.android.libraries.navigation.internal.mp.ah_2.aA(startScale);
        com.google.android.libraries.navigation.internal.mp.ag_2 sizeSpec = new com.google.android.libraries.navigation.internal.mp.ag_2();
        // The chained assignment gives e and f the same 1.0, so both targets stay equal; the
        // default spec below sets both to 0.0.
        sizeSpec.f = sizeSpec.e = 1.0F;
        sizeSpec.c(400L);
        sizeSpec.b(300);
        // OvershootInterpolator carries the value past its end point and then settles back, so
        // between 0.0 and 1.0 the output briefly goes above 1.0.
        sizeSpec.b = new OvershootInterpolator();
        sizeSpec.g = callback;
        com.google.android.libraries.navigation.internal.mu.w_2 animatedScale = sizeSpec.a();
        // Unlike sizeSpec, this spec comes from the af.d_2 factory. It sets e and f to 0.0 and
        // b(0), which matches the starting az and aA values.
        com.google.android.libraries.navigation.internal.mp.ag_2 defaultSpec = com.google.android.libraries.navigation.internal.af.d_2.a();
        defaultSpec.e = startScale;
        defaultSpec.f = startScale;
        defaultSpec.b(0);
        com.google.android.libraries.navigation.internal.mu.w_2 defaultScaleAttr = defaultSpec.a();
        com.google.android.libraries.navigation.internal.mu.m_2[] attributes = {initialScaleY, initialScaleX,
                new com.google.android.libraries.navigation.internal.mu.r_2(showBinding, animatedScale, defaultScaleAttr)};
        return new com.google.android.libraries.navigation.internal.mu.k_2(attributes);
    }

    @Override
    protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        // These boxed constants are shared by many entries below. The same boxed one sets both
        // sections' al entry and the button text's ag entry.
        Integer matchParent = -1;
        com.google.android.libraries.navigation.internal.mu.w_2 rootWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(matchParent);
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.mu.w_2 rootHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent);
        // The root style and the button style use the same ah.b_2.a(jz.ab_2.c(...)) chain and
        // differ only in the aef.j_2 field passed: i here and x for the button.
        com.google.android.libraries.navigation.internal.mu.w_2 rootStyle = com.google.android.libraries.navigation.internal.ah.b_2.a(com.google.android.libraries.navigation.internal.jz.ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.i));
        // The first section's visibility uses a b_2 through L, and the confirmation section uses
        // another b_2 through K. h() and i() each get their own b_2 as well, so each call creates
        // four separate instances.
        com.google.android.libraries.navigation.internal.mu.w_2 promptVisibility = com.google.android.libraries.navigation.internal.mp.ah_2.L(new b_2());
        Integer one = 1;
        com.google.android.libraries.navigation.internal.mu.w_2 promptOrientation = com.google.android.libraries.navigation.internal.mp.ah_2.al(one);
        com.google.android.libraries.navigation.internal.mu.w_2 promptWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(matchParent);
        com.google.android.libraries.navigation.internal.mu.w_2 promptHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent);
        Integer centerGravity = 17;
        com.google.android.libraries.navigation.internal.mu.w_2 promptGravity = com.google.android.libraries.navigation.internal.mp.ah_2.F(centerGravity);
        com.google.android.libraries.navigation.internal.mz.ap_2 sectionPadding = n_2.c;
        com.google.android.libraries.navigation.internal.mu.w_2 promptPaddingTop = com.google.android.libraries.navigation.internal.mp.ah_2.av(sectionPadding);
        com.google.android.libraries.navigation.internal.mu.w_2 promptPaddingBottom = com.google.android.libraries.navigation.internal.mp.ah_2.ap(sectionPadding);
        Boolean trueValue = Boolean.TRUE;
        com.google.android.libraries.navigation.internal.mu.w_2 promptFocusable = com.google.android.libraries.navigation.internal.mp.ah_2.C(trueValue);
        Boolean falseValue = Boolean.FALSE;
        com.google.android.libraries.navigation.internal.mu.w_2 promptClipChildren = com.google.android.libraries.navigation.internal.mp.ah_2.s(falseValue);
        // The first section's h() entry gets its own b_2; the confirmation section's matching
        // entry uses g_2.
        com.google.android.libraries.navigation.internal.mu.k_2 promptFadeIn = h(new b_2());
        // The progress group is made by ah_2.d from m_2 and c_2. It then gets two more entries:
        // PROGRESS_DRAWABLE bound to a d_2, and an i() group with a b_2 and no callback.
        com.google.android.libraries.navigation.internal.mu.j_2 progressGroup = com.google.android.libraries.navigation.internal.mp.ah_2.d(new m_2(),
                new c_2());
        d_2 progressDrawableBinding = new d_2();
        progressGroup.a(ch_2.c(com.google.android.libraries.navigation.internal.mp.e_2.PROGRESS_DRAWABLE, progressDrawableBinding), i(new b_2(), null));
        Class<LinearLayout> promptLayoutClass = LinearLayout.class;
        Class<FrameLayout> rootLayoutClass = FrameLayout.class;
        // The first section's text keeps the shared d() styling, with its text bound to e_2
        // through aG.
        com.google.android.libraries.navigation.internal.mu.g_2 promptText = d(com.google.android.libraries.navigation.internal.mp.ah_2.aG(new e_2()));
        // The button row is a LinearLayout with size, gravity and style entries and a jq.a_2.a
        // background. Its one TextView child is followed by paddings and margins of f(20) on both
        // sides, a top margin from y.c_2.e(), a minimum width of f(90) and a minimum height from
        // y.c_2.c().
        Class<LinearLayout> buttonLayoutClass = LinearLayout.class;
        com.google.android.libraries.navigation.internal.mu.w_2 buttonWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(matchParent);
        com.google.android.libraries.navigation.internal.mu.w_2 buttonHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 buttonLayoutGravity = com.google.android.libraries.navigation.internal.mp.ah_2.N(centerGravity);
        com.google.android.libraries.navigation.internal.mu.w_2 buttonGravity = com.google.android.libraries.navigation.internal.mp.ah_2.F(centerGravity);
        com.google.android.libraries.navigation.internal.mu.w_2 buttonStyle = com.google.android.libraries.navigation.internal.ah.b_2.a(com.google.android.libraries.navigation.internal.jz.ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.x));
        com.google.android.libraries.navigation.internal.mu.w_2 buttonBackground = com.google.android.libraries.navigation.internal.mp.ah_2.p(com.google.android.libraries.navigation.internal.jq.a_2.a);
        Class<TextView> buttonTextClass = TextView.class;
        // Unlike d(), the button text takes no caller binding. Besides the wrap sizing it gets
        // TruncateAt.END, ag(one), aI(4), aL(jq.a_2.c) and aH(ed.h_2.aO).
        com.google.android.libraries.navigation.internal.mu.m_2[] buttonTextAttrs = {com.google.android.libraries.navigation.internal.mp.ah_2.ad(wrapContent),
                com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent),
                com.google.android.libraries.navigation.internal.y.e_2.h(),
                com.google.android.libraries.navigation.internal.mp.ah_2.z(TextUtils.TruncateAt.END),
                com.google.android.libraries.navigation.internal.mp.ah_2.ag(one),
                com.google.android.libraries.navigation.internal.mp.ah_2.aI(4),
                com.google.android.libraries.navigation.internal.mp.ah_2.aL(com.google.android.libraries.navigation.internal.jq.a_2.c),
                com.google.android.libraries.navigation.internal.mp.ah_2.aH(com.google.android.libraries.navigation.internal.ed.h_2.aO)};
        com.google.android.libraries.navigation.internal.mu.e_2 buttonText = new com.google.android.libraries.navigation.internal.mu.e_2(buttonTextClass,
                buttonTextAttrs);
        com.google.android.libraries.navigation.internal.mu.w_2 buttonPaddingStart = com.google.android.libraries.navigation.internal.mp.ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(20));
        com.google.android.libraries.navigation.internal.mu.w_2 buttonPaddingEnd = com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(20));
        com.google.android.libraries.navigation.internal.mu.w_2 buttonMarginTop = com.google.android.libraries.navigation.internal.mp.ah_2.Y(com.google.android.libraries.navigation.internal.y.c_2.e());
        com.google.android.libraries.navigation.internal.mu.w_2 buttonMarginStart = com.google.android.libraries.navigation.internal.mp.ah_2.W(com.google.android.libraries.navigation.internal.mz.a_2.f(20));
        com.google.android.libraries.navigation.internal.mu.w_2 buttonMarginEnd = com.google.android.libraries.navigation.internal.mp.ah_2.U(com.google.android.libraries.navigation.internal.mz.a_2.f(20));
        com.google.android.libraries.navigation.internal.mu.w_2 buttonMinWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ai(com.google.android.libraries.navigation.internal.mz.a_2.f(90));
        com.google.android.libraries.navigation.internal.mu.w_2 buttonMinHeight = com.google.android.libraries.navigation.internal.mp.ah_2.ah(com.google.android.libraries.navigation.internal.y.c_2.c());
        // The a_2 listener is wrapped in an mp.aa_2 and attached through aj, as the last entry of
        // the button row after its TextView child.
        a_2 clickListener = new a_2();
        com.google.android.libraries.navigation.internal.mu.m_2[] buttonAttrs = {buttonWidth, buttonHeight, buttonLayoutGravity, buttonGravity, buttonStyle, buttonBackground, buttonText, buttonPaddingStart,
                buttonPaddingEnd, buttonMarginTop, buttonMarginStart, buttonMarginEnd, buttonMinWidth, buttonMinHeight,
                com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(clickListener))};
        // After its own attributes, the first section lists its children in this order: the h()
        // group, the progress group, the text, then the button row.
        com.google.android.libraries.navigation.internal.mu.m_2[] promptAttrs = {promptVisibility, promptOrientation, promptWidth, promptHeight, promptGravity, promptPaddingTop, promptPaddingBottom, promptFocusable, promptClipChildren,
                promptFadeIn, progressGroup, promptText, new com.google.android.libraries.navigation.internal.mu.e_2(buttonLayoutClass, buttonAttrs)};
        com.google.android.libraries.navigation.internal.mu.e_2 promptLayout = new com.google.android.libraries.navigation.internal.mu.e_2(promptLayoutClass,
                promptAttrs);
        Class<LinearLayout> confirmationLayoutClass = LinearLayout.class;
        // The confirmation section repeats the first section's al, size, gravity, c padding,
        // C(true) and s(false) entries. It differs only in using K for visibility and g_2 in its
        // h() group.
        com.google.android.libraries.navigation.internal.mu.w_2 confirmationVisibility = com.google.android.libraries.navigation.internal.mp.ah_2.K(new b_2());
        com.google.android.libraries.navigation.internal.mu.w_2 confirmationOrientation = com.google.android.libraries.navigation.internal.mp.ah_2.al(one);
        com.google.android.libraries.navigation.internal.mu.w_2 confirmationWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(matchParent);
        com.google.android.libraries.navigation.internal.mu.w_2 confirmationHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 confirmationGravity = com.google.android.libraries.navigation.internal.mp.ah_2.F(centerGravity);
        com.google.android.libraries.navigation.internal.mu.w_2 confirmationPaddingTop = com.google.android.libraries.navigation.internal.mp.ah_2.av(sectionPadding);
        com.google.android.libraries.navigation.internal.mu.w_2 confirmationPaddingBottom = com.google.android.libraries.navigation.internal.mp.ah_2.ap(sectionPadding);
        com.google.android.libraries.navigation.internal.mu.w_2 confirmationFocusable = com.google.android.libraries.navigation.internal.mp.ah_2.C(trueValue);
        com.google.android.libraries.navigation.internal.mu.w_2 confirmationClipChildren = com.google.android.libraries.navigation.internal.mp.ah_2.s(falseValue);
        com.google.android.libraries.navigation.internal.mu.k_2 confirmationFadeIn = h(new g_2());
        // The checkmark is an ImageView of f(64) by f(64), with f(8) margins above and below and
        // f(16) padding on all four sides through am. It also gets an i() group bound to h_2 with
        // i_2 as the callback, and an image from y.a_2.d() wrapped by mz.ai_2.
        Class<ImageView> checkmarkClass = ImageView.class;
        com.google.android.libraries.navigation.internal.mu.w_2 checkHeightAttr = com.google.android.libraries.navigation.internal.mp.ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(64));
        com.google.android.libraries.navigation.internal.mu.w_2 checkWidthAttr = com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(64));
        com.google.android.libraries.navigation.internal.mu.w_2 checkTopMargin = com.google.android.libraries.navigation.internal.mp.ah_2.Y(com.google.android.libraries.navigation.internal.mz.a_2.f(8));
        com.google.android.libraries.navigation.internal.mu.w_2 checkBottomMargin = com.google.android.libraries.navigation.internal.mp.ah_2.S(com.google.android.libraries.navigation.internal.mz.a_2.f(8));
        com.google.android.libraries.navigation.internal.mz.a_2 checkPadding = com.google.android.libraries.navigation.internal.mz.a_2.f(16);
        com.google.android.libraries.navigation.internal.mu.m_2[] checkAttrs = {checkHeightAttr, checkWidthAttr, checkTopMargin, checkBottomMargin,
                com.google.android.libraries.navigation.internal.mp.ah_2.am(checkPadding, checkPadding, checkPadding, checkPadding),
                i(new h_2(), new i_2()),
                com.google.android.libraries.navigation.internal.mp.ah_2.m(com.google.android.libraries.navigation.internal.mz.ai_2.a(com.google.android.libraries.navigation.internal.y.a_2.d()))};
        // The confirmation children come in this order: the h() group with g_2, the checkmark
        // node, then the d() text bound to j_2.
        com.google.android.libraries.navigation.internal.mu.m_2[] confirmationAttrs = {confirmationVisibility, confirmationOrientation, confirmationWidth, confirmationHeight, confirmationGravity, confirmationPaddingTop, confirmationPaddingBottom,
                confirmationFocusable, confirmationClipChildren, confirmationFadeIn, new com.google.android.libraries.navigation.internal.mu.e_2(checkmarkClass, checkAttrs),
                d(com.google.android.libraries.navigation.internal.mp.ah_2.aG(new j_2()))};
        // The FrameLayout holds the first section and then the confirmation section. FrameLayout
        // lays its children over the same area, drawing later ones on top, so which section shows
        // depends on the L and K visibility entries.
        com.google.android.libraries.navigation.internal.mu.m_2[] rootAttrs = {rootWidth, rootHeight, rootStyle, promptLayout,
                new com.google.android.libraries.navigation.internal.mu.e_2(confirmationLayoutClass, confirmationAttrs)};
        return new com.google.android.libraries.navigation.internal.mu.e_2(rootLayoutClass, rootAttrs);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
        return b;
    }
}
