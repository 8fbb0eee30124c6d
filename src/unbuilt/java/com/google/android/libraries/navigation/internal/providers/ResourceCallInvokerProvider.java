/*
 * Provider that fetches a ResourceCallInvoker from its config source on every get and returns it
 * after Checks.checkNotNullProvided.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.requests.ResourceCallInvoker;
import com.google.android.libraries.navigation.internal.factory.Checks;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class ResourceCallInvokerProvider implements Provider2 {
  private final RequestsModule module;
  private final ConfigSource provider;
  public ResourceCallInvokerProvider(RequestsModule module, ConfigSource provider) {
     this.module = module;
     this.provider = provider;
  }
  public final Object get() {
    // provider.get must yield a ResourceCallInvoker; any other type throws ClassCastException
    // here, before the check below runs.
    ResourceCallInvoker requestTransport = (ResourceCallInvoker) this.provider.get();
    Checks.checkNotNullProvided(requestTransport);
    return requestTransport;
  }
}
