/*
 * Dagger factory producing a CellInfoCollector from the Context its provider returns; each get
 * call reads the provider afresh and builds a new collector, and create only stores the provider.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors;

import android.content.Context;

import javax.inject.Provider;

public final class MaxSystemCollectorFactory implements dagger.internal.Factory {
  public final Provider<Context> contextProvider;

  public MaxSystemCollectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new CellInfoCollector(contextProvider.get());
  }

  public static MaxSystemCollectorFactory create(Provider<Context> contextProvider) {
    return new MaxSystemCollectorFactory(contextProvider);
  }
}
