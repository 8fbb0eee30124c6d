/*
 * Style for one multi-count identity whose dashed texture repeats along the line and scales with
 * zoom. fromEntry draws the texture for that single identity, sized from the entry's extent and
 * count. It sets the width from the count and the world size at the current zoom. getEntryScale is
 * 0 because there is only one identity. getScale and getOffset widen the texture range and keep it
 * centred.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.renderer.Layer;
import com.google.android.libraries.navigation.internal.maps.EmptyObjectIntMap;
import com.google.android.libraries.navigation.internal.maps.ObjectIntMaps;
import com.google.android.libraries.navigation.internal.maps.SingletonObjectIntMap;
import com.google.android.libraries.navigation.internal.styling2.RenderParams;

/** Style containing a single texture that scales linearly with zoom. */
final class ZoomScaledLineStyle extends LineStyle {
  private final float width;

  public ZoomScaledLineStyle(Layer drawable, float width) {
    super(drawable);
    this.width = width;
  }

  static ZoomScaledLineStyle fromEntry(LineEntry entry, RenderParams renderParams) {
    // The extent is floored at 1 before sizing the texture.
    float max = Math.max(entry.extent, 1.0f);
    LineIdentity lineIdentity = entry.key;
    int count = lineIdentity.getCount();
    int scaledCount = count / 16;
    EmptyObjectIntMap emptyMap = ObjectIntMaps.EMPTY_MAP;
    Layer createBitmapDrawable =
        createBitmapDrawable(new SingletonObjectIntMap(lineIdentity), max, scaledCount + scaledCount, false);
    // World size doubles per zoom level from a floor of zoom 4. Example: zoom 10 gives 262144.
    int worldSize = 256 << Math.max(renderParams.getZoomLevel(), 4);
    int count2 = lineIdentity.getCount();
    float worldSizeF = (float) worldSize;
    // Example: count 64 at zoom 10 gives 2048/64/262144, about 1.22e-4.
    return new ZoomScaledLineStyle(createBitmapDrawable, 2048.0f / ((float) count2) / worldSizeF);
  }

  @Override // com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.LineStyle
  public final float getEntryScale(LineIdentity lineIdentity) {
    return 0.0f;
  }

  @Override // com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.LineStyle
  public final float getOffset(int i) {
    // Keeps a range of width getScale(i) centred on 0.5. Example: i = 1 gives scale 1.75 and
    // offset -0.375.
    return (1.0f - getScale(i)) * 0.5f;
  }

  @Override // com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.LineStyle
  public final float getScale(int i) {
    // Grows by 0.75 per step of i, because 1/1.3333334 is 0.75.
    return (((float) i) / 1.3333334f) + 1.0f;
  }

  @Override // com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.LineStyle
  public final float getWidth() {
    return this.width;
  }
}
