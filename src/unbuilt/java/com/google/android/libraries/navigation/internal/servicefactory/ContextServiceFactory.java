/*
 * Provides the ManagedService for the context held by its config source, which must be a
 * ProviderHolder or the cast fails. ServiceLocator resolves the service from the application
 * context, falling back to a new ContextService. The result is null-checked before it is returned.
 */
package com.google.android.libraries.navigation.internal.servicefactory;

import android.content.Context;

import com.google.android.libraries.navigation.internal.providers.Checks;
import com.google.android.libraries.navigation.internal.providers.Provider2;
import com.google.android.libraries.navigation.internal.providers.ProviderHolder;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.services.ManagedService;
import com.google.android.libraries.navigation.internal.services.ServiceLocator;

public final class ContextServiceFactory implements Provider2 {

  private final ConfigSource configSource;

  public ContextServiceFactory(ConfigSource source) {
    this.configSource = source;
  }

  @Override
  public final Object get() {
    Context context = (Context) ((ProviderHolder) this.configSource).context;
    ManagedService service = ServiceLocator.getService(context);
    Checks.checkNotNull(service);
    return service;
  }
}
