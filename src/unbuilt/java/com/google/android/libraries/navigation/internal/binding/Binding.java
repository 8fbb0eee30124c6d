/*
 * Declares a fixed view tree for a screen of navigation controls as nested e_2 nodes. Each node
 * names an Android view class (RelativeLayout, FrameLayout, LinearLayout, ImageView, TextView or
 * CompassButtonView) and carries an array of m_2 attributes. Static cc_2 objects tag nodes through
 * aa_2, and the a_2 and ap_2 constants supply sizes shared by every tree. The static initializer
 * passes two objects to da_2.b once, when the class initializes. a() then builds a whole tree on
 * each call, creating every node before any node that refers to it through bz_2. That order lets
 * the same node objects serve both as children and as reference targets.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.navigation.internal.f.d_2;
import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.bk_2;
import com.google.android.libraries.navigation.internal.binding.bz_2;
import com.google.android.libraries.navigation.internal.binding.cc_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.da_2;
import com.google.android.libraries.navigation.internal.views2.aa_2;
import com.google.android.libraries.navigation.internal.views2.e_2;
import com.google.android.libraries.navigation.internal.views2.g_2;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.views2.r_2;
import com.google.android.libraries.navigation.internal.resource.a_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.j_2;
import com.google.android.libraries.navigation.internal.controls.bq_2;
import com.google.android.libraries.navigation.internal.controls.br;
import com.google.android.libraries.navigation.internal.controls.bs_2;
import com.google.android.libraries.navigation.internal.controls.bu_2;
import com.google.android.libraries.navigation.internal.controls.bv_2;
import com.google.android.libraries.navigation.internal.controls.bw_2;
import com.google.android.libraries.navigation.internal.controls.bx_2;
import com.google.android.libraries.navigation.internal.controls.by;
import com.google.android.libraries.navigation.internal.controls.ca_2;
import com.google.android.libraries.navigation.internal.controls.cb_2;
import com.google.android.libraries.navigation.internal.controls.cd_2;
import com.google.android.libraries.navigation.internal.controls.ce_2;
import com.google.android.libraries.navigation.internal.controls.cf_2;
import com.google.android.libraries.navigation.internal.controls.cg_2;
import com.google.android.libraries.navigation.internal.controls.ci_2;
import com.google.android.libraries.navigation.internal.controls.cj_2;
import com.google.android.libraries.navigation.internal.controls.ck_2;
import com.google.android.libraries.navigation.internal.controls.cl_2;
import com.google.android.libraries.navigation.internal.controls.cm_2;
import com.google.android.libraries.navigation.internal.controls.cn_2;
import com.google.android.libraries.navigation.internal.controls.co_2;
import com.google.android.libraries.navigation.internal.controls.cp_2;
import com.google.android.libraries.navigation.internal.controls.cq_2;
import com.google.android.libraries.navigation.internal.controls.cr_2;
import com.google.android.libraries.navigation.internal.controls.cs_2;
import com.google.android.libraries.navigation.internal.controls.ct_2;
import com.google.android.libraries.navigation.internal.controls.cu;
import com.google.android.libraries.navigation.internal.controls.cv_2;
import com.google.android.libraries.navigation.internal.controls.cw_2;
import com.google.android.libraries.navigation.internal.controls.cx_2;
import com.google.android.libraries.navigation.internal.controls.cy_2;
import com.google.android.libraries.navigation.internal.controls.db_2;
import com.google.android.libraries.navigation.internal.controls.dc_2;
import com.google.android.libraries.navigation.internal.controls.dh_2;
import com.google.android.libraries.navigation.internal.controls.ge;

/** Builds the view tree of the navigation controls layout. */
public class Binding extends com.google.android.libraries.navigation.internal.mp.bt_2<dh_2> {
    /**
     * Each cc_2 is a separate instance created once at class load. Trees built by a() reach them
     * through new aa_2(...) and bz_2.l(backState), so every returned tree shares these objects.
     * progressState is attached to two different LinearLayout nodes in a().
     */
    public static final cc_2 backState = new cc_2();
    public static final cc_2 imageState = new cc_2();
    public static final cc_2 contentState = new cc_2();
    public static final cc_2 trailingState = new cc_2();
    public static final cc_2 nextState = new cc_2();
    public static final cc_2 buttonState = new cc_2();
    public static final cc_2 overlayState = new cc_2();
    public static final cc_2 titleState = new cc_2();
    public static final cc_2 textState = new cc_2();
    public static final cc_2 iconState = new cc_2();
    public static final cc_2 spacerState = new cc_2();
    public static final cc_2 footerState = new cc_2();
    public static final cc_2 headerState = new cc_2();
    public static final cc_2 secondaryState = new cc_2();
    public static final cc_2 progressState = new cc_2();
    /**
     * Size constants come from two factories, a_2.f and a_2.h. Several repeat an argument, such as
     * 20 for iconMargin, textMargin, gapSize and paddingLarge, but they stay separate fields, so
     * editing one leaves the others unchanged.
     */
    public static final a_2 buttonSize = a_2.f(40);
    public static final a_2 iconMargin = a_2.f(20);
    public static final a_2 textMargin = a_2.f(20);
    public static final a_2 titleSize = a_2.f(40);
    public static final a_2 smallPadding = a_2.f(16);
    public static final a_2 dividerSize = a_2.f(5);
    public static final a_2 bigTextSize = a_2.h(26);
    public static final a_2 smallTextSize = a_2.h(14);
    public static final a_2 subtextSize = a_2.h(14);
    public static final a_2 iconHeight = a_2.h(24);
    public static final a_2 labelSize = a_2.h(14);
    public static final a_2 captionSize = a_2.h(14);
    public static final a_2 cardHeight = a_2.h(24);
    public static final a_2 chipHeight = a_2.h(22);
    public static final a_2 gapSize = a_2.f(20);
    public static final a_2 tinyGap = a_2.f(8);
    public static final a_2 pillGap = a_2.f(9);
    public static final a_2 minGap = a_2.f(7);
    public static final a_2 maxWidth = a_2.h(30);
    public static final a_2 maxHeight = a_2.h(30);
    public static final a_2 largeSize = a_2.f(238);
    public static final a_2 stripSize = a_2.f(24);
    public static final a_2 paddingSmall = a_2.f(12);
    public static final a_2 paddingLarge = a_2.f(20);
    /**
     * Both specs are built by j_2.l over two f.c_2 fields. The image, footer and secondary
     * containers reuse them, with leadingSpec on the at and ar calls and trailingSpec on ap.
     */
    public static final ap_2 leadingSpec = j_2.l(com.google.android.libraries.navigation.internal.f.c_2.c);
    public static final ap_2 trailingSpec = j_2.l(com.google.android.libraries.navigation.internal.f.c_2.b);
    /**
     * A single bq_2 instance, held as mp.by, goes to ah_2.k for the header frame in every tree
     * that a() builds.
     */
    private static final com.google.android.libraries.navigation.internal.mp.by textFormatter = new bq_2();

    static {
        // Runs once, when the class is initialized, and so before any call to a(). The values
        // da_2.b returns for cb_2 and cm_2 are thrown away here, while later calls keep the
        // returned dd_2.
        da_2.b(new cb_2());
        da_2.b(new cm_2());
    }

    /**
     * Reads screenWidthDp from the current configuration on each call and halves it, so 411
     * becomes 205.5f. That value goes to a_2.e, and .d(context) resolves the result.
     */
    static int halfScreenWidth(Context context) {
        return a_2.e(context.getResources().getConfiguration().screenWidthDp * 0.5f).d(context);
    }

    /**
     * Delegates straight to mp.aq_2.c with nothing cached, so each check queries the context
     * again.
     */
    public static boolean isTablet(Context context) {
        return com.google.android.libraries.navigation.internal.mp.aq_2.c(context);
    }

    /**
     * True only when both hold. The && short-circuits, so isTablet is never consulted when
     * model.k() is false. The header lambda in a() casts its model argument to dh_2 before calling
     * here.
     */
    public static boolean isVisible(dh_2 model, Context context) {
        return model.k() && isTablet(context);
    }

    /** Returns the typeface set on the given style, or the default typeface when there is none. */
    public static Typeface getTypeface(com.google.android.libraries.navigation.internal.ud.a.d stateTransition) {
        // Falls back to mp.ad_2.e in three cases: a null argument, a null style field d, or a
        // style whose typeface a is null. A non-null argument that is not a uu.j_2, or a style
        // that is not an mz.bg_2, throws ClassCastException at the casts.
        Typeface tfDefaultTypeface = com.google.android.libraries.navigation.internal.mp.ad_2.e;
        if (stateTransition != null) {
            com.google.android.libraries.navigation.internal.mz.bh_2 themeTextStyle =
                    ((com.google.android.libraries.navigation.internal.uu.j_2) stateTransition).d;
            if (themeTextStyle == null) {
                return tfDefaultTypeface;
            }
            Typeface typeface = ((com.google.android.libraries.navigation.internal.mz.bg_2) themeTextStyle).a;
            if (typeface != null) {
                return typeface;
            }
        }
        return tfDefaultTypeface;
    }

    /** Builds a wrap-content RelativeLayout holding the given attributes. */
    private static final g_2 relativeRoot(com.google.android.libraries.navigation.internal.mu.j_2 leading, m_2 trailing, m_2 spec) {
        // The same -2 that a() names wrapContent goes to both ah_2.ad and ah_2.Q. paddingLarge
        // goes to ap and paddingSmall to ar, followed by the caller's spec, trailing and leading,
        // in that order. Both callers pass the one leadingAttribute object.
        Integer num = -2;
        return new e_2(RelativeLayout.class, new m_2[]{ah_2.ad(num), ah_2.Q(num), ah_2.ap(paddingLarge), ah_2.ar(paddingSmall), spec, trailing, leading});
    }

    /**
     * Returns a new tree on every call, so only the static fields are shared between results.
     * Locals are declared so that each node exists before any node that refers to it, as Java
     * requires.
     */
    @Override
    protected final g_2 a() {
        // These boxed values are created once and reused across many attribute calls below.
        // transparent holds a platform color resource id, not a color value.
        Integer matchParent = -1;
        Integer wrapContent = -2;
        Integer centerVertical = 16;
        Integer transparent = android.R.color.transparent;
        // Header overlay, shown only while isVisible() holds.
        e_2 headerFrame = new e_2(FrameLayout.class, new m_2[]{new aa_2(headerState), ah_2.ad(matchParent),
                ah_2.Q(wrapContent), ah_2.Y(com.google.android.libraries.navigation.internal.uh.bg_2.a),
                ah_2.E(da_2.b((model, context) -> isVisible((dh_2) model, context))), ah_2.k(textFormatter)});
        // headerFrame is a child here. contentContainer is the root's first child and also the
        // bz_2.m target for overlayContainer and middleContainer, so it must be built before both.
        // Each of av, at and ar gets its own a_2.f(0).
        e_2 contentContainer = new e_2(RelativeLayout.class, new m_2[]{new aa_2(contentState),
                ah_2.L(new bx_2()), ah_2.Z(bz_2.i()), ah_2.ab(da_2.b(new cj_2())), ah_2.Q(wrapContent),
                ah_2.av(a_2.f(0)), ah_2.at(a_2.f(0)), ah_2.ar(a_2.f(0)), headerFrame,
                ah_2.c(new com.google.android.libraries.navigation.internal.uh.k_2(), new cv_2())});
        // nextContainer is a child of middleContainer and is also the bz_2.c target in
        // centerColumn and spacerContainer.
        e_2 nextContainer = new e_2(RelativeLayout.class, new m_2[]{new aa_2(nextState), ah_2.Z(bz_2.f()),
                ah_2.ab(da_2.b(new cw_2())), ah_2.Q(wrapContent)});
        // trailingContainer is a direct child of the root. trailingFrame refers to it, and so do
        // both Z alternatives that middleContainer passes to ch_2.b.
        e_2 trailingContainer = new e_2(RelativeLayout.class, new m_2[]{new aa_2(trailingState),
                ah_2.E(new db_2()), ah_2.Z(bz_2.f()), ah_2.ab(da_2.b(new dc_2())), ah_2.Q(wrapContent),
                ah_2.c(new com.google.android.libraries.navigation.internal.ug.f_2(),
                        new com.google.android.libraries.navigation.internal.wi.da_2())});
        // Holds no child node of its own. It points at trailingContainer through bz_2.c and takes
        // dividerSize through ah_2.P.
        e_2 trailingFrame = new e_2(FrameLayout.class, new m_2[]{ah_2.D(new br()), ah_2.ab(da_2.b(new bs_2())),
                ah_2.P(dividerSize), ah_2.n(d_2.a), ah_2.Z(bz_2.c(trailingContainer))});
        // Built once and placed into four nodes: compassRow's LinearLayout, bottomRoot, spacerRoot
        // and the root-level LinearLayout.
        com.google.android.libraries.navigation.internal.mu.j_2 leadingAttribute = ah_2.c(
                new com.google.android.libraries.navigation.internal.wk.b_2(),
                new com.google.android.libraries.navigation.internal.wi.bt_2(), ah_2.ad(wrapContent),
                ah_2.Q(wrapContent));
        // Compass button with the progress row placed below it.
        e_2 compassRow = new e_2(RelativeLayout.class, new m_2[]{ah_2.E(da_2.b(new bu_2())),
                ah_2.ad(matchParent), ah_2.Q(matchParent), ah_2.aT(da_2.b(new bv_2())),
                new e_2(CompassButtonView.class, new m_2[]{new aa_2(backState), ah_2.E(new bw_2()),
                        ah_2.Z(bz_2.g()), ah_2.ac(buttonSize), ah_2.P(buttonSize), ah_2.Y(iconMargin),
                        ah_2.U(textMargin)}),
                new e_2(LinearLayout.class, new m_2[]{new aa_2(progressState), leadingAttribute,
                        ah_2.ad(wrapContent), ah_2.Q(wrapContent), ah_2.U(paddingSmall),
                        bk_2.b(da_2.b(new by())), ah_2.Z(bz_2.l(backState), bz_2.g()), ah_2.av(stripSize)})});
        // An outer frame tagged with imageState wraps one ImageView. at and ar get leadingSpec
        // while ap gets trailingSpec, the same split footerFrame and secondaryContainer use.
        e_2 imageFrame = new e_2(FrameLayout.class, new m_2[]{new aa_2(imageState),
                ah_2.D(new com.google.android.libraries.navigation.internal.wi.bz_2()), ah_2.ad(wrapContent),
                ah_2.Q(wrapContent), ah_2.at(leadingSpec), ah_2.ar(leadingSpec), ah_2.ap(trailingSpec),
                new e_2(ImageView.class, new m_2[]{ah_2.D(new ca_2()), ah_2.aE(d_2.n), ah_2.ad(wrapContent),
                        ah_2.Q(wrapContent)})});
        // Has no children. Boolean.FALSE goes to both ah_2.s and ah_2.u, and ah_2.d pairs an
        // uo.ao_2 with cd_2.
        e_2 footerFrame = new e_2(FrameLayout.class, new m_2[]{new aa_2(footerState),
                ah_2.E(new com.google.android.libraries.navigation.internal.wi.cc_2()), ah_2.ad(wrapContent),
                ah_2.Q(wrapContent), ah_2.at(leadingSpec), ah_2.ar(leadingSpec), ah_2.ap(trailingSpec),
                ah_2.s(Boolean.FALSE), ah_2.u(Boolean.FALSE),
                ah_2.d(new com.google.android.libraries.navigation.internal.uo.ao_2(), new cd_2())});
        // A fresh a_2.f(12) is passed as all four arguments of ah_2.am. paddingSmall uses the same
        // argument but is a separate constant that this node does not use.
        a_2 edgePadding = a_2.f(12);
        // Three nested FrameLayouts surround the TextView tagged with titleState. That TextView's
        // a_2.f(6) and a_2.f(14) are built inline rather than taken from the static constants.
        e_2 textFrame = new e_2(FrameLayout.class, new m_2[]{ah_2.E(new ce_2()), new aa_2(textState),
                ah_2.ad(wrapContent), ah_2.Q(wrapContent),
                ah_2.am(edgePadding, edgePadding, edgePadding, edgePadding),
                new e_2(FrameLayout.class, new m_2[]{ah_2.ad(wrapContent), ah_2.Q(wrapContent),
                        ah_2.m(new com.google.android.libraries.navigation.internal.aj.b_2(j_2.g(d_2.p),
                                j_2.h(d_2.p, j_2.f(com.google.android.libraries.navigation.internal.f.b_2.t)))),
                        new e_2(FrameLayout.class, new m_2[]{ah_2.ad(wrapContent), ah_2.Q(wrapContent),
                                ch_2.e(com.google.android.libraries.navigation.internal.mp.e_2.BACKGROUND_COLOR,
                                        transparent),
                                new e_2(TextView.class, new m_2[]{new aa_2(titleState), ah_2.ad(wrapContent),
                                        ah_2.P(titleSize), ah_2.N(8388691), ah_2.F(centerVertical),
                                        ah_2.at(a_2.f(6)), ah_2.ar(a_2.f(14)),
                                        ch_2.e(com.google.android.libraries.navigation.internal.mp.e_2.TEXT,
                                                j_2.n(com.google.android.libraries.navigation.internal.ed.h_2.am)),
                                        ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(new cf_2())),
                                        ch_2.e(com.google.android.libraries.navigation.internal.mp.e_2.DRAWABLE_START,
                                                j_2.g(com.google.android.libraries.navigation.internal.ed.c_2.s)),
                                        com.google.android.libraries.navigation.internal.y.e_2.d(),
                                        ah_2.aL(new com.google.android.libraries.navigation.internal.aj.a_2(
                                                com.google.android.libraries.navigation.internal.y.a_2.b(),
                                                com.google.android.libraries.navigation.internal.y.a_2.q())),
                                        ah_2.m(com.google.android.libraries.navigation.internal.y.d_2.a())})})})});
        // iconFrame carries only iconState and two wrapContent sizes, with no child nodes.
        e_2 iconFrame = new e_2(FrameLayout.class, new m_2[]{new aa_2(iconState), ah_2.ad(wrapContent),
                ah_2.Q(wrapContent)});
        // Children are added in order: footer, image, text, icon. ah_2.al receives 1, and the node
        // refers to nextContainer through bz_2.c, which is why nextContainer is created first.
        e_2 centerColumn = new e_2(LinearLayout.class, new m_2[]{ah_2.al(1), ah_2.ad(wrapContent),
                ah_2.Q(wrapContent), ah_2.Z(bz_2.c(nextContainer), bz_2.h()), footerFrame, imageFrame, textFrame,
                iconFrame});
        // spacerContainer is a child of middleContainer and the bz_2.c target for spacerRoot and
        // secondaryContainer.
        e_2 spacerContainer = new e_2(RelativeLayout.class, new m_2[]{new aa_2(spacerState), ah_2.ad(wrapContent),
                ah_2.Q(wrapContent), ah_2.Z(bz_2.c(nextContainer), bz_2.g())});
        // Both roots come from relativeRoot and differ only in their bk_2 argument (cg_2 versus
        // wi.ch_2) and their spec. bottomRoot passes bz_2.f() with bz_2.g(), while spacerRoot
        // points at spacerContainer.
        g_2 bottomRoot = relativeRoot(leadingAttribute, bk_2.b(da_2.b(new cg_2())),
                ah_2.Z(bz_2.f(), bz_2.g()));
        g_2 spacerRoot = relativeRoot(leadingAttribute,
                bk_2.b(da_2.b(new com.google.android.libraries.navigation.internal.wi.ch_2())),
                ah_2.Z(bz_2.c(spacerContainer), bz_2.g()));
        // The container and its inner ImageView each get their own new ci_2 instance rather than
        // sharing one.
        e_2 secondaryContainer = new e_2(RelativeLayout.class, new m_2[]{new aa_2(secondaryState),
                ah_2.E(new ci_2()), ah_2.Z(bz_2.c(spacerContainer), bz_2.g()), ah_2.ad(wrapContent),
                ah_2.Q(wrapContent), ah_2.ar(leadingSpec), ah_2.ap(trailingSpec), ah_2.at(leadingSpec),
                new e_2(ImageView.class, new m_2[]{ah_2.E(new ci_2()), ah_2.aE(d_2.n), ah_2.ad(wrapContent),
                        ah_2.Q(wrapContent)})});
        // Takes matchParent through ah_2.ad and wrapContent through ah_2.Q. It sits in the root
        // after trailingFrame and before overlayContainer.
        e_2 buttonContainer = new e_2(RelativeLayout.class, new m_2[]{new aa_2(buttonState), ah_2.E(new ck_2()),
                ah_2.Z(bz_2.f()), ah_2.ad(matchParent), ah_2.Q(wrapContent)});
        // The last child of the root. Its ah_2.Z list refers to contentContainer through bz_2.m,
        // and ah_2.c pairs a ge with co_2.
        e_2 overlayContainer = new e_2(RelativeLayout.class, new m_2[]{new aa_2(overlayState),
                bk_2.b(new cl_2()), ah_2.Z(bz_2.m(contentContainer), bz_2.f(), bz_2.g()), ah_2.ad(matchParent),
                ah_2.Q(wrapContent), ah_2.N(8388693), ah_2.F(centerVertical), ah_2.ao(da_2.b(new cn_2())),
                ah_2.c(new ge(), new co_2())});
        // Lists compassRow, nextContainer, secondaryContainer, spacerRoot, centerColumn and
        // spacerContainer as children. ch_2.b receives cp_2 and two ah_2.Z alternatives that both
        // reference trailingContainer; one uses bz_2.m(contentContainer) and the other bz_2.i().
        e_2 middleContainer = new e_2(RelativeLayout.class, new m_2[]{compassRow, nextContainer,
                secondaryContainer, spacerRoot, centerColumn, spacerContainer,
                ch_2.b(new cp_2(), ah_2.Z(bz_2.m(contentContainer), bz_2.c(trailingContainer)),
                        ah_2.Z(bz_2.i(), bz_2.c(trailingContainer))),
                ah_2.as(new cq_2()), ah_2.au(new cr_2()), ah_2.aq(new cs_2()), ah_2.ao(new ct_2())});
        // Each condition is created once and shared. layoutCondition feeds cy_2 and two r_2
        // entries, and spacingCondition feeds cy_2 and one r_2, so all of these parts hold the
        // same objects.
        com.google.android.libraries.navigation.internal.mp.dd_2 layoutCondition = da_2.b(new cu());
        com.google.android.libraries.navigation.internal.mp.dd_2 spacingCondition = da_2.b(new cx_2());
        // The root's child order is contentContainer, the progress LinearLayout, bottomRoot,
        // middleContainer, trailingContainer, trailingFrame, buttonContainer, overlayContainer.
        // Each r_2 pairs a condition with two ah_2 calls of the same kind, for example
        // ah_2.W(textMargin) against ah_2.W(a_2.f(0)).
        return new e_2(RelativeLayout.class, new m_2[]{contentContainer,
                new e_2(LinearLayout.class, new m_2[]{new aa_2(progressState),
                        bk_2.b(new cy_2(layoutCondition, spacingCondition)), ah_2.Z(bz_2.i()),
                        ah_2.ad(wrapContent), ah_2.Q(wrapContent), ah_2.Y(largeSize),
                        new r_2(layoutCondition, ah_2.W(textMargin), ah_2.W(a_2.f(0))),
                        new r_2(spacingCondition, ah_2.U(paddingSmall), ah_2.U(a_2.f(0))),
                        new r_2(layoutCondition, ah_2.Z(bz_2.h()), ah_2.Z(bz_2.g())), leadingAttribute}),
                bottomRoot, middleContainer, trailingContainer, trailingFrame, buttonContainer, overlayContainer});
    }
}
