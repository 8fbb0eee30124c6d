/*
 * Turns an icon id and zoom into a placed icon. It looks up or renders the icon's resource
 * supplier, then asks the PathSampler from the overlay controller to create the icon at a map
 * point. Suppliers are kept per icon id and zoom pair in bitmapCache. An icon whose image cannot
 * be loaded gets the resource built by ConfigProtoSupplier, with width 0.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.geo.mapcore.renderer.IconInfo;
import com.google.android.libraries.geo.mapcore.renderer.IconRenderer;
import com.google.android.libraries.geo.mapcore.renderer.ResourceIconRenderer;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.overlays.OverlayController;
import com.google.android.libraries.navigation.internal.ob.PathSampler;
import com.google.android.libraries.navigation.internal.rendering.CompletionStage;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.suppliers.Providers;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

import java.util.HashMap;
import java.util.Map;

public final class IconCache {
   public final Map iconMap;
   public final Map bitmapCache;
   public final Supplier2 iconSupplier;
   private final ObjectPool iconCache;
   public final ContextProvider provider;
   private final Supplier2 fallbackSupplier;
   private final Resources resources;

   public IconCache(ContextProvider provider, OverlayController controller, Context context) {
      this.iconMap = new HashMap();
      this.bitmapCache = new HashMap();
      this.provider = provider;
      this.resources = context.getResources();
      this.iconSupplier = Providers.memoize(new ServiceSupplier(controller));
      this.iconCache = new ObjectPool();
      this.fallbackSupplier = Providers.memoize(new ConfigProtoSupplier(provider));
   }

   public final CompletionStage loadIcon(MapPoint point, int iconId, int zoom) {
      // The key combines icon id and zoom, so the same icon at another zoom is a separate entry;
      // lookups depend on DropoffGuide's equality for the pair.
      DropoffGuide key = new DropoffGuide(iconId, zoom);
      CachedBitmap cached = (CachedBitmap)this.bitmapCache.get(key);
      Supplier2 supplier;
      int width;
      if (cached == null) {
         IconRenderer renderer = new ResourceIconRenderer(this.resources, iconId);
         if (renderer.getImage() == null) {
            // Icons that cannot be loaded use the shared fallback and are not cached.
            supplier = this.fallbackSupplier;
            width = 0;
         } else {
            // Example: the first call for an icon id at zoom 3 stores this supplier and width; a
            // later call with the same pair skips building a renderer and reuses both.
            supplier = Providers.memoize(new BitmapSupplier(this, renderer, zoom));
            width = ((IconInfo)renderer.getInfo()).width;
            this.bitmapCache.put(key, new CachedBitmap(supplier, width));
         }
      } else {
         width = cached.width;
         supplier = cached.supplier;
      }

      // supplier.get() runs here on every call, hit or miss, so the handle is whatever the
      // supplier returns at this moment.
      return ((PathSampler)this.iconSupplier.get()).createIcon(point.x, point.y, 4, width, true, (ResourceHandle)supplier.get(), true, false, 2);
   }
}
