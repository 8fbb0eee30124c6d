/*
 * Provider that builds a new StatsEntry on each get. It uses the current client info, the label of
 * the current RouteOption, and a memoized supplier that builds client info for the injected
 * Context.
 */
package com.google.android.libraries.navigation.internal.providers;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.util.ClientInfo2;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.factory.ProviderHolder;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.netstats.StatsEntry;
import com.google.android.libraries.navigation.internal.versioning.RouteOption;

public final class StatsEntryProvider implements Provider2 {
  private final ConfigSource contextHolder;
  private final ConfigSource routeOptionSource;
  public StatsEntryProvider(ConfigSource contextHolder, ConfigSource routeOptionSource) {
     this.contextHolder = contextHolder;
     this.routeOptionSource = routeOptionSource;
  }
  public final Object get() {
    // contextHolder must be a ProviderHolder, and its stored Context is read directly.
    Context context = (Context) ((ProviderHolder) this.contextHolder).instance;
    RouteOption flags = (RouteOption) this.routeOptionSource.get();
    // Two client-info values appear here. ClientInfo2.current() is evaluated at once, while the
    // Context-specific one is left inside Suppliers.memoize around a DebugLogger instead of being
    // computed now.
    StatsEntry obj = new StatsEntry(ClientInfo2.current(), flags.getLabel(), Suppliers.memoize(new DebugLogger(context)));
    return obj;
  }
}
