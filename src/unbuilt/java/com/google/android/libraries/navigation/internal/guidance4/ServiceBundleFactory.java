/*
 * Builds a new ServiceBundle on every get by calling both ConfigSources and casting their values.
 * RouteDispatcherProvider obtains the bundle this way, and RouteDispatcher passes the bundle's
 * checker to ConditionalExecutor.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.conditions.ConditionChecker;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.tasks.TaskExecutor;

/**
 * Provides a service bundle built from the checker and service providers.
 */
public final class ServiceBundleFactory implements Provider2 {
  private final ConfigSource checkerProvider;
  private final ConfigSource serviceProvider;

  public ServiceBundleFactory(ConfigSource checkerProvider, ConfigSource serviceProvider) {
    this.checkerProvider = checkerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final ServiceBundle get() {
    // A source that returns the wrong type throws ClassCastException here.
    return new ServiceBundle((ConditionChecker) checkerProvider.get(), (TaskExecutor)
        serviceProvider.get());
  }
}
