/*
 * Supplies text-related view attributes and font styles as static factories. The static
 * initializer builds the two FontTextStyle fields once from font resources and FontSet typefaces.
 * Each call to the other methods builds its Attribute or AttributeGroup again through
 * ViewProperties, from a fixed text appearance ID or from a color pair taken from ColorPalette or
 * Metrics.
 */
package com.google.android.libraries.navigation.internal.legacy;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.AttributeGroup;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.aj.ColorPair;
import com.google.android.libraries.navigation.internal.resources.Styles;
import com.google.android.libraries.navigation.internal.styling.FontTextStyle;
import com.google.android.libraries.navigation.internal.resource.ThemeTextStyle;
import com.google.android.libraries.navigation.internal.binding.FontSet;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.prilaria.R;

/**
 * Legacy text styles and fonts.
 */
@Deprecated
public final class Icons {

  /**
   * Assigned only in the static initializer below, from the roboto_regular font resource and
   * FontSet.REGULAR.
   */
  public static final ThemeTextStyle ROBOTO_REGULAR;

  public static final ThemeTextStyle SAR_REGULAR;

  static {
    Typeface bold = FontSet.BOLD;
    new FontTextStyle(R.font.roboto_medium, bold);
    Typeface regular = FontSet.REGULAR;
    ROBOTO_REGULAR = new FontTextStyle(R.font.roboto_regular, regular);
    SAR_REGULAR = new FontTextStyle(R.font.sar_regular, regular);
    new FontTextStyle(R.font.sf_pro_display, regular);
  }

  /**
   * maxLines 1, singleLine true and end ellipsizing are returned as one group, so they are always
   * applied together.
   */
  public static AttributeGroup getTruncatedStyle() {
    return new AttributeGroup(new ViewAttribute[] {
        ViewProperties.maxLines(1),
        ViewProperties.singleLine(Boolean.TRUE),
        ViewProperties.ellipsize(TextUtils.TruncateAt.END)});
  }

  /**
   * Each numbered method passes the number in its name straight to ViewProperties.textAppearance;
   * nothing else varies between them.
   */
  public static Attribute textAppearance2131755583() {
    return ViewProperties.textAppearance(2131755583);
  }

  public static Attribute textAppearance2131755584() {
    return ViewProperties.textAppearance(2131755584);
  }

  public static Attribute textAppearance2131755585() {
    return ViewProperties.textAppearance(2131755585);
  }

  public static Attribute textAppearance2131755586() {
    return ViewProperties.textAppearance(2131755586);
  }

  /**
   * Sets only a text color, the grey800 and grey200 pair from Metrics; no typeface or weight is
   * set here.
   */
  public static Attribute getBoldStyle() {
    return ViewProperties.textColor(Metrics.grey800AndGrey200());
  }

  public static Attribute textAppearance2131755598() {
    return ViewProperties.textAppearance(2131755598);
  }

  public static Attribute textAppearance2131755600() {
    return ViewProperties.textAppearance(2131755600);
  }

  public static Attribute getHeadlineStyle() {
    return ViewProperties.textAppearance(Styles.mod_text_appearance_headline7);
  }

  /**
   * Builds the same grey650 and grey500 pair that Metrics.grey650AndGrey500 returns, but inline.
   */
  public static Attribute getTitleBlockStyle() {
    return ViewProperties.textColor(new ColorPair(ColorPalette.grey650(), ColorPalette.grey500()));
  }

  /**
   * The same colors, in the same order, as Metrics.grey900AndWhite.
   */
  public static Attribute getSubtitleBlockStyle() {
    return ViewProperties.textColor(new ColorPair(ColorPalette.grey900(), ColorPalette.white()));
  }

  public static Attribute textAppearance2131755607() {
    return ViewProperties.textAppearance(2131755607);
  }

  public static Attribute textAppearance2131755609() {
    return ViewProperties.textAppearance(2131755609);
  }

  public static Attribute textAppearance2131755610() {
    return ViewProperties.textAppearance(2131755610);
  }
}
