/*
 * Provider that obtains an HttpService by asking an HttpServiceProvider to create one, then
 * returns it after Checks.checkNotNullProvided.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.factory.Checks;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.http.HttpService;
import com.google.android.libraries.navigation.internal.http.HttpServiceProvider;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class HttpServiceFactory implements Provider2 {
  private final ConfigSource provider;
  private final RequestsModule module;
  public HttpServiceFactory(RequestsModule module, ConfigSource provider) {
     this.module = module;
     this.provider = provider;
  }
  public final Object get() {
    // provider must be an HttpServiceProvider at runtime. Its create method is called, not get, so
    // each call here asks for a new service.
    HttpService requestThreadScheduler = ((HttpServiceProvider) this.provider).create();
    Checks.checkNotNullProvided(requestThreadScheduler);
    return requestThreadScheduler;
  }
}
