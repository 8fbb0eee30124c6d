/*
 * Turns each navigation state update into SpeedAlertController listener events: it announces the
 * first session, reports region changes, then either sends the summary's default units or walks
 * the following leg's offsets to send distance updates. The controller's route and routeIndex
 * record how far into that leg offsets have been consumed, so each offset is handled once per leg.
 * Visibility is on only when the summary's country codes include US or CA.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.common.EventSink;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;
import com.google.android.libraries.navigation.internal.guidance2.SideOffset;
import com.google.android.libraries.navigation.internal.guidance2.UnitCode;
import com.google.android.libraries.navigation.internal.navupdates.NavUpdate;
import com.google.android.libraries.navigation.internal.navupdates.NavUpdateListener;
import com.google.android.libraries.navigation.internal.navupdates.StateUpdate;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.routing.RouteResult;
import com.google.android.libraries.navigation.internal.session.NavSession;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

import java.util.List;

final class RouteUpdateHandler implements NavUpdateListener {

  final SpeedAlertController controller;

  public RouteUpdateHandler(SpeedAlertController controller) {
    this.controller = controller;
  }

  @Override
  public final void onUpdate(NavUpdate event) {
    // Every event is cast to StateUpdate, so any other NavUpdate type throws ClassCastException.
    NavSession update = ((StateUpdate) event).session;
    // Without a session the units are cleared, sending display value -1 with null units, and
    // hasSpeedCamera is reset so the next session is announced again.
    if (update == null) {
      controller.setUnits(null);
      controller.hasSpeedCamera = false;
      return;
    }

    if (!controller.hasSpeedCamera) {
      controller.listeners.dispatch(
          new EventSink<SpeedAlertListener>() {
            @Override
            public void accept(SpeedAlertListener l) {
              l.onAlertShown();
            }
          });
      controller.hasSpeedCamera = true;
    }
    RouteResult result = update.getRouteResult();
    TravelMode nextRegion = result.summary.region;
    if (nextRegion != controller.lastRegion) {
      controller.listeners.dispatch(new DestinationUpdater(nextRegion));
    }
    controller.lastRegion = nextRegion;
    List<String> regions = result.summary.countryCodes;
    boolean showSpeedLimits = regions.contains("US") || regions.contains("CA");
    DistanceUnit defaultUnits = result.summary.distanceUnits;
    // Inactive routes and active routes without speed limit data both fall back to the summary's
    // default units.
    if (result.active) {
      if (!result.summary.hasSpeedLimitData()) {
        if (controller.lastLimit != -1) {
          TravelMode region = result.summary.region;
        }
        controller.setUnits(defaultUnits);
        controller.setShowing(showSpeedLimits);
      } else {
        RouteLeg2 nextRoute = result.currentLeg;
        if (nextRoute != null) {
          RouteLeg2 followingRoute = nextRoute.next;
          if (followingRoute != null) {
            int stepIndex = result.remaining;
            // For a leg length of 1000 with 400 remaining, to is 600.
            int to = nextRoute.length - stepIndex;
            // A different following leg restarts at -1, so offsets from 0 onward qualify again.
            if (controller.route == null || !controller.route.equals(followingRoute)) {
              controller.route = followingRoute;
              controller.routeIndex = -1;
            }
            DistanceUnit unit = null;
            for (SideOffset offset : (List<SideOffset>) followingRoute.offsets) {
              // Only offsets in (routeIndex, to] are handled, each dispatching its own update:
              // with routeIndex 600 and to 800, offsets 601 to 800.
              if (offset.offset > controller.routeIndex && offset.offset <= to) {
                int unitCode = UnitCode.forNumber(offset.count);
                if (unitCode == 0) unitCode = UnitCode.UNSET;
                if (unitCode == UnitCode.KILOMETERS) {
                  unit = DistanceUnit.KILOMETERS;
                } else if (UnitCode.forNumber(offset.count) == UnitCode.MILES) {
                  unit = DistanceUnit.MILES;
                } else {
                  // Without an explicit unit code the unit comes from the country codes: several
                  // codes give none, US gives miles, AU, BR or CA give kilometers.
                  if (regions.size() > 1) unit = null;
                  else if (regions.contains("US")) unit = DistanceUnit.MILES;
                  else if (regions.contains("AU")
                      || regions.contains("BR")
                      || regions.contains("CA")) unit = DistanceUnit.KILOMETERS;
                  else unit = null;
                }

                // With no unit the default units are sent; otherwise offset.start becomes
                // lastLimit and goes out with offset.end as a DistanceUpdate.
                if (unit == null) {
                  controller.setUnits(defaultUnits);
                  controller.setShowing(showSpeedLimits);
                } else {
                  Preconditions.checkNotNull(offset);
                  controller.lastLimit = offset.start;
                  controller.listeners.dispatch(
                      new DistanceUpdate(offset.start, unit, offset.end));
                  controller.setShowing(showSpeedLimits);
                }
              }
            }
            // Advancing routeIndex after the loop keeps the same offsets from being handled again
            // on the next update.
            controller.routeIndex = to;
          } else {
            // Past the last leg the default units are sent only once, guarded by reachedEnd.
            if (!controller.reachedEnd) {
              controller.setUnits(defaultUnits);
              controller.setShowing(showSpeedLimits);
              controller.reachedEnd = true;
            }
          }
        }
      }
    } else {
      controller.setUnits(defaultUnits);
      controller.setShowing(showSpeedLimits);
    }
  }
}
