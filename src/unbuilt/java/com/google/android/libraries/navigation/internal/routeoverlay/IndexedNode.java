/*
 * Immutable pairing of a tile mesh with an integer index, both fixed at construction.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import com.google.android.libraries.navigation.internal.styling2.TileMesh;

public final class IndexedNode {
   public final TileMesh node;
   public final int index;

   public IndexedNode(TileMesh node, int index) {
      this.node = node;
      this.index = index;
   }
}
