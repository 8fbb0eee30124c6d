package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds the ClockInfoCollector that AnalyticsReporterFactory passes into the analytics service.
 */
public final class ClockInfoFactory implements dagger.internal.Factory<ClockInfoCollector> {
  public final Provider<Context> contextProvider;

  public ClockInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClockInfoCollector get() {
    return new ClockInfoCollector(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static ClockInfoFactory create(Provider<Context> contextProvider) {
    return new ClockInfoFactory(contextProvider);
  }
}
