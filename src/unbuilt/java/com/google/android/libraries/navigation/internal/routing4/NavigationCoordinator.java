/*
 * Turns waypoint events into route requests and tracks a set of bus events while a session is
 * active. onSessionUpdated registers nine event types on the bus, each with an indexed
 * EventDispatcher bound to the main thread, and onVisibilityChanged unregisters them.
 * onSearchResult logs the query, pairs the event with the current route result in a PoiEvent, runs
 * processRequest and enqueues the event. processRequest either posts a SegmentHolder when an
 * existing route already matches, or chains a RouteSessionFunction onto the DriveSession's session
 * handle. ResultCallback then reports the outcome.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.mapcore.api.model.MapFeatureType;
import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.appconfig.Config;
import com.google.android.libraries.navigation.internal.sessionstate.SessionListener;
import com.google.android.libraries.navigation.internal.sessionstate.SessionStartedEvent;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.entrylogging.EntryPointLogger;
import com.google.android.libraries.navigation.internal.listener.NavigationEventListener;
import com.google.android.libraries.navigation.internal.listener.SessionInfo;
import com.google.android.libraries.navigation.internal.model.ModeUpdate;
import com.google.android.libraries.navigation.internal.model.RouteWrapper;
import com.google.android.libraries.navigation.internal.model.SegmentHolder;
import com.google.android.libraries.navigation.internal.model.SegmentUpdate;
import com.google.android.libraries.navigation.internal.model.WrappedListener;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;
import com.google.android.libraries.navigation.internal.events.ReportIncidentEvent;
import com.google.android.libraries.navigation.internal.payload.Payload;
import com.google.android.libraries.navigation.internal.results.RouteResult;
import com.google.android.libraries.navigation.internal.routing.EntryPoint;
import com.google.android.libraries.navigation.internal.route.BaseRouteParams;
import com.google.android.libraries.navigation.internal.route.OverlayBuilder;
import com.google.android.libraries.navigation.internal.route.RouteBuilder2;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.route.RouteParams;
import com.google.android.libraries.navigation.internal.routestate4.AbstractWaypoint;
import com.google.android.libraries.navigation.internal.capabilities.SimpleCapabilities;
import com.google.android.libraries.navigation.internal.capabilities.UnsupportedCapabilities;
import com.google.android.libraries.navigation.internal.sy.EmptyPoiEvent;
import com.google.android.libraries.navigation.internal.sy.OfflineTransitionEvent;
import com.google.android.libraries.navigation.internal.sy.PoiEvent;
import com.google.android.libraries.navigation.internal.sy.PoiEventBase;
import com.google.android.libraries.navigation.internal.navstate.RouteStateSnapshot;
import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.collections.HandlerMap;
import com.google.android.libraries.navigation.internal.collections.HandlerMapBuilder;
import com.google.android.libraries.navigation.internal.collections.FixedList;
import com.google.android.libraries.navigation.internal.collections.ListBuilder;
import com.google.android.libraries.navigation.internal.handles.Handle;
import com.google.android.libraries.navigation.internal.handles.HandleTransforms;
import com.google.android.libraries.navigation.internal.handles.Handles;

import java.util.List;
import java.util.concurrent.Executor;

public final class NavigationCoordinator implements NavigationEventListener {

    /**
     * Runs ResultCallback once the chained route handle settles, while the chain step itself runs
     * on driveSession.executor.
     */
    private final Executor executor;
    /**
     * Supplies the listener, payload holder, session lookup, fallback session handle and executor
     * that processRequest uses.
     */
    private final DriveSession driveSession;
    public final EventBus eventBus;
    private final Config config;
    public final SettingsStore preferences;
    private final EntryPointLogger reporter;
    public final Options requestFactory;
    public final StatusTracker statusTracker;
    /**
     * Receives the PoiEvent built by onSearchResult and the OfflineTransitionEvent from
     * dispatchIfReady.
     */
    public final EventQueue eventQueue;
    /**
     * Its isActive result gates dispatchIfReady, and its snapshot supplies the route result for
     * onSearchResult.
     */
    public final Theme routeState;
    public final ExperimentConfig clock;

    public NavigationCoordinator(
            final EventBus eventBus,
            final SettingsStore preferences,
            final Config config,
            final EntryPointLogger reporter,
            final Options requestFactory,
            final StatusTracker statusTracker,
            final EventQueue eventQueue,
            final Theme routeState,
            final DriveSession driveSession,
            final ExperimentConfig clock,
            final Executor executor) {
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.config = config;
        this.reporter = reporter;
        this.requestFactory = requestFactory;
        this.statusTracker = statusTracker;
        this.eventQueue = eventQueue;
        this.routeState = routeState;
        this.driveSession = driveSession;
        this.clock = clock;
        this.executor = executor;
    }

    @Override
    public final void onSessionUpdated(final SessionInfo sessionInfo) {
        // Each dispatcher gets a distinct index from 0 through 8, its event type and this
        // coordinator, and is bound to the main-thread checker.
        final HandlerMapBuilder builder = new HandlerMapBuilder();
        builder.put(
                SessionStartedEvent.class,
                new EventDispatcher(0, SessionStartedEvent.class, this, ThreadChecker.MAIN_THREAD));
        builder.put(
                WrappedListener.class,
                new EventDispatcher(1, WrappedListener.class, this, ThreadChecker.MAIN_THREAD));
        builder.put(
                ModeUpdate.class,
                new EventDispatcher(2, ModeUpdate.class, this, ThreadChecker.MAIN_THREAD));
        builder.put(
                SimpleCapabilities.class,
                new EventDispatcher(3, SimpleCapabilities.class, this, ThreadChecker.MAIN_THREAD));
        builder.put(
                AbstractWaypoint.class,
                new EventDispatcher(4, AbstractWaypoint.class, this, ThreadChecker.MAIN_THREAD));
        builder.put(
                UnsupportedCapabilities.class,
                new EventDispatcher(5, UnsupportedCapabilities.class, this, ThreadChecker.MAIN_THREAD));
        builder.put(
                RouteWrapper.class,
                new EventDispatcher(6, RouteWrapper.class, this, ThreadChecker.MAIN_THREAD));
        builder.put(
                ReportIncidentEvent.class,
                new EventDispatcher(7, ReportIncidentEvent.class, this, ThreadChecker.MAIN_THREAD));
        builder.put(
                SegmentUpdate.class,
                new EventDispatcher(8, SegmentUpdate.class, this, ThreadChecker.MAIN_THREAD));
        final HandlerMap handlerMap = builder.build();
        // Registers with this coordinator as the key, which is the same key that
        // onVisibilityChanged passes to unregister.
        eventBus.register(this, handlerMap);
    }

    @Override
    public final void onVisibilityChanged(final boolean visible) {
        // Unregisters whatever the visible flag is, so any visibility change stops the handlers
        // until the next onSessionUpdated.
        eventBus.unregister(this);
    }

    public final void processRequest(final PoiEventBase searchEvent) {
        // The key's route point seeds the new params. Title and origin come from the key, and the
        // snippet reuses the title. These params always head the route list sent to the session.
        final MapPoint point = searchEvent.key.getRoute().getPoint();
        final RouteBuilder2 baseRouteParamsBuilder = BaseRouteParams.newBuilder().setPoint(point);
        ((OverlayBuilder) baseRouteParamsBuilder)
                .title = searchEvent.key.getTitle();
        ((OverlayBuilder) baseRouteParamsBuilder)
                .origin = searchEvent.key.getOrigin();
        ((OverlayBuilder) baseRouteParamsBuilder)
                .snippet = searchEvent.key.getTitle();
        baseRouteParamsBuilder.setSelectable(true);
        final BaseRouteParams baseRouteParams = baseRouteParamsBuilder.build();
        final ListBuilder listBuilder = new ListBuilder();
        listBuilder.add(baseRouteParams);
        // Only PoiEvent and EmptyPoiEvent look for a matching existing route and carry earlier
        // routes forward. Any other event sends just the new point.
        if (searchEvent instanceof PoiEvent || searchEvent instanceof EmptyPoiEvent) {
            final List routePoints = searchEvent.poi.routes.asList();
            for (int i = 0; i < routePoints.size(); ++i) {
                final BaseRouteParams routePoint = (BaseRouteParams) routePoints.get(i);
                boolean matches = false;
                // When both sides have a location, equal feature type ids count as a match, and
                // otherwise the route's point must fall within the new params' bounds. Without
                // both locations, only the bounds test applies.
                if (routePoint.hasLocation() && baseRouteParams.hasLocation()) {
                    final MapFeatureType poiId = routePoint.getFeatureType();
                    final MapFeatureType searchId = ((RouteParams) baseRouteParams).featureType;
                    // A null feature type on the new params skips the id comparison, so only the
                    // bounds test can match.
                    if (searchId != null && poiId.id == searchId.id) {
                        matches = true;
                    }
                    if (!matches) {
                        matches =
                                MapPoint.isWithin(
                                        routePoint.getPoint(), ((RouteParams) baseRouteParams).bounds);
                    }
                } else {
                    matches =
                            MapPoint.isWithin(routePoint.getPoint(), ((RouteParams) baseRouteParams).bounds);
                }
                // The first matching route posts a SegmentHolder and returns, so no route request
                // is made.
                if (matches) {
                    eventBus.post(new SegmentHolder(searchEvent));
                    return;
                }
            }
            // Keep up to the last eight existing routes, never the first one.
            final RouteList routes = searchEvent.poi.routes;
            // With 10 routes, i starts at max(1, 2) = 2 and adds indices 2 to 9. With 5 routes it
            // starts at 1 and adds indices 1 to 4. With 0 or 1 routes nothing is added.
            for (int i = Math.max(1, routes.size() - 8); i < routes.size(); ++i) {
                listBuilder.add(routes.get(i));
            }
        }
        final RouteResult routeResult = searchEvent.poi;
        final DriveSession driveSession = this.driveSession;
        final FixedList routes2 = listBuilder.build();
        // Asserts the main thread before the DriveSession listener is started and its payload is
        // taken.
        ThreadChecker.MAIN_THREAD.check();
        driveSession.listener.start();
        final Payload payload = driveSession.stateHolder.take();
        final SessionListener listener = (SessionListener) driveSession.clock.get();
        Handle furture;
        // With no session yet, the handle comes from driveSession.flag and completes later.
        // Otherwise an already-completed handle wraps the current session. The possibly-null
        // session is also passed to RouteSessionFunction.
        final NavigationSession session = listener.getSession();
        if (session == null) {
            furture = driveSession.flag.get();
        } else {
            furture = Handles.immediate(session);
        }
        final RouteList routes3 = routeResult.routes;
        final RouteSessionFunction routineSessionFunction = new RouteSessionFunction(driveSession, session, routes2, routes3, payload);
        // RouteSessionFunction runs on driveSession.executor after the session handle resolves.
        // ResultCallback then runs on this coordinator's executor and posts a SegmentHolder for
        // the request on either outcome.
        Handles.addCallback(
                HandleTransforms.chain(furture, routineSessionFunction, driveSession.executor),
                new ResultCallback(this, searchEvent),
                executor);
    }

    /**
     * Must be called on the main thread. It enqueues an OfflineTransitionEvent only while
     * routeState reports active, and does nothing otherwise.
     */
    final void dispatchIfReady(final boolean b) {
        ThreadChecker.MAIN_THREAD.check();
        if (!this.routeState.isActive()) {
            return;
        }
        this.eventQueue.enqueue(new OfflineTransitionEvent());
    }

    public final void onSearchResult(final AbstractWaypoint event) {
        // The query is logged under EntryPoint.SEARCH only when route options exist, their query
        // is non-null and the event is recalculating.
        if (event.getRouteOptions() != null) {
            final String routeOptions = event.getRouteOptions().query;
            if (event.isRecalculating() && routeOptions != null) {
                this.reporter.logEntry(EntryPoint.SEARCH, routeOptions);
            }
        }
        final RouteStateSnapshot routeStateSnapshot = this.routeState.snapshot();
        // The snapshot must be non-null, because its route result becomes the PoiEvent's list of
        // existing routes.
        Checks.checkNotNull(routeStateSnapshot);
        final RouteResult routeResult = routeStateSnapshot.getResult();
        final PoiEvent searchEvent = new PoiEvent(event, routeResult);
        // processRequest runs before the event is enqueued, so the request or matching
        // SegmentHolder is issued first.
        this.processRequest(searchEvent);
        this.eventQueue.enqueue(searchEvent);
    }

    /**
     * Reports the enabled flag of the Config returned by the static Config.get().
     */
    public final boolean isAvailable() {
        return Config.get().isEnabled() ? true : false;
    }
}
