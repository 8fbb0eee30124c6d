package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a StoredValueReader, which depends on both the Context and a KeystoreCipher.
 */
public final class StorageInfoFactory implements dagger.internal.Factory<StoredValueReader> {
  public final Provider<Context> contextProvider;

  /**
   * The cipher comes from its own provider, so a separate KeystoreCipher can be built for each
   * reader.
   */
  public final Provider<KeystoreCipher> collectorProvider;

  public StorageInfoFactory(Provider<Context> contextProvider,
      Provider<KeystoreCipher> collectorProvider) {
    this.contextProvider = contextProvider;
    this.collectorProvider = collectorProvider;
  }

  @Override
  public StoredValueReader get() {
    return new StoredValueReader(contextProvider.get(), collectorProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static StorageInfoFactory create(Provider<Context> contextProvider,
      Provider<KeystoreCipher> collectorProvider) {
    return new StorageInfoFactory(contextProvider, collectorProvider);
  }
}
