/*
 * Captures one styled polyline for batching: its segments, an identity key built from its label
 * style and type, its render style, its overlay tag, and the total width its features span.
 * Batching and texture sizing read these values.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.geo.mapcore.renderer.RenderStyle;
import com.google.android.libraries.navigation.internal.messages5.RouteStatus;
import com.google.android.libraries.navigation.internal.styling2.Feature;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.styling2.StyledPolyline;

import java.util.List;

/** A reference to a line to be packaged into a line group. */
public final class LineEntry {
  public final MapCenter[] segments;
  public final LineIdentity key;
  public final RenderStyle style;
  public final float extent;
  public final RouteStatus tag;

  /**
   * Extent is twice the largest half-width plus absolute offset. Example: features (width 4,
   * offset 1) and (width 2, offset -3) give 3 and 4, so the extent is 8.
   */
  public LineEntry(StyledPolyline styledPolyline, LabelStyle labelStyle, RenderStyle style, int type) {
    this.segments = styledPolyline.segments;
    this.key = new CyclicDrawableGroup(labelStyle, type);
    this.style = style;
    Feature[] features = key.getSegments();
    float f = 0.0f;
    for (Feature feature : features) {
      float abs = (feature.width / 2.0f) + Math.abs(feature.offset);
      if (abs > f) {
        f = abs;
      }
    }
    this.extent = f + f;
    this.tag = styledPolyline.overlayInfo;
  }

  public final LabelStyle getAttributes() {
    // Attributes are read through the DrawableGroup view of the key.
    return ((DrawableGroup) key).attributes;
  }

  /**
   * The result is never below 1, so an empty list yields 1.
   */
  public static float maxExtentOf(List<LineEntry> entries) {
    float f = 1.0f;
    for (LineEntry lineEntry : entries) {
      f = Math.max(f, lineEntry.extent);
    }
    return f;
  }
}
