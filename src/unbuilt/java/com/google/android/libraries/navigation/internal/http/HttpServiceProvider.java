/*
 * Turns the factory source into an HttpService by casting it to HttpServiceFactory and calling its
 * get, so each call builds a new service. A source of another type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.http;

import com.google.android.libraries.navigation.internal.factories.Checks;
import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;

/**
 * Provides an instantiated {@link com.google.android.libraries.navigation.internal.http.HttpService}.
 */
public final class HttpServiceProvider implements Provider2 {

  private final ConfigSource factoryProvider;

  public HttpServiceProvider(
      ConfigSource factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final HttpService get() {
    HttpServiceImpl httpService = ((HttpServiceFactory) factoryProvider).get();
    // Fails if the factory returned null.
    Checks.checkNotNull(httpService);
    return httpService;
  }
}
