package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import com.renvelia.devicefingerprint.tools.NDKMappers;

import javax.inject.Provider;

/**
 * Builds EnvironmentChecks from the Context and the NDKMappers.
 */
public final class NativeInfoFactory implements dagger.internal.Factory<EnvironmentChecks> {
  public final Provider<Context> contextProvider;

  public final Provider<NDKMappers> mappersProvider;

  public NativeInfoFactory(Provider<Context> contextProvider,
      Provider<NDKMappers> mappersProvider) {
    this.contextProvider = contextProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public EnvironmentChecks get() {
    // Both providers are asked again on every get(). The arguments are passed in the order
    // Context, mappers.
    return new EnvironmentChecks(contextProvider.get(), mappersProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static NativeInfoFactory create(Provider<Context> contextProvider,
      Provider<NDKMappers> mappersProvider) {
    return new NativeInfoFactory(contextProvider, mappersProvider);
  }
}
