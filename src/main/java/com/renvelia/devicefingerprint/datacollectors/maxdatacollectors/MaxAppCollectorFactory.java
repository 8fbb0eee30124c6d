/*
 * Dagger factory that constructs a MaxMemoryDataCollector from its provider's Context; each get
 * call reads the provider and returns a new collector, and create only stores the provider without
 * calling it.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors;

import android.content.Context;

import javax.inject.Provider;

public final class MaxAppCollectorFactory implements dagger.internal.Factory {
  public final Provider<Context> contextProvider;

  public MaxAppCollectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new MaxMemoryDataCollector(contextProvider.get());
  }

  public static MaxAppCollectorFactory create(Provider<Context> contextProvider) {
    return new MaxAppCollectorFactory(contextProvider);
  }
}
