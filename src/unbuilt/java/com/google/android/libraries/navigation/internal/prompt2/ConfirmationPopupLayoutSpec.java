/*
 * Describes a confirmation popup as a tree of mu.e_2 nodes, each pairing an Android view class
 * with an array of attributes and child nodes, and returns that tree from a(). The root
 * FrameLayout holds a LinearLayout container, which holds an ImageView followed by an inner
 * LinearLayout with a title TextView and a subtitle TextView. Many attributes wrap dd_2 providers,
 * so values that depend on the prompt come from those providers' a() methods reading the
 * evaluation context. c() exposes the log tag that the static initializer creates once.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.cg_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

/**
 * Layout spec for UI.
 */
public final class ConfirmationPopupLayoutSpec
        extends com.google.android.libraries.navigation.internal.mp.bt_2<com.google.android.libraries.navigation.internal.um.b_2>
        implements com.google.android.libraries.navigation.internal.xy.e_2 {

    /**
     * Set to 0 in the static initializer; DefaultLayoutProvider reads it.
     */
    public static final int TYPE_POPUP;

    /**
     * Built once from the name "ConfirmationPopupLayout" and returned by c().
     */
    private static final com.google.android.libraries.navigation.internal.ws.b_2 LOG_TAG;

    /**
     * One ContentShapeProvider, shared by every instance and every a() call as the frame's
     * background provider.
     */
    private static final dd_2 valueProvider;

    static {
        TYPE_POPUP = 0;
        LOG_TAG = com.google.android.libraries.navigation.internal.ws.b_2.d("ConfirmationPopupLayout");
        valueProvider = new ContentShapeProvider();
    }

    /**
     * Builds the leaf nodes first and nests them upward: icon, title and subtitle, then the
     * content and container layouts, then the frame it returns. Each call builds a new tree with
     * new provider objects, apart from the shared background provider.
     */
    @Override
    protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        Class<ImageView> imageViewClass = ImageView.class;
        Class<FrameLayout> frameLayoutClass = FrameLayout.class;
        // The icon's attributes come from three providers plus ac.c_2.a(). DefaultLayoutProvider
        // and ExtentProvider cast their context to prompts.b_2, so they throw ClassCastException
        // for any other context.
        com.google.android.libraries.navigation.internal.mu.m_2[] iconAttributes = {
                com.google.android.libraries.navigation.internal.mp.ah_2.V(new IconStartProvider()),
                com.google.android.libraries.navigation.internal.mp.ah_2.T(new DefaultLayoutProvider()),
                com.google.android.libraries.navigation.internal.mp.ah_2.aC(new ExtentProvider()),
                com.google.android.libraries.navigation.internal.ac.c_2.a()};
        com.google.android.libraries.navigation.internal.mu.e_2 iconView = new com.google.android.libraries.navigation.internal.mu.e_2(
                imageViewClass, iconAttributes);

        // titleView
        Class<TextView> titleViewClass = TextView.class;
        // The same -2 is used for the width and height of both text views.
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.mu.w_2 titleWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 titleHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent);
        com.google.android.libraries.navigation.internal.mu.w_2 titleTextAppearance = com.google.android.libraries.navigation.internal.mp.ah_2.aJ(
                com.google.android.libraries.navigation.internal.ed.i_2.f);
        // The condition provider is combined into one r_2 with two style attributes, built from
        // TitleStyleProvider and AlternateTitleStyleProvider, and that r_2 goes into the title's
        // attribute array in place of a single style.
        TitleStyleConditionProvider titleStyleCondition = new TitleStyleConditionProvider();
        com.google.android.libraries.navigation.internal.mu.w_2 titleStyle = com.google.android.libraries.navigation.internal.mp.ah_2.aO(
                new TitleStyleProvider());
        com.google.android.libraries.navigation.internal.mu.w_2 alternateTitleStyle = com.google.android.libraries.navigation.internal.mp.ah_2.aO(
                new AlternateTitleStyleProvider());
        com.google.android.libraries.navigation.internal.mu.r_2 conditionalTitleStyle = new com.google.android.libraries.navigation.internal.mu.r_2(
                titleStyleCondition, titleStyle, alternateTitleStyle);
        com.google.android.libraries.navigation.internal.mu.k_2 titleTextOptions = com.google.android.libraries.navigation.internal.y.e_2.a();
        Boolean falseValue = Boolean.FALSE;
        // The title uses text appearance ed.i_2.f, its own TextColorProvider and a
        // TitleTextProvider for ah_2.aG; J receives false for both text views.
        com.google.android.libraries.navigation.internal.mu.m_2[] titleAttributes = {titleWidth, titleHeight, titleTextAppearance,
                conditionalTitleStyle, titleTextOptions,
                com.google.android.libraries.navigation.internal.mp.ah_2.J(falseValue),
                com.google.android.libraries.navigation.internal.mp.ah_2.aK(new TextColorProvider()),
                com.google.android.libraries.navigation.internal.mp.ah_2.aG(new TitleTextProvider())};
        com.google.android.libraries.navigation.internal.mu.e_2 titleView = new com.google.android.libraries.navigation.internal.mu.e_2(
                titleViewClass, titleAttributes);

        // subtitleView
        Class<TextView> subtitleViewClass = TextView.class;
        // This instance is wrapped in cg_2 and passed to bk_2.a; the aG attribute further down
        // gets a second, separate SubtitleTextProvider.
        SubtitleTextProvider subtitleTextProvider = new SubtitleTextProvider();
        // Unlike the title, the subtitle uses text appearance ed.i_2.d, has no conditional style
        // and lists the bk_2 attribute first.
        com.google.android.libraries.navigation.internal.mu.m_2[] subtitleAttributes = {
                com.google.android.libraries.navigation.internal.mp.bk_2.a(new cg_2(subtitleTextProvider)),
                com.google.android.libraries.navigation.internal.mp.ah_2.ad(wrapContent),
                com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent),
                com.google.android.libraries.navigation.internal.mp.ah_2.aJ(com.google.android.libraries.navigation.internal.ed.i_2.d),
                com.google.android.libraries.navigation.internal.y.e_2.a(),
                com.google.android.libraries.navigation.internal.mp.ah_2.J(falseValue),
                com.google.android.libraries.navigation.internal.mp.ah_2.aK(new TextColorProvider()),
                com.google.android.libraries.navigation.internal.mp.ah_2.aG(new SubtitleTextProvider())};
        com.google.android.libraries.navigation.internal.mu.e_2 subtitleView = new com.google.android.libraries.navigation.internal.mu.e_2(
                subtitleViewClass, subtitleAttributes);

        // FrameLayout attributes
        com.google.android.libraries.navigation.internal.mu.w_2 frameId = com.google.android.libraries.navigation.internal.mp.ah_2.G(
                com.google.android.libraries.navigation.internal.ed.d_2.p);
        // The frame's visibility attribute is built from PopupVisibilityProvider and set on the
        // root node of the tree.
        com.google.android.libraries.navigation.internal.mu.w_2 frameVisibility = com.google.android.libraries.navigation.internal.mp.ah_2.E(
                new PopupVisibilityProvider());
        // The frame width, container width and container height use -1, while the frame height is
        // taken from mz.j_2.l(ed.b_2.a).
        Integer matchParent = -1;
        com.google.android.libraries.navigation.internal.mu.w_2 frameWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(matchParent);
        com.google.android.libraries.navigation.internal.mu.w_2 frameHeight = com.google.android.libraries.navigation.internal.mp.ah_2.P(
                com.google.android.libraries.navigation.internal.mz.j_2.l(com.google.android.libraries.navigation.internal.ed.b_2.a));
        com.google.android.libraries.navigation.internal.mu.w_2 frameBackground = com.google.android.libraries.navigation.internal.mp.ah_2.l(
                ConfirmationPopupLayoutSpec.valueProvider);
        com.google.android.libraries.navigation.internal.mu.w_2 frameElevation = com.google.android.libraries.navigation.internal.mp.ah_2.y(
                com.google.android.libraries.navigation.internal.uu.a_2.a);
        // The shadows come from ShadowAttributes and the elevation from uu.a_2.a; both clip flags
        // below are set to false.
        com.google.android.libraries.navigation.internal.mu.m_2 ambientShadow = ShadowAttributes.ambientShadow();
        com.google.android.libraries.navigation.internal.mu.m_2 spotShadow = ShadowAttributes.spotShadow();
        com.google.android.libraries.navigation.internal.mu.w_2 clipToPadding = com.google.android.libraries.navigation.internal.mp.ah_2.u(falseValue);
        com.google.android.libraries.navigation.internal.mu.w_2 clipChildren = com.google.android.libraries.navigation.internal.mp.ah_2.s(falseValue);
        com.google.android.libraries.navigation.internal.mu.w_2 frameAction = com.google.android.libraries.navigation.internal.ah.b_2.b(
                new PopupActionProvider());

        // container
        Class<LinearLayout> containerClass = LinearLayout.class;
        com.google.android.libraries.navigation.internal.mu.w_2 containerWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(matchParent);
        com.google.android.libraries.navigation.internal.mu.w_2 containerHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(matchParent);
        // The container passes 0 to ah_2.al, while the inner content layout passes 1.
        com.google.android.libraries.navigation.internal.mu.w_2 containerOrientation = com.google.android.libraries.navigation.internal.mp.ah_2.al(0);
        Boolean trueValue = Boolean.TRUE;
        // C gets true here and r gets true at the end of the frame attributes; every other Boolean
        // attribute in this tree gets false.
        com.google.android.libraries.navigation.internal.mu.w_2 containerFocusable = com.google.android.libraries.navigation.internal.mp.ah_2.C(trueValue);
        PaddingEndProvider paddingEndProvider = new PaddingEndProvider();
        // Padding end and gravity are bound through ch_2 with their mp.e_2 keys rather than
        // through ah_2 helpers. The gravity provider is a PaddingValueProvider, which returns 16
        // for any prompts.b_2 context.
        com.google.android.libraries.navigation.internal.mu.w_2 containerPaddingEnd = ch_2.c(
                com.google.android.libraries.navigation.internal.mp.e_2.PADDING_END, paddingEndProvider);
        PaddingValueProvider gravityProvider = new PaddingValueProvider();
        com.google.android.libraries.navigation.internal.mu.w_2 containerGravity = ch_2.d(
                com.google.android.libraries.navigation.internal.mp.e_2.GRAVITY, gravityProvider);

        // contentView
        Class<LinearLayout> contentClass = LinearLayout.class;
        com.google.android.libraries.navigation.internal.mu.m_2[] contentAttributes = {
                com.google.android.libraries.navigation.internal.mp.ah_2.al(1), titleView, subtitleView};
        // In the container array the icon node comes before the content node, and both follow the
        // container's own attributes.
        com.google.android.libraries.navigation.internal.mu.m_2[] containerAttributes = {containerWidth, containerHeight,
                containerOrientation, containerFocusable, containerPaddingEnd, containerGravity, iconView,
                new com.google.android.libraries.navigation.internal.mu.e_2(contentClass, contentAttributes)};
        // The container node sits among the frame's attributes, between frameAction and the
        // r(true) attribute.
        com.google.android.libraries.navigation.internal.mu.m_2[] frameAttributes = {frameId, frameVisibility, frameWidth,
                frameHeight, frameBackground, frameElevation, ambientShadow, spotShadow, clipToPadding, clipChildren,
                frameAction, new com.google.android.libraries.navigation.internal.mu.e_2(containerClass, containerAttributes),
                com.google.android.libraries.navigation.internal.mp.ah_2.r(trueValue)};
        return new com.google.android.libraries.navigation.internal.mu.e_2(frameLayoutClass, frameAttributes);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
        return LOG_TAG;
    }
}
