/*
 * Builds a RouteGuidance message from zoom/bitmap pairs, registering each bitmap in the build
 * context as it goes. For every entry, in list order, it creates one route config holding the zoom
 * and an options message whose single text style carries the id returned by the registry. That id
 * is also appended to context.styles so the holder can unregister it later. Two entries at zooms
 * 10 and 15 thus yield two route configs in that order and two new ids in the context.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.base.ZoomBitmap;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.messages5.ConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteConfig;
import com.google.android.libraries.navigation.internal.messages5.RouteConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.messages5.RouteOptions;
import com.google.android.libraries.navigation.internal.messages5.RouteOptionsBuilder;
import com.google.android.libraries.navigation.internal.messages5.TextStyle;
import com.google.android.libraries.navigation.internal.messages5.TextStyleBuilder;

/**
 * Supplies a style with one entry per zoom level, each referring to the id under which its bitmap
 * was registered.
 */
public final class BitmapStyleBuilder implements StyleSupplier {

  public final ImmutableList<ZoomBitmap> bitmaps;

  public BitmapStyleBuilder(ImmutableList<ZoomBitmap> bitmaps) {
    this.bitmaps = bitmaps;
  }

  @Override
  public final RouteGuidance provide(StyleBuildContext context) {
    ConfigBuilder configBuilder = (ConfigBuilder) RouteGuidance.DEFAULT_INSTANCE.createBuilder();
    int bitmapCount = this.bitmaps.size();
    for (int idx = 0; idx < bitmapCount; ++idx) {
      ZoomBitmap item = (ZoomBitmap) this.bitmaps.get(idx);
      RouteConfigBuilder routeConfigBuilder = (RouteConfigBuilder) RouteConfig.DEFAULT_INSTANCE.createBuilder();
      // Unboxing throws NullPointerException if an entry has no zoom.
      int zoom = ((Integer) item.zoom).intValue();
      // Builders share their message until written; copyOnWrite gives this builder its own mutable
      // copy before fields are set directly.
      if (!routeConfigBuilder.instance.isMutable()) {
        routeConfigBuilder.copyOnWrite();
      }
      RouteConfig routeConfig = (RouteConfig) routeConfigBuilder.instance;
      // Each direct field write is paired with setting its bit in bitField0.
      routeConfig.bitField0 |= 1;
      routeConfig.zoom = zoom;
      RouteOptionsBuilder routeOptionsBuilder = (RouteOptionsBuilder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
      TextStyleBuilder textStyleBuilder = (TextStyleBuilder) TextStyle.DEFAULT_INSTANCE.createBuilder();
      Bitmap b = (Bitmap) item.bitmap;
      // Registration happens before the message is built, so every id in context.styles matches a
      // text style in the result.
      String register = context.environment.register(b);
      context.styles.add(register);
      if (!textStyleBuilder.instance.isMutable()) {
        textStyleBuilder.copyOnWrite();
      }
      TextStyle textStyle = (TextStyle) textStyleBuilder.instance;
      textStyle.style |= 1;
      textStyle.text = register;
      routeOptionsBuilder.addTextStyle(textStyleBuilder);
      if (!routeConfigBuilder.instance.isMutable()) {
        routeConfigBuilder.copyOnWrite();
      }
      RouteConfig routeConfig2 = (RouteConfig) routeConfigBuilder.instance;
      RouteOptions routeOptions = (RouteOptions) routeOptionsBuilder.build();
      routeOptions.getClass();
      routeConfig2.options = routeOptions;
      routeConfig2.bitField0 |= 4;
      configBuilder.addRouteConfig(routeConfigBuilder);
    }
    RouteGuidance provided = (RouteGuidance) configBuilder.build();
    return provided;
  }
}
