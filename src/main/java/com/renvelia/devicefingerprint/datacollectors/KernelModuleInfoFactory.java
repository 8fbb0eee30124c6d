/*
 * Supplies a KernelModuleInfoCollector built from the Context. Each get() asks the context
 * provider again and creates a new collector, so the factory caches no collector.
 */
package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

public final class KernelModuleInfoFactory implements dagger.internal.Factory<KernelModuleInfoCollector> {
  public final Provider<Context> contextProvider;

  public KernelModuleInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KernelModuleInfoCollector get() {
    return new KernelModuleInfoCollector(contextProvider.get());
  }

  public static KernelModuleInfoFactory create(Provider<Context> contextProvider) {
    return new KernelModuleInfoFactory(contextProvider);
  }
}
