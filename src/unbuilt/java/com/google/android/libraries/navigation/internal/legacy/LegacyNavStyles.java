/*
 * Builds drawable specs through StyleFactory.create from a color pair, an optional second color
 * and a flags constant; nothing is cached, so each getter calls create again.
 */
package com.google.android.libraries.navigation.internal.legacy;

import com.google.android.libraries.navigation.internal.aj.ColorPair;
import com.google.android.libraries.navigation.internal.w.Colors;
import com.google.android.libraries.navigation.internal.styles.StyleFactory;
import com.google.android.libraries.navigation.internal.resource.ColorValue;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

/**
 * Legacy drawable styles.
 */
public final class LegacyNavStyles {

  static {
    StyleFactory.create(Metrics.grey700AndGrey300(), null, StyleFactory.FLAGS_DEFAULT);
  }

  /**
   * Passes a transparent second color where getTitleStyle passes null, and uses FLAGS_DEFAULT.
   */
  public static DrawableSpec getDefaultStyle() {
    return StyleFactory.create(Metrics.grey200AndGrey800(),
        ColorValue.transparent(),
        StyleFactory.FLAGS_DEFAULT);
  }

  /**
   * Takes its two colors straight from Colors rather than from Metrics, and uses FLAGS_PLAIN.
   */
  public static DrawableSpec getTitleStyle() {
    ColorPair pair =
        new ColorPair(DrawableFactory2.fromColor(Colors.GREY800_ALPHA10),
            DrawableFactory2.fromColor(Colors.WHITE_ALPHA10));
    return StyleFactory.create(pair, null, StyleFactory.FLAGS_PLAIN);
  }
}
