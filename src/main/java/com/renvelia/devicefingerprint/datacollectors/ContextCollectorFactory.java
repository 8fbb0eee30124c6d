/*
 * Dagger factory that builds a ContextDataCollector from the Context its provider returns; each
 * get call reads the provider again and constructs a new collector, leaving any caching to the
 * caller.
 */
package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

public final class ContextCollectorFactory implements dagger.internal.Factory {
  public final Provider<Context> contextProvider;

  public ContextCollectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new ContextDataCollector(contextProvider.get());
  }

  public static ContextCollectorFactory create(Provider<Context> contextProvider) {
    return new ContextCollectorFactory(contextProvider);
  }
}
