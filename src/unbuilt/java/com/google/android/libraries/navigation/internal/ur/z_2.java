/*
 * Supplies a view binding for a header row that shows a maneuver image beside a column of text.
 * m() turns the bound header step into a card layout plus the card item's l() list, and hands both
 * to the sink. a() builds a new view tree on each call as nested e_2 elements. Each e_2 holds a
 * view class and an m_2 array that mixes property bindings with child elements. c() returns the
 * identifier created in the static block, and the static c text binding is built once and shared
 * by every tree a() returns.
 */
package com.google.android.libraries.navigation.internal.ur;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.geo.navcore.ui.header.views.ManeuverImageView;
import com.google.android.libraries.navigation.internal.ed.i_2;
import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.bs_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.cg_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.da_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class z_2 extends bt_2<com.google.android.libraries.navigation.internal.ud.a_2>
      implements com.google.android.libraries.navigation.internal.xy.e_2 {
   public static final int a;
   private static final com.google.android.libraries.navigation.internal.ws.b_2 b;
   private static final dd_2 c;

   @Override
   protected final void m(int position, cs_2 context, bs_2 sink) {
      // The context is cast without a check, so a binding context of any other type fails here
      // with a ClassCastException.
      com.google.android.libraries.navigation.internal.ud.a_2 headerStep = (com.google.android.libraries.navigation.internal.ud.a_2) context;
      com.google.android.libraries.navigation.internal.bk.c_2 cardLayout = new com.google.android.libraries.navigation.internal.bk.c_2(false);
      com.google.android.libraries.navigation.internal.ut.b_2 cardItem = headerStep.n();
      // The card item is passed to as_2.q before any of its members are read.
      as_2.q(cardItem);
      // In b_2, one implementation of the card item, l() returns the step's transit-line list, so
      // the sink receives that list together with the new card layout.
      sink.c(cardLayout, cardItem.l());
   }

   @Override
   public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
      // Every instance returns the same static identifier, built from "NavFirstStepLayout" when
      // the class is initialized.
      return b;
   }

   @Override
   protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
      // The root is a LinearLayout whose children come in array order, the maneuver frame and then
      // the text column, so the image sits first.
      Class<LinearLayout> rootClass = LinearLayout.class;
      // -1 and -2 are Android's layout-param values for match parent and wrap content; both are
      // reused below for widths and heights.
      Integer matchParent = -1;
      com.google.android.libraries.navigation.internal.mu.w_2 rootWidth = ah_2.ad(matchParent);
      Integer wrapContent = -2;
      com.google.android.libraries.navigation.internal.mu.w_2 rootHeight = ah_2.Q(wrapContent);
      // Orientation 0 places the root's children side by side, while the column below passes 1 to
      // stack its children.
      com.google.android.libraries.navigation.internal.mu.w_2 rootOrientation = ah_2.al(0);
      com.google.android.libraries.navigation.internal.mu.w_2 rootGravity = ah_2.F(8388627);
      com.google.android.libraries.navigation.internal.mu.w_2 rootPaddingTop = ah_2.av(com.google.android.libraries.navigation.internal.mz.a_2.f(16));
      com.google.android.libraries.navigation.internal.mu.w_2 rootPaddingBottom = ah_2.ap(com.google.android.libraries.navigation.internal.mz.a_2.f(16));
      com.google.android.libraries.navigation.internal.mu.w_2 rootBackground = ah_2.m(com.google.android.libraries.navigation.internal.y.d_2.a());
      // Click handling takes two attributes: rootOnClick wraps a new r_2 through ci.d_2.a, and
      // rootClickable takes a new u_2, so each call to a() makes fresh instances.
      com.google.android.libraries.navigation.internal.mu.w_2 rootOnClick = ah_2.aj(com.google.android.libraries.navigation.internal.ci.d_2.a(new r_2()));
      com.google.android.libraries.navigation.internal.mu.w_2 rootClickable = ah_2.q(new u_2());
      Class<FrameLayout> frameClass = FrameLayout.class;
      com.google.android.libraries.navigation.internal.mu.w_2 frameHeight = ah_2.Q(wrapContent);
      com.google.android.libraries.navigation.internal.mu.w_2 frameWidth = ah_2.ac(com.google.android.libraries.navigation.internal.y.c_2.d());
      Class<ManeuverImageView> imageClass = ManeuverImageView.class;
      com.google.android.libraries.navigation.internal.mu.k_2 imageStyle = com.google.android.libraries.navigation.internal.ac.c_2.b();
      // The same y.c_2.e() value serves as the image's start margin and as the column's end
      // margin.
      com.google.android.libraries.navigation.internal.mu.w_2 imageMarginStart = ah_2.W(com.google.android.libraries.navigation.internal.y.c_2.e());
      com.google.android.libraries.navigation.internal.mu.w_2 imageManeuver = ManeuverImageView.a(new v_2());
      // The color pair uses the two f.b_2 values that b_2.p chooses between: s for day icons and h
      // for night icons.
      com.google.android.libraries.navigation.internal.aj.a_2 maneuverColors = com.google.android.libraries.navigation.internal.aj.e_2.a(com.google.android.libraries.navigation.internal.f.b_2.s,
            com.google.android.libraries.navigation.internal.f.b_2.h);
      // The image applies its style first, then the margin, maneuver source and color, and finally
      // an ah_2.E binding from a new w_2, the kind the headline uses for visibility.
      com.google.android.libraries.navigation.internal.mu.m_2[] imageAttributes = {imageStyle, imageMarginStart, imageManeuver,
            ch_2.f(com.google.android.libraries.geo.navcore.ui.header.views.b_2.MANEUVER_COLOR, maneuverColors,
            com.google.android.libraries.geo.navcore.ui.header.views.a_2.a), ah_2.E(new w_2())};
      com.google.android.libraries.navigation.internal.mu.m_2[] frameAttributes = {frameHeight, frameWidth,
            new com.google.android.libraries.navigation.internal.mu.e_2(imageClass, imageAttributes)};
      com.google.android.libraries.navigation.internal.mu.e_2 maneuverFrame = new com.google.android.libraries.navigation.internal.mu.e_2(frameClass,
            frameAttributes);
      Class<LinearLayout> columnClass = LinearLayout.class;
      com.google.android.libraries.navigation.internal.mu.w_2 columnWidth = ah_2.ad(matchParent);
      com.google.android.libraries.navigation.internal.mu.w_2 columnMarginEnd = ah_2.U(com.google.android.libraries.navigation.internal.y.c_2.e());
      Integer vertical = 1;
      com.google.android.libraries.navigation.internal.mu.w_2 columnOrientation = ah_2.al(vertical);
      Class<TextView> headlineClass = TextView.class;
      com.google.android.libraries.navigation.internal.mu.w_2 headlineVisibility = ah_2.E(new x_2());
      com.google.android.libraries.navigation.internal.mu.w_2 headlineWidth = ah_2.ad(wrapContent);
      // The headline text uses the static c binding, shared by every tree, whereas title and
      // detail create new text sources on each call.
      com.google.android.libraries.navigation.internal.mu.w_2 headlineText = ah_2.aG(z_2.c);
      Integer textAlignment = 5;
      com.google.android.libraries.navigation.internal.mu.w_2 headlineAlignment = ah_2.aI(textAlignment);
      n_2 headlineCondition = new n_2();
      com.google.android.libraries.navigation.internal.mu.w_2 headlineConditionalAppearance = com.google.android.libraries.navigation.internal.y.e_2.m();
      com.google.android.libraries.navigation.internal.mu.w_2 headlineAppearance = ah_2.aJ(i_2.c);
      // The r_2 entry pairs an n_2 condition with two appearance bindings, y.e_2.m() and i_2.c;
      // detail follows the same pattern with y.e_2.c() and i_2.b, while title has a fixed i_2.f
      // appearance and no condition.
      com.google.android.libraries.navigation.internal.mu.m_2[] headlineAttributes = {headlineVisibility, headlineWidth, headlineText, headlineAlignment,
            new com.google.android.libraries.navigation.internal.mu.r_2(headlineCondition, headlineConditionalAppearance, headlineAppearance), ah_2.aK(new y_2())};
      com.google.android.libraries.navigation.internal.mu.e_2 headline = new com.google.android.libraries.navigation.internal.mu.e_2(headlineClass,
            headlineAttributes);
      Class<TextView> titleClass = TextView.class;
      com.google.android.libraries.navigation.internal.mu.m_2[] titleAttributes = {ah_2.ad(wrapContent), ah_2.aG(new o_2()),
            ah_2.aI(textAlignment), ah_2.aJ(i_2.f), ah_2.aK(new p_2())};
      com.google.android.libraries.navigation.internal.mu.e_2 title = new com.google.android.libraries.navigation.internal.mu.e_2(titleClass,
            titleAttributes);
      Class<TextView> detailClass = TextView.class;
      com.google.android.libraries.navigation.internal.mu.w_2 detailWidth = ah_2.ad(wrapContent);
      com.google.android.libraries.navigation.internal.mu.w_2 detailText = ah_2.aG(new t_2());
      com.google.android.libraries.navigation.internal.mu.w_2 detailAlignment = ah_2.aI(textAlignment);
      n_2 detailCondition = new n_2();
      com.google.android.libraries.navigation.internal.mu.w_2 detailConditionalAppearance = com.google.android.libraries.navigation.internal.y.e_2.c();
      com.google.android.libraries.navigation.internal.mu.w_2 detailAppearance = ah_2.aJ(i_2.b);
      com.google.android.libraries.navigation.internal.mu.r_2 detailStyle = new com.google.android.libraries.navigation.internal.mu.r_2(detailCondition,
            detailConditionalAppearance, detailAppearance);
      com.google.android.libraries.navigation.internal.mu.w_2 detailColor = ah_2.aK(new s_2());
      // A second t_2 instance, separate from the one feeding detailText, is wrapped in cg_2 for
      // the ah_2.D attribute.
      t_2 detailTextSource = new t_2();
      com.google.android.libraries.navigation.internal.mu.m_2[] detailAttributes = {detailWidth, detailText, detailAlignment, detailStyle, detailColor,
            ah_2.D(new cg_2(detailTextSource))};
      com.google.android.libraries.navigation.internal.mu.e_2 detail = new com.google.android.libraries.navigation.internal.mu.e_2(detailClass,
            detailAttributes);
      Class<LinearLayout> listClass = LinearLayout.class;
      // The nested list is the column's last child, below the three text views; its height wraps
      // its content and it stacks vertically.
      com.google.android.libraries.navigation.internal.mu.m_2[] listAttributes = {ah_2.Q(wrapContent), ah_2.al(vertical),
            ah_2.ae(e())};
      // The column's children appear in array order: headline, title, detail, then the nested
      // list.
      com.google.android.libraries.navigation.internal.mu.m_2[] columnAttributes = {columnWidth, columnMarginEnd, columnOrientation, headline, title, detail,
            new com.google.android.libraries.navigation.internal.mu.e_2(listClass, listAttributes)};
      com.google.android.libraries.navigation.internal.mu.m_2[] rootAttributes = {rootWidth, rootHeight, rootOrientation, rootGravity, rootPaddingTop,
            rootPaddingBottom, rootBackground, rootOnClick, rootClickable,
            maneuverFrame, new com.google.android.libraries.navigation.internal.mu.e_2(columnClass, columnAttributes)};
      // The returned tree is new on each call; only the static c binding is shared between trees.
      return new com.google.android.libraries.navigation.internal.mu.e_2(rootClass, rootAttributes);
   }

   static {
      a = 0;
      b = com.google.android.libraries.navigation.internal.ws.b_2.d("NavFirstStepLayout");
      // c is created once during class initialization, which completes before any a() call can
      // read it.
      c = da_2.b(new q_2());
   }
}
