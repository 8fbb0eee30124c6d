/*
 * Runs one route request at a time as a RouteEngine. requestRoute builds a chain of futures on the
 * scheduler: it gets a location fix from the subscription state, bounds it with a timeout, turns
 * it into a route request from the waypoints, legs and current route, fetches directions, and
 * hands the outcome to WaypointRefineCallback. Abort, cleanup and listener-notification work is
 * posted as runnables onto the executor adapter instead of running inline. reset registers the
 * LocationEvent listener that aborts a request when location is not enabled, and it registers the
 * shared subscription state on the bus at most once.
 */
package com.google.android.libraries.navigation.internal.directions2;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.internal.routing.GuidanceState;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.directions3.RouteFetcher;
import com.google.android.libraries.navigation.internal.directions3.TimedRouteExecutor;
import com.google.android.libraries.navigation.internal.locationstate.LocationEvent;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.providers.ContextProvider;
import com.google.android.libraries.navigation.internal.guidance6.RecalcTimer;
import com.google.android.libraries.navigation.internal.guidance6.RerouteTimer;
import com.google.android.libraries.navigation.internal.routing4.DeferredValueHolder;
import com.google.android.libraries.navigation.internal.vg.RouteEngine;
import com.google.android.libraries.navigation.internal.vg.RouteListener;
import com.google.android.libraries.navigation.internal.vg.RouteStatus;
import com.google.android.libraries.navigation.internal.collect.EventSubscription;
import com.google.android.libraries.navigation.internal.collect.EventSubscriptionBuilder;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.concurrent.ExecutorAdapter;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.Transforms;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class DirectionsRequest implements RouteEngine {

  public final Context context;
  public final TimedRouteExecutor routeService;
  public final DeferredValueHolder locationSource;
  /**
   * The same Executor2 instance also backs executor, so the chained futures and the posted
   * runnables sit on one underlying executor.
   */
  public final ScheduledExecutorService scheduler;
  public final RouteFetcher routeFetcher;
  public final Clock timeSource;
  /**
   * Not assigned within this class; its package-private access leaves it to other classes of this
   * package that hold this instance.
   */
  RequestHolder pending;
  private final ZineCategory subscriptionState;
  public final ContextProvider settings;
  private final EventBus eventBus;
  private final Executor executor;

  public DirectionsRequest(
      Application application,
      TimedRouteExecutor routeService,
      DeferredValueHolder locationSource,
      Executor2 executor,
      RouteFetcher routeFetcher,
      Clock timeSource,
      EventBus eventBus,
      ZineCategory subscriptionState,
      ContextProvider settings) {
    this.context = application;
    this.routeService = routeService;
    this.locationSource = locationSource;
    this.scheduler = executor;
    this.routeFetcher = routeFetcher;
    this.timeSource = timeSource;
    // Adapts the same Executor2 to a plain Executor, which runs the AbortRunnable, CleanUpRunnable
    // and ListenerNotifier tasks.
    this.executor = new ExecutorAdapter(executor);
    this.eventBus = eventBus;
    this.subscriptionState = subscriptionState;
    this.settings = settings;
  }

  /** Cancels the current route request. */
  @Override
  public final void start() {
    // Delegates to abortWithReason with ROUTE_CANCELED; requestRoute calls this itself before it
    // sets up its timeout step.
    abortWithReason(RouteStatus.ROUTE_CANCELED);
  }

  /**
   * Posts the abort to executor instead of running it on the caller's thread;
   * LocationStateListener calls this with LOCATION_DISABLED, and start calls it with
   * ROUTE_CANCELED.
   */
  public final void abortWithReason(RouteStatus errorStatus) {
    AbortRunnable runnable = new AbortRunnable(this, errorStatus);
    executor.execute(runnable);
  }

  /**
   * Posted on the same executor as aborts; WaypointRefineCallback calls this at the end of each
   * success or failure outcome it handles.
   */
  public final void cleanup() {
    CleanUpRunnable runnable = new CleanUpRunnable(this);
    executor.execute(runnable);
  }

  @Override
  public final void reset() {
    // Registers this request on the bus with a LocationStateListener for LocationEvent, then
    // subscribes the bus to the location source so events start to flow.
    EventSubscriptionBuilder builder = new EventSubscriptionBuilder();
    ThreadChecker threadChecker = ThreadChecker.INSTANCE;
    builder.put(
        LocationEvent.class,
        new LocationStateListener(LocationEvent.class, this, threadChecker));
    EventSubscription eventSubscription = builder.build();
    eventBus.register(this, eventSubscription);
    locationSource.subscribe(eventBus);
    ZineCategory tracker = subscriptionState;
    // compareAndSet(false, true) lets only the first caller register the tracker. Later reset
    // calls, on this or any other DirectionsRequest sharing the same ZineCategory, skip this
    // block.
    if (tracker.subscribed.compareAndSet(false, true)) {
      EventBus bus = eventBus;
      EventSubscriptionBuilder trackerBuilder = new EventSubscriptionBuilder();
      GammaProvider threadChecked = new GammaProvider(LocationEvent.class, tracker, threadChecker);
      trackerBuilder.put(LocationEvent.class, threadChecked);
      EventSubscription trackerEventSubscription = trackerBuilder.build();
      bus.register(tracker, trackerEventSubscription);
    }
  }

  /** Requests a route. */
  @Override
  public final void requestRoute(
      List wps,
      List leg,
      GuidanceState currentRoute,
      long timeoutMillis,
      RouteListener errorListener,
      RecalcTimer recalcTimer,
      RerouteTimer cancelable) {

    // Starts the location-fix work: EntryCallable runs on the subscription state's own executor,
    // and CategoryDetails then transforms its result on the scheduler.
    ZineCategory c = subscriptionState;
    Handle fix =
        Transforms.chain(
            Futures.submit(new EntryCallable(c), c.executor), new CategoryDetails(), scheduler);
    // The ROUTE_CANCELED abort is posted to executor here, before the ListenerNotifier task posted
    // further down.
    start();
    Handle timedFix =
        Transforms.chainAsync(fix, new TimeoutStep(this, timeoutMillis), scheduler);
    // recalcTimer is optional. When one is given, it is marked pending only if the timed fix has
    // not already completed, and it is stopped once the fix succeeds.
    if (recalcTimer != null) {
      if (!timedFix.isDone()) {
        recalcTimer.markPending();
      }
      Futures.addCallback(timedFix, new ReleaseOnSuccessCallback(recalcTimer), scheduler);
    }

    // Reports LOCATION_UNKNOWN to the listener only when the timed fix fails with a
    // TimeoutException.
    Futures.addCallback(timedFix, new TimeoutLocationCallback(errorListener), scheduler);

    // Combines the fix with the current route, the waypoints and the legs to produce the route
    // request.
    Handle routeRequestFuture =
        Transforms.chain(
            timedFix,
            new GetCurrentLocationComparedToBookmarks(
                currentRoute, wps, leg),
            scheduler);

    // DirectionsCallback produces the refined result asynchronously from the route request; the
    // reroute timer is handed to it as well.
    Handle refinedRouteFuture =
        Transforms.chainAsync(routeRequestFuture, new DirectionsCallback(this, cancelable), scheduler);

    // ListenerNotifier gets the final future and the listener, and it runs on executor after the
    // abort posted by start().
    Runnable task = new ListenerNotifier(this, refinedRouteFuture, errorListener);
    executor.execute(task);
    // WaypointRefineCallback also receives routeRequestFuture, so that on success it can read the
    // already completed route request without blocking.
    Futures.addCallback(refinedRouteFuture, new WaypointRefineCallback(this, cancelable, errorListener, routeRequestFuture), scheduler);
  }
}
