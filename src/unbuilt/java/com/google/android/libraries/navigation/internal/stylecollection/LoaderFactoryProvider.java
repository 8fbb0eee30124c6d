/*
 * Builds a new LoaderFactory on every a() call from the RendererFactory and BitmapRegistry
 * supplied by its two providers. Each result therefore has its own TileRequest cache and id
 * counter.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.nz.RendererFactory;

public final class LoaderFactoryProvider implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 contextProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 optionsProvider;

  public LoaderFactoryProvider(com.google.android.libraries.navigation.internal.afp.a_2 contextProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public final Object a() {
    // Each provider value is cast, so a provider returning another type throws ClassCastException
    // here.
    RendererFactory context = (RendererFactory) contextProvider.a();
    com.google.android.libraries.navigation.internal.support.BitmapRegistry options = (com.google.android.libraries.navigation.internal.support.BitmapRegistry) optionsProvider.a();
    return new LoaderFactory(context, options);
  }
}
