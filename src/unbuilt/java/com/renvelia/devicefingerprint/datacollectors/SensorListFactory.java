package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a KeystoreCipher built from the Context, with a new instance on each get().
 */
public final class SensorListFactory implements dagger.internal.Factory<KeystoreCipher> {
  public final Provider<Context> contextProvider;

  public SensorListFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeystoreCipher get() {
    return new KeystoreCipher(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static SensorListFactory create(Provider<Context> contextProvider) {
    return new SensorListFactory(contextProvider);
  }
}
