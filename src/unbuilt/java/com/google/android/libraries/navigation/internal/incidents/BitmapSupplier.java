/*
 * Renders one icon into a resource through the renderer factory held by the owning IconCache, at
 * the zoom given at construction.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.geo.mapcore.renderer.IconRenderer;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

final class BitmapSupplier implements Supplier2 {
   final IconRenderer renderer;
   final int zoom;
   final IconCache cache;

   public BitmapSupplier(IconCache cache, IconRenderer renderer, int zoom) {
      this.cache = cache;
      this.renderer = renderer;
      this.zoom = zoom;
   }

   @Override
   public final Object get() {
      // The factory is fetched from cache.provider on each call, not at construction.
      return ((RendererFactory)this.cache.provider.get()).createFromIcon(this.renderer, this.zoom);
   }
}
