/*
 * Tile callback that places an icon at a fixed map point for each tile context it is applied to.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;

public final class LocationQuery implements TileCallback {
   public final MapPoint point;
   public final int zoom;

   public LocationQuery(MapPoint point, int zoom) {
      this.point = point;
      this.zoom = zoom;
   }

   @Override
   public final Object apply(TileContext tileContext, int level) {
      // The stored zoom picks the icon id through the resolver, while the level argument becomes
      // the zoom half of the cache key.
      return tileContext.iconCache.loadIcon(this.point, tileContext.resolver.resolveIconId(this.zoom, true), level);
   }
}
