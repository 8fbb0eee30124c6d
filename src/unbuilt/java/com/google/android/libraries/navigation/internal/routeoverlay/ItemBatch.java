/*
 * Pairs a source map view with a mutable item list that starts empty; callers add items to the
 * list directly.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import com.google.android.libraries.navigation.internal.mapdata.MapView;

import java.util.ArrayList;
import java.util.List;

public final class ItemBatch {
   public final List items;
   public final MapView source;

   public ItemBatch(MapView source) {
      this.source = source;
      this.items = new ArrayList();
   }
}
