/*
 * Builds one solid-line texture that gives each distinct line identity its own pair of rows, and
 * maps an identity to the texture coordinate of its row. fromEntries numbers the keys in
 * first-seen order and hands the map to fromIndex. fromIndex draws the bitmap through
 * createBitmapDrawable and keeps the texture height as totalLength. getEntryScale then returns the
 * vertical centre of an identity's row pair. Offset, scale and width are constants.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.renderer.BitmapTexture;
import com.google.android.libraries.geo.mapcore.renderer.Layer;
import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.maps.ObjectIntHashMap;
import com.google.android.libraries.navigation.internal.maps.ObjectIntMap;

import java.util.List;

/** Style containing an index lookup for multiple such geometries. */
final class IndexedLineStyle extends LineStyle {
  private final ObjectIntMap index;
  private final int totalLength;

  private IndexedLineStyle(Layer drawable, ObjectIntMap index2, int totalLength) {
    super(drawable);
    this.index = index2;
    this.totalLength = totalLength;
  }

  /**
   * Duplicate keys keep the id of their first occurrence, so ids run densely from 0 to n-1. The
   * extent passed on is at least 1.
   */
  static IndexedLineStyle fromEntries(List<LineEntry> entries) {
    float maxExtentOf = LineEntry.maxExtentOf(entries);
    ObjectIntHashMap groupId = new ObjectIntHashMap();
    for (LineEntry lineEntry : entries) {
      if (!groupId.containsKey(lineEntry.key)) {
        groupId.put(lineEntry.key, groupId.size);
      }
    }
    return fromIndex(groupId, maxExtentOf);
  }

  /**
   * The map must really be an ObjectIntHashMap, because its size is read through a cast. With
   * solid set, the texture is twice the rounded-up row count high, which gives two rows per id.
   */
  static IndexedLineStyle fromIndex(ObjectIntMap identicalGroupId, float detailedWidth) {
    Layer createBitmapDrawable =
        createBitmapDrawable(
            identicalGroupId, detailedWidth, ((ObjectIntHashMap) identicalGroupId).size, true);
    BitmapTexture texture = createBitmapDrawable.texture;
    Checks.checkNotNull(texture);
    return new IndexedLineStyle(createBitmapDrawable, identicalGroupId, texture.height);
  }

  @Override // com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.LineStyle
  public final float getEntryScale(LineIdentity lineIdentity) {
    // The identity must be one of the keys drawn into this texture.
    Checks.checkArgument(index.containsKey(lineIdentity));
    int o = index.getInt(lineIdentity);
    // This matches the y = 2*row+1 used when the line was drawn. Example: id 2 in a texture 8 high
    // gives (2+2+1)/8 = 0.625.
    return (o + o + 1.0f) / totalLength;
  }

  @Override // com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.LineStyle
  public final float getOffset(int i) {
    return 0.0f;
  }

  @Override // com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.LineStyle
  public final float getScale(int i) {
    return 1.0f;
  }

  @Override // com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.LineStyle
  public final float getWidth() {
    return 0.0f;
  }
}
