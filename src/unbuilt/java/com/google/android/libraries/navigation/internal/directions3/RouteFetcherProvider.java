/*
 * Builds a new RouteFetcher on each a() call. The request factory comes through the generic
 * provider call. The other three providers are cast to concrete types: the context is read
 * straight from the g_2 holder's field, and the executor and experiment config come from their
 * typed providers.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.experimentproviders.ExperimentConfigProvider;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;

public final class RouteFetcherProvider implements f_2 {
  private final a_2 requestFactoryProvider;
  private final a_2 repositoryProvider;
  private final a_2 contextProvider;
  private final a_2 settingsProvider;

  public RouteFetcherProvider(
          a_2 requestFactoryProvider,
          a_2 repositoryProvider,
          a_2 contextProvider,
          a_2 settingsProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final RouteFetcher a() {
    RouteRequestFactory requestFactory = (RouteRequestFactory) requestFactoryProvider.a();
    // The context provider must really be a g_2 and the others their named provider types, or
    // these casts throw ClassCastException when a() runs.
    g_2 holder = (g_2) contextProvider;
    Object context = holder.a;
    RouteExecutorProvider provider = (RouteExecutorProvider) repositoryProvider;
    TimedRouteExecutor executor = provider.a();
    // The held object must be an Application, because RouteFetcher's constructor takes one.
    Application application = (Application) context;
    ExperimentConfigProvider experimentConfigProvider = (ExperimentConfigProvider) settingsProvider;
    ExperimentConfig experimentConfig = experimentConfigProvider.a();
    return new RouteFetcher(requestFactory, executor, application, experimentConfig);
  }
}
