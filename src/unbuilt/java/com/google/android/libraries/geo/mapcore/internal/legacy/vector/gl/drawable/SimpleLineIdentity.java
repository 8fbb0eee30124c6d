/*
 * Pairs a non-null label style with an integer rendering type and exposes both through the
 * LineIdentity accessors.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.styling2.LabelStyle;

/**
 * LabelStyle and GL rendering type information.
 */
class SimpleLineIdentity extends LineIdentity {

  public SimpleLineIdentity(LabelStyle style, int type) {
    // Rejected here so that getAttributes never returns null and toString can call style.toString.
    if (style == null) {
      throw new NullPointerException("Null style");
    }
    this.style = style;
    this.type = type;
  }

  public final LabelStyle style;
  public final int type;

  @Override
  public final LabelStyle getAttributes() {
    return style;
  }

  @Override
  public final int getType() {
    return type;
  }

  @Override
  public final String toString() {
      // Only type 1 prints LINE_STROKE; every other value prints AREA_STROKE.
      return "TypedStyle{"
          + "style="
          + style.toString()
          + ", "
          + "type="
          + (type != 1 ? "AREA_STROKE" : "LINE_STROKE")
          + "}";
  }
}
