/*
 * Builds the future behind a StyleSelectorImpl. Each style from mapStyles gets a readiness future
 * from RouteStyleUtils.whenReady, and these are combined into one list future. StylesReadyCallback
 * then runs on the main thread executor and settles the completer.
 */
package com.google.android.libraries.navigation.internal.incidents;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.libraries.navigation.internal.collect.Maps;
import com.google.android.libraries.navigation.internal.concurrent.TracedFutures;
import com.google.android.libraries.navigation.internal.futures.FutureUtils;
import com.google.android.libraries.navigation.internal.futures.MainThreadExecutor;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.routes.LegendStyles;

/** Attaches a completer that is completed once all map styles are ready. */
public final class StylesFutureResolver implements CallbackToFutureAdapter.Resolver {
  public final LegendStyles mapStyles;

  public StylesFutureResolver(LegendStyles mapStyles) {
    this.mapStyles = mapStyles;
  }

  @Override
  public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    // The completer is settled only from the callback, so the future stays pending until the
    // combined future finishes.
    TracedFutures.addCallback(
        FutureUtils.allAsList(
            Maps.from(mapStyles.toStyleList())
                .transform(style -> RouteStyleUtils.whenReady((ResourceHandle) style))
                .toList()),
        new StylesReadyCallback(completer, mapStyles),
        MainThreadExecutor.INSTANCE);
    // CallbackToFutureAdapter uses this returned object only as a debug label for the future.
    return "RouteDecorationPolylineStylesImpl future";
  }
}
