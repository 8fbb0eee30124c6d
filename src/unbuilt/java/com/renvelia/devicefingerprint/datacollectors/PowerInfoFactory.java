package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a WallpaperCollector built from the Context, with a new instance on each get().
 */
public final class PowerInfoFactory implements dagger.internal.Factory<WallpaperCollector> {
  public final Provider<Context> contextProvider;

  public PowerInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WallpaperCollector get() {
    return new WallpaperCollector(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static PowerInfoFactory create(Provider<Context> contextProvider) {
    return new PowerInfoFactory(contextProvider);
  }
}
