/*
 * Builds DirectionsRequest instances from nine ConfigSource suppliers. The constructor stores the
 * sources, and create reads one value from each, casts it to the type DirectionsRequest needs, and
 * throws NullPointerException for a null value before it constructs the request. The values are
 * read again on every create call, so each request gets whatever the sources supply at that
 * moment. The RouteTag argument is only null-checked and is not passed on.
 */
package com.google.android.libraries.navigation.internal.directions2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.directions3.RouteFetcher;
import com.google.android.libraries.navigation.internal.directions3.TimedRouteExecutor;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.providers.ContextProvider;
import com.google.android.libraries.navigation.internal.routing4.DeferredValueHolder;
import com.google.android.libraries.navigation.internal.vg.RouteTag;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;

public final class DirectionsRequestFactory {

  private final ConfigSource applicationProvider;
  private final ConfigSource routeServiceProvider;
  private final ConfigSource locationSourceProvider;
  private final ConfigSource schedulerProvider;
  private final ConfigSource routeParamsProvider;
  private final ConfigSource timeSourceProvider;
  private final ConfigSource eventBusProvider;
  private final ConfigSource subscriptionProvider;
  private final ConfigSource settingsProvider;

  public DirectionsRequestFactory(
      ConfigSource applicationProvider,
      ConfigSource routeServiceProvider,
      ConfigSource locationSourceProvider,
      ConfigSource schedulerProvider,
      ConfigSource routeParamsProvider,
      ConfigSource timeSourceProvider,
      ConfigSource eventBusProvider,
      ConfigSource subscriptionProvider,
      ConfigSource settingsProvider) {
    // A null source here fails at construction instead of at create time. locationSourceProvider
    // and settingsProvider skip this check, so a null one shows up only as a NullPointerException
    // when create calls get on it.
    if (applicationProvider == null) {
      throw new NullPointerException();
    }
    this.applicationProvider = applicationProvider;
    if (routeServiceProvider == null) {
      throw new NullPointerException();
    }
    this.routeServiceProvider = routeServiceProvider;
    this.locationSourceProvider = locationSourceProvider;
    if (schedulerProvider == null) {
      throw new NullPointerException();
    }
    this.schedulerProvider = schedulerProvider;
    if (routeParamsProvider == null) {
      throw new NullPointerException();
    }
    this.routeParamsProvider = routeParamsProvider;
    if (timeSourceProvider == null) {
      throw new NullPointerException();
    }
    this.timeSourceProvider = timeSourceProvider;
    if (eventBusProvider == null) {
      throw new NullPointerException();
    }
    this.eventBusProvider = eventBusProvider;
    if (subscriptionProvider == null) {
      throw new NullPointerException();
    }
    this.subscriptionProvider = subscriptionProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Sources are read in a fixed order, so a null value stops the call before the later sources are
   * read; each call returns a new request.
   */
  public final DirectionsRequest create(RouteTag routeTag) {
    // Each cast throws ClassCastException if a source supplies an object of another type.
    Application application = (Application) applicationProvider.get();
    if (application == null) {
      throw new NullPointerException();
    }
    TimedRouteExecutor timedRouteExecutor = (TimedRouteExecutor) routeServiceProvider.get();
    if (timedRouteExecutor == null) {
      throw new NullPointerException();
    }
    DeferredValueHolder deferredValueHolder = (DeferredValueHolder) locationSourceProvider.get();
    if (deferredValueHolder == null) {
      throw new NullPointerException();
    }
    Executor2 executor2 = (Executor2) schedulerProvider.get();
    if (executor2 == null) {
      throw new NullPointerException();
    }
    RouteFetcher routeFetcher = (RouteFetcher) routeParamsProvider.get();
    if (routeFetcher == null) {
      throw new NullPointerException();
    }
    Clock clock = (Clock) timeSourceProvider.get();
    if (clock == null) {
      throw new NullPointerException();
    }
    // routeTag is checked only after the application, route service, location, executor, fetcher
    // and clock sources have already been read.
    if (routeTag == null) {
      throw new NullPointerException();
    }
    EventBus eventBus = (EventBus) eventBusProvider.get();
    if (eventBus == null) {
      throw new NullPointerException();
    }
    ZineCategory zineCategory = (ZineCategory) subscriptionProvider.get();
    if (zineCategory == null) {
      throw new NullPointerException();
    }
    ContextProvider contextProvider = (ContextProvider) settingsProvider.get();
    if (contextProvider == null) {
      throw new NullPointerException();
    }
    // The single Executor2 becomes both the scheduler and, through ExecutorAdapter, the plain
    // executor inside DirectionsRequest.
    return new DirectionsRequest(application, timedRouteExecutor, deferredValueHolder, executor2, routeFetcher, clock, eventBus, zineCategory, contextProvider);
  }
}
