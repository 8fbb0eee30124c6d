package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a SuspiciousPackageFinder built from the Context, with a new instance on each get().
 */
public final class FeatureInfoFactory implements dagger.internal.Factory<SuspiciousPackageFinder> {
  public final Provider<Context> contextProvider;

  public FeatureInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SuspiciousPackageFinder get() {
    return new SuspiciousPackageFinder(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static FeatureInfoFactory create(Provider<Context> contextProvider) {
    return new FeatureInfoFactory(contextProvider);
  }
}
