package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a DisplayInfoProvider built from the Context, with a new instance on each get().
 */
public final class ScreenInfoFactory implements dagger.internal.Factory<DisplayInfoProvider> {
  public final Provider<Context> contextProvider;

  public ScreenInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayInfoProvider get() {
    return new DisplayInfoProvider(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static ScreenInfoFactory create(Provider<Context> contextProvider) {
    return new ScreenInfoFactory(contextProvider);
  }
}
