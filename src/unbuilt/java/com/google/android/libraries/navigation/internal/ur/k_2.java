/*
 * Builds a declarative view tree for one list row and handles an event for one item. d nests
 * mu.e_2 nodes, each pairing an Android view class with an attribute array. The result is a
 * RelativeLayout root holding a FrameLayout that wraps an ImageView, followed by a LinearLayout
 * row whose LinearLayout column carries two TextViews and a further LinearLayout. a() is simply d
 * with collapsed set to false, and that flag changes only three values drawn from y.c_2. m casts
 * the event context to ut.b_2 and passes the item's l() value to the supplied binder.
 */
package com.google.android.libraries.navigation.internal.ur;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.ed.i_2;
import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.bs_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.bz_2;
import com.google.android.libraries.navigation.internal.binding.cg_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

/**
 * T is bounded by ut.b_2, the same type m casts its event context to, so items served by this
 * class are expected to be of that type.
 */
public class k_2<T extends com.google.android.libraries.navigation.internal.ut.b_2> extends bt_2<T> {
    /**
     * Created once when the class loads and shared by every tree d builds, where it is passed
     * through ah_2.W as one of the ImageView's four attributes.
     */
    public static final ap_2 a = com.google.android.libraries.navigation.internal.mz.a_2.f(8);

    /**
     * Always yields the uncollapsed tree; the collapsed one is reachable only by calling the
     * protected final d(true, ...) directly.
     */
    @Override
    public com.google.android.libraries.navigation.internal.mu.g_2 a() {
        return d(false, com.google.android.libraries.navigation.internal.yg.a_2.a);
    }

    /**
     * Returns a new tree on each call, with no caching. contextMap is used only by h_2 in the
     * root's action binding, while collapsed selects the y.c_2 values for the frame's start and
     * for the row's start and end.
     */
    protected final com.google.android.libraries.navigation.internal.mu.g_2 d(boolean collapsed, ao_2 contextMap) {
        // -1 equals Android's MATCH_PARENT layout value; this same boxed Integer is reused for the
        // row further down.
        Integer matchParent = -1;
        com.google.android.libraries.navigation.internal.mu.w_2 rootWidth = ah_2.ad(matchParent);
        com.google.android.libraries.navigation.internal.mu.w_2 rootBoundProperty = ah_2.O(new f_2());
        com.google.android.libraries.navigation.internal.mu.w_2 rootListBinding = ah_2.l(new g_2());
        com.google.android.libraries.navigation.internal.mu.w_2 actionBinding = com.google.android.libraries.navigation.internal.ah.b_2.b(new h_2(contextMap));
        // The lambda casts its target to am.a_2 before calling a(value), so a target of any other
        // type raises ClassCastException when the binding is applied.
        com.google.android.libraries.navigation.internal.mu.w_2 callbackBinding = ah_2.aj(com.google.android.libraries.navigation.internal.ci.d_2.a((target, value) -> ((com.google.android.libraries.navigation.internal.am.a_2) target)
                .a(value)));
        com.google.android.libraries.navigation.internal.mu.w_2 rootStateBinding = ah_2.q(new j_2());

        // Leading container holding the icon
        com.google.android.libraries.navigation.internal.mu.w_2 frameLayoutRule = ah_2.Z(bz_2.p());
        // Worked example: collapsed true gives e() and false gives j(). The row's end value below
        // follows the same choice, so the frame start and the row end always come from the same
        // y.c_2 method.
        ap_2 framePadding = collapsed ? com.google.android.libraries.navigation.internal.y.c_2.e()
                : com.google.android.libraries.navigation.internal.y.c_2.j();
        Class<FrameLayout> frameClass = FrameLayout.class;
        com.google.android.libraries.navigation.internal.mu.w_2 framePaddingStart = ah_2.at(framePadding);
        // ah_2.av and ah_2.ap both receive f(16) here, just as the row passes f(18) to both of
        // them below.
        com.google.android.libraries.navigation.internal.mu.w_2 framePaddingTop = ah_2.av(com.google.android.libraries.navigation.internal.mz.a_2.f(16));
        com.google.android.libraries.navigation.internal.mu.w_2 framePaddingBottom = ah_2.ap(com.google.android.libraries.navigation.internal.mz.a_2.f(16));
        Class<ImageView> imageClass = ImageView.class;
        // The ImageView gets four attributes: c_2.k() passed to both ah_2.P and ah_2.ac, the
        // shared field a, and a new a_2 binding.
        com.google.android.libraries.navigation.internal.mu.m_2[] imageAttributes = {ah_2.P(com.google.android.libraries.navigation.internal.y.c_2.k()),
                ah_2.ac(com.google.android.libraries.navigation.internal.y.c_2.k()), ah_2.W(a), ah_2.aC(new a_2())};
        // The ImageView node sits inside the frame's own attribute list; a child here is just an
        // mu.e_2 placed among its parent's attributes.
        com.google.android.libraries.navigation.internal.mu.m_2[] frameAttributes = {frameLayoutRule, framePaddingStart, framePaddingTop, framePaddingBottom,
                new com.google.android.libraries.navigation.internal.mu.e_2(imageClass, imageAttributes)};
        com.google.android.libraries.navigation.internal.mu.e_2 frame = new com.google.android.libraries.navigation.internal.mu.e_2(frameClass,
                frameAttributes);

        // Row holding the text column
        com.google.android.libraries.navigation.internal.mu.w_2 rowLayoutRule = ah_2.Z(bz_2.p());
        com.google.android.libraries.navigation.internal.mu.w_2 rowWidth = ah_2.ad(matchParent);
        // -2 equals Android's WRAP_CONTENT, written inline here rather than through the
        // wrapContent variable declared further down.
        com.google.android.libraries.navigation.internal.mu.w_2 rowHeight = ah_2.Q(-2);
        com.google.android.libraries.navigation.internal.mu.w_2 rowPaddingTop = ah_2.av(com.google.android.libraries.navigation.internal.mz.a_2.f(18));
        com.google.android.libraries.navigation.internal.mu.w_2 rowPaddingBottom = ah_2.ap(com.google.android.libraries.navigation.internal.mz.a_2.f(18));
        ap_2 rowStartPadding;
        // collapsedFlag mirrors collapsed as 1 or 0 and is read only by the end-value choice
        // below. Collapsed true gives d() here and e() there; false gives g() and j().
        int collapsedFlag;
        if (collapsed) {
            rowStartPadding = com.google.android.libraries.navigation.internal.y.c_2.d();
            collapsedFlag = 1;
        } else {
            rowStartPadding = com.google.android.libraries.navigation.internal.y.c_2.g();
            collapsedFlag = 0;
        }
        com.google.android.libraries.navigation.internal.mu.w_2 rowPaddingStart = ah_2.at(rowStartPadding);
        ap_2 rowEndPadding = collapsedFlag != 0 ? com.google.android.libraries.navigation.internal.y.c_2.e()
                : com.google.android.libraries.navigation.internal.y.c_2.j();
        Class<LinearLayout> rowClass = LinearLayout.class;
        Class<RelativeLayout> rootClass = RelativeLayout.class;
        com.google.android.libraries.navigation.internal.mu.w_2 rowPaddingEnd = ah_2.ar(rowEndPadding);
        // The row passes 0 to ah_2.al while the column and footer pass 1; these match
        // LinearLayout's HORIZONTAL and VERTICAL constants.
        com.google.android.libraries.navigation.internal.mu.w_2 rowOrientation = ah_2.al(0);
        com.google.android.libraries.navigation.internal.mu.w_2 rowGravity = ah_2.F(16);

        // Text column with title, subtitle and a trailing layout
        Class<LinearLayout> columnClass = LinearLayout.class;
        // The column is the only node in the row that receives ah_2.aa(1.0F).
        com.google.android.libraries.navigation.internal.mu.w_2 columnWeight = ah_2.aa(1.0F);
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.mu.w_2 columnWidth = ah_2.ad(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 columnHeight = ah_2.Q(wrapContent);
        Integer vertical = 1;
        com.google.android.libraries.navigation.internal.mu.w_2 columnOrientation = ah_2.al(vertical);
        Class<TextView> titleClass = TextView.class;
        com.google.android.libraries.navigation.internal.mu.w_2 titleWidth = ah_2.ad(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 titleHeight = ah_2.Q(wrapContent);
        b_2 titleCondition = new b_2();
        int titleAppearance = i_2.d;
        com.google.android.libraries.navigation.internal.mu.m_2[] titleStyleAttributes = {ah_2.aJ(titleAppearance),
                ah_2.aL(com.google.android.libraries.navigation.internal.y.b_2.g())};
        com.google.android.libraries.navigation.internal.mu.k_2 titleStyleIfTrue = new com.google.android.libraries.navigation.internal.mu.k_2(titleStyleAttributes);
        com.google.android.libraries.navigation.internal.mu.m_2[] titleOtherStyleAttributes = {ah_2.aJ(titleAppearance),
                ah_2.aL(com.google.android.libraries.navigation.internal.y.b_2.g())};
        // The condition b_2 chooses between two k_2 groups. Both are built from the same
        // ah_2.aJ(i_2.d) and ah_2.aL(y.b_2.g()) calls, so the title's style attributes come out
        // identical whichever way b_2 decides.
        com.google.android.libraries.navigation.internal.mu.k_2 titleStyle = ch_2.a(titleCondition, titleStyleIfTrue,
                new com.google.android.libraries.navigation.internal.mu.k_2(titleOtherStyleAttributes));
        // c_2 supplies the title through ah_2.aG, the same call e_2 uses for the subtitle.
        com.google.android.libraries.navigation.internal.mu.w_2 titleText = ah_2.aG(new c_2());
        com.google.android.libraries.navigation.internal.mu.w_2 titleDescription = ah_2.w(new d_2());
        // This one boxed 5 goes to ah_2.aI for both the title and the subtitle.
        Integer alignment = 5;
        com.google.android.libraries.navigation.internal.mu.m_2[] titleAttributes = {titleWidth, titleHeight, titleStyle, titleText, titleDescription,
                ah_2.aI(alignment)};
        com.google.android.libraries.navigation.internal.mu.e_2 title = new com.google.android.libraries.navigation.internal.mu.e_2(titleClass,
                titleAttributes);
        Class<TextView> subtitleClass = TextView.class;
        com.google.android.libraries.navigation.internal.mu.w_2 subtitleWidth = ah_2.ad(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 subtitleHeight = ah_2.Q(wrapContent);
        com.google.android.libraries.navigation.internal.mu.m_2[] subtitleStyleAttributes = {ah_2.aJ(i_2.b),
                ah_2.aL(com.google.android.libraries.navigation.internal.y.b_2.e())};
        com.google.android.libraries.navigation.internal.mu.k_2 subtitleStyle = new com.google.android.libraries.navigation.internal.mu.k_2(subtitleStyleAttributes);
        com.google.android.libraries.navigation.internal.mu.w_2 subtitleText = ah_2.aG(new e_2());
        com.google.android.libraries.navigation.internal.mu.w_2 subtitleAlignment = ah_2.aI(alignment);
        // This is a second e_2 instance, separate from the one given to ah_2.aG above. It is
        // wrapped in cg_2 for ah_2.D, so the subtitle's getter feeds two attributes.
        e_2 subtitleTextGetter = new e_2();
        com.google.android.libraries.navigation.internal.mu.m_2[] subtitleAttributes = {subtitleWidth, subtitleHeight, subtitleStyle, subtitleText, subtitleAlignment,
                ah_2.D(new cg_2(subtitleTextGetter))};
        com.google.android.libraries.navigation.internal.mu.e_2 subtitle = new com.google.android.libraries.navigation.internal.mu.e_2(subtitleClass,
                subtitleAttributes);
        Class<LinearLayout> footerClass = LinearLayout.class;
        // The footer's last attribute comes from e(), which is not defined in this class and is
        // evaluated each time d runs.
        com.google.android.libraries.navigation.internal.mu.m_2[] footerAttributes = {ah_2.Q(wrapContent), ah_2.al(vertical),
                ah_2.ae(e())};
        com.google.android.libraries.navigation.internal.mu.m_2[] columnAttributes = {columnWeight, columnWidth, columnHeight, columnOrientation, title, subtitle,
                new com.google.android.libraries.navigation.internal.mu.e_2(footerClass, footerAttributes)};
        // m_2.e follows the column node as the row's final element.
        com.google.android.libraries.navigation.internal.mu.m_2[] rowAttributes = {rowLayoutRule, rowWidth, rowHeight, rowPaddingTop, rowPaddingBottom, rowPaddingStart, rowPaddingEnd,
                rowOrientation, rowGravity, new com.google.android.libraries.navigation.internal.mu.e_2(columnClass, columnAttributes),
                com.google.android.libraries.navigation.internal.mu.m_2.e};
        // Six bound attributes precede the two children, frame first and then row. f_2, g_2, h_2
        // and j_2 are created anew on every call.
        com.google.android.libraries.navigation.internal.mu.m_2[] rootAttributes = {rootWidth, rootBoundProperty, rootListBinding, actionBinding, callbackBinding, rootStateBinding, frame,
                new com.google.android.libraries.navigation.internal.mu.e_2(rowClass, rowAttributes)};
        return new com.google.android.libraries.navigation.internal.mu.e_2(rootClass, rootAttributes);
    }

    @Override
    protected final void m(int position, cs_2 eventContext, bs_2 uiBinder) {
        // The cast requires the event context to be a ut.b_2; any other type throws
        // ClassCastException before anything is bound.
        com.google.android.libraries.navigation.internal.ut.b_2 item = (com.google.android.libraries.navigation.internal.ut.b_2) eventContext;
        // n() is called for its effect only; its result is not kept.
        item.n();
        // The item's l() value goes to uiBinder together with a fresh bk.c_2 built with false.
        uiBinder.c(new com.google.android.libraries.navigation.internal.bk.c_2(false), item.l());
    }
}
