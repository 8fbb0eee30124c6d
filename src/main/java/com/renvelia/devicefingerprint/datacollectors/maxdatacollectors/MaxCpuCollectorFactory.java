/*
 * Dagger factory that builds a DeviceSecurityCollector from the Context its provider returns;
 * every get call reads the provider afresh and constructs a new collector, while create only
 * stores the provider.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors;

import android.content.Context;

import javax.inject.Provider;

public final class MaxCpuCollectorFactory implements dagger.internal.Factory {
  public final Provider<Context> contextProvider;

  public MaxCpuCollectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new DeviceSecurityCollector(contextProvider.get());
  }

  public static MaxCpuCollectorFactory create(Provider<Context> contextProvider) {
    return new MaxCpuCollectorFactory(contextProvider);
  }
}
