// Stands in for com.renvelia.autoclickdetection.AutoClickDetectorFactory (the SDK's auto-click
// module, not in the sources): the dagger factory DeviceFingerprintComponent calls.
package com.renvelia.autoclickdetection;

import android.app.Application;

import com.renvelia.devicefingerprint.analytics.AnalyticsLogger;
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds the AutoClickDetector from the application, the analytics logger and the dispatcher.
 */
public final class AutoClickDetectorFactory implements dagger.internal.Factory<AutoClickDetector> {
  public final Provider<Application> applicationProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  public final Provider<IOCoroutineDispatcher> dispatcherProvider;

  public AutoClickDetectorFactory(Provider<Application> applicationProvider,
      Provider<AnalyticsLogger> analyticsProvider, Provider<IOCoroutineDispatcher> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AutoClickDetector get() {
    return new AutoClickDetector(applicationProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static AutoClickDetectorFactory create(Provider<Application> applicationProvider,
      Provider<AnalyticsLogger> analyticsProvider, Provider<IOCoroutineDispatcher> dispatcherProvider) {
    return new AutoClickDetectorFactory(applicationProvider, analyticsProvider, dispatcherProvider);
  }
}
