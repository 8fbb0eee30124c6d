/*
 * Builds view-tree descriptions for location-sharing cards by pairing a view class with an array
 * of properties in mu.e_2, so no view is inflated here. i assembles a CardView whose
 * RelativeLayout content holds an optional embedded child followed by the icon-and-text row from
 * k. l wraps caller properties in two nested FrameLayouts. k and l each get a fresh binding from h
 * and pass it to ch_2.a together with two alternative property groups. The static sizes are
 * shared: e also feeds au_2, and the static holder b_5 is attached to every row k builds.
 * access$5800 maps a details kind to a pair of icons.
 */
package com.google.android.libraries.navigation.internal.uk;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.apps.gmm.locationsharing.resources.R$drawable;
import com.google.android.libraries.navigation.internal.binding.cc_2;
import com.google.android.libraries.navigation.internal.binding.cg_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.da_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;
import com.google.android.libraries.navigation.internal.um.c$b$a;

/** Abstract base factory for the card layouts. */
public abstract class at_2<T extends c$b> extends com.google.android.libraries.navigation.internal.mp.bt_2<T>
    implements com.google.android.libraries.navigation.internal.xy.e_2 {
  /**
   * Every row from k wraps this one static instance in its own aa_2 property, so all rows point at
   * the same holder object.
   */
  public static final cc_2 b_5 = new cc_2();
  public static final cc_2 c_4 = new cc_2();
  /**
   * Used as the card corner radius in i and as the third argument of the ba_2 that au_2 builds, so
   * changing it changes both.
   */
  public static final com.google.android.libraries.navigation.internal.mz.a_2 e = com.google.android.libraries.navigation.internal.mz.a_2.f(28);
  /**
   * Used for both the width and the height of the icon in every row built by k.
   */
  public static final com.google.android.libraries.navigation.internal.mz.a_2 f = com.google.android.libraries.navigation.internal.mz.a_2.f(32);
  /**
   * Height of the outer frame built by l.
   */
  public static final com.google.android.libraries.navigation.internal.mz.a_2 g = com.google.android.libraries.navigation.internal.mz.a_2.f(56);

  /**
   * Wraps a new ar_2 in a new binding on each call; k and l each call this once per layout they
   * build, so no binding is shared between layouts.
   */
  public static dd_2 h() {
    return da_2.b(new ar_2());
  }

  /** Returns the icon pair for the details' kind, or null when none applies. */
  static com.google.android.libraries.navigation.internal.mz.ah_2 access$5800(c$b details) {
    // A null kind skips the switch and falls through to the null return.
    if (details.k() != null) {
      c$b$a accept = c$b$a.ACCEPT;
      // The switch uses the kind's ordinal position, so reordering the kind's constants silently
      // changes which icon each kind gets; ordinals 7 and 8 and any above 11 reach the default and
      // return null.
      switch (details.k().ordinal()) {
        case 0:
          // Ordinals 0, 1 and 9 take a ready-made pair of two separate resources from aj.e_2.b
          // instead of tinting one icon twice.
          return com.google.android.libraries.navigation.internal.aj.e_2.b(com.google.android.libraries.navigation.internal.f.d_2.f,
              com.google.android.libraries.navigation.internal.f.d_2.g);
        case 1:
          return com.google.android.libraries.navigation.internal.aj.e_2.b(com.google.android.libraries.navigation.internal.f.d_2.h,
              com.google.android.libraries.navigation.internal.f.d_2.i);
        case 2:
          {
            // The remaining cases load one icon twice with two different tints and join the
            // results in aj.b_2; ordinals 2 and 3 use the o and c tints.
            int iconRes = com.google.android.libraries.navigation.internal.f.d_2.q;
            com.google.android.libraries.navigation.internal.mz.ah_2 dayIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(iconRes,
                com.google.android.libraries.navigation.internal.y.a_2.o());
            com.google.android.libraries.navigation.internal.mz.ah_2 nightIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(iconRes,
                com.google.android.libraries.navigation.internal.y.a_2.c());
            return new com.google.android.libraries.navigation.internal.aj.b_2(dayIcon, nightIcon);
          }
        case 3:
          {
            int iconRes = com.google.android.libraries.navigation.internal.fm.a_2.c;
            com.google.android.libraries.navigation.internal.mz.ah_2 dayIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(iconRes,
                com.google.android.libraries.navigation.internal.y.a_2.o());
            com.google.android.libraries.navigation.internal.mz.ah_2 nightIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(iconRes,
                com.google.android.libraries.navigation.internal.y.a_2.c());
            return new com.google.android.libraries.navigation.internal.aj.b_2(dayIcon, nightIcon);
          }
        case 4:
          {
            // Ordinals 4, 5 and 6 use the l and j tints, each with its own icon.
            com.google.android.libraries.navigation.internal.mz.ah_2 dayIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(com.google.android.libraries.navigation.internal.w.b_2.quantum_gm_ic_navigation_black_24,
                com.google.android.libraries.navigation.internal.y.a_2.l());
            com.google.android.libraries.navigation.internal.mz.ah_2 nightIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(com.google.android.libraries.navigation.internal.w.b_2.quantum_gm_ic_navigation_black_24,
                com.google.android.libraries.navigation.internal.y.a_2.j());
            return new com.google.android.libraries.navigation.internal.aj.b_2(dayIcon, nightIcon);
          }
        case 5:
          {
            int iconRes = com.google.android.libraries.navigation.internal.ed.c_2.o;
            com.google.android.libraries.navigation.internal.mz.ah_2 dayIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(iconRes,
                com.google.android.libraries.navigation.internal.y.a_2.l());
            com.google.android.libraries.navigation.internal.mz.ah_2 nightIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(iconRes,
                com.google.android.libraries.navigation.internal.y.a_2.j());
            return new com.google.android.libraries.navigation.internal.aj.b_2(dayIcon, nightIcon);
          }
        case 6:
          {
            int iconRes = com.google.android.libraries.navigation.internal.fm.a_2.b;
            com.google.android.libraries.navigation.internal.mz.ah_2 dayIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(iconRes,
                com.google.android.libraries.navigation.internal.y.a_2.l());
            com.google.android.libraries.navigation.internal.mz.ah_2 nightIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(iconRes,
                com.google.android.libraries.navigation.internal.y.a_2.j());
            return new com.google.android.libraries.navigation.internal.aj.b_2(dayIcon, nightIcon);
          }
        case 9:
          return com.google.android.libraries.navigation.internal.aj.e_2.b(com.google.android.libraries.navigation.internal.ed.c_2.k,
              com.google.android.libraries.navigation.internal.ed.c_2.l);
        case 10:
          {
            // Ordinal 10 reuses the icon of ordinal 6 with the b and q tints instead, so for
            // example a kind at ordinal 6 and one at ordinal 10 differ only in color.
            int iconRes = com.google.android.libraries.navigation.internal.fm.a_2.b;
            com.google.android.libraries.navigation.internal.mz.ah_2 dayIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(iconRes,
                com.google.android.libraries.navigation.internal.y.a_2.b());
            com.google.android.libraries.navigation.internal.mz.ah_2 nightIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(iconRes,
                com.google.android.libraries.navigation.internal.y.a_2.q());
            return new com.google.android.libraries.navigation.internal.aj.b_2(dayIcon, nightIcon);
          }
        case 11:
          {
            // Ordinal 11 tints the person share drawable with a and q, sharing its second tint
            // with ordinal 10.
            com.google.android.libraries.navigation.internal.mz.ah_2 dayIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(R$drawable.ic_person_share_icon,
                com.google.android.libraries.navigation.internal.y.a_2.a());
            com.google.android.libraries.navigation.internal.mz.ah_2 nightIcon = com.google.android.libraries.navigation.internal.mz.j_2.j(R$drawable.ic_person_share_icon,
                com.google.android.libraries.navigation.internal.y.a_2.q());
            return new com.google.android.libraries.navigation.internal.aj.b_2(dayIcon, nightIcon);
          }
        default:
          break;
      }
    }
    // Reached when the kind is null or its ordinal has no case.
    return null;
  }

  /** Builds a row with an icon and a text, tinted with the given color when one is set. */
  public static final com.google.android.libraries.navigation.internal.mu.g_2 k(com.google.android.libraries.navigation.internal.mz.x_2 color,
      dd_2 textBinding, com.google.android.libraries.navigation.internal.mu.m_2... extraProperties) {
    // Row width is taken from an ai_2 binding rather than a fixed size; -1 for the height equals
    // Android's MATCH_PARENT value.
    com.google.android.libraries.navigation.internal.mu.w_2 rowWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ab(new ai_2());
    com.google.android.libraries.navigation.internal.mu.w_2 rowHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(-1);
    dd_2 flagBinding = h();
    com.google.android.libraries.navigation.internal.mu.m_2[] largePaddingProperties = {com.google.android.libraries.navigation.internal.mp.ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(8)),
        com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(8))};
    com.google.android.libraries.navigation.internal.mu.k_2 largePadding = new com.google.android.libraries.navigation.internal.mu.k_2(largePaddingProperties);
    com.google.android.libraries.navigation.internal.mu.m_2[] smallPaddingProperties = {com.google.android.libraries.navigation.internal.mp.ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(6)),
        com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(6))};
    // ch_2.a receives the h() binding with both padding groups, the group of 8 on each side first
    // and the group of 6 on each side second.
    com.google.android.libraries.navigation.internal.mu.k_2 padding = ch_2.a(flagBinding, largePadding,
        new com.google.android.libraries.navigation.internal.mu.k_2(smallPaddingProperties));
    // 17 is the value of Android's Gravity.CENTER.
    com.google.android.libraries.navigation.internal.mu.w_2 centerGravity = com.google.android.libraries.navigation.internal.mp.ah_2.F(17);
    cc_2 sharedHolder = at_2.b_5;
    // The property wraps the shared static b_5, not a copy, so every row built here carries the
    // same holder.
    com.google.android.libraries.navigation.internal.mu.aa_2 holderProperty = new com.google.android.libraries.navigation.internal.mu.aa_2(sharedHolder);
    am_2 iconSource = new am_2();
    // The icon image comes from an am_2 source; a second am_2 feeds the aC property at the end of
    // the icon's property list.
    com.google.android.libraries.navigation.internal.mu.y_2 iconProperty = com.google.android.libraries.navigation.internal.mp.bk_2.a(new cg_2(iconSource));
    com.google.android.libraries.navigation.internal.mz.a_2 iconSize = at_2.f;
    com.google.android.libraries.navigation.internal.mu.w_2 iconWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ac(iconSize);
    com.google.android.libraries.navigation.internal.mu.w_2 iconHeight = com.google.android.libraries.navigation.internal.mp.ah_2.P(iconSize);
    com.google.android.libraries.navigation.internal.mu.w_2 iconStartInset = com.google.android.libraries.navigation.internal.mp.ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(4));
    com.google.android.libraries.navigation.internal.mu.w_2 iconEndInset = com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(8));
    // With a null color both the icon tint and the text color come from aj_2 bindings, and with a
    // color both are fixed to it, so this one argument controls the two views together.
    com.google.android.libraries.navigation.internal.mu.w_2 iconTint = color == null
        ? com.google.android.libraries.navigation.internal.mp.ah_2.aR(new aj_2())
        : com.google.android.libraries.navigation.internal.mp.ah_2.aS(color);
    Class<ImageView> imageViewClass = ImageView.class;
    com.google.android.libraries.navigation.internal.mu.m_2[] iconProperties = {iconProperty, iconWidth, iconHeight, iconStartInset, iconEndInset, iconTint,
        com.google.android.libraries.navigation.internal.mp.ah_2.aC(new am_2())};
    com.google.android.libraries.navigation.internal.mu.e_2 icon = new com.google.android.libraries.navigation.internal.mu.e_2(imageViewClass,
        iconProperties);
    // -2 matches Android's WRAP_CONTENT and is used for both the text width and the text height.
    Integer wrapContent = -2;
    com.google.android.libraries.navigation.internal.mu.w_2 textWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(wrapContent);
    com.google.android.libraries.navigation.internal.mu.w_2 textHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(wrapContent);
    // The maximum text width is a 0.33 fraction built on an ab_2 source and applied through
    // MAX_WIDTH.
    com.google.android.libraries.navigation.internal.mz.ap_2 maxWidthFraction = com.google.android.libraries.navigation.internal.mz.p_2.b(new com.google.android.libraries.navigation.internal.mz.ab_2(),
        0.33F);
    com.google.android.libraries.navigation.internal.mu.w_2 textMaxWidth = ch_2.e(com.google.android.libraries.navigation.internal.mp.e_2.MAX_WIDTH,
        maxWidthFraction);
    com.google.android.libraries.navigation.internal.mu.w_2 textEndInset = com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(4));
    com.google.android.libraries.navigation.internal.mu.k_2 textStyle = com.google.android.libraries.navigation.internal.y.e_2.a();
    com.google.android.libraries.navigation.internal.mu.w_2 textStyleProperty = com.google.android.libraries.navigation.internal.y.e_2.d();
    com.google.android.libraries.navigation.internal.mu.w_2 textSize = com.google.android.libraries.navigation.internal.mp.ah_2.aN(com.google.android.libraries.navigation.internal.mz.a_2.f(18));
    com.google.android.libraries.navigation.internal.mu.w_2 fontPaddingDisabled = com.google.android.libraries.navigation.internal.mp.ah_2.J(Boolean.FALSE);
    com.google.android.libraries.navigation.internal.mu.w_2 textColor = color == null
        ? com.google.android.libraries.navigation.internal.mp.ah_2.aK(new aj_2())
        : com.google.android.libraries.navigation.internal.mp.ah_2.aL(color);
    Class<TextView> textViewClass = TextView.class;
    Class<LinearLayout> linearLayoutClass = LinearLayout.class;
    // The text itself comes from the caller's textBinding, which is the last entry in the text
    // properties.
    com.google.android.libraries.navigation.internal.mu.m_2[] textProperties = {textWidth, textHeight, textMaxWidth, textEndInset, textStyle, textStyleProperty, textSize, fontPaddingDisabled,
        textColor, com.google.android.libraries.navigation.internal.mp.ah_2.aG(textBinding)};
    com.google.android.libraries.navigation.internal.mu.m_2[] rowProperties = {rowWidth, rowHeight, padding, centerGravity, holderProperty, icon,
        new com.google.android.libraries.navigation.internal.mu.e_2(textViewClass, textProperties)};
    com.google.android.libraries.navigation.internal.mu.g_2 row = new com.google.android.libraries.navigation.internal.mu.e_2(linearLayoutClass,
        rowProperties);
    // Extra caller properties are passed to row.e on the finished row rather than being mixed into
    // rowProperties.
    row.e(extraProperties);
    return row;
  }

  /** Wraps a frame layout holding the given properties inside an outer frame layout. */
  static final com.google.android.libraries.navigation.internal.mu.g_2 l(com.google.android.libraries.navigation.internal.mu.m_2... extraProperties) {
    // Outer height is the shared g size.
    com.google.android.libraries.navigation.internal.mu.w_2 outerHeight = com.google.android.libraries.navigation.internal.mp.ah_2.P(g);
    dd_2 flagBinding = h();
    com.google.android.libraries.navigation.internal.mu.m_2[] wrappedWidthProperties = {com.google.android.libraries.navigation.internal.mp.ah_2.ad(-2),
        com.google.android.libraries.navigation.internal.mp.ah_2.aa(0.0F)};
    com.google.android.libraries.navigation.internal.mu.k_2 wrappedWidth = new com.google.android.libraries.navigation.internal.mu.k_2(wrappedWidthProperties);
    com.google.android.libraries.navigation.internal.mu.m_2[] weightedWidthProperties = {com.google.android.libraries.navigation.internal.mp.ah_2.ad(0),
        com.google.android.libraries.navigation.internal.mp.ah_2.aa(1.0F)};
    // ch_2.a receives the h() binding with two width groups: -2 paired with 0.0F first, and 0
    // paired with 1.0F second.
    com.google.android.libraries.navigation.internal.mu.k_2 outerWidth = ch_2.a(flagBinding, wrappedWidth,
        new com.google.android.libraries.navigation.internal.mu.k_2(weightedWidthProperties));
    // The start value comes from an ae binding and the end inset from y.c_2.e(), the same value
    // ax_2 returns when its flag is false.
    com.google.android.libraries.navigation.internal.mu.w_2 startBinding = com.google.android.libraries.navigation.internal.mp.ah_2.as(new ae());
    com.google.android.libraries.navigation.internal.mu.w_2 endInset = com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.y.c_2.e());
    Class<FrameLayout> innerFrameClass = FrameLayout.class;
    Integer matchParent = -1;
    com.google.android.libraries.navigation.internal.mu.w_2 innerWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(matchParent);
    com.google.android.libraries.navigation.internal.mu.w_2 innerHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(matchParent);
    ak_2 clickSource = new ak_2();
    // The inner frame uses -1 on both axes and carries the ak_2 source wrapped in mp.aa_2 plus an
    // al_2 property.
    com.google.android.libraries.navigation.internal.mu.m_2[] innerProperties = {innerWidth, innerHeight,
        com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(clickSource)),
        com.google.android.libraries.navigation.internal.ah.b_2.b(new al_2())};
    com.google.android.libraries.navigation.internal.mu.g_2 inner = new com.google.android.libraries.navigation.internal.mu.e_2(innerFrameClass,
        innerProperties);
    // Caller properties go to the inner frame only; the outer frame's size, width group and insets
    // stay as set here.
    inner.e(extraProperties);
    Class<FrameLayout> outerFrameClass = FrameLayout.class;
    com.google.android.libraries.navigation.internal.mu.m_2[] outerProperties = {outerHeight, outerWidth, startBinding, endInset, inner};
    return new com.google.android.libraries.navigation.internal.mu.e_2(outerFrameClass, outerProperties);
  }

  @Override
  public com.google.android.libraries.navigation.internal.ws.b_2 c() {
    throw null;
  }

  /** Builds a card view holding an optional child layout and an icon and text row. */
  final com.google.android.libraries.navigation.internal.mu.g_2 i(com.google.android.libraries.navigation.internal.mz.x_2 cardColor,
      com.google.android.libraries.navigation.internal.mz.x_2 contentColor,
      com.google.android.libraries.navigation.internal.yg.ao_2 optionalChild) {
    // Card width comes from an as_2 binding and the height is -1; the corner radius reuses the
    // shared e.
    com.google.android.libraries.navigation.internal.mu.w_2 cardWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ab(new as_2());
    Integer matchParent = -1;
    com.google.android.libraries.navigation.internal.mu.w_2 cardHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(matchParent);
    com.google.android.libraries.navigation.internal.mu.w_2 cornerRadius = com.google.android.libraries.navigation.internal.mw.g_2.b(e);
    af_2 elevationSource = new af_2();
    // Elevation is bound through ch_2.d to CARD_ELEVATION with an af_2 source rather than being
    // fixed.
    com.google.android.libraries.navigation.internal.mu.w_2 elevation = ch_2.d(com.google.android.libraries.navigation.internal.mw.b_2.CARD_ELEVATION,
        elevationSource);
    com.google.android.libraries.navigation.internal.mu.w_2 cardBackground = com.google.android.libraries.navigation.internal.mw.g_2.a(cardColor);
    com.google.android.libraries.navigation.internal.mu.w_2 contentWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ab(new ag_2());
    com.google.android.libraries.navigation.internal.mu.w_2 contentHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(matchParent);
    com.google.android.libraries.navigation.internal.mu.m_2 childProperty;
    // optionalChild must be non-null, and when it holds a value that value must be an mp.bt_2, or
    // the cast below throws ClassCastException.
    if (optionalChild.g()) {
      Object child = optionalChild.c();
      ah_2 childBinding = new ah_2();
      com.google.android.libraries.navigation.internal.mu.m_2[] noProperties = new com.google.android.libraries.navigation.internal.mu.m_2[0];
      // The child is embedded through mp.ah_2.c with a new ah_2 from this package and an empty
      // array of extra properties.
      childProperty = com.google.android.libraries.navigation.internal.mp.ah_2.c((com.google.android.libraries.navigation.internal.mp.bt_2) child,
          childBinding, noProperties);
    } else {
      // With no child, m_2.e fills the slot, so contentProperties always has the same four
      // entries.
      childProperty = com.google.android.libraries.navigation.internal.mu.m_2.e;
    }
    Class<RelativeLayout> relativeLayoutClass = RelativeLayout.class;
    Class<CardView> cardViewClass = CardView.class;
    // The row from k takes contentColor and an ap_2 text binding; a null contentColor therefore
    // makes the row use its aj_2 bindings for both icon tint and text color.
    com.google.android.libraries.navigation.internal.mu.m_2[] contentProperties = {contentWidth, contentHeight, childProperty, k(contentColor, new ap_2())};
    com.google.android.libraries.navigation.internal.mu.m_2[] cardProperties = {cardWidth, cardHeight, cornerRadius, elevation, cardBackground,
        new com.google.android.libraries.navigation.internal.mu.e_2(relativeLayoutClass, contentProperties)};
    return new com.google.android.libraries.navigation.internal.mu.e_2(cardViewClass, cardProperties);
  }
}
