/*
 * Builds four traffic style maps (day, day dim, night and night dim) from one RendererFactory
 * taken from the provider. Each map is keyed by StyleType, with entries for unknown, jam and
 * slower traffic. get returns a SettableFuture at once and registers a StyleMapsCallback on the
 * main thread executor against the combined readiness futures of the four UNKNOWN_STYLE handles.
 * That callback receives the result future along with each map and its default handle.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.congestion.StyleType;
import com.google.android.libraries.navigation.internal.provision.ContextProvider;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.listening.FutureCallbacks;
import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.MainThreadExecutor;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;

import java.util.EnumMap;
import java.util.Map;

public final class TrafficStyleMapSupplier implements Supplier2 {
  public final ContextProvider provider;

  public TrafficStyleMapSupplier(ContextProvider provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // One factory instance serves all twelve lookups, whereas LegendStyleSupplier calls the
    // provider once per style.
    RendererFactory rendererFactory = (RendererFactory) provider.get();
    // Created empty here and handed to the callback; nothing in this method sets it.
    SettableFuture result = new SettableFuture();
    // EnumMap keeps entries in StyleType declaration order and rejects null keys.
    Map<StyleType, ResourceHandle> dayStyleMap = new EnumMap<>(StyleType.class);
    Map<StyleType, ResourceHandle> dayDimStyleMap = new EnumMap<>(StyleType.class);
    Map<StyleType, ResourceHandle> nightStyleMap = new EnumMap<>(StyleType.class);
    Map<StyleType, ResourceHandle> nightDimStyleMap = new EnumMap<>(StyleType.class);
    // Each map gets exactly three entries. The jam and slower-traffic handles are stored but are
    // not part of the readiness wait below.
    dayStyleMap.put(StyleType.UNKNOWN_STYLE, rendererFactory.getStyle(StyleKeys.DAY_DEFAULT));
    dayStyleMap.put(StyleType.TRAFFIC_JAM, rendererFactory.getStyle(StyleKeys.DAY_JAM));
    dayStyleMap.put(StyleType.SLOWER_TRAFFIC, rendererFactory.getStyle(StyleKeys.DAY_SLOW));
    dayDimStyleMap.put(StyleType.UNKNOWN_STYLE, rendererFactory.getStyle(StyleKeys.DAY_DIM_DEFAULT));
    dayDimStyleMap.put(StyleType.TRAFFIC_JAM, rendererFactory.getStyle(StyleKeys.DAY_DIM_JAM));
    dayDimStyleMap.put(StyleType.SLOWER_TRAFFIC, rendererFactory.getStyle(StyleKeys.DAY_DIM_SLOW));
    nightStyleMap.put(StyleType.UNKNOWN_STYLE, rendererFactory.getStyle(StyleKeys.NIGHT_DEFAULT));
    nightStyleMap.put(StyleType.TRAFFIC_JAM, rendererFactory.getStyle(StyleKeys.NIGHT_JAM));
    nightStyleMap.put(StyleType.SLOWER_TRAFFIC, rendererFactory.getStyle(StyleKeys.NIGHT_SLOW));
    nightDimStyleMap.put(StyleType.UNKNOWN_STYLE, rendererFactory.getStyle(StyleKeys.NIGHT_DIM_DEFAULT));
    nightDimStyleMap.put(StyleType.TRAFFIC_JAM, rendererFactory.getStyle(StyleKeys.NIGHT_DIM_JAM));
    nightDimStyleMap.put(StyleType.SLOWER_TRAFFIC, rendererFactory.getStyle(StyleKeys.NIGHT_DIM_SLOW));
    // The result is completed once the four default styles are ready.
    FutureCallbacks.addCallback(
        Futures.combine(
            StyleFutures.whenReady(dayStyleMap.get(StyleType.UNKNOWN_STYLE)),
            StyleFutures.whenReady(dayDimStyleMap.get(StyleType.UNKNOWN_STYLE)),
            StyleFutures.whenReady(nightStyleMap.get(StyleType.UNKNOWN_STYLE)),
            StyleFutures.whenReady(nightDimStyleMap.get(StyleType.UNKNOWN_STYLE))),
        new StyleMapsCallback(
            result,
            dayStyleMap,
            dayStyleMap.get(StyleType.UNKNOWN_STYLE),
            dayDimStyleMap,
            dayDimStyleMap.get(StyleType.UNKNOWN_STYLE),
            nightStyleMap,
            nightStyleMap.get(StyleType.UNKNOWN_STYLE),
            nightDimStyleMap,
            nightDimStyleMap.get(StyleType.UNKNOWN_STYLE)),
        MainThreadExecutor.INSTANCE);
    // Returned without waiting, so whether it is done depends on when the four readiness futures
    // complete.
    return result;
  }
}
