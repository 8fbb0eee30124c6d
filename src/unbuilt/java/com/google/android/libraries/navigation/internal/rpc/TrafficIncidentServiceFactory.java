/*
 * Builds a new TrafficIncidentService on each get, giving each one its own request template. The
 * transport source is wrapped with LazyProviders.lazyOf and only resolved when a call sends. The
 * executor source is read and cast at once, so a wrong executor type fails here rather than at
 * send time.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.factories.LazyProviders;
import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

/**
 * Factory for creating an instance of
 * {@link com.google.android.libraries.navigation.internal.rpc.TrafficIncidentService}.
 */
public final class TrafficIncidentServiceFactory implements Provider2 {

  private final ConfigSource transportProvider;
  private final ConfigSource executorProvider;

  public TrafficIncidentServiceFactory(
      ConfigSource transportProvider,
      ConfigSource executorProvider) {
    this.transportProvider = transportProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final TrafficIncidentService get() {
    ContextProvider transport = LazyProviders.lazyOf(transportProvider);
    // Throws ClassCastException if the source does not yield a TaskExecutor.
    TaskExecutor executor = (TaskExecutor) executorProvider.get();

    TrafficIncidentService trafficIncidentService =
        new TrafficIncidentService(transport, executor);

    return trafficIncidentService;
  }
}
