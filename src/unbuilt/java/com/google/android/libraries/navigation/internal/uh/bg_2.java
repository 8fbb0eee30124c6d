/*
 * Assembles a declarative view tree from mu element and attribute objects: a() returns one
 * RelativeLayout element that holds a maneuver column, a step cue, a text row, an icon row, a
 * NextTurnTextView, a separator and four dividers. Each part is an mu e_2 element built from its
 * children first, with further attributes appended later through e. The static fields hold the
 * bindings and styles, which the static block fills once. a() reads them while it ties the parts
 * to one another with bz_2 rules, so every part must exist before any rule that names it. d and h
 * build c_2 values from one shared builder, i returns a boolean decision for a Context, and c()
 * returns the fixed tag q.
 */
package com.google.android.libraries.navigation.internal.uh;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.libraries.geo.navcore.ui.header.views.ManeuverImageView;
import com.google.android.libraries.geo.navcore.ui.header.views.MultiIconView;
import com.google.android.libraries.geo.navcore.ui.header.views.NextTurnTextView;
import com.google.android.libraries.geo.navcore.ui.header.views.StepCueView;
import com.google.android.libraries.navigation.internal.binding.bk_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.bz_2;
import com.google.android.libraries.navigation.internal.binding.cc_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.cx_2;
import com.google.android.libraries.navigation.internal.binding.da_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.bh_2;
import com.google.android.libraries.navigation.internal.protos.cd_2;

/**
 * Two members override inherited ones: a(), which returns the whole element tree, and c(), which
 * returns the tag q; the base is bt_2 typed with ud.a_2, and xy.e_2 is implemented.
 */
public final class bg_2 extends bt_2<com.google.android.libraries.navigation.internal.ud.a_2>
        implements com.google.android.libraries.navigation.internal.xy.e_2 {
    /**
     * Built once, when the class initializes, from the string "QuantumNavigationHeaderStepLayout"
     * through ws.b_2.d; c() hands back this same instance on every call.
     */
    private static final com.google.android.libraries.navigation.internal.ws.b_2 q = com.google.android.libraries.navigation.internal.ws.b_2.d("QuantumNavigationHeaderStepLayout");
    /**
     * a holds a value of 88 made by mz.a_2.f, but a() passes its own freshly built f(88) to
     * ah_2.ai for the maneuver column, so changing this field alone leaves that column's attribute
     * unchanged.
     */
    public static final com.google.android.libraries.navigation.internal.mz.ap_2 a = com.google.android.libraries.navigation.internal.mz.a_2.f(88);
    static final com.google.android.libraries.navigation.internal.mz.ap_2 b = com.google.android.libraries.navigation.internal.mz.a_2.f(96);
    /**
     * c reads b through p_2.e together with a 48-unit value; b is declared above this line, and
     * that matters because static initializers run in textual order, so a b declared later would
     * still be null here.
     */
    public static final com.google.android.libraries.navigation.internal.mz.ap_2 c = com.google.android.libraries.navigation.internal.mz.p_2.e(bg_2.b,
            com.google.android.libraries.navigation.internal.mz.a_2.f(48));
    /**
     * e (30) is the value a() hands to SqueezedLabelView.f for the primary label of the text row.
     */
    public static final com.google.android.libraries.navigation.internal.mz.a_2 e = com.google.android.libraries.navigation.internal.mz.a_2.f(30);
    public static final com.google.android.libraries.navigation.internal.mz.a_2 f = com.google.android.libraries.navigation.internal.mz.a_2.f(28);
    /**
     * r (16) is passed to SqueezedLabelView.g for both the primary and the secondary label of the
     * text row, so the two labels always get the same value from it.
     */
    private static final com.google.android.libraries.navigation.internal.mz.a_2 r = com.google.android.libraries.navigation.internal.mz.a_2.f(16);
    public static final bh_2 g = com.google.android.libraries.navigation.internal.ec.a_2.a;
    /**
     * h holds y.a_2.q(), yet k() calls y.a_2.q() itself for each label style rather than reading
     * this field.
     */
    public static final com.google.android.libraries.navigation.internal.mz.x_2 h = com.google.android.libraries.navigation.internal.y.a_2.q();
    public static final com.google.android.libraries.navigation.internal.mz.ap_2 i = com.google.android.libraries.navigation.internal.mz.a_2.h(16);
    public static final com.google.android.libraries.navigation.internal.mz.ap_2 j = com.google.android.libraries.navigation.internal.mz.a_2.f(24);
    public static final com.google.android.libraries.navigation.internal.mz.ap_2 k = com.google.android.libraries.navigation.internal.mz.a_2.f(28);
    /**
     * l is read in the static block when B is built; that works only because this initializer sits
     * above the block, since Java runs static initializers in textual order.
     */
    public static final Typeface l = com.google.android.libraries.navigation.internal.mp.ad_2.e;
    /**
     * s and t are two separate cc_2 instances: a() wraps s in an aa_2 for the step cue and t in
     * another aa_2 for the icon row, so those two parts do not share one cc_2 object.
     */
    private static final cc_2 s = new cc_2();
    private static final cc_2 t = new cc_2();
    /**
     * m is the single binding that a() uses as the condition of all four r_2 choices (the maneuver
     * label, the icon row placement, the step-cue divider and the next-turn placement). It is also
     * the ALLOW_TWO_LINES property of the step cue and the ah_2.E value of the primary text label,
     * so all of these read from one source.
     */
    public static final dd_2 m = da_2.b(new bb_2());
    /**
     * n appears in a() only as the ah_2.D attribute of the divider that j builds inside the icon
     * row.
     */
    public static final dd_2 n = da_2.b(new s_2());
    public static final com.google.android.libraries.navigation.internal.an.c_2 o = com.google.android.libraries.navigation.internal.an.c_2.a;
    /**
     * The fields from u down to S are final but have no initializer, so Java requires the static
     * block below to assign each of them exactly once; a missing or second assignment fails to
     * compile.
     */
    private static final com.google.android.libraries.navigation.internal.an.b_2 u;
    private static final dd_2 v;
    private static final dd_2 w;
    private static final dd_2 x;
    private static final dd_2 y;
    private static final dd_2 z;
    private static final dd_2 A;
    /**
     * B is the only value a() passes under the STEP_CUE_VIEW_STYLE key, so every step cue built by
     * a() shares this one m_2 instance.
     */
    private static final com.google.android.libraries.geo.navcore.ui.header.views.m_2 B;
    /**
     * p is public and is assigned in the static block as an ag_2; a() routes it through ah_2.E to
     * both the maneuver column and the maneuver divider.
     */
    public static final dd_2 p;
    private static final dd_2 C;
    private static final dd_2 D;
    private static final dd_2 E;
    private static final dd_2 F;
    private static final dd_2 G;
    private static final dd_2 H;
    private static final dd_2 I;
    private static final dd_2 J;
    private static final dd_2 K;
    private static final dd_2 L;
    private static final dd_2 M;
    private static final dd_2 N;
    private static final dd_2 O;
    private static final dd_2 P;
    private static final dd_2 Q;
    private static final dd_2 R;
    private static final dd_2 S;

    static {
        // u is one builder shared by d and h. Here its field i is set from j.a_2.a, j to 330 and k
        // to 500. Neither d nor h assigns these three fields, so every c_2 they build starts from
        // the builder as this block left it, plus whatever their a call changes.
        com.google.android.libraries.navigation.internal.an.b_2 builder = new com.google.android.libraries.navigation.internal.an.b_2();
        builder.i = com.google.android.libraries.navigation.internal.j.a_2.a;
        builder.j = 330;
        builder.k = 500;
        u = builder;
        // Each dd_2 field is either a plain helper-class instance or one wrapped by da_2.b; the
        // eight wrapped ones are m, n, v, D, E, G, O and P, and the rest are created directly with
        // new.
        v = da_2.b(new aa_2());
        w = new ab_2();
        x = new ac_2();
        y = new ad_2();
        z = new ae();
        A = new af_2();
        // B's constructor takes four dimensions and a style color from uu.h_2, then the typeface l
        // and a dimension of f(0) as its last two arguments, in that positional order.
        com.google.android.libraries.navigation.internal.mz.a_2 firstDimension = com.google.android.libraries.navigation.internal.uu.h_2.a;
        com.google.android.libraries.navigation.internal.mz.a_2 secondDimension = com.google.android.libraries.navigation.internal.uu.h_2.b;
        com.google.android.libraries.navigation.internal.mz.a_2 thirdDimension = com.google.android.libraries.navigation.internal.uu.h_2.c;
        com.google.android.libraries.navigation.internal.mz.a_2 fourthDimension = com.google.android.libraries.navigation.internal.uu.h_2.d;
        com.google.android.libraries.navigation.internal.mz.x_2 styleColor = com.google.android.libraries.navigation.internal.uu.h_2.e;
        com.google.android.libraries.navigation.internal.mz.a_2 zeroDimension = com.google.android.libraries.navigation.internal.mz.a_2.f(0);
        B = new com.google.android.libraries.geo.navcore.ui.header.views.m_2(firstDimension, secondDimension, thirdDimension, fourthDimension, styleColor, l, zeroDimension);
        // p, C and the rest are created after B. Nothing in this block reads them, so their order
        // among themselves does not affect B.
        p = new ag_2();
        C = new ai_2();
        D = da_2.b(new bc_2());
        E = da_2.b(new bd_2());
        F = new be_2();
        G = da_2.b(new bf_2());
        H = new m_2();
        I = new n_2();
        J = new o_2();
        K = new p_2();
        L = new q_2();
        M = new r_2();
        N = new t_2();
        O = da_2.b(new u_2());
        P = da_2.b(new v_2());
        Q = new x_2();
        R = new y_2();
        S = new z_2();
    }

    /**
     * Calls a on the shared builder u with the negated argument first and zero second, then wraps
     * the builder in a new c_2. For example, d(40) passes f(-40) and f(0). The values set by a
     * stay on u until the next d or h call sets them again.
     */
    public static com.google.android.libraries.navigation.internal.an.c_2 d(int i) {
        com.google.android.libraries.navigation.internal.an.b_2 builder = bg_2.u;
        builder.a(com.google.android.libraries.navigation.internal.mz.a_2.f(-i),
                com.google.android.libraries.navigation.internal.mz.a_2.f(0));
        return new com.google.android.libraries.navigation.internal.an.c_2(builder);
    }

    /**
     * Works like d with the roles swapped: the zero goes first and the negated argument second.
     * For example, h(40) passes f(0) and f(-40) to the same shared builder before a new c_2 is
     * created from it.
     */
    public static com.google.android.libraries.navigation.internal.an.c_2 h(int i) {
        com.google.android.libraries.navigation.internal.an.b_2 builder = bg_2.u;
        builder.a(com.google.android.libraries.navigation.internal.mz.a_2.f(0),
                com.google.android.libraries.navigation.internal.mz.a_2.f(-i));
        return new com.google.android.libraries.navigation.internal.an.c_2(builder);
    }

    /**
     * Returns true at once when aq_2.c accepts the context. Otherwise it returns true only if both
     * nn.a_2.b(context, 600) and nn.a_2.c(context) hold. Trace: first check false and b true, with
     * c false, gives false; first check false and b false gives false without ever calling c.
     */
    public static boolean i(Context context) {
        boolean primaryCheck = com.google.android.libraries.navigation.internal.mp.aq_2.c(context);
        boolean result = true;
        // result starts as true and is only lowered on the branch where the first check fails, so
        // a passing aq_2.c skips both nn.a_2 calls.
        if (!primaryCheck) {
            if (com.google.android.libraries.navigation.internal.nn.a_2.b(context, 600)) {
                if (!com.google.android.libraries.navigation.internal.nn.a_2.c(context)) {
                    return false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Creates a View element from three base attributes: ah_2.ad(-1), ah_2.P of a 3-unit value and
     * ah_2.n with drawable ed.c_2.x. It then appends the caller's attributes through e. The four
     * elements a() builds with it therefore share that base and differ only in the placement rules
     * and bindings passed as extras.
     */
    @SafeVarargs
    private static com.google.android.libraries.navigation.internal.mu.g_2 j(com.google.android.libraries.navigation.internal.mu.m_2... extraAttributes) {
        Class<View> viewClass = View.class;
        com.google.android.libraries.navigation.internal.mu.m_2[] baseAttributes = {com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                com.google.android.libraries.navigation.internal.mp.ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(3)),
                com.google.android.libraries.navigation.internal.mp.ah_2.n(com.google.android.libraries.navigation.internal.ed.c_2.x)};
        com.google.android.libraries.navigation.internal.mu.g_2 divider = new com.google.android.libraries.navigation.internal.mu.e_2(viewClass,
                baseAttributes);
        divider.e(extraAttributes);
        return divider;
    }

    /**
     * Returns a new k_2 built from ah_2.aJ(f.i_2.a) and ah_2.aL(y.a_2.q()) on every call, so the
     * three labels in a() that use it each receive their own instance instead of one shared
     * object.
     */
    private static final com.google.android.libraries.navigation.internal.mu.k_2 k() {
        com.google.android.libraries.navigation.internal.mu.m_2[] attributes = {com.google.android.libraries.navigation.internal.mp.ah_2.aJ(com.google.android.libraries.navigation.internal.f.i_2.a),
                com.google.android.libraries.navigation.internal.mp.ah_2.aL(com.google.android.libraries.navigation.internal.y.a_2.q())};
        return new com.google.android.libraries.navigation.internal.mu.k_2(attributes);
    }

    /**
     * Builds the parts bottom-up and then lists them all in one RelativeLayout element. The order
     * of construction is forced by the bz_2 rules, which take earlier elements as arguments. The
     * step cue names the maneuver column, and the icon row, separator and next-turn view name the
     * step cue. The step-cue divider names the separator, and the text-row divider names the text
     * row.
     */
    @Override
    protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        // -2 and the -1 used further down equal Android's ViewGroup.LayoutParams WRAP_CONTENT and
        // MATCH_PARENT constants; they are boxed into Integer because ah_2.ad and ah_2.Q take them
        // as objects.
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverHeight = com.google.android.libraries.navigation.internal.mp.ah_2.ai(com.google.android.libraries.navigation.internal.mz.a_2.f(88));
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverLayoutBinding = com.google.android.libraries.navigation.internal.mp.ah_2.O(new aj_2());
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverAlignment = com.google.android.libraries.navigation.internal.mp.ah_2.Z(bz_2.h());
        // The single cd_2 flag aef.j_2.R is wrapped through af.d_2.b three separate times: for the
        // maneuver column, the step cue and the text row.
        cd_2 flag = com.google.android.libraries.navigation.internal.aef.j_2.R;
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverFlag = com.google.android.libraries.navigation.internal.af.d_2.b(flag);
        // Each clickable part gets its own fresh ak_2 wrapped in an mp.aa_2; the maneuver column,
        // step cue, text row and icon row never share a handler instance.
        ak_2 maneuverClickHandler = new ak_2();
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverClick = com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(maneuverClickHandler));
        Integer four = 4;
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverImportance = com.google.android.libraries.navigation.internal.mp.ah_2.I(four);
        // The same p binding goes through ah_2.E to the maneuver column here and to the maneuver
        // divider later, so both read the same binding.
        dd_2 layoutVisibility = bg_2.p;
        // These attributes are kept apart from the children array because the column is first
        // created from maneuverChildren and only then extended through e; ah_2.E(p) ends the list.
        com.google.android.libraries.navigation.internal.mu.m_2[] maneuverLayoutExtras = {maneuverWidth, maneuverHeight, maneuverLayoutBinding, maneuverAlignment, maneuverFlag, maneuverClick, maneuverImportance,
                com.google.android.libraries.navigation.internal.mp.ah_2.E(layoutVisibility)};
        Class<LinearLayout> linearLayoutClass = LinearLayout.class;
        Integer one = 1;
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverOrientation = com.google.android.libraries.navigation.internal.mp.ah_2.al(one);
        Integer centerGravity = 17;
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverGravity = com.google.android.libraries.navigation.internal.mp.ah_2.F(centerGravity);
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverPaddingStart = com.google.android.libraries.navigation.internal.mp.ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(8));
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverPaddingEnd = com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(8));
        // C is the one background binding that a() passes through ah_2.l to the maneuver column,
        // the step cue and the text row.
        dd_2 backgroundBinding = C;
        com.google.android.libraries.navigation.internal.mu.w_2 maneuverBackground = com.google.android.libraries.navigation.internal.mp.ah_2.l(backgroundBinding);
        Class<ManeuverImageView> imageViewClass = ManeuverImageView.class;
        com.google.android.libraries.navigation.internal.mu.k_2 imageStyle = com.google.android.libraries.navigation.internal.ac.c_2.b();
        com.google.android.libraries.navigation.internal.mu.w_2 imageVisibility = com.google.android.libraries.navigation.internal.mp.ah_2.E(new l_2());
        com.google.android.libraries.navigation.internal.mu.w_2 imageManeuver = ManeuverImageView.a(new w_2());
        com.google.android.libraries.navigation.internal.mu.w_2 imageColor = ManeuverImageView.b(H);
        Integer two = 2;
        com.google.android.libraries.navigation.internal.mu.m_2[] imageAttributes = {imageStyle, imageVisibility, imageManeuver, imageColor,
                com.google.android.libraries.navigation.internal.mp.ah_2.I(two)};
        com.google.android.libraries.navigation.internal.mu.e_2 maneuverImage = new com.google.android.libraries.navigation.internal.mu.e_2(imageViewClass,
                imageAttributes);
        Class<SqueezedLabelView> labelClass = SqueezedLabelView.class;
        com.google.android.libraries.navigation.internal.mu.w_2 labelWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 labelHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 labelText = com.google.android.libraries.navigation.internal.mp.ah_2.aG(new ah_2());
        com.google.android.libraries.navigation.internal.mu.k_2 labelStyle = k();
        com.google.android.libraries.navigation.internal.mu.w_2 labelImportance = com.google.android.libraries.navigation.internal.mp.ah_2.I(two);
        Boolean trueValue = Boolean.TRUE;
        com.google.android.libraries.navigation.internal.mu.w_2 labelFlag = com.google.android.libraries.navigation.internal.mp.ah_2.C(trueValue);
        com.google.android.libraries.navigation.internal.mu.w_2 labelVisibility = com.google.android.libraries.navigation.internal.mp.ah_2.E(new as_2());
        com.google.android.libraries.navigation.internal.mu.w_2 labelColor = com.google.android.libraries.navigation.internal.mp.ah_2.aP(M);
        // allowTwoLines is just m under another name. The label's r_2 pairs it with
        // SqueezedLabelView.a(N) and SqueezedLabelView.a(O) as the two alternatives.
        dd_2 allowTwoLines = m;
        com.google.android.libraries.navigation.internal.mu.w_2 labelIfTwoLines = SqueezedLabelView.a(N);
        com.google.android.libraries.navigation.internal.mu.w_2 labelOtherwise = SqueezedLabelView.a(O);
        // Besides the r_2 choice, the label gets ah_2.ag(1), ah_2.J(false) and ah_2.X(new ba_2())
        // after its text, style and color attributes.
        com.google.android.libraries.navigation.internal.mu.m_2[] labelAttributes = {labelWidth, labelHeight, labelText, labelStyle, labelImportance, labelFlag, labelVisibility, labelColor,
                new com.google.android.libraries.navigation.internal.mu.r_2(allowTwoLines, labelIfTwoLines, labelOtherwise),
                com.google.android.libraries.navigation.internal.mp.ah_2.ag(one),
                com.google.android.libraries.navigation.internal.mp.ah_2.J(Boolean.FALSE),
                com.google.android.libraries.navigation.internal.mp.ah_2.X(new ba_2())};
        com.google.android.libraries.navigation.internal.mu.e_2 maneuverLabel = new com.google.android.libraries.navigation.internal.mu.e_2(labelClass,
                labelAttributes);
        // The rule arrays are allocated up front and filled just before use, because their entries
        // need maneuverLayout, stepCue or separator, and none of those exists yet at this point.
        bz_2[] nextTurnRulesOtherwise = new bz_2[2];
        bz_2[] separatorRules = new bz_2[2];
        bz_2[] dividerRules = new bz_2[3];
        bz_2[] iconRowRulesOtherwise = new bz_2[2];
        bz_2[] stepCueRules = new bz_2[2];
        // The column's content list ends with the image and then the label, so the image precedes
        // the label among its children.
        com.google.android.libraries.navigation.internal.mu.m_2[] maneuverChildren = {maneuverOrientation, maneuverGravity, maneuverPaddingStart, maneuverPaddingEnd, maneuverBackground, maneuverImage, maneuverLabel};
        com.google.android.libraries.navigation.internal.mu.g_2 maneuverLayout = new com.google.android.libraries.navigation.internal.mu.e_2(linearLayoutClass,
                maneuverChildren);
        // Appending the extras only after the element is built keeps maneuverLayout usable as a
        // rule target in stepCueRules, dividerRules, separatorRules and the icon-row and next-turn
        // rules.
        maneuverLayout.e(maneuverLayoutExtras);
        Integer matchParent = -1;
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(matchParent);
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueBinding = com.google.android.libraries.navigation.internal.mp.ah_2.O(new ao_2());
        // Both step-cue rules are filled here, and the second names maneuverLayout, which is why
        // the column is complete above before this assignment.
        stepCueRules[0] = bz_2.g();
        stepCueRules[1] = bz_2.q(maneuverLayout);
        Class<StepCueView> stepCueClass = StepCueView.class;
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueAlignment = com.google.android.libraries.navigation.internal.mp.ah_2.Z(stepCueRules);
        // ch_2.e sets ALIGN_WITH_PARENT_IF_MISSING to true on the step cue.
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueAlignParent = ch_2.e(com.google.android.libraries.navigation.internal.mp.e_2.ALIGN_WITH_PARENT_IF_MISSING,
                trueValue);
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueGravity = com.google.android.libraries.navigation.internal.mp.ah_2.F(8388627);
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueImportance = com.google.android.libraries.navigation.internal.mp.ah_2.I(four);
        com.google.android.libraries.navigation.internal.mu.w_2 stepCuePaddingStart = com.google.android.libraries.navigation.internal.mp.ah_2.as(new ap_2());
        com.google.android.libraries.navigation.internal.mu.w_2 stepCuePaddingEnd = com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(15));
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueBackground = com.google.android.libraries.navigation.internal.mp.ah_2.l(backgroundBinding);
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueFlag = com.google.android.libraries.navigation.internal.af.d_2.b(flag);
        cc_2 stepCueState = bg_2.s;
        // The step cue is bound to s here, while the icon row later gets t in its own aa_2, so
        // each holds a separate cc_2.
        com.google.android.libraries.navigation.internal.mu.aa_2 stepCueStateBinding = new com.google.android.libraries.navigation.internal.mu.aa_2(stepCueState);
        ak_2 stepCueClickHandler = new ak_2();
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueClick = com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(stepCueClickHandler));
        com.google.android.libraries.navigation.internal.mu.y_2 stepCueContent = bk_2.a(new aq_2());
        ar_2 stepCueSource = new ar_2();
        // Each ac_2 property pairs a header.views b_2 key with a value source and the shared
        // setter propertySetter. The step cue receives seven of them, plus STEP_CUE_VIEW_STYLE
        // through ch_2.f with B.
        com.google.android.libraries.geo.navcore.ui.header.views.b_2 stepCueKey = com.google.android.libraries.geo.navcore.ui.header.views.b_2.STEP_CUE;
        cx_2 propertySetter = com.google.android.libraries.geo.navcore.ui.header.views.a_2.a;
        com.google.android.libraries.navigation.internal.mu.ac_2 stepCueProperty = new com.google.android.libraries.navigation.internal.mu.ac_2(stepCueKey,
                stepCueSource, propertySetter);
        com.google.android.libraries.geo.navcore.ui.header.views.b_2 allowTwoLinesKey = com.google.android.libraries.geo.navcore.ui.header.views.b_2.ALLOW_TWO_LINES;
        com.google.android.libraries.navigation.internal.mu.ac_2 allowTwoLinesProperty = new com.google.android.libraries.navigation.internal.mu.ac_2(allowTwoLinesKey,
                allowTwoLines, propertySetter);
        com.google.android.libraries.geo.navcore.ui.header.views.m_2 stepCueStyle = B;
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueStyleProperty = ch_2.f(com.google.android.libraries.geo.navcore.ui.header.views.b_2.STEP_CUE_VIEW_STYLE,
                stepCueStyle, propertySetter);
        dd_2 typefaceBinding = P;
        com.google.android.libraries.geo.navcore.ui.header.views.b_2 typefaceKey = com.google.android.libraries.geo.navcore.ui.header.views.b_2.TYPEFACE;
        com.google.android.libraries.navigation.internal.mu.ac_2 typefaceProperty = new com.google.android.libraries.navigation.internal.mu.ac_2(typefaceKey,
                typefaceBinding, propertySetter);
        dd_2 textColorBinding = Q;
        com.google.android.libraries.geo.navcore.ui.header.views.b_2 textColorKey = com.google.android.libraries.geo.navcore.ui.header.views.b_2.TEXT_COLOR;
        com.google.android.libraries.navigation.internal.mu.ac_2 textColorProperty = new com.google.android.libraries.navigation.internal.mu.ac_2(textColorKey,
                textColorBinding, propertySetter);
        // TEXT_COLOR and STEP_CUE_SECONDARY_TEXT_COLOR are both given the Q binding, so the two
        // keys always take their values from one source.
        com.google.android.libraries.geo.navcore.ui.header.views.b_2 secondaryTextColorKey = com.google.android.libraries.geo.navcore.ui.header.views.b_2.STEP_CUE_SECONDARY_TEXT_COLOR;
        com.google.android.libraries.navigation.internal.mu.ac_2 secondaryTextColorProperty = new com.google.android.libraries.navigation.internal.mu.ac_2(secondaryTextColorKey,
                textColorBinding, propertySetter);
        // at_2 and au_2 supply the values for the first-row and second-row text-size keys; each is
        // a separate new instance built on every call to a().
        at_2 firstRowTextSize = new at_2();
        com.google.android.libraries.geo.navcore.ui.header.views.b_2 firstRowTextSizeKey = com.google.android.libraries.geo.navcore.ui.header.views.b_2.STEP_CUE_FIRST_ROW_TEXT_SIZE;
        com.google.android.libraries.navigation.internal.mu.ac_2 firstRowTextSizeProperty = new com.google.android.libraries.navigation.internal.mu.ac_2(firstRowTextSizeKey,
                firstRowTextSize, propertySetter);
        au_2 secondRowTextSize = new au_2();
        com.google.android.libraries.geo.navcore.ui.header.views.b_2 secondRowTextSizeKey = com.google.android.libraries.geo.navcore.ui.header.views.b_2.STEP_CUE_SECOND_ROW_TEXT_SIZE;
        com.google.android.libraries.navigation.internal.mu.ac_2 secondRowTextSizeProperty = new com.google.android.libraries.navigation.internal.mu.ac_2(secondRowTextSizeKey,
                secondRowTextSize, propertySetter);
        // This array is created here but filled only after stepCue exists, because both of its
        // entries refer to stepCue or are placed after it.
        bz_2[] iconRowRulesTwoLines = new bz_2[2];
        // The step cue ends up with 21 attributes in one array: placement, padding, background,
        // flag, the s state, the click handler, the bk_2 content from aq_2 and the eight keyed
        // properties.
        com.google.android.libraries.navigation.internal.mu.m_2[] stepCueAttributes = {stepCueWidth, stepCueBinding, stepCueAlignment, stepCueAlignParent, stepCueGravity, stepCueImportance, stepCuePaddingStart,
                stepCuePaddingEnd, stepCueBackground, stepCueFlag, stepCueStateBinding, stepCueClick, stepCueContent, stepCueProperty, allowTwoLinesProperty, stepCueStyleProperty, typefaceProperty, textColorProperty, secondaryTextColorProperty, firstRowTextSizeProperty, secondRowTextSizeProperty};
        com.google.android.libraries.navigation.internal.mu.e_2 stepCue = new com.google.android.libraries.navigation.internal.mu.e_2(stepCueClass,
                stepCueAttributes);
        // The text row is a LinearLayout whose children are a primary and a secondary
        // SqueezedLabelView. As with the maneuver column, its own attributes in textRowExtras are
        // appended through e after it is created.
        com.google.android.libraries.navigation.internal.mu.w_2 textRowWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(matchParent);
        com.google.android.libraries.navigation.internal.mu.w_2 textRowBinding = com.google.android.libraries.navigation.internal.mp.ah_2.O(new av_2());
        com.google.android.libraries.navigation.internal.mu.w_2 textRowAlignment = com.google.android.libraries.navigation.internal.mp.ah_2.Z(bz_2.h());
        com.google.android.libraries.navigation.internal.mu.w_2 textRowLayoutGravity = com.google.android.libraries.navigation.internal.mp.ah_2.F(16);
        com.google.android.libraries.navigation.internal.mu.w_2 textRowFlag = com.google.android.libraries.navigation.internal.af.d_2.b(flag);
        ak_2 textRowClickHandler = new ak_2();
        // The last text-row extra passes a new al_2 through bk_2.b. al_2 instances also feed the
        // step-cue divider and the text-row divider, each as a separate object.
        com.google.android.libraries.navigation.internal.mu.m_2[] textRowExtras = {textRowWidth, textRowBinding, textRowAlignment, textRowLayoutGravity, textRowFlag,
                com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(textRowClickHandler)),
                com.google.android.libraries.navigation.internal.mp.ah_2.I(four), bk_2.b(new al_2())};
        Class<LinearLayout> textRowClass = LinearLayout.class;
        com.google.android.libraries.navigation.internal.mu.w_2 textRowPaddingStart = com.google.android.libraries.navigation.internal.mp.ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(15));
        com.google.android.libraries.navigation.internal.mu.w_2 textRowPaddingEnd = com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(15));
        com.google.android.libraries.navigation.internal.mu.w_2 textRowBackground = com.google.android.libraries.navigation.internal.mp.ah_2.l(backgroundBinding);
        com.google.android.libraries.navigation.internal.mu.w_2 textRowGravity = com.google.android.libraries.navigation.internal.mp.ah_2.F(8388611);
        com.google.android.libraries.navigation.internal.mu.w_2 textRowOrientation = com.google.android.libraries.navigation.internal.mp.ah_2.al(one);
        Class<SqueezedLabelView> primaryLabelClass = SqueezedLabelView.class;
        com.google.android.libraries.navigation.internal.mu.w_2 primaryLabelWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 primaryLabelHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent);
        com.google.android.libraries.navigation.internal.mu.k_2 primaryLabelStyle = k();
        // The primary label receives SqueezedLabelView.f(e) and SqueezedLabelView.g(r). The
        // secondary label gets only g(r) and takes its SqueezedLabelView.a value from ay_2.
        com.google.android.libraries.navigation.internal.mu.w_2 primaryLabelMaxTextSize = SqueezedLabelView.f(e);
        com.google.android.libraries.navigation.internal.mz.a_2 minTextSize = bg_2.r;
        com.google.android.libraries.navigation.internal.mu.w_2 primaryLabelMinTextSize = SqueezedLabelView.g(minTextSize);
        com.google.android.libraries.navigation.internal.mu.w_2 primaryLabelSingleLine = com.google.android.libraries.navigation.internal.mp.ah_2.aB(trueValue);
        TextUtils.TruncateAt truncateAtEnd = TextUtils.TruncateAt.END;
        com.google.android.libraries.navigation.internal.mu.w_2 primaryLabelEllipsize = com.google.android.libraries.navigation.internal.mp.ah_2.z(truncateAtEnd);
        com.google.android.libraries.navigation.internal.mu.w_2 primaryLabelText = com.google.android.libraries.navigation.internal.mp.ah_2.aG(new ax_2());
        dd_2 labelColorBinding = R;
        com.google.android.libraries.navigation.internal.mu.w_2 primaryLabelColor = com.google.android.libraries.navigation.internal.mp.ah_2.aP(labelColorBinding);
        // R and S reach both text-row labels, through ah_2.aP and ah_2.aK. Only the primary label
        // also carries ah_2.E(m), and only the secondary one gets ah_2.aF(new az_2()).
        dd_2 labelStyleBinding = S;
        com.google.android.libraries.navigation.internal.mu.m_2[] primaryLabelAttributes = {primaryLabelWidth, primaryLabelHeight, primaryLabelStyle, primaryLabelMaxTextSize, primaryLabelMinTextSize, primaryLabelSingleLine, primaryLabelEllipsize, primaryLabelText,
                primaryLabelColor, com.google.android.libraries.navigation.internal.mp.ah_2.aK(labelStyleBinding),
                com.google.android.libraries.navigation.internal.mp.ah_2.E(allowTwoLines)};
        com.google.android.libraries.navigation.internal.mu.e_2 primaryLabel = new com.google.android.libraries.navigation.internal.mu.e_2(primaryLabelClass,
                primaryLabelAttributes);
        Class<SqueezedLabelView> secondaryLabelClass = SqueezedLabelView.class;
        com.google.android.libraries.navigation.internal.mu.m_2[] secondaryLabelAttributes = {com.google.android.libraries.navigation.internal.mp.ah_2.ad(wrapContent),
                com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent), k(),
                SqueezedLabelView.a(new ay_2()), SqueezedLabelView.g(minTextSize),
                com.google.android.libraries.navigation.internal.mp.ah_2.aB(trueValue),
                com.google.android.libraries.navigation.internal.mp.ah_2.z(truncateAtEnd),
                com.google.android.libraries.navigation.internal.mp.ah_2.aP(labelColorBinding),
                com.google.android.libraries.navigation.internal.mp.ah_2.aK(labelStyleBinding),
                com.google.android.libraries.navigation.internal.mp.ah_2.aF(new az_2())};
        com.google.android.libraries.navigation.internal.mu.m_2[] textRowChildren = {textRowPaddingStart, textRowPaddingEnd, textRowBackground, textRowGravity, textRowOrientation, primaryLabel,
                new com.google.android.libraries.navigation.internal.mu.e_2(secondaryLabelClass, secondaryLabelAttributes)};
        com.google.android.libraries.navigation.internal.mu.g_2 textRow = new com.google.android.libraries.navigation.internal.mu.e_2(textRowClass,
                textRowChildren);
        textRow.e(textRowExtras);
        // The icon row is a LinearLayout built like the other rows: its visibility binding,
        // orientation and children come first, and the width, height, t state, placement and click
        // handler are appended through e.
        com.google.android.libraries.navigation.internal.mu.w_2 iconRowWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(matchParent);
        com.google.android.libraries.navigation.internal.mu.w_2 iconRowHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent);
        cc_2 iconRowState = bg_2.t;
        com.google.android.libraries.navigation.internal.mu.aa_2 iconRowStateBinding = new com.google.android.libraries.navigation.internal.mu.aa_2(iconRowState);
        com.google.android.libraries.navigation.internal.mu.w_2 iconRowImportance = com.google.android.libraries.navigation.internal.mp.ah_2.I(four);
        // Both icon-row rule pairs begin with bz_2.m(stepCue). The pair for one branch of m ends
        // with bz_2.h(), and the other ends with bz_2.q(maneuverLayout).
        iconRowRulesTwoLines[0] = bz_2.m(stepCue);
        iconRowRulesTwoLines[1] = bz_2.h();
        com.google.android.libraries.navigation.internal.mu.w_2 iconRowAlignmentTwoLines = com.google.android.libraries.navigation.internal.mp.ah_2.Z(iconRowRulesTwoLines);
        iconRowRulesOtherwise[0] = bz_2.m(stepCue);
        iconRowRulesOtherwise[1] = bz_2.q(maneuverLayout);
        com.google.android.libraries.navigation.internal.mu.w_2 iconRowAlignmentOtherwise = com.google.android.libraries.navigation.internal.mp.ah_2.Z(iconRowRulesOtherwise);
        dd_2 twoLinesCondition;
        // twoLinesCondition is assigned inside this expression and then reused for the step-cue
        // divider and the next-turn placement, so it always holds m.
        com.google.android.libraries.navigation.internal.mu.r_2 iconRowAlignment = new com.google.android.libraries.navigation.internal.mu.r_2(twoLinesCondition = allowTwoLines,
                iconRowAlignmentTwoLines, iconRowAlignmentOtherwise);
        ak_2 iconRowClickHandler = new ak_2();
        com.google.android.libraries.navigation.internal.mu.m_2[] iconRowExtras = {iconRowWidth, iconRowHeight, iconRowStateBinding, iconRowImportance, iconRowAlignment,
                com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(iconRowClickHandler))};
        Class<LinearLayout> iconRowClass = LinearLayout.class;
        // w goes through ah_2.E inside the icon row's content list, so it belongs to the row
        // itself rather than to the MultiIconView child.
        com.google.android.libraries.navigation.internal.mu.w_2 iconRowVisibility = com.google.android.libraries.navigation.internal.mp.ah_2.E(w);
        com.google.android.libraries.navigation.internal.mu.w_2 iconRowOrientation = com.google.android.libraries.navigation.internal.mp.ah_2.al(one);
        Class<MultiIconView> multiIconClass = MultiIconView.class;
        // The MultiIconView takes its ah_2.ab value from aw_2, E through ah_2.O, background D and
        // 14-unit padding on both sides. Its icons come from x under the MULTI_ICON_VIEW_ICONS
        // key.
        com.google.android.libraries.navigation.internal.mu.w_2 multiIconSize = com.google.android.libraries.navigation.internal.mp.ah_2.ab(new aw_2());
        com.google.android.libraries.navigation.internal.mu.w_2 multiIconBinding = com.google.android.libraries.navigation.internal.mp.ah_2.O(E);
        com.google.android.libraries.navigation.internal.mu.w_2 multiIconPaddingStart = com.google.android.libraries.navigation.internal.mp.ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(14));
        com.google.android.libraries.navigation.internal.mu.w_2 multiIconPaddingEnd = com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(14));
        com.google.android.libraries.navigation.internal.mu.w_2 multiIconBackground = com.google.android.libraries.navigation.internal.mp.ah_2.l(D);
        dd_2 iconsBinding = x;
        com.google.android.libraries.geo.navcore.ui.header.views.b_2 iconsKey = com.google.android.libraries.geo.navcore.ui.header.views.b_2.MULTI_ICON_VIEW_ICONS;
        // iconPropertySetter is assigned inline to propertySetter and later serves
        // NEXT_TURN_TEXT_VIEW_STYLE, so every keyed property built in a() uses the same cx_2
        // setter.
        cx_2 iconPropertySetter;
        com.google.android.libraries.navigation.internal.mu.m_2[] multiIconAttributes = {multiIconSize, multiIconBinding, multiIconPaddingStart, multiIconPaddingEnd, multiIconBackground,
                new com.google.android.libraries.navigation.internal.mu.ac_2(iconsKey, iconsBinding, iconPropertySetter = propertySetter)};
        // After the MultiIconView, the icon row's list holds a divider from j carrying ah_2.D(n),
        // an an.c_2.a(v) attribute and ah_2.I(4).
        com.google.android.libraries.navigation.internal.mu.m_2[] iconRowChildren = {iconRowVisibility, iconRowOrientation,
                new com.google.android.libraries.navigation.internal.mu.e_2(multiIconClass, multiIconAttributes),
                j(com.google.android.libraries.navigation.internal.mp.ah_2.D(n)),
                com.google.android.libraries.navigation.internal.an.c_2.a(v),
                com.google.android.libraries.navigation.internal.mp.ah_2.I(four)};
        com.google.android.libraries.navigation.internal.mu.g_2 iconRow = new com.google.android.libraries.navigation.internal.mu.e_2(iconRowClass,
                iconRowChildren);
        iconRow.e(iconRowExtras);
        // The maneuver divider's three rules are bz_2.h() plus two that name maneuverLayout. Its
        // ah_2.E(p) matches the column's own, so the divider reads the same binding as the column
        // it follows.
        dividerRules[0] = bz_2.h();
        dividerRules[1] = bz_2.m(maneuverLayout);
        dividerRules[2] = bz_2.e(maneuverLayout);
        com.google.android.libraries.navigation.internal.mu.g_2 maneuverDivider = j(com.google.android.libraries.navigation.internal.mp.ah_2.Z(dividerRules),
                com.google.android.libraries.navigation.internal.mp.ah_2.E(layoutVisibility));
        // The separator is a plain View with ah_2.ac of 3 units, ah_2.P of 51 units and drawable
        // ed.c_2.n. It is placed by rules naming stepCue and maneuverLayout and takes its ah_2.D
        // value from am_2.
        com.google.android.libraries.navigation.internal.mu.w_2 separatorWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(3));
        com.google.android.libraries.navigation.internal.mu.w_2 separatorHeight = com.google.android.libraries.navigation.internal.mp.ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(51));
        com.google.android.libraries.navigation.internal.mu.w_2 separatorDrawable = com.google.android.libraries.navigation.internal.mp.ah_2.n(com.google.android.libraries.navigation.internal.ed.c_2.n);
        separatorRules[0] = bz_2.m(stepCue);
        separatorRules[1] = bz_2.e(maneuverLayout);
        Class<View> viewClass = View.class;
        com.google.android.libraries.navigation.internal.mu.m_2[] separatorAttributes = {separatorWidth, separatorHeight, separatorDrawable,
                com.google.android.libraries.navigation.internal.mp.ah_2.Z(separatorRules),
                com.google.android.libraries.navigation.internal.mp.ah_2.D(new am_2())};
        com.google.android.libraries.navigation.internal.mu.e_2 separator = new com.google.android.libraries.navigation.internal.mu.e_2(viewClass,
                separatorAttributes);
        // The step-cue divider chooses through r_2 on m between two three-rule lists that both
        // begin with bz_2.g() and bz_2.m(stepCue). Only the second names separator, which is why
        // the separator is built just above.
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueDividerTwoLines = com.google.android.libraries.navigation.internal.mp.ah_2.Z(bz_2.g(),
                bz_2.m(stepCue), bz_2.k(stepCue));
        com.google.android.libraries.navigation.internal.mu.w_2 stepCueDividerOtherwise = com.google.android.libraries.navigation.internal.mp.ah_2.Z(bz_2.g(),
                bz_2.m(stepCue), bz_2.q(separator));
        com.google.android.libraries.navigation.internal.mu.g_2 stepCueDivider = j(new com.google.android.libraries.navigation.internal.mu.r_2(twoLinesCondition,
                stepCueDividerTwoLines, stepCueDividerOtherwise), com.google.android.libraries.navigation.internal.mp.ah_2.D(new al_2()));
        // All three rules of the text-row divider name textRow, so textRow must be complete before
        // this line; its ah_2.E value comes from a new al_2.
        com.google.android.libraries.navigation.internal.mu.g_2 textRowDivider = j(com.google.android.libraries.navigation.internal.mp.ah_2.Z(bz_2.m(textRow),
                bz_2.k(textRow), bz_2.e(textRow)), com.google.android.libraries.navigation.internal.mp.ah_2.E(new al_2()));
        // The next-turn placement is kept in its own array and appended last. Both rule lists
        // include bz_2.m(stepCue), one with bz_2.h() and the other with bz_2.q(maneuverLayout).
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnAlignmentTwoLines = com.google.android.libraries.navigation.internal.mp.ah_2.Z(bz_2.h(),
                bz_2.m(stepCue));
        nextTurnRulesOtherwise[0] = bz_2.q(maneuverLayout);
        nextTurnRulesOtherwise[1] = bz_2.m(stepCue);
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnAlignmentOtherwise = com.google.android.libraries.navigation.internal.mp.ah_2.Z(nextTurnRulesOtherwise);
        com.google.android.libraries.navigation.internal.mu.m_2[] nextTurnPlacement = {nextTurnWidth,
                new com.google.android.libraries.navigation.internal.mu.r_2(twoLinesCondition, nextTurnAlignmentTwoLines, nextTurnAlignmentOtherwise)};
        // These extras bind J through ah_2.aP, G through ah_2.O, F through ah_2.l and y through
        // ah_2.E.
        com.google.android.libraries.navigation.internal.mu.m_2[] nextTurnExtras = {com.google.android.libraries.navigation.internal.mp.ah_2.aP(J),
                com.google.android.libraries.navigation.internal.mp.ah_2.O(G),
                com.google.android.libraries.navigation.internal.mp.ah_2.l(F),
                com.google.android.libraries.navigation.internal.mp.ah_2.E(y)};
        Class<NextTurnTextView> nextTurnClass = NextTurnTextView.class;
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnGravity = com.google.android.libraries.navigation.internal.mp.ah_2.F(centerGravity);
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnPaddingStart = com.google.android.libraries.navigation.internal.mp.ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(10));
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnPaddingEnd = com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(10));
        // The NextTurnTextView reuses the two ManeuverImageView calls from the maneuver image, but
        // with z and I. It also adds an an.c_2.a(A) attribute and the K and L bindings through
        // ah_2.aK and ah_2.aM.
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnManeuver = ManeuverImageView.a(z);
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnTransition = com.google.android.libraries.navigation.internal.an.c_2.a(A);
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnImageColor = ManeuverImageView.b(I);
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnLabelStyle = com.google.android.libraries.navigation.internal.mp.ah_2.aK(K);
        com.google.android.libraries.navigation.internal.mu.w_2 nextTurnIconStyle = com.google.android.libraries.navigation.internal.mp.ah_2.aM(L);
        // A fresh i_2 is given under NEXT_TURN_TEXT_VIEW_STYLE through ch_2.f, with the same
        // setter as every other keyed property.
        com.google.android.libraries.geo.navcore.ui.header.views.i_2 nextTurnTextStyle = new com.google.android.libraries.geo.navcore.ui.header.views.i_2();
        com.google.android.libraries.navigation.internal.mu.m_2[] nextTurnAttributes = {nextTurnGravity, nextTurnPaddingStart, nextTurnPaddingEnd, nextTurnManeuver, nextTurnTransition, nextTurnImageColor, nextTurnLabelStyle,
                nextTurnIconStyle,
                ch_2.f(com.google.android.libraries.geo.navcore.ui.header.views.b_2.NEXT_TURN_TEXT_VIEW_STYLE, nextTurnTextStyle, iconPropertySetter),
                com.google.android.libraries.navigation.internal.mp.ah_2.I(four)};
        com.google.android.libraries.navigation.internal.mu.g_2 nextTurn = new com.google.android.libraries.navigation.internal.mu.e_2(nextTurnClass,
                nextTurnAttributes);
        // e is called twice on the created element: first with the binding extras, then with the
        // placement, so the placement attributes come after the bindings in its list.
        nextTurn.e(nextTurnExtras);
        nextTurn.e(nextTurnPlacement);
        Class<RelativeLayout> relativeLayoutClass = RelativeLayout.class;
        // The dividers and the separator are listed first, then the icon row, the
        // NextTurnTextView, the maneuver column, the step cue and the text row. The final entry
        // passes a new an_2 through ah_2.w alongside them.
        com.google.android.libraries.navigation.internal.mu.m_2[] headerChildren = {stepCueDivider, separator, maneuverDivider, textRowDivider, iconRow, nextTurn, maneuverLayout, stepCue, textRow,
                com.google.android.libraries.navigation.internal.mp.ah_2.w(new an_2())};
        return new com.google.android.libraries.navigation.internal.mu.e_2(relativeLayoutClass, headerChildren);
    }

    /**
     * Returns q, the b_2 built once from the tag string, so every call yields the same instance.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
        return q;
    }
}
