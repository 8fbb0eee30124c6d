/*
 * Builds a new HttpServiceImpl on each get, so each service gets its own request template. The
 * transport source goes through LazyProviders.lazyOf and is only queried when a call executes. The
 * executor source is read and cast at once.
 */
package com.google.android.libraries.navigation.internal.http;

import com.google.android.libraries.navigation.internal.factories.LazyProviders;
import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

/**
 * Factory for creating an instance of {@link com.google.android.libraries.navigation.internal.http.HttpServiceImpl}.
 */
public final class HttpServiceFactory implements Provider2 {

  private final ConfigSource transportProvider;
  private final ConfigSource executorProvider;

  public HttpServiceFactory(
      ConfigSource transportProvider,
      ConfigSource executorProvider) {
    this.transportProvider = transportProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final HttpServiceImpl get() {
    ContextProvider transport = LazyProviders.lazyOf(transportProvider);
    // Throws ClassCastException if the executor source yields something other than a TaskExecutor.
    TaskExecutor executor = (TaskExecutor) executorProvider.get();
    HttpServiceImpl httpService = new HttpServiceImpl(transport, executor);
    return httpService;
  }
}
