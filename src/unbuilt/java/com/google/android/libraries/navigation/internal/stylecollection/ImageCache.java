/*
 * Maps each map feature to a style result, builds it once and returns the cached instance
 * afterwards. Named styles come from the shared LoaderFactory, keyed by their prefs value.
 * Multi-zoom and custom bitmap styles are submitted to the single ImageLoader this cache creates
 * at construction, and doing so sets loading. The map holds results keyed by feature, so lookups
 * rely on the feature's equals and hashCode.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.oc.MapFeature;
import com.google.android.libraries.navigation.internal.qr.LegendCustomStyle;
import com.google.android.libraries.navigation.internal.qr.LegendMultiZoomBase;
import com.google.android.libraries.navigation.internal.qr.LegendStyle;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.yg.ap_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// Caches the style result created for each map feature.
public final class ImageCache {
  /**
   * One loader per cache, created in the constructor and shared by every multi-zoom and custom
   * feature.
   */
  public final StyleMarker loader;
  /**
   * Becomes true the first time a non-named feature is resolved and is never cleared here.
   */
  public boolean loading;
  private final LoaderFactory factory;
  private final Map cache = new HashMap();

  public ImageCache(LoaderFactory factory) {
    this.factory = factory;
    loader = factory.newLoader();
    loading = false;
  }

  public StyleResultSource getLoader(MapFeature feature) {
    // Returns a style loader from cache or creates a new one.
    Object result = cache.get(feature);
    if (result != null) {
      return (StyleResultSource) result;
    } else {
      // getType() minus one selects the branch: type 1 is a named style, type 2 a multi-zoom
      // style, and every other value is treated as a custom style. A feature that is not a
      // LegendStyleSpec fails the cast.
      switch (((com.google.android.libraries.navigation.internal.qr.LegendStyleSpec) feature).getType() - 1) {
        case 0:
          result = factory.getLoader(((LegendStyle) feature).getNamedStyle().prefs);
          break;
        case 1:
          loading = true;
          LegendMultiZoomBase multiZoomFeature = (com.google.android.libraries.navigation.internal.qr.LegendMultiZoomBase) feature;
          RouteGuidance multiZoomStyle = multiZoomFeature.getMultiZoomStyle();
          StyleMarker styleMarker = loader;
          StyleBinder binder = new StyleBinder(multiZoomStyle);
          StaticStyleProvider supplier = new StaticStyleProvider(multiZoomStyle);
          // The cast holds because LoaderFactory.newLoader returns an ImageLoader. Each submit
          // adds the supplier to that loader and clears its snapshot.
          result = ((ImageLoader) styleMarker).submit(binder, supplier);
          break;
        default:
          loading = true;
          LegendCustomStyle customFeature = (com.google.android.libraries.navigation.internal.qr.LegendCustomStyle) feature;
          ge generator = customFeature.getStyle();
          em_2 builder = er_2.j(generator.size());
          // Copies every Integer-to-Bitmap entry of the custom style, in iteration order, into a
          // builder sized to the entry count.
          Iterator it = generator.entrySet().e_5();
          while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Integer key = (Integer) entry.getKey();
            Object value = entry.getValue();
            builder.h(new ap_2(key, (Bitmap) value));
          }
          er_2 styles = er_2.o(builder.g());

          StyleMarker marker = loader;
          BitmapStyleBinder binder2 = new BitmapStyleBinder(styles);
          BitmapStyleBuilder supplier2 = new BitmapStyleBuilder(styles);

          result = ((ImageLoader) marker).submit(binder2, supplier2);
          break;
      }
      Map map = cache;
      as_2.q(result);
      // Stored before returning, so a later call for an equal feature skips resubmission to the
      // loader.
      map.put(feature, (StyleResultSource) result);
      return (StyleResultSource) result;
    }
  }
}
