/*
 * Assembles a new RouteDispatcher on each get call from three ConfigSource dependencies. Before
 * its typed get is called, each source is downcast to a concrete provider type:
 * DirectionsConfigProvider, ServiceBundleFactory or StateProvider. A source of any other type
 * therefore fails with ClassCastException when get runs, not at construction.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.requests.DirectionsConfigProvider;
import com.google.android.libraries.navigation.internal.requests.UserEventProvider;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;

/**
 * Provides a route dispatcher built from the store, service bundle and
 * executor providers.
 */
public final class RouteDispatcherProvider implements Provider2 {
  private final ConfigSource storeProvider;
  private final ConfigSource bundleProvider;
  private final ConfigSource executorProvider;

  public RouteDispatcherProvider(
      ConfigSource storeProvider,
      ConfigSource bundleProvider,
      ConfigSource executorProvider) {
    this.storeProvider = storeProvider;
    this.bundleProvider = bundleProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Resolves all three sources again on every call; ServiceBundleFactory builds a new
   * ServiceBundle each time.
   */
  @Override
  public final RouteDispatcher get() {
    DirectionsConfigProvider _store = (DirectionsConfigProvider) storeProvider;
    UserEventProvider store = _store.get();
    ServiceBundleFactory _bundle = (ServiceBundleFactory) bundleProvider;
    ServiceBundle bundle = _bundle.get();
    StateProvider _executor = (StateProvider) executorProvider;
    // Executor2 is passed where RouteDispatcher takes a java.util.concurrent.Executor, so it must
    // implement that interface.
    Executor2 executor = _executor.get();
    return new RouteDispatcher(store, bundle, executor);
  }
}
