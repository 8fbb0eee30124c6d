/*
 * Reacts to navigation mode changes by updating the owner's navigator config and camera. Outside
 * guiding mode it clears the snapshot and records the latest arrival and completion events. It
 * then sets route progress, which is null unless there was an arrival or a waypoint change; in
 * those cases progress is rebuilt from directions loaded from the cache. In guiding mode it
 * installs the event's snapshot and its final flag. Every path then refreshes the owner and picks
 * a camera action from the mode's ordinal.
 */
package com.google.android.libraries.navigation.internal.ua;

import android.content.Context;

import com.google.android.libraries.navigation.internal.so.CacheManager;
import com.google.android.libraries.navigation.internal.cachekeys.CacheKey;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.sp.SerializableMarker;
import com.google.android.libraries.navigation.internal.directions.Config;
import com.google.android.libraries.navigation.internal.directions.RouteTiming;
import com.google.android.libraries.navigation.internal.routing.GuidanceState;
import com.google.android.libraries.navigation.internal.routing.RouteOptions2;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;
import com.google.android.libraries.navigation.internal.io.NavigationEvent;
import com.google.android.libraries.navigation.internal.navmode.ModeChangeEvent;
import com.google.android.libraries.navigation.internal.navmode.ModeEvent;
import com.google.android.libraries.navigation.internal.navmode.ModeListener;
import com.google.android.libraries.navigation.internal.navmode.NavigationMode;
import com.google.android.libraries.navigation.internal.navstate.Navigator;
import com.google.android.libraries.navigation.internal.aa.BuildingRelations;
import com.google.android.libraries.navigation.internal.guidance2.NavSettings;
import com.google.android.libraries.navigation.internal.routeproto.Route;
import com.google.android.libraries.navigation.internal.routes.BaseRoute;
import com.google.android.libraries.navigation.internal.routes.IndirectBroadcastReceiverHandle;
import com.google.android.libraries.navigation.internal.route.RouteProgress;
import com.google.android.libraries.navigation.internal.routes.RouteProgressBuilder;
import com.google.android.libraries.navigation.internal.session.NavigationUiConfig;
import com.google.android.libraries.navigation.internal.snapshot.RouteDataSnapshot;
import com.google.android.libraries.navigation.internal.steps.RouteFactory;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

import java.util.List;

public final class NavigationStateListener implements ModeListener {
    final AbstractNavigationUi owner;

    public NavigationStateListener(final AbstractNavigationUi owner) {
        this.owner = owner;
    }

    /**
     * Sets the owner's updating flag before making any change; nothing here clears it. The labeled
     * block lets the early exit skip the progress rebuild while still reaching the refresh and
     * camera steps.
     */
    @Override
    public final void onModeChanged(final ModeEvent modeEvent) {
        org.joda.time.j_2.f();
        final ModeChangeEvent modeChange = (ModeChangeEvent) modeEvent;
        final NavigationMode mode = modeChange.mode;
        final AbstractNavigationUi owner = this.owner;
        owner.updating = true;
        update:
        {
            if (mode != NavigationMode.GUIDING) {
                // Stays null unless a full progress is built below, so every non-guiding path that
                // passes the early exit still writes a value, possibly null.
                RouteProgress progress = null;
                ((NavigationUiConfig) owner.navigator).setSnapshot(null);
                // Arrival and completion are read as the latest values from two event stores and
                // are copied into the config even when null.
                final BuildingRelations arrivedAt = (BuildingRelations) owner.placemarks.events.getLatest(NavigationEvent.ARRIVED_AT_PLACEMARK);
                final NavigationUiConfig config = (NavigationUiConfig) owner.navigator;
                config.arrivedAt = arrivedAt;
                config.completed = (SerializableMarker) owner.completions.events.getLatest(NavigationEvent.COMPLETED_NAVIGATION);
                // Example: with no arrival and WAYPOINTS_CHANGED absent or false, progress is
                // cleared and the block exits. An arrival, or the flag being true, continues to
                // the rebuild.
                if (arrivedAt == null) {
                    final Boolean waypointsChanged = (Boolean) owner.cacheManager.storage.getLatest(NavigationEvent.WAYPOINTS_CHANGED_IN_NAVIGATION);
                    if (waypointsChanged == null || !waypointsChanged) {
                        ((NavigationUiConfig) owner.navigator).progress = null;
                        break update;
                    }
                }

                // With an arrival, or with changed waypoints, progress is rebuilt from the
                // changed directions.
                {
                    final Navigator navigator = owner.navigator;
                    final CacheManager cacheManager = owner.cacheManager;
                    // Loads the directions once and keeps them in the shared cache field.
                    Config directions = CacheManager.instance;
                    // The static field is shared across all instances. Once it is filled, later
                    // mode changes reuse it instead of reloading. A failed load leaves it null, so
                    // the next call tries again.
                    if (directions == null) {
                        directions = cacheManager.cache.load(CacheKey.DIRECTIONS_AS_CHANGED_IN_NAVIGATION);
                        CacheManager.instance = directions;
                    }
                    // With no directions, progress stays null and is still written at the end of
                    // the block.
                    if (directions != null) {
                        final Context context = cacheManager.context;
                        final RouteSummary summary = directions.summary;
                        // Each nested message falls back to its DEFAULT_INSTANCE when null, so the
                        // chain below can read fields without further null checks.
                        final BaseRoute route = new BaseRoute(summary == null ? RouteSummary.DEFAULT_INSTANCE : summary, directions.routeId);
                        final RouteState details = directions.details;
                        GuidanceState origin = (details == null ? RouteState.DEFAULT_INSTANCE : details).origin;
                        if (origin == null) {
                            origin = GuidanceState.DEFAULT_INSTANCE;
                        }
                        final List conditions = origin.conditions;
                        // Progress is only built when the origin has at least two conditions; with
                        // zero or one condition, the progress written is null.
                        if (conditions.size() >= 2) {
                            final RouteProgressBuilder routeProgress = new RouteProgressBuilder();
                            routeProgress.route = route;
                            final RouteOptions2 guidance = origin.guidance;
                            final NavSettings routeInfo = (guidance == null ? RouteOptions2.DEFAULT_INSTANCE : guidance).routeInfo;
                            // The travel mode number is taken from retryLimit. A number with no
                            // matching mode makes forNumber return null, which falls back to
                            // MIXED.
                            final TravelMode travelMode = TravelMode.forNumber((routeInfo == null ? NavSettings.DEFAULT_INSTANCE : routeInfo).retryLimit);
                            routeProgress.metadata = travelMode == null ? TravelMode.MIXED : travelMode;
                            // ready is set only when SAVE_THIS_ROUTE is null; otherwise it keeps
                            // the builder's default.
                            if (CacheKey.SAVE_THIS_ROUTE == null) {
                                routeProgress.ready = true;
                            }
                            // A successful route builds its steps from the route itself. Otherwise
                            // each condition is converted to one step, in order; for example,
                            // three conditions give three steps.
                            if (route.isSuccess()) {
                                routeProgress.setSteps(RouteFactory.createSteps(route, context));
                            } else {
                                final ListBuilder list = new ListBuilder();
                                for (int k = 0; k < conditions.size(); ++k) {
                                    list.add(IndirectBroadcastReceiverHandle.toStep((Route) conditions.get(k), context));
                                }
                                routeProgress.setSteps(list.build());
                            }
                            final RouteOptions2 routeDescriptor = origin.guidance;
                            routeProgress.setDescriptor(routeDescriptor == null ? RouteOptions2.DEFAULT_INSTANCE : routeDescriptor);
                            final RouteTiming timing = directions.timing;
                            routeProgress.timestamp = (timing == null ? RouteTiming.DEFAULT_INSTANCE : timing).timestamp;
                            routeProgress.revision = directions.revision;
                            final RouteState routeDetails = directions.details;
                            routeProgress.setDetails(routeDetails == null ? RouteState.DEFAULT_INSTANCE : routeDetails);
                            progress = new RouteProgress(routeProgress);
                        }
                    }
                    ((NavigationUiConfig) navigator).progress = progress;
                }
            } else {
                // In guiding mode a null snapshot leaves the config untouched, but the refresh
                // below still runs.
                final RouteDataSnapshot snapshot = modeChange.snapshot;
                if (snapshot != null) {
                    ((NavigationUiConfig) owner.navigator).setSnapshot(snapshot);
                    final Navigator navigator = owner.navigator;
                    ((NavigationUiConfig) navigator).finalized = snapshot.isFinal;
                }
            }
        }
        // Runs on every path, including the early exit.
        owner.refresh();
        // Ordinal 0 enters follow mode and ordinal 2 pauses the camera; any other ordinal leaves
        // the camera alone. Which modes these are depends on the enum's declaration order.
        final int ordinal = modeChange.mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                return;
            }
            owner.cameraController.pause();
            return;
        }
        owner.cameraController.enterFollowMode();
    }
}
