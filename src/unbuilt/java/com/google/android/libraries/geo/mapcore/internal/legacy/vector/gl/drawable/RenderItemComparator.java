/*
 * Sorts a cell's render items by a per-item rank looked up from the tile index, then by width,
 * then by height, all ascending. The constructor computes every rank once, so compare only reads a
 * map.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.styling2.RenderItem;
import com.google.android.libraries.navigation.internal.styling2.TileIterator;
import com.google.android.libraries.navigation.internal.styling2.TileRecord;
import com.google.android.libraries.navigation.internal.tileindex.TileIndexLookup;

import java.util.Comparator;
import java.util.IdentityHashMap;

/** Orders the render items of a cell by layer order, then width, then height. */
final class RenderItemComparator implements Comparator {
  /**
   * Keyed by item identity, not by equals, so two equal but distinct items keep separate ranks.
   */
  private final IdentityHashMap orderByLayer;

  public RenderItemComparator(TileIndexLookup index, TileRecord cellInfo) {
    this.orderByLayer = new IdentityHashMap<>(cellInfo.items.size());
    for (TileIterator it = cellInfo.iterator(); it.hasNext(); ) {
      RenderItem ri = it.next();
      orderByLayer.put(ri, index.getTileInfoForCell(ri).dashCount);
    }
  }

  @Override
  public int compare(Object o1, Object o2) {
    RenderItem ri1 = (RenderItem) o1;
    RenderItem ri2 = (RenderItem) o2;

    Integer order1 = (Integer) orderByLayer.get(ri1);
    // An item that is absent from the map ranks 0.
    int layer1 = order1 == null ? 0 : order1;
    Integer order2 = (Integer) orderByLayer.get(ri2);
    int layer2 = order2 == null ? 0 : order2;
    int w1 = ri1.getWidth();
    int w2 = ri2.getWidth();
    int h1 = ri1.getHeight();
    int h2 = ri2.getHeight();

    // Later keys only break ties: two items with rank 2 and widths 10 and 12 put the first item
    // before the second, whatever their heights.
    return ComparisonChain.ACTIVE
        .compare(layer1, layer2)
        .compare(w1, w2)
        .compare(h1, h2)
        .result();
  }
}
