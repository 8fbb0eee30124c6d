/*
 * Dagger factory producing a StorageEncryptionCollector from its provider's Context; each get call
 * reads the provider and returns a new collector, and create stores the provider without calling
 * it.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors;

import android.content.Context;

import javax.inject.Provider;

public final class MaxDisplayCollectorFactory implements dagger.internal.Factory {
  public final Provider<Context> contextProvider;

  public MaxDisplayCollectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new StorageEncryptionCollector(contextProvider.get());
  }

  public static MaxDisplayCollectorFactory create(Provider<Context> contextProvider) {
    return new MaxDisplayCollectorFactory(contextProvider);
  }
}
