package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces an AppSetIdProvider built from the Context, with a new instance on each get().
 */
public final class IdentifierInfoFactory implements dagger.internal.Factory<AppSetIdProvider> {
  public final Provider<Context> contextProvider;

  public IdentifierInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSetIdProvider get() {
    return new AppSetIdProvider(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static IdentifierInfoFactory create(Provider<Context> contextProvider) {
    return new IdentifierInfoFactory(contextProvider);
  }
}
