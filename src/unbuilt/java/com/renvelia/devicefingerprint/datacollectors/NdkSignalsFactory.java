package com.renvelia.devicefingerprint.datacollectors;

import com.renvelia.devicefingerprint.tools.NDKMappers;

import javax.inject.Provider;

/**
 * Produces a HookDetector built from the NDKMappers, with a new instance on each get().
 */
public final class NdkSignalsFactory implements dagger.internal.Factory<HookDetector> {
  public final Provider<NDKMappers> mappersProvider;

  public NdkSignalsFactory(Provider<NDKMappers> mappersProvider) {
    this.mappersProvider = mappersProvider;
  }

  @Override
  public HookDetector get() {
    return new HookDetector(mappersProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static NdkSignalsFactory create(Provider<NDKMappers> mappersProvider) {
    return new NdkSignalsFactory(mappersProvider);
  }
}
