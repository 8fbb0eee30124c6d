package com.renvelia.devicefingerprint.analytics;

import com.renvelia.base.AppInfoReader;
import com.renvelia.devicefingerprint.data.remote.RemoteDataSource;
import com.renvelia.devicefingerprint.datacollectors.ClockInfoCollector;
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds an AnalyticsServiceImpl. Only the clock collector goes through the constructor; the other
 * three dependencies are assigned afterwards through AnalyticsInjector.
 */
public final class AnalyticsReporterFactory implements dagger.internal.Factory<AnalyticsServiceImpl> {
  public final Provider<ClockInfoCollector> collectorProvider;

  public final Provider<IOCoroutineDispatcher> useCaseProvider;

  public final Provider<AppInfoReader> baseProvider;

  public final Provider<RemoteDataSource> remoteProvider;

  public AnalyticsReporterFactory(Provider<ClockInfoCollector> collectorProvider,
      Provider<IOCoroutineDispatcher> useCaseProvider, Provider<AppInfoReader> baseProvider,
      Provider<RemoteDataSource> remoteProvider) {
    this.collectorProvider = collectorProvider;
    this.useCaseProvider = useCaseProvider;
    this.baseProvider = baseProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public AnalyticsServiceImpl get() {
    // Each get() builds a new instance and asks every provider again, so no service object is
    // shared between calls.
    AnalyticsServiceImpl instance = new AnalyticsServiceImpl(collectorProvider.get());
    // The member assignments must run before the instance is returned, because callers only see a
    // fully populated service.
    AnalyticsInjector.setUseCase(instance, useCaseProvider.get());
    AnalyticsInjector.setBase(instance, baseProvider.get());
    AnalyticsInjector.setRemote(instance, remoteProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the four providers. No provider is resolved until get() is
   * called.
   */
  public static AnalyticsReporterFactory create(
      Provider<ClockInfoCollector> collectorProvider,
      Provider<IOCoroutineDispatcher> useCaseProvider, Provider<AppInfoReader> baseProvider,
      Provider<RemoteDataSource> remoteProvider) {
    return new AnalyticsReporterFactory(collectorProvider, useCaseProvider, baseProvider, remoteProvider);
  }
}
