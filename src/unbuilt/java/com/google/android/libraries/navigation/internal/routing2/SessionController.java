/*
 * Drives the lifecycle of one overlay session with its traffic overlay controllers, an optional
 * traffic state controller and its session listeners. activate queues a refresh and starts session
 * updates, then refreshes each route overlay, registers its markers with the map view and removes
 * its pending labels. It then rebuilds the traffic alert state, traffic label listener and
 * callouts. deactivate stops updates, detaches overlays, unregisters markers and clears the
 * traffic state. destroy tears down the highlight, the icon cache, the route overlays and traffic
 * rendering. activate and deactivate notify listeners last, after all overlay work; destroy
 * notifies none.
 */
package com.google.android.libraries.navigation.internal.routing2;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.alerttext.LabelResultFactory;
import com.google.android.libraries.navigation.internal.base.ValueHolder;
import com.google.android.libraries.navigation.internal.callout.BoundsOverlapScorer;
import com.google.android.libraries.navigation.internal.callout.CalloutManager;
import com.google.android.libraries.navigation.internal.callout.CalloutPlacer;
import com.google.android.libraries.navigation.internal.callout.DecorationSource;
import com.google.android.libraries.navigation.internal.callout.IconCache;
import com.google.android.libraries.navigation.internal.callout.Scorer;
import com.google.android.libraries.navigation.internal.callout.TrafficProtoFactory;
import com.google.android.libraries.navigation.internal.collect.DependencyMapBuilder;
import com.google.android.libraries.navigation.internal.collect.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.collect.EmptyMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.display.AlertDisplayOptions;
import com.google.android.libraries.navigation.internal.guidance2.DisplayOptions;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.guidance2.RouteNotice;
import com.google.android.libraries.navigation.internal.guidance2.SpanOptions;
import com.google.android.libraries.navigation.internal.guidance2.Step;
import com.google.android.libraries.navigation.internal.guidance2.TrackOptions;
import com.google.android.libraries.navigation.internal.incidents.LabelCache;
import com.google.android.libraries.navigation.internal.label.LabelHandle;
import com.google.android.libraries.navigation.internal.label.LabelRestriction;
import com.google.android.libraries.navigation.internal.oc.MapView2;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.messages5.WorldEncoding;
import com.google.android.libraries.navigation.internal.placement.AbstractCalloutBuilder;
import com.google.android.libraries.navigation.internal.placement.Callout;
import com.google.android.libraries.navigation.internal.placement.CalloutBuilder;
import com.google.android.libraries.navigation.internal.placement.DecorationType;
import com.google.android.libraries.navigation.internal.proto.LabelLayer;
import com.google.android.libraries.navigation.internal.proto.LabelOverlay;
import com.google.android.libraries.navigation.internal.scene.LabelSink;
import com.google.android.libraries.navigation.internal.scene.RouteObject;
import com.google.android.libraries.navigation.internal.session2.OverlaySession;
import com.google.android.libraries.navigation.internal.session2.RefreshTask;
import com.google.android.libraries.navigation.internal.session2.RouteHighlight;
import com.google.android.libraries.navigation.internal.session2.RouteRefresher;
import com.google.android.libraries.navigation.internal.session2.SessionListener;
import com.google.android.libraries.navigation.internal.session2.SessionResultDispatcher;
import com.google.android.libraries.navigation.internal.session2.TrafficOverlayController;
import com.google.android.libraries.navigation.internal.session2.TrafficStateController;
import com.google.android.libraries.navigation.internal.wrappers.IntValue;

import java.util.Iterator;
import java.util.List;

public final class SessionController {

    /**
     * Holds TrafficOverlayController instances; every loop below casts its elements to that type.
     */
    public final ImmutableList routes;
    /**
     * May be null, in which case each method skips all traffic-state work.
     */
    public final TrafficStateController trafficState;
    /**
     * Holds SessionListener instances, notified in list order.
     */
    public final ImmutableList listeners;
    public final OverlaySession session;

    public SessionController(OverlaySession session, ImmutableList route, TrafficStateController trafficState, ImmutableList listeners) {
        this.session = session;
        this.routes = route;
        this.trafficState = trafficState;
        this.listeners = listeners;
    }

    public final void deactivate() {
        OverlaySession session = this.session;
        // cancelPending and stopUpdates run together under session.lock, the same lock activate
        // holds for cancelPending and startUpdates, so the two switches do not interleave.
        synchronized (session.lock) {
            session.cancelPending();
            session.stopUpdates();
        }
        RouteRefresher refresher = session.refresher;
        if (refresher != null) {
            // stop is handed to the refresher's own executor, so it runs there asynchronously
            // rather than on this thread.
            Runnable runnable = () -> refresher.stop();
            refresher.executor.execute(runnable);
        }

        // active is cleared only after updates are stopped, the reverse of activate's order.
        session.active = false;
        List routes = this.routes;
        int size = routes.size();
        for (int i = 0; i < size; i++) {
            TrafficOverlayController route = (TrafficOverlayController) routes.get(i);
            route.detach();
            List markers = route.getMarkers();

            // The marker count is read through an EmptyImmutableList cast, so getMarkers must
            // return that type here or the cast throws.
            int count = ((EmptyImmutableList) markers).size;
            for (int j = 0; j < count; j++) {
                LabelRestriction tl = (LabelRestriction) markers.get(j);
                ((MapView2) ((ValueHolder) route.scheduler).value).removeListener(tl);
            }

            route.cacheManager.flush();
        }
        TrafficStateController tc = this.trafficState;
        if (tc != null) {
            // The state is emptied and invalidated first. The listener field is then nulled before
            // removal, so a second deactivate finds nothing to remove.
            tc.state = EmptyMap.EMPTY;
            tc.invalidate();
            LabelRestriction listener = tc.listener;
            tc.listener = null;
            if (listener != null) {
                ((MapView2) ((ValueHolder) tc.configuration).value).removeListener(listener);
            }
        }
        List listeners = this.listeners;
        int size2 = listeners.size();
        for (int i = 0; i < size2; i++) {
            ((SessionListener) listeners.get(i)).onDeactivate();
        }
    }

    public final void destroy() {
        OverlaySession session = this.session;
        RouteHighlight highlight = session.highlight;
        if (highlight != null) {
            // Both highlight objects are removed from the dispatcher before either is released.
            // Their listeners are unregistered afterwards.
            RouteObject primary = highlight.primaryObject;
            highlight.context.getDispatcher().removeObject(primary);
            RouteObject secondary = highlight.secondaryObject;
            highlight.context.getDispatcher().removeObject(secondary);

            RouteHighlight current = session.highlight;
            current.context.getDispatcher().releaseObject(current.primaryObject);
            current.context.getDispatcher().releaseObject(current.secondaryObject);
            current.context.getEvents().removeListener(current.primaryListener);
            current.context.getEvents().removeListener(current.secondaryListener);
        }

        // destroyed is set before session.lock is taken, so it is visible even while another
        // thread holds the lock.
        session.destroyed = true;
        synchronized (session.lock) {
            session.stopUpdates();
            IconCache icons = session.iconCache;
            if (icons != null) {
                icons.releaseAll();
                // Nulling the cache after releaseAll lets a repeated destroy skip this block.
                session.iconCache = null;
            }
        }
        List routes = this.routes;
        int size = routes.size();
        for (int i = 0; i < size; i++) {
            ((TrafficOverlayController) routes.get(i)).destroy();
        }
        TrafficStateController trafficState = this.trafficState;
        if (trafficState != null) {
            // Traffic state is emptied and invalidated before its styles are destroyed.
            trafficState.state = EmptyMap.EMPTY;
            trafficState.invalidate();
            trafficState.renderer.destroyStyles();
            List pendingSteps = trafficState.pendingSteps;
            int count = ((EmptyImmutableList) pendingSteps).size;
            for (int i = 0; i < count; i++) {
                // Each pending step object is removed from the state tracker before it is
                // released. The list is then reset to empty, so a repeated destroy loops zero
                // times.
                RouteObject step = (RouteObject) pendingSteps.get(i);
                trafficState.stateTracker.removeObject(step);
                trafficState.stateTracker.releaseObject(step);
            }
            trafficState.pendingSteps = EmptyImmutableList.EMPTY;
        }
    }

    public final void activate() {
        OverlaySession session = this.session;
        RouteRefresher refresher = session.refresher;
        if (refresher != null) {
            // The refresh is queued on the refresher's executor and may run after the rest of
            // activate returns.
            RefreshTask task = new RefreshTask(refresher);
            refresher.executor.execute(task);
        }
        // active is set before updates start, mirroring deactivate, which clears it after they
        // stop.
        session.active = true;
        synchronized (session.lock) {
            session.cancelPending();
            session.startUpdates();
        }
        List routes = this.routes;
        int size = routes.size();
        for (int i = 0; i < size; i++) {
            TrafficOverlayController route = (TrafficOverlayController) routes.get(i);
            // Refreshes at the overlay's current zoom level, then re-adds the markers that
            // deactivate removed from the map view.
            route.refresh(route.zoomLevel);
            List markers = route.getMarkers();

            int count = ((EmptyImmutableList) markers).size;
            for (int j = 0; j < count; j++) {
                LabelRestriction tl = (LabelRestriction) markers.get(j);
                ((MapView2) ((ValueHolder) route.scheduler).value).addListener(tl);
            }
            LabelCache cacheManager = route.cacheManager;
            List removed;
            // Pending handles are copied and cleared under the cache's lock, removed outside it,
            // then added to recycled under the lock again. Handles added to pending in between
            // wait for the next activate.
            synchronized (cacheManager) {
                removed = ImmutableList.copyOf(cacheManager.pending);
                cacheManager.pending.clear();
            }
            int size2 = removed.size();
            for (int j = 0; j < size2; j++) {
                LabelHandle lh = (LabelHandle) removed.get(j);
                lh.remove();
            }
            synchronized (cacheManager) {
                cacheManager.recycled.addAll(removed);
            }
        }
        TrafficStateController trafficState = this.trafficState;
        if (trafficState != null) {
            // First pass: map each alert accepted by shouldDispatch to a TrafficProtoFactory at
            // the alert's location, found with the same defaulting as ResponseHandler.
            DependencyMapBuilder builder = new DependencyMapBuilder();
            List route = trafficState.routeList;
            List items = route;
            int size3 = items.size();
            int added = 0;
            for (RouteAlert item : (List<RouteAlert>) items) {
                if (added == size3) break;
                Step step2 = (item.severityValue == 22 ? (RouteNotice) item.payload : RouteNotice.DEFAULT_INSTANCE).step;
                Step step3 = step2 == null ? Step.DEFAULT_INSTANCE : step2;
                MapCenter tPoint = MapCenter.fromProto(step3.kindValue == 1 ? (SpanOptions) step3.kind : SpanOptions.DEFAULT_INSTANCE);
                if (!trafficState.shouldDispatch(item)) continue;
                builder.put(item, new TrafficProtoFactory(tPoint));
                added++;
            }
            trafficState.state = builder.build();
            ImmutableListBuilder labelResults = new ImmutableListBuilder();
            // One label result per mapped alert, in the built map's key order, goes into a single
            // traffic proto. Its restriction is registered with the map view and kept in listener
            // so that deactivate can remove it.
            Iterator iterator2 = trafficState.state.keys().iterate();
            while (iterator2.hasNext()) {
                labelResults.add(LabelResultFactory.forAlert((RouteAlert) iterator2.next()));
            }
            LabelRestriction tl = LabelRestriction.create(TrafficProtoFactory.buildTrafficProto(labelResults.build()));
            MapView2 mapView = ((MapView2) ((ValueHolder) trafficState.configuration).value);
            mapView.addListener(tl);
            trafficState.listener = tl;
            trafficState.invalidate();
            // Second pass over routeList: an alert gets a callout only if it passes
            // shouldDispatch, has a factory in state and has display enabled.
            ListBuilder callouts = new ListBuilder();
            List iterable = trafficState.routeList;
            Iterator iterator3 = iterable.iterator();
            while (iterator3.hasNext()) {
                RouteAlert route2 = (RouteAlert) iterator3.next();
                if (!trafficState.shouldDispatch(route2)) continue;
                TrafficProtoFactory tps = (TrafficProtoFactory) trafficState.state.get(route2);
                if (tps == null) continue;
                RouteNotice rn = route2.severityValue == 22 ? (RouteNotice) route2.payload : RouteNotice.DEFAULT_INSTANCE;
                Step step = rn.step;
                Step step4 = step == null ? Step.DEFAULT_INSTANCE : step;
                // When displayOptions is not enabled, labelOverlay stays null and no callout is
                // added for this alert.
                AlertDisplayOptions displayOptions = AlertDisplayOptions.create(step4, trafficState.navigationState);
                LabelOverlay labelOverlay = null;
                if (displayOptions.enabled) {
                    RouteNotice styleNotice = route2.severityValue == 22 ? (RouteNotice) route2.payload : RouteNotice.DEFAULT_INSTANCE;
                    DisplayOptions options = styleNotice.displayOptions;
                    if (options == null) {
                        options = DisplayOptions.DEFAULT_INSTANCE;
                    }
                    if (options.trackOptions == null) {
                        TrackOptions trackOptions = TrackOptions.DEFAULT_INSTANCE;
                    }
                    String text = LabelResultFactory.textFor(route2, trafficState.enabled);
                    RouteNotice rn2 = route2.severityValue == 22 ? (RouteNotice) route2.payload : RouteNotice.DEFAULT_INSTANCE;
                    IntValue countValue = rn2.position;
                    IntValue nonNullCount = countValue == null ? IntValue.DEFAULT_INSTANCE : countValue;
                    CalloutManager calloutManager = trafficState.renderer;
                    boolean highlighted = displayOptions.highlighted;
                    // The callout count is the notice's position value only when highlighted is
                    // true. For example, position 3 with highlighted false gives a count of 0.
                    int count = nonNullCount.value;
                    if (true != highlighted) {
                        count = 0;
                    }
                    ServiceStatus callout = calloutManager.createCalloutForCount(calloutManager.createCalloutBuilder(), count, text, route2);
                    LabelSink eventSink = trafficState.eventSink;
                    WorldEncoding world = WorldEncoding.WORLD_ENCODING_LAT_LNG_E7;
                    LabelLayer layer = (LabelLayer) eventSink;
                    // The callout is added as an overlay in lat/lng E7 encoding. Its result
                    // listener carries this trafficState, the alert and the overlay.
                    labelOverlay = layer.addOverlay(callout, world);
                    SessionResultDispatcher dispatcher2 = new SessionResultDispatcher(trafficState, route2, labelOverlay);
                    labelOverlay.setResultListener(dispatcher2);
                }
                // The placer wraps this alert's TrafficProtoFactory, with empty lists, an empty
                // Rect for the overlap scorer and Scorer.NONE.
                CalloutPlacer cp = new CalloutPlacer(true, tps, EmptyImmutableList.EMPTY, new BoundsOverlapScorer(new Rect(), EmptyImmutableList.EMPTY), Scorer.NONE);
                Step step5 = (route2.severityValue == 22 ? (RouteNotice) route2.payload : RouteNotice.DEFAULT_INSTANCE).step;
                if (step5 == null) {
                    step5 = Step.DEFAULT_INSTANCE;
                }
                // The priority uses highlighted from a fresh AlertDisplayOptions built from the
                // same step and navigationState as above.
                int prio = CalloutManager.computePriority(route2, AlertDisplayOptions.create(step5, trafficState.navigationState).highlighted, false);
                if (labelOverlay != null) {
                    CalloutBuilder callout2 = Callout.builder();
                    callout2.setOverlay(labelOverlay);
                    ((AbstractCalloutBuilder) callout2).placer = cp;
                    callout2.setType(DecorationType.JAMCIDENTS);
                    callout2.setPriority(prio);
                    callout2.setSource(DecorationSource.DEFAULT);
                    callouts.add(callout2.build());
                }
            }
            // The built callouts replace steps, and each is then registered with featureFlags.
            trafficState.steps = callouts.build();
            List icons = trafficState.steps;
            int count = ((EmptyImmutableList) icons).size;
            for (int i = 0; i < count; i++) {
                Callout callout = (Callout) icons.get(i);
                trafficState.featureFlags.register(callout);
            }
        }
        List listeners = this.listeners;
        int listenerCount = listeners.size();
        // Listeners hear onActivate only after all overlay and traffic work above has finished.
        for (int i = 0; i < listenerCount; i++) {
            ((SessionListener) listeners.get(i)).onActivate();
        }
    }
}
