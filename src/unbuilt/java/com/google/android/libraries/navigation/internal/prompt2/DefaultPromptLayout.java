/*
 * Describes, as a fresh tree of nested node objects, the Android views for a card-style prompt,
 * and hands the tree to the base class n_2 from a(). Each node pairs a view class with an array of
 * attributes, and child nodes sit inside that same array, so the method builds leaves first and
 * wraps them outward. The root frame holds a frame with an image behind a content frame. The
 * content frame holds an overlay frame, a loading frame with a progress bar, and a vertical
 * column. That column holds an icon-and-text frame and a trailing row. The shared static switches
 * g and h pick between two attribute groups when the tree is used, and c() returns a fixed static
 * value.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.cg_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.da_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.views2.r_2;
import com.google.android.libraries.navigation.internal.views2.w_2;
import com.google.android.libraries.navigation.internal.views2.y_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.x_2;

/**
 * Holds no instance fields, so every call to a() builds an independent tree from the same static
 * inputs.
 */
public final class DefaultPromptLayout extends n_2<com.google.android.libraries.navigation.internal.um.c_2>
        implements com.google.android.libraries.navigation.internal.xy.e_2 {
   /**
    * Created once when the class loads and keyed by the class's own name. c() returns this same
    * instance on every call.
    */
   private static final com.google.android.libraries.navigation.internal.ws.b_2 i = com.google.android.libraries.navigation.internal.ws.b_2.d("DefaultPromptLayout");
   /**
    * Both switches are static and public, so every layout instance and any outside caller read the
    * same two objects. In a(), g selects the shadow container's padding and h selects the
    * icon-and-text frame's width and weight.
    */
   public static final dd_2 g = da_2.b(new bg_2());
   public static final dd_2 h = da_2.b(new bp_2());

   @Override
   protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
      // -1 and -2 are the values of Android's MATCH_PARENT and WRAP_CONTENT layout constants. The
      // two boxed values are reused for widths and heights all through the tree.
      Integer matchParent = -1;
      w_2 rootWidth = ah_2.ad(matchParent);
      Integer wrapContent = -2;
      w_2 rootHeight = ah_2.Q(wrapContent);
      // Only this width is computed by a separate object. The height wraps its content like most
      // containers here.
      w_2 shadowContainerWidth = ah_2.ab(new bj_2());
      w_2 shadowContainerHeight = ah_2.Q(wrapContent);

      // Picks one of two padding groups depending on the condition in g.
      dd_2 paddingSwitch = DefaultPromptLayout.g;
      // Both groups set the same two attributes (at and ar), so flipping g changes only the
      // values, 8 and 8 versus 0 and 0, and never which attributes are present.
      m_2[] widePadding = {ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(8)),
              ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(8))};
      com.google.android.libraries.navigation.internal.mu.k_2 widePaddingGroup = new com.google.android.libraries.navigation.internal.mu.k_2(widePadding);
      m_2[] noPadding = {ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(0)),
              ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(0))};
      // ch_2.a takes the switch followed by the two alternative groups, in that order. Swapping
      // the group arguments would swap which padding each state of g produces.
      com.google.android.libraries.navigation.internal.mu.k_2 shadowContainerPadding = ch_2.a(paddingSwitch, widePaddingGroup,
              new com.google.android.libraries.navigation.internal.mu.k_2(noPadding));

      // This image is placed in the shadow container's array ahead of the content frame, so it is
      // the first child of that frame. It fills the width, wraps the height and uses the resource
      // ed.c_2.w.
      Class<ImageView> shadowClass = ImageView.class;
      m_2[] shadowAttributes = {ah_2.ad(matchParent),
              ah_2.Q(wrapContent),
              ah_2.aE(com.google.android.libraries.navigation.internal.ed.c_2.w)};
      com.google.android.libraries.navigation.internal.mu.g_2 shadowView = new com.google.android.libraries.navigation.internal.mu.e_2(shadowClass,
              shadowAttributes);
      // Attaches one more attribute through f after construction, driven by the bk_2 object. The
      // other nodes receive their later additions through e.
      shadowView.f(ah_2.D(da_2.b(new bk_2())));

      // The single Boolean.FALSE is shared by every clipToPadding and clipChildren pair in the
      // tree. Each frame and row sets both to false, so shadows and children that extend past a
      // view's bounds are drawn rather than cut off.
      Boolean falseValue = Boolean.FALSE;
      w_2 shadowContainerClipToPadding = ah_2.u(falseValue);
      w_2 shadowContainerClipChildren = ah_2.s(falseValue);
      w_2 contentWidth = ah_2.ad(matchParent);
      w_2 contentHeight = ah_2.Q(wrapContent);
      w_2 contentClipToPadding = ah_2.u(falseValue);
      w_2 contentClipChildren = ah_2.s(falseValue);
      // Passed through aI to all three labels, so changing it changes the primary, secondary and
      // squeezed text together.
      Integer textAlignmentValue = 5;
      w_2 contentMarginTop = ah_2.Y(com.google.android.libraries.navigation.internal.mz.a_2.f(5));
      // Besides its own callback and clickable flag, the content frame gets a top margin of f(5)
      // and wraps its height.
      w_2 contentCallback = ah_2.ak(new bl_2());
      Boolean trueValue = Boolean.TRUE;
      w_2 contentClickable = ah_2.r(trueValue);

      Class<FrameLayout> overlayFrameClass = FrameLayout.class;
      // The overlay frame's bk_2 attribute is driven by this object. The same frame also sets both
      // clip flags to false and takes an ah_2.c attribute built from ad_2 and bn_2.
      bm_2 overlayBinding = new bm_2();
      m_2[] overlayFrameAttributes = {com.google.android.libraries.navigation.internal.mp.bk_2.a(new cg_2(overlayBinding)),
              ah_2.u(falseValue),
              ah_2.s(falseValue),
              ah_2.c(new ad_2(), new bn_2())};
      com.google.android.libraries.navigation.internal.mu.e_2 overlayFrame = new com.google.android.libraries.navigation.internal.mu.e_2(overlayFrameClass,
              overlayFrameAttributes);

      Class<FrameLayout> loadingFrameClass = FrameLayout.class;
      // The loading frame gets a fixed height of f(137), whereas the prompt column below uses a
      // minimum height and wraps its content.
      w_2 loadingHeight = ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(137));
      x_2 loadingPrimaryColor = com.google.android.libraries.navigation.internal.y.a_2.q();
      x_2 loadingAlternateColor = com.google.android.libraries.navigation.internal.y.a_2.a();
      // Built the same way as the prompt column's background, from the q() and a() colours wrapped
      // by n_2.i, and with the same elevation and n_2 shadow attributes.
      w_2 loadingBackground = ah_2.m(n_2.i(new com.google.android.libraries.navigation.internal.aj.a_2(loadingPrimaryColor,
              loadingAlternateColor)));
      // Shared by the loading frame and the prompt column, so both sit at the same elevation.
      ap_2 elevationValue = com.google.android.libraries.navigation.internal.uu.a_2.a;
      w_2 loadingElevation = ah_2.y(elevationValue);
      m_2 loadingAmbientShadow = n_2.d();
      m_2 loadingSpotShadow = n_2.h();
      w_2 loadingClickable = ah_2.r(trueValue);
      w_2 loadingClipToPadding = ah_2.u(falseValue);
      w_2 loadingClipChildren = ah_2.s(falseValue);
      Class<ProgressBar> progressBarClass = ProgressBar.class;
      // The progress bar comes last in the loading frame's array, after the frame's own
      // attributes, and is that frame's only child.
      m_2[] progressBarAttributes = {ah_2.N(17),
              com.google.android.libraries.navigation.internal.ac.c_2.a()};
      m_2[] loadingFrameAttributes = {loadingHeight, loadingBackground, loadingElevation, loadingAmbientShadow, loadingSpotShadow,
              loadingClickable, loadingClipToPadding, loadingClipChildren,
              new com.google.android.libraries.navigation.internal.mu.e_2(progressBarClass, progressBarAttributes)};
      com.google.android.libraries.navigation.internal.mu.g_2 loadingFrame = new com.google.android.libraries.navigation.internal.mu.e_2(loadingFrameClass,
              loadingFrameAttributes);
      // Appends one more attribute, built by bk_2.b from bo_2, after the loading frame node
      // already exists.
      loadingFrame.e(com.google.android.libraries.navigation.internal.mp.bk_2.b(new bo_2()));

      w_2 promptId = ah_2.G(com.google.android.libraries.navigation.internal.ed.d_2.o);
      w_2 promptWidth = ah_2.ad(matchParent);
      w_2 promptHeight = ah_2.Q(wrapContent);
      // Visibility comes from the base class's static n_2.b rather than from an object created in
      // this method.
      w_2 promptVisibility = ah_2.D(n_2.b);
      bq_2 orientationBinding = new bq_2();
      // Orientation is bound through ch_2.d under the ORIENTATION key, using the value from bq_2,
      // not a fixed number like the other rows.
      w_2 promptOrientation = ch_2.d(com.google.android.libraries.navigation.internal.mp.e_2.ORIENTATION,
              orientationBinding);
      // Start, end and bottom padding each come from their own object. No top padding is set on
      // the prompt column.
      w_2 promptPaddingStart = ah_2.as(new br());
      w_2 promptPaddingEnd = ah_2.aq(new bs_2());
      w_2 promptPaddingBottom = ah_2.ao(new bt_2());
      w_2 promptAction = com.google.android.libraries.navigation.internal.ah.b_2.b(new bu_2());
      w_2 promptMinHeight = ah_2.ah(com.google.android.libraries.navigation.internal.mz.j_2.l(com.google.android.libraries.navigation.internal.ed.b_2.a));
      x_2 promptPrimaryColor = com.google.android.libraries.navigation.internal.y.a_2.q();
      x_2 promptAlternateColor = com.google.android.libraries.navigation.internal.y.a_2.a();
      w_2 promptBackground = ah_2.m(n_2.i(new com.google.android.libraries.navigation.internal.aj.a_2(promptPrimaryColor,
              promptAlternateColor)));
      w_2 promptElevation = ah_2.y(elevationValue);
      m_2 promptAmbientShadow = n_2.d();
      m_2 promptSpotShadow = n_2.h();
      w_2 promptFocusable = ah_2.C(trueValue);
      w_2 promptClipToPadding = ah_2.u(falseValue);
      w_2 promptClipChildren = ah_2.s(falseValue);

      w_2 iconAndTextId = ah_2.G(com.google.android.libraries.navigation.internal.ed.d_2.q);
      w_2 iconAndTextHeight = ah_2.Q(wrapContent);
      // 16 is the value of Android's Gravity.CENTER_VERTICAL. The trailing row reuses it for its
      // own gravity.
      Integer centerVertical = 16;
      w_2 iconAndTextGravity = ah_2.N(centerVertical);
      w_2 iconAndTextMarginTop = ah_2.Y(com.google.android.libraries.navigation.internal.mz.a_2.f(8));
      w_2 iconAndTextMarginBottom = ah_2.S(com.google.android.libraries.navigation.internal.mz.a_2.f(8));

      // Picks one of two width/weight groups depending on the condition in h.
      dd_2 weightSwitch = DefaultPromptLayout.h;
      // The first group sets a width of zero with weight 1.0, the usual way a LinearLayout child
      // takes the space its siblings leave. The second group sets match-parent width with weight
      // 0. As with g, both groups set the same two attributes.
      m_2[] weightedWidth = {ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(0)),
              ah_2.aa(1.0F)};
      com.google.android.libraries.navigation.internal.mu.k_2 weightedWidthGroup = new com.google.android.libraries.navigation.internal.mu.k_2(weightedWidth);
      m_2[] fullWidth = {ah_2.ad(matchParent),
              ah_2.aa(0.0F)};
      com.google.android.libraries.navigation.internal.mu.k_2 iconAndTextSizing = ch_2.a(weightSwitch, weightedWidthGroup,
              new com.google.android.libraries.navigation.internal.mu.k_2(fullWidth));
      w_2 iconAndTextDescription = ah_2.w(new bv_2());

      Class<ImageView> iconClass = ImageView.class;
      // The bk_2 attribute uses this instance, while aC receives a separate new i_2, so the two
      // attributes never share one object.
      i_2 iconBinding = new i_2();
      m_2[] iconAttributes = {com.google.android.libraries.navigation.internal.mp.bk_2.a(new cg_2(iconBinding)),
              ah_2.ab(new j_2()),
              ah_2.O(new k_2()),
              ah_2.W(com.google.android.libraries.navigation.internal.y.c_2.e()),
              ah_2.aC(new i_2())};
      com.google.android.libraries.navigation.internal.mu.g_2 iconView = new com.google.android.libraries.navigation.internal.mu.e_2(iconClass,
              iconAttributes);
      // Adds a gravity through N to the icon node after it is built.
      iconView.e(ah_2.N(8388659));

      w_2 textColumnHeight = ah_2.Q(wrapContent);
      w_2 textColumnMarginEnd = ah_2.U(com.google.android.libraries.navigation.internal.y.c_2.e());
      // The same value 1 sets the orientation of the text column and of the inner row, and through
      // ag it also sets the secondary label's limit. By comparison, the primary label's limit is 4
      // and the squeezed label's is 2. Editing this variable changes all three uses at once.
      Integer vertical = 1;
      w_2 textColumnOrientation = ah_2.al(vertical);

      Class<TextView> primaryTextClass = TextView.class;
      w_2 primaryTextHeight = ah_2.Q(wrapContent);
      w_2 primaryTextAppearance = ah_2.aJ(com.google.android.libraries.navigation.internal.ed.i_2.f);
      w_2 primaryTextColor = ah_2.aL(com.google.android.libraries.navigation.internal.y.b_2.g());
      // The primary label stops at 4 lines and is shortened at the END position. It also passes
      // false to J and takes its aG attribute from d_2.
      w_2 primaryTextMaxLines = ah_2.ag(4);
      TextUtils.TruncateAt ellipsizeAt = TextUtils.TruncateAt.END;
      m_2[] primaryTextAttributes = {primaryTextHeight, primaryTextAppearance, primaryTextColor, primaryTextMaxLines,
              ah_2.z(ellipsizeAt),
              ah_2.J(falseValue),
              ah_2.aG(new d_2()),
              ah_2.aI(textAlignmentValue)};
      com.google.android.libraries.navigation.internal.mu.e_2 primaryTextView = new com.google.android.libraries.navigation.internal.mu.e_2(primaryTextClass,
              primaryTextAttributes);

      Class<TextView> secondaryTextClass = TextView.class;
      // The secondary label's visibility comes from this g_2 through bk_2 and cg_2. Its aG
      // attribute gets a separate new g_2.
      g_2 secondaryTextBinding = new g_2();
      y_2 secondaryTextVisibility = com.google.android.libraries.navigation.internal.mp.bk_2.a(new cg_2(secondaryTextBinding));
      w_2 secondaryTextMarginTop = ah_2.Y(com.google.android.libraries.navigation.internal.mz.a_2.f(6));
      f_2 secondaryTextCondition = new f_2();
      w_2 secondaryTextAlternateStyle = com.google.android.libraries.navigation.internal.y.e_2.h();
      int secondaryAppearance = com.google.android.libraries.navigation.internal.ed.i_2.e;
      w_2 secondaryTextAppearance = ah_2.aJ(secondaryAppearance);
      // The r_2 entry pairs the f_2 condition with two style choices, the e_2.h() style and the
      // i_2.e text appearance. The squeezed label builds the same trio from its own new instances.
      m_2[] secondaryTextAttributes = {secondaryTextVisibility, secondaryTextMarginTop,
              new r_2(secondaryTextCondition, secondaryTextAlternateStyle, secondaryTextAppearance),
              ah_2.aL(com.google.android.libraries.navigation.internal.y.b_2.e()),
              ah_2.aN(com.google.android.libraries.navigation.internal.mz.a_2.h(18)),
              ah_2.ag(vertical),
              ah_2.z(ellipsizeAt),
              ah_2.J(falseValue),
              ah_2.aG(new g_2()),
              ah_2.aI(textAlignmentValue)};
      com.google.android.libraries.navigation.internal.mu.e_2 secondaryTextView = new com.google.android.libraries.navigation.internal.mu.e_2(secondaryTextClass,
              secondaryTextAttributes);

      // Like the secondary label, the squeezed label has its own visibility binding (e_2), a top
      // margin of f(6), colour b_2.e() and size h(18). It differs in its view class, its scale
      // setting and its limit of 2.
      e_2 squeezedTextBinding = new e_2();
      y_2 squeezedTextVisibility = com.google.android.libraries.navigation.internal.mp.bk_2.a(new cg_2(squeezedTextBinding));
      w_2 squeezedTextMarginTop = ah_2.Y(com.google.android.libraries.navigation.internal.mz.a_2.f(6));
      f_2 squeezedTextCondition = new f_2();
      w_2 squeezedTextAlternateStyle = com.google.android.libraries.navigation.internal.y.e_2.h();
      w_2 squeezedTextAppearance = ah_2.aJ(secondaryAppearance);
      r_2 squeezedTextStyle = new r_2(squeezedTextCondition,
              squeezedTextAlternateStyle, squeezedTextAppearance);
      w_2 squeezedTextColor = ah_2.aL(com.google.android.libraries.navigation.internal.y.b_2.e());
      // Paired with the MIN_SCALE_X key through ch_2.e. The label also passes h(18) through
      // SqueezedLabelView.f in addition to the aN size.
      Float minScaleX = 0.5F;
      int squeezedLabelStyle = SqueezedLabelView.L1;
      Class<SqueezedLabelView> squeezedTextClass = SqueezedLabelView.class;
      m_2[] squeezedTextAttributes = {squeezedTextVisibility, squeezedTextMarginTop, squeezedTextStyle, squeezedTextColor,
              ch_2.e(com.google.android.libraries.navigation.internal.ah.c_2.MIN_SCALE_X, minScaleX),
              SqueezedLabelView.f(com.google.android.libraries.navigation.internal.mz.a_2.h(18)),
              ah_2.aN(com.google.android.libraries.navigation.internal.mz.a_2.h(18)),
              ah_2.ag(2),
              ah_2.z(ellipsizeAt),
              ah_2.J(falseValue),
              ah_2.aG(new e_2()),
              ah_2.aI(textAlignmentValue)};
      com.google.android.libraries.navigation.internal.mu.g_2 squeezedTextView = new com.google.android.libraries.navigation.internal.mu.e_2(squeezedTextClass,
              squeezedTextAttributes);
      // Adds a D attribute from a_2 to the squeezed label after construction.
      squeezedTextView.e(ah_2.D(new a_2()));

      Class<LinearLayout> innerRowClass = LinearLayout.class;
      Class<LinearLayout> textColumnClass = LinearLayout.class;
      w_2 innerRowOrientation = ah_2.al(vertical);
      h_2 innerRowBinding = new h_2();
      // The inner row is vertical and is bound through h_2. Its ae attribute wraps this layout
      // with the argument 1, while the trailing row uses the same constructor with 0.
      m_2[] innerRowAttributes = {innerRowOrientation,
              com.google.android.libraries.navigation.internal.mp.bk_2.a(new cg_2(innerRowBinding)),
              ah_2.ae(new com.google.android.libraries.navigation.internal.mp.br(this,
              1))};
      // The text column's children are stacked in array order: primary label, secondary label,
      // squeezed label, then the inner row.
      m_2[] textColumnAttributes = {textColumnHeight, textColumnMarginEnd, textColumnOrientation, primaryTextView,
              secondaryTextView, squeezedTextView,
              new com.google.android.libraries.navigation.internal.mu.e_2(innerRowClass, innerRowAttributes)};
      com.google.android.libraries.navigation.internal.mu.g_2 textColumn = new com.google.android.libraries.navigation.internal.mu.e_2(textColumnClass,
              textColumnAttributes);
      // Adds four more attributes after construction: one from bw_2, a top margin of f(4),
      // wrap-content height and match-parent width.
      textColumn.e(ah_2.V(new bw_2()),
              ah_2.Y(com.google.android.libraries.navigation.internal.mz.a_2.f(4)),
              ah_2.Q(wrapContent),
              ah_2.ad(matchParent));

      Class<FrameLayout> iconAndTextClass = FrameLayout.class;
      // The icon comes before the text column in this frame. The frame also carries the id,
      // centre-vertical gravity, 8-unit top and bottom margins, the h-selected sizing group and a
      // content description from bv_2.
      m_2[] iconAndTextAttributes = {iconAndTextId, iconAndTextHeight, iconAndTextGravity, iconAndTextMarginTop,
              iconAndTextMarginBottom, iconAndTextSizing, iconAndTextDescription, iconView, textColumn};
      com.google.android.libraries.navigation.internal.mu.e_2 iconAndTextFrame = new com.google.android.libraries.navigation.internal.mu.e_2(iconAndTextClass,
              iconAndTextAttributes);

      Class<LinearLayout> trailingRowClass = LinearLayout.class;
      // 0 is Android's LinearLayout.HORIZONTAL, so unlike the text column this row lays its
      // children side by side. The row's sizing is added afterwards.
      m_2[] trailingRowAttributes = {ah_2.s(falseValue),
              ah_2.al(0),
              ah_2.ae(new com.google.android.libraries.navigation.internal.mp.br(this,
              0))};
      com.google.android.libraries.navigation.internal.mu.g_2 trailingRow = new com.google.android.libraries.navigation.internal.mu.e_2(trailingRowClass,
              trailingRowAttributes);
      w_2 trailingRowWidth = ah_2.ab(new bx_2());
      w_2 trailingRowMarginStart = ah_2.X(new bh_2());
      w_2 trailingRowMarginBottom = ah_2.S(com.google.android.libraries.navigation.internal.y.c_2.e());
      w_2 trailingRowHeight = ah_2.Q(wrapContent);
      bi_2 trailingRowBinding = new bi_2();
      // Width from bx_2, start margin from bh_2, bottom margin from c_2.e(), wrap-content height,
      // visibility driven by bi_2 and centre-vertical gravity complete the trailing row.
      trailingRow.e(trailingRowWidth, trailingRowMarginStart, trailingRowMarginBottom, trailingRowHeight,
              ah_2.D(new cg_2(trailingRowBinding)),
              ah_2.N(centerVertical));

      // Nesting from the inside out: prompt column, content frame, shadow container, root frame.
      Class<LinearLayout> promptClass = LinearLayout.class;
      Class<FrameLayout> contentClass = FrameLayout.class;
      Class<FrameLayout> shadowContainerClass = FrameLayout.class;
      Class<FrameLayout> rootClass = FrameLayout.class;
      // Inside the prompt column, the icon-and-text frame comes before the trailing row, after all
      // the column's own attributes.
      m_2[] promptAttributes = {promptId, promptWidth, promptHeight, promptVisibility, promptOrientation,
              promptPaddingStart, promptPaddingEnd, promptPaddingBottom, promptAction, promptMinHeight, promptBackground,
              promptElevation, promptAmbientShadow, promptSpotShadow, promptFocusable, promptClipToPadding,
              promptClipChildren, iconAndTextFrame, trailingRow};
      // The content frame stacks its children in the order overlay, loading frame, prompt column.
      m_2[] contentAttributes = {contentWidth, contentHeight, contentClipToPadding, contentClipChildren, contentMarginTop,
              contentCallback, contentClickable, overlayFrame,
              loadingFrame, new com.google.android.libraries.navigation.internal.mu.e_2(promptClass, promptAttributes)};
      m_2[] shadowContainerAttributes = {shadowContainerWidth, shadowContainerHeight, shadowContainerPadding, shadowView,
              shadowContainerClipToPadding, shadowContainerClipChildren,
              new com.google.android.libraries.navigation.internal.mu.e_2(contentClass, contentAttributes)};
      m_2[] rootAttributes = {rootWidth, rootHeight,
              new com.google.android.libraries.navigation.internal.mu.e_2(shadowContainerClass, shadowContainerAttributes)};
      // Returns only the root node. Each call allocates the whole tree again.
      return new com.google.android.libraries.navigation.internal.mu.e_2(rootClass, rootAttributes);
   }

   @Override
   public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
      // Returns the static value i, created once when the class loaded.
      return i;
   }
}
