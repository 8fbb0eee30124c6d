package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a TestLocationInfoProvider built from the Context, with a new instance on each get().
 */
public final class TelephonyInfoFactory implements dagger.internal.Factory<TestLocationInfoProvider> {
  public final Provider<Context> contextProvider;

  public TelephonyInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TestLocationInfoProvider get() {
    return new TestLocationInfoProvider(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static TelephonyInfoFactory create(Provider<Context> contextProvider) {
    return new TelephonyInfoFactory(contextProvider);
  }
}
