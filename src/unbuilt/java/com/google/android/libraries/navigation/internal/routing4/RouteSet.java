/*
 * Keeps one RouteGuider per usable route along with the guider currently active, on behalf of a
 * Settings2 whose clock, guider config, navigation context, requested route and start times it
 * reads or writes. guideNewRoutes rebuilds the guider list from a BaseIndexedKey, back-dates the
 * navigator's start times and starts guidance on the selected guider. The alternative lookups scan
 * that list while skipping the active guider. buildSnapshot packs the routes, their progress, the
 * active and requested positions and an expected finish time into a RouteListSnapshot.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.alternates.RouteAlternatives;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.guidance.GuidanceListener;
import com.google.android.libraries.navigation.internal.guidance2.WaypointSettings;
import com.google.android.libraries.navigation.internal.guidanceconfig.GuiderConfig;
import com.google.android.libraries.navigation.internal.guider.RouteGuider;
import com.google.android.libraries.navigation.internal.logging.LogEntry;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.navcontext.NavigationContext;
import com.google.android.libraries.navigation.internal.navstate.RouteListSnapshot;
import com.google.android.libraries.navigation.internal.sy.RouteRequest;
import com.google.android.libraries.navigation.internal.progress.RouteProgress;
import com.google.android.libraries.navigation.internal.route.BaseIndexedKey;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.tracecompat.TraceCloser;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

import java.util.ArrayList;
import java.util.List;

public final class RouteSet {
   final Settings2 navigator;
   public final List guiders;
   public final RouteAlternatives alternatives;
   /**
    * Compared by identity against the entries of guiders; if it is null or absent from the list,
    * every guider counts as an alternative and buildSnapshot reports an active index of -1.
    */
   public RouteGuider activeGuider;

   public RouteSet(Settings2 navigator, RouteAlternatives alternatives) {
      this.navigator = navigator;
      this.guiders = new ArrayList();
      this.alternatives = alternatives;
   }

   // Returns the non-active guider with the smallest remaining distance, or null if there is none.
   public final RouteGuider getShortestAlternative() {
      // The starting 0.0 is never compared, because the first eligible guider is taken while best
      // is still null; ties keep the earlier guider, since only a strictly smaller value replaces
      // it.
      double bestValue = 0.0;
      RouteGuider best = null;

      for (RouteGuider guider : (List<RouteGuider>)this.guiders) {
         if (guider != this.activeGuider) {
            double value = guider.getRemainingDistance();
            if (best == null || value < bestValue) {
               best = guider;
               bestValue = value;
            }
         }
      }

      return best;
   }

   // Returns the non-active guider with the smallest remaining time, or null if there is none.
   public final RouteGuider getFastestAlternative() {
      // Same scan as the distance version, but on remaining time; with no guiders, or only the
      // active one, it returns null.
      double bestValue = 0.0;
      RouteGuider best = null;

      for (RouteGuider guider : (List<RouteGuider>)this.guiders) {
         if (guider != this.activeGuider) {
            double value = guider.getRemainingTime();
            if (best == null || value < bestValue) {
               best = guider;
               bestValue = value;
            }
         }
      }

      return best;
   }

   /**
    * Builds the snapshot from the current guiders in list order, so the routes and progress arrays
    * line up index for index with guiders.
    */
   public final RouteListSnapshot buildSnapshot() {
      WaypointSettings waypointSettings = null;
      Route requestedRoute = null;
      RoutePair requested = this.navigator.requestedRoute;
      if (requested != null) {
         waypointSettings = requested.waypointSettings;
         requestedRoute = requested.route;
      }

      Route[] routes = new Route[this.guiders.size()];
      RouteProgress[] progress = new RouteProgress[this.guiders.size()];
      // Both indices stay -1 when no guider matches, for example when the list is empty or no
      // route was requested.
      int activeIndex = -1;
      int requestedIndex = -1;

      for (int index = 0; index < this.guiders.size(); index++) {
         RouteGuider guider = (RouteGuider)this.guiders.get(index);
         routes[index] = guider.route;
         progress[index] = guider.getProgress();
         if (guider == this.activeGuider) {
            activeIndex = index;
         }

         // Matching uses reference identity, so a Route equal in content to the requested one but
         // a different object does not set requestedIndex.
         if (guider.route == requestedRoute) {
            requestedIndex = index;
         }
      }

      Settings2 navigator = this.navigator;
      // Defaults to Long.MAX_VALUE, meaning no deadline, when there is no active guider or its
      // remaining seconds are too large.
      long deadline = 9223372036854775807L;
      RouteGuider active = this.activeGuider;
      if (active != null) {
         double remainingSeconds = active.getRemainingSeconds();
         // NaN and infinity fail this test and keep the default; otherwise, with elapsedMillis
         // 5,000 and 12.5 s remaining, the deadline becomes 5,000 + 12,500 = 17,500.
         if (remainingSeconds < 9.223372036854776E18) {
            deadline = navigator.clock.elapsedMillis() + (long)(remainingSeconds * 1000.0);
         }
      }

      RouteRequest request = new RouteRequest();
      request.routes = BaseIndexedKey.create(activeIndex, routes);
      request.requestedRouteIndex = requestedIndex;
      request.progress = progress;
      request.waypointSettings = waypointSettings;
      request.deadlineMillis = deadline;
      return new RouteListSnapshot(request);
   }

   /**
    * Requires routes.isValid(); if the selected route is not navigable, it only logs and returns,
    * leaving the existing guiders and start times unchanged.
    */
   final void guideNewRoutes(BaseIndexedKey routes, boolean firstFlag, boolean secondFlag, int mode, GuidanceListener listener) {
      Checks.checkArgument(routes.isValid());
      if (!routes.getSelectedRoute().navigable) {
         ((LogEntry)Settings2.logger.at(DebugFatalLevel.LEVEL).withLogSiteId(1513)).log("Attempting to navigate on a non-navigable route.");
      } else {
         // Cleared before rebuilding, so guiders never mixes routes from two calls; if an
         // exception escapes the loop, the list is left partly filled.
         this.guiders.clear();
         TravelMode travelMode = routes.getSelectedRoute().travelMode;
         // Starts as the position in routes and is remapped to the position in guiders, because
         // filtered routes leave gaps. With routes [A, B not navigable, C selected], guiders
         // becomes [A, C] and selectedIndex becomes 1 instead of 2.
         int selectedIndex = routes.getSelectedIndex();
         TraceSpan span = Tracer.beginSpan("NavigationInternal.guideNewRoutes.createRouteGuider");
         int index = 0;

         try {
            for (; index < routes.size(); index++) {
               Route route = routes.get(index);
               // Only navigable routes with the selected route's travel mode get a guider.
               if (route.navigable && route.travelMode == travelMode) {
                  // The selected route always passes the filter, since it was checked as navigable
                  // and shares its own travel mode, so selectedIndex is always remapped and the
                  // lookup below stays in bounds.
                  if (index == routes.getSelectedIndex()) {
                     selectedIndex = this.guiders.size();
                  }

                  List guiderList = this.guiders;
                  Settings2 owner = this.navigator;
                  GuiderConfig guiderConfig = owner.guiderConfig;
                  NavigationContext navigationContext = owner.navigationContext;
                  guiderList.add(new RouteGuider(route, guiderConfig, listener, navigationContext));
               }
            }
         } catch (Throwable error) {
            // Ends the trace span before rethrowing, attaching any failure from closing it as a
            // suppressed exception so the original error is the one that propagates.
            if (span != null) {
               try {
                  TraceCloser.endSpan();
               } catch (Throwable suppressed) {
                  error.addSuppressed(suppressed);
               }
            }

            throw error;
         }

         if (span != null) {
            TraceCloser.endSpan();
         }

         Settings2 navigator = this.navigator;
         RouteGuider selected = (RouteGuider)this.guiders.get(selectedIndex);
         // The branches depend on the declaration order of the time-source enum, so reordering its
         // constants would change which branch runs; ordinals other than 0 and 2 leave both start
         // times as they were.
         switch (selected.route.timeSource.ordinal()) {
            case 0:
               long fetchTime = selected.route.fetchTimeMillis;
               // Back-dates the start by the route's age. If the route was fetched 3,000 ms ago
               // and elapsedMillis is 50,000, both start times become 47,000.
               long age = navigator.clock.now().toEpochMilli() - fetchTime;
               navigator.guidanceStartTime = navigator.routeStartTime = navigator.clock.elapsedMillis() - age;
               break;
            case 2:
               // Uses the navigator's startOffset in place of a fetch-time age, and assigns the
               // same value to both start times.
               navigator.guidanceStartTime = navigator.routeStartTime = navigator.clock.elapsedMillis() - navigator.startOffset;
         }

         // Runs only after the guider list and start times are in place, so the started guidance
         // sees the rebuilt state.
         navigator.startGuidance(selected, firstFlag, secondFlag, mode);
      }
   }
}
