/*
 * Connects navigation-session callbacks to the routing engine and the route display. The
 * route-state callback c() asks the engine for a route and passes routeUpdater, whose applyRoute
 * pushes the route's flags to routeFuture, syncs waypoints with display and records lastLocation.
 * Once routeFuture's inner future is done, a() undoes that work and clears the engine state.
 * Several callbacks only queue a SessionRefreshTask on executor. routeListener is read under lock,
 * and SessionUpdater also uses waypoints, routeApplied, pendingReroute and lastLocation.
 */
package com.google.android.libraries.navigation.internal.routing2;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.as_2;
import com.google.android.libraries.navigation.environment.cg_2;
import com.google.android.libraries.navigation.internal.routeproto2.bo_2;
import com.google.android.libraries.navigation.internal.callout.az_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class NavigationSession2 implements com.google.android.libraries.navigation.internal.bc.e_2,
        com.google.android.libraries.navigation.internal.pd.a_2, com.google.android.libraries.navigation.internal.nz.as_2 {
   private static final com.google.android.libraries.navigation.internal.yk.j_2 LOGGER = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.bp.l");
   /**
    * Guarded by lock. Both d() and SessionResultListener read it inside synchronized(lock) and
    * skip their work when it is null.
    */
   public RouteListener routeListener;
   public boolean pendingReroute;
   public as_2 lastLocation;
   /**
    * Set true by SessionUpdater.applyRoute after it sets routeFuture's flags. a() resets those
    * flags to false only while this is true, then clears it, so teardown without an applied route
    * leaves the flags alone.
    */
   public boolean routeApplied;
   public final Object lock;

   /**
    * Holds the waypoints currently handed to display. SessionUpdater replaces its contents, and
    * a() passes it to display.d before emptying it.
    */
   public final List waypoints;
   public final com.google.android.libraries.navigation.internal.nm.t_2 resultListener;
   final SessionUpdater routeUpdater;
   public final com.google.android.libraries.navigation.internal.nt.h_2 routeFuture;
   public final com.google.android.libraries.navigation.internal.t.b_2 display;

   public final NavigationSession routingEngine;
   private final LocationSink locationSink;
   public final com.google.android.libraries.navigation.internal.ja.e_2 eventBus;
   public final Resources resources;
   public final com.google.android.libraries.navigation.internal.em.b_2 preferences;
   public final cg_2 clock;
   public final com.google.android.libraries.navigation.internal.rp.b_2 telemetry;
   public final Executor executor;

   public NavigationSession2(Resources resources, com.google.android.libraries.navigation.internal.nt.h_2 routeFuture,
         com.google.android.libraries.navigation.internal.t.b_2 display, final NavigationSession routingEngine,
         com.google.android.libraries.navigation.internal.ja.e_2 eventBus,
         final com.google.android.libraries.navigation.internal.em.b_2 preferences, final cg_2 clock,
         final com.google.android.libraries.navigation.internal.rp.b_2 telemetry, LocationSink locationSink,
         final Executor executor) {
      this.lock = new Object();
      this.waypoints = new ArrayList();
      this.resultListener = new SessionResultListener(this);
      this.routeUpdater = new SessionUpdater(this);
      this.routeFuture = routeFuture;
      this.display = display;
      this.routingEngine = routingEngine;
      this.locationSink = locationSink;
      this.eventBus = eventBus;
      this.resources = resources;
      this.preferences = preferences;
      this.clock = clock;
      this.telemetry = telemetry;
      this.executor = executor;
   }

   @Override
   public final void a() {
      com.google.android.libraries.navigation.internal.ia.aq_2.a.f();
      com.google.android.libraries.navigation.internal.ia.aq_2.a.f();
      // Teardown happens only when routeFuture's inner future is done; otherwise the call does
      // nothing.
      if (this.routeFuture.a.isDone()) {
         NavigationSession routingEngine = this.routingEngine;
         com.google.android.libraries.navigation.internal.ne.i_2.b();
         SessionController session = null;
         // The route, request and ready flag are reset under stateLock, and the active controller
         // is taken and cleared under the nested controllerLock. Other code taking both locks must
         // keep this order, stateLock then controllerLock.
         synchronized(routingEngine.stateLock) {
            SegmentState state = routingEngine.state;
            state.route = null;
            state.routeRequest = null;
            state.ready = true;
            routingEngine.onStateCleared();
            synchronized(routingEngine.controllerLock) {
               session = routingEngine.activeController;
               routingEngine.clearActiveController();
            }
         }

         // The controller is deactivated later on the engine's callbackExecutor, outside both
         // locks, so deactivate never runs while they are held.
         if (session != null) {
            routingEngine.callbackExecutor.execute(new SessionStopTask(session));
         }

         // Undoes the two flags SessionUpdater set, but only if a route was applied since the last
         // teardown.
         if (this.routeApplied) {
            this.routeFuture.x(false);
            this.routeFuture.w(false);
            this.routeApplied = false;
         }

         this.display.d(this.waypoints);
         this.waypoints.clear();
         this.display.b();
         this.lastLocation = null;
         org.joda.time.j_2.f();
      }

   }

   @Override
   public final void b(az_2 event) {
      com.google.android.libraries.navigation.internal.ia.aq_2.a.f();
      this.routingEngine.handleRouteEvent(event);
   }

   @Override
   public final void c(com.google.android.libraries.navigation.internal.bw.h_2 routeState) {
      com.google.android.libraries.navigation.internal.ia.aq_2.a.f();
      // A new route request drops any pending reroute. routeUpdater is passed so that its
      // applyRoute can act on this session.
      this.pendingReroute = false;
      com.google.android.libraries.navigation.internal.ne.i_2.b();
      this.routingEngine.requestRoute(routeState, false, this.routeUpdater);
      org.joda.time.j_2.f();
   }

   @Override
   public final void d() {
      com.google.android.libraries.navigation.internal.ia.aq_2.a.f();
      // The listener is read and called under the same lock, so it cannot be swapped between the
      // null check and refresh.
      synchronized(this.lock) {
         RouteListener listener = this.routeListener;
         if (listener == null) {
            return;
         }

         listener.refresh();
      }
   }

   public final void updateLocation(as_2 location, boolean animate) {
      com.google.android.libraries.navigation.internal.ia.aq_2.a.f();
      this.locationSink.update(location, animate);
      // Once the location has been pushed, the pending-reroute flag is cleared, so SessionUpdater
      // will not push a location again until the flag is set.
      this.pendingReroute = false;
   }

   @Override
   public final void f() {
      // Each of f, g, i and j queues a new refresh task, so repeated callbacks queue repeated
      // refreshes rather than one merged refresh.
      SessionRefreshTask task = new SessionRefreshTask(this);
      this.executor.execute(task);
   }

   @Override
   public final void g(com.google.android.libraries.navigation.internal.pg.a_2 update) {
      SessionRefreshTask task = new SessionRefreshTask(this);
      this.executor.execute(task);
   }

   /**
    * Unlike the neighbouring callbacks, this one queues no refresh.
    */
   @Override
   public final void h() {
   }

   @Override
   public final void i() {
      SessionRefreshTask task = new SessionRefreshTask(this);
      this.executor.execute(task);
   }

   @Override
   public final void j(bo_2 camera) {
      SessionRefreshTask task = new SessionRefreshTask(this);
      this.executor.execute(task);
   }
}
