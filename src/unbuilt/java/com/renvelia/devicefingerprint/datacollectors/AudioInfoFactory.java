package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces an AdvertisingIdProvider built from the Context, with a new instance on each get().
 */
public final class AudioInfoFactory implements dagger.internal.Factory<AdvertisingIdProvider> {
  public final Provider<Context> contextProvider;

  public AudioInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisingIdProvider get() {
    return new AdvertisingIdProvider(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static AudioInfoFactory create(Provider<Context> contextProvider) {
    return new AudioInfoFactory(contextProvider);
  }
}
