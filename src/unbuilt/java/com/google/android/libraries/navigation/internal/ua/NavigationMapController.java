/*
 * Reacts to navigation UI state changes. It hides or restores the traffic layer around searches,
 * decides whether anything relevant changed, and then clears the route, shows a destination pin,
 * or sends a new route request through the RouteHandle. onRoutePairUpdated is the main path: it
 * compares the new and previous states, builds a RouteRequest from waypoints, search info and
 * travel mode, and records the new state and guidance data for the next comparison. onResume
 * registers a gesture handler and a settings listener, and onPause removes exactly those
 * registrations, so the two calls must be paired. onDestroy restores traffic that an active search
 * hid before releasing the host.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.messages2.MessageSettings;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceState;
import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.routing2.NavigationDispatcher;
import com.google.android.libraries.navigation.internal.routing2.SessionController;
import com.google.android.libraries.navigation.internal.routing2.NavigationSession;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.BaseIndexedKey;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.route.BaseRouteParams;
import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.callout.CostMetric;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.sessions.ListProvider;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.engine.MapEngine;
import com.google.android.libraries.navigation.internal.providers.ContextProvider;
import com.google.android.libraries.navigation.internal.handles.RouteHandle;
import com.google.android.libraries.navigation.internal.overlaycontrol.OverlayController;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.settings.BooleanSetting;
import com.google.android.libraries.navigation.internal.maplayers.LayerMarker;
import com.google.android.libraries.navigation.internal.observers.EventListener2;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.model.WrappedListener;
import com.google.android.libraries.navigation.internal.routestate4.Waypoint2;
import com.google.android.libraries.navigation.internal.uistate.NavigationUiState;
import com.google.android.libraries.navigation.internal.routedata.RouteData;
import com.google.android.libraries.navigation.internal.search.BasicSearchInfo;
import com.google.android.libraries.navigation.internal.search.SearchInfo;
import com.google.android.libraries.navigation.internal.search.SearchMode;
import com.google.android.libraries.navigation.internal.request.AbstractRouteRequestBuilder;
import com.google.android.libraries.navigation.internal.request.DestinationMode;
import com.google.android.libraries.navigation.internal.request.RouteRequest;
import com.google.android.libraries.navigation.internal.request.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.requestsource.RouteSource;
import com.google.android.libraries.navigation.internal.layers.LayerController;
import com.google.android.libraries.navigation.internal.layers.MapLayer;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.mapui.PinState;
import com.google.android.libraries.navigation.internal.pins.PinStateBuilder;
import com.google.android.libraries.navigation.internal.s.MarkerManager;
import com.google.android.libraries.navigation.internal.t.MapOverlayController;
import com.google.android.libraries.navigation.internal.routing.TimingConfig;
import com.google.android.libraries.navigation.internal.yg.a_2;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.fv_2;
import com.google.android.libraries.navigation.internal.yi.fy_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.zk.ac_2;

import tracescope.TraceCloser;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Executor;

/** Controls the map state during navigation. */
public final class NavigationMapController extends BaseMapController {

  public final ListProvider mapStateTracker;
  /**
   * Must yield a LayerController; it is fetched again for every read and write of the traffic
   * layer rather than cached.
   */
  private final ContextProvider trafficLayerSupplier;
  /**
   * refreshNavigation casts this to NavigationDispatcher, so it must be that type;
   * onRoutePairUpdated uses it to stop navigation, clear the route or request a new one.
   */
  public final RouteHandle mapDelegate;
  private final MapOverlayController eventPublisher;
  private final GestureHandler2 routeHelper;
  public final ContextProvider cameraSupplier;
  public final ContextProvider preferencesSupplier;
  private final ContextProvider drivingSettings;
  private final Executor executor;
  public final ConfigSource mapContext;
  public final EventBus sessionManager;
  /**
   * Observing observedSource here gives the stream that lifecycleListener joins in onResume and
   * leaves in onPause.
   */
  private final SettingsStore observerRegistry;
  private final BooleanSetting observedSource;

  private final FullListener settings;
  protected final MapEngine featureFlags;
  public final OverlayController navigationHost;
  public CostMetric navigationStateCallback;
  /**
   * Set only when a search opens during navigation, to the traffic layer's state at that moment;
   * later restores write this value back only when it is true.
   */
  private boolean trafficWasEnabled;
  /**
   * Last navigating state handled by onRoutePairUpdated, read by onDestroy to decide whether to
   * restore traffic; stays null until a navigating state arrives.
   */
  public NavigationUiState uiState;
  public AlternatesDisplayMode navigationState;

  private final ao_2 noOverlay =
      a_2.a;

  private final EventListener2 lifecycleListener;
  /**
   * Guidance state kept from the last navigating update, so a changed guidance state counts as a
   * change on the next one.
   */
  private GuidanceState lastRouteData;
  private final ControllerRef resultCallback;
  /**
   * Created as a LabelVisibilityProvider; refreshNavigation casts it back to that type, and each
   * route request gets it as its primary supplier.
   */
  private final bs_2 stateListener;
  /**
   * Passed to each route request as its secondary supplier.
   */
  public final bs_2 listener;
  private final LayerMarker tripTimer;

  /** Creates a new instance. */
  public NavigationMapController(
      LifecycleHost host,
      MapEventBus mapEventBus,
      ConfigSource mapContext,
      EventBus sessionManager,
      SettingsStore observerRegistry,
      ListProvider mapStateTracker,
      WaypointListener options,
      MapEngine featureFlags,
      FullListener settings,
      ContextProvider trafficLayerSupplier,
      OverlayController host2,
      Optional cameraUpdateProjection,
      MapOverlayController eventPublisher,
      RouteHandle mapDelegate,
      ContextProvider preferencesSupplier,
      ContextProvider cameraSupplier,
      ContextProvider drivingSettings,
      BooleanSetting observedSource,
      Executor executor,
      LayerMarker tripTimer) {

    // The four helper objects receive this controller before the remaining fields are assigned, so
    // any field their constructors read from it would still be null.
    super(host, options);
    this.stateListener =
        new LabelVisibilityProvider(this);
    this.listener =
        new DisplayModeProvider(this);
    this.lifecycleListener = new NavigationListener(this);
    this.resultCallback = new ControllerHolder(this);
    this.mapContext = mapContext;
    this.sessionManager = sessionManager;
    this.mapStateTracker = mapStateTracker;
    this.settings = settings;
    this.featureFlags = featureFlags;
    this.trafficLayerSupplier = trafficLayerSupplier;
    // onResume and onPause register and unregister this handler as a listener on the map events
    // and the session manager.
    this.routeHelper =
        new GestureHandler2(
            host,
            host2,
            cameraUpdateProjection,
            mapEventBus,
            executor,
            this.resultCallback);
    this.mapDelegate = mapDelegate;
    this.navigationHost = host2;
    this.eventPublisher = eventPublisher;
    this.preferencesSupplier = preferencesSupplier;
    this.drivingSettings = drivingSettings;
    this.observerRegistry = observerRegistry;
    this.observedSource = observedSource;
    this.cameraSupplier = cameraSupplier;
    this.executor = executor;
    this.tripTimer = tripTimer;
  }

  /**
   * Follows routeData, its current entry and that entry's route, returning null as soon as any
   * link is null; for example, route data whose current() is null yields null, so callers can
   * compare guidance states without their own null checks.
   */
  private static GuidanceState extractRouteData(RouteData routeData) {
    return routeData != null && routeData.current() != null
            && routeData.current().route != null
        ? routeData.current().route.guidanceState
        : null;
  }

  /** Returns true if the search is active. */
  private static boolean isSearchActive(NavigationUiState state) {
    // Any searchMode other than NO_SEARCH counts, even when searchInfo is null; the state itself
    // must not be null.
    return state.searchMode != SearchMode.NO_SEARCH;
  }

  /**
   * Pushes the display mode from stateListener to the active session's callbacks. The mode is
   * computed before the thread check, the session controller is read under the session lock, and
   * when no controller is attached the update is dropped.
   */
  public final void refreshNavigation() {
    AlternatesDisplayMode displayMode = ((LabelVisibilityProvider) stateListener).get();
    ThreadChecker.INSTANCE.check();
    NavigationSession navigationSession =
        ((NavigationDispatcher) mapDelegate).session;
    synchronized (navigationSession.lock) {
      SessionController sessionController =
          navigationSession.controller;
      if (sessionController != null) {
        sessionController.callbacks.onDisplayModeChanged(displayMode);
      }
    }
  }

  @Override
  public final void onRoutePairUpdated(NavigationUiState newRoute, NavigationUiState oldRoute) {
    // The span is closed by hand on both the normal and the failure path; a failure while closing
    // is attached to the original throwable as suppressed.
    TraceSpan traceSpan = Tracer.begin("NavigationMapController.onNavigationUiStateChanged");
    try {
      // Leaving navigation, meaning the previous state was navigating and the new one is not,
      // stops navigation; with no previous state nothing is stopped.
      if (oldRoute != null && !newRoute.isNavigating() && oldRoute.isNavigating()) {
        this.mapDelegate.stopNavigation();
      }
      if (newRoute.isNavigating()) {
        // Traffic is hidden while a search is shown and restored once the search ends.
        if (isSearchActive(newRoute) && oldRoute != null && !isSearchActive(oldRoute)) {
          LayerController trafficLayer = (LayerController) this.trafficLayerSupplier.get();
          // The layer's state when the search opens is remembered, so the end of the search
          // restores that state instead of forcing traffic on.
          this.trafficWasEnabled = trafficLayer.isEnabled(MapLayer.TRAFFIC);
          ((LayerController) this.trafficLayerSupplier.get())
              .setEnabled(MapLayer.TRAFFIC, false);
        } else if (!isSearchActive(newRoute) && oldRoute != null && isSearchActive(oldRoute)
            && this.trafficWasEnabled) {
          LayerController trafficLayer = (LayerController) this.trafficLayerSupplier.get();
          // Writes only when the layer is currently off; if it was already turned back on, nothing
          // is written.
          if (!trafficLayer.isEnabled(MapLayer.TRAFFIC)) {
            ((LayerController) this.trafficLayerSupplier.get())
                .setEnabled(MapLayer.TRAFFIC, this.trafficWasEnabled);
          }
        }
        // True only when a previous state exists and was navigating. Every comparison with
        // oldRoute below sits behind a !trackingCameraEnabled or oldRoute == null test, so
        // oldRoute is never dereferenced while null.
        boolean trackingCameraEnabled =
            oldRoute != null
                && oldRoute.isNavigating();
        boolean isCachedRoute = !trackingCameraEnabled;
        // routeLeg, and searchInfo below, are compared by reference, so an equal but distinct
        // object still counts as a change.
        boolean isCameraTypeChange =
            !trackingCameraEnabled
                || newRoute.routeLeg != oldRoute.routeLeg;
        boolean uiModeChanged =
            oldRoute == null
                || newRoute.compactMode != oldRoute.compactMode;
        boolean isSearchBoxChanged =
            !trackingCameraEnabled
                || newRoute.searchInfo != oldRoute.searchInfo;
        boolean isTransitState =
            !trackingCameraEnabled
                || !an_2.a(newRoute.searchMode, oldRoute.searchMode);
        boolean routeLabelsChanged =
            !trackingCameraEnabled
                || newRoute.browsing != oldRoute.browsing;
        boolean elevationChanged =
            oldRoute == null
                || newRoute.camera.mode != oldRoute.camera.mode;
        RouteData routeData = newRoute.routeData;
        boolean cacheMiss;
        // While navigation continues, cacheMiss is true only if both states carry route data and
        // either the current route objects differ by reference or sameEntries is false. If the
        // previous state was not navigating, it is true.
        if (trackingCameraEnabled) {
          cacheMiss = false;
          if (routeData != null && oldRoute != null && oldRoute.routeData != null) {
            RouteData oldRouteData = oldRoute.routeData;
            BadgeConfig newBadge = routeData.current() == null ? null : routeData.current().route;
            BaseIndexedKey newKey = routeData.key();
            BadgeConfig oldBadge =
                oldRouteData.current() == null ? null : oldRouteData.current().route;
            er_2 oldEntries = oldRouteData.key().entries();
            boolean sameEntries = ht_2.i(newKey.entries(), oldEntries);
            cacheMiss = newBadge != oldBadge || !sameEntries;
          }
        } else {
          cacheMiss = true;
        }
        // Compares the guidance state of the new route data with the one kept from the last
        // navigating update.
        boolean responseMismatch =
            !an_2.a(extractRouteData(routeData), this.lastRouteData);
        // Any one flag is enough, but nothing is rebuilt while the host reports itself disabled.
        // lastRouteData is still updated below, so a guidance change skipped here no longer counts
        // as a mismatch next time.
        if ((cacheMiss
                || isCachedRoute
                || isCameraTypeChange
                || responseMismatch
                || uiModeChanged
                || isSearchBoxChanged
                || isTransitState
                || routeLabelsChanged
                || elevationChanged)
            && getHost().isEnabled()) {
          RouteData currentRouteData = newRoute.routeData;
          if (currentRouteData != null) {
            BaseIndexedKey waypointKey = currentRouteData.key();
            SearchMode searchMode = newRoute.searchMode;
            SearchInfo searchInfo = newRoute.searchInfo;
            TravelMode travelMode = newRoute.travelMode();
            boolean autoCamera;
            // Walking with walkingOverride set turns the auto camera off; otherwise it is on
            // unless the state is browsing.
            if (travelMode == TravelMode.WALK
                && ((TimingConfig) this.preferencesSupplier.get()).walkingOverride) {
              autoCamera = false;
            } else {
              autoCamera = !newRoute.browsing;
            }
            ao_2 options = a_2.a;
            boolean showAlternates;
            ao_2 extras;
            boolean allowReroute;
            // Search info supplies its own waypoint key, alternates flag and extras, and allows
            // rerouting. A search mode without search info keeps the route data's key and shows
            // alternates but disallows rerouting. With no search, the key is kept and both
            // alternates and rerouting are on.
            if (searchInfo != null) {
              waypointKey = ((BasicSearchInfo) searchInfo).waypointKey;
              showAlternates = ((BasicSearchInfo) searchInfo).showAlternates;
              extras = ((BasicSearchInfo) searchInfo).extras;
              allowReroute = true;
            } else if (searchMode != SearchMode.NO_SEARCH) {
              extras = options;
              showAlternates = true;
              allowReroute = false;
            } else {
              extras = options;
              showAlternates = true;
              allowReroute = true;
            }
            er_2 waypoints;
            // waypoints() is read only when the key reports waypoints; otherwise lr_2.a is used as
            // the list.
            if (!waypointKey.hasWaypoints()) {
              int characteristics = er_2.d;
              waypoints = lr_2.a;
            } else {
              waypoints = waypointKey.waypoints().toList();
            }
            DestinationMode destinationMode;
            // Without search info, options stay a_2.a, and route data that is not continuing
            // targets the first destination while continuing data uses NONE.
            if (searchInfo != null) {
              destinationMode = ((BasicSearchInfo) searchInfo).destinationMode;
              options = ((BasicSearchInfo) searchInfo).options;
            } else {
              destinationMode =
                  !currentRouteData.continuing
                      ? DestinationMode.FIRST_DESTINATION
                      : DestinationMode.NONE;
            }
            RouteLeg2 routeLeg = newRoute.routeLeg;
            // Every request keeps the route, shows progress and is visible. Camera tracking needs
            // navigation, no browsing and no lite mode, driving is set only for DRIVE, and walking
            // turns the speed display off.
            RouteRequestBuilder requestBuilder = RouteRequest.builder();
            requestBuilder.prepare();
            requestBuilder.clearOrigin();
            requestBuilder.setWaypointKey(waypointKey);
            requestBuilder.setSource(RouteSource.DEFAULT);
            requestBuilder.resetState();
            requestBuilder.setAutoCamera(autoCamera);
            requestBuilder.setShowAlternates(showAlternates);
            requestBuilder.setAllowReroute(allowReroute);
            requestBuilder.setWaypoints(waypoints);
            requestBuilder.setDestinationMode(destinationMode);
            requestBuilder.setOptions(options);
            requestBuilder.setKeepRoute(true);
            ((AbstractRouteRequestBuilder) requestBuilder).routeLeg = routeLeg;
            requestBuilder.setShowProgress(true);
            requestBuilder.setPrimarySupplier(stateListener);
            requestBuilder.setSecondarySupplier(this.listener);
            requestBuilder.setVisible(true);
            requestBuilder.setCameraTracking(
                newRoute.isNavigating() && (!newRoute.browsing && !featureFlags.isLiteMode()));
            requestBuilder.setDriving(newRoute.travelMode() == TravelMode.DRIVE);
            // Search info carrying null extras fails here with NullPointerException before
            // anything is stored in the builder.
            Objects.requireNonNull(extras);
            ((AbstractRouteRequestBuilder) requestBuilder).extras = extras;
            if (newRoute.travelMode() == TravelMode.WALK) {
              requestBuilder.setShowSpeed(false);
            }
            ThreadChecker.INSTANCE.check();
            // There are three outcomes: with no current route the map route is cleared; a loaded
            // current route shows a pin at its location and sends no request; otherwise the
            // request built above is sent. The built request is used only in that last case.
            RouteData latestRouteData = newRoute.routeData;
            if (latestRouteData != null) {
              if (latestRouteData.current() == null) {
                this.mapDelegate.clearRoute();
                org.joda.time.j_2.f();
              } else if (latestRouteData.loaded) {
                BaseRouteParams route = latestRouteData.current().route.params();
                if (route.location() != null) {
                  MapOverlayController controller = this.eventPublisher;
                  com.google.android.libraries.geo.mapcore.api.model.j_2 feature = route.feature();
                  com.google.android.libraries.geo.mapcore.api.model.z_2 point =
                      com.google.android.libraries.geo.mapcore.api.model.z_2.z(route.location());
                  // A route without a feature gets pin id 0.
                  long featureId = feature == null ? 0L : feature.c;
                  PinStateBuilder pinBuilder = PinState.builder();
                  pinBuilder.setLocation(point.t());
                  pinBuilder.setId(featureId);
                  PinState pin = pinBuilder.build();
                  ((MarkerManager) controller).showPin(pin);
                }
                ContextProvider drivingSettings = this.drivingSettings;
                if (drivingSettings != null) {
                  boolean messagesEnabled = ((MessageSettings) drivingSettings.get()).enabled;
                }
                if (newRoute.restored) {
                  newRoute.travelMode();
                }
              } else {
                this.mapDelegate.requestRoute(requestBuilder.build());
                org.joda.time.j_2.f();
              }
            }
          }
        }
        // Recorded whether or not a request was sent, so the next comparison starts from this
        // state.
        this.uiState = newRoute;
        this.lastRouteData = extractRouteData(routeData);
        // The display mode is pushed on the first update and whenever the camera mode changes.
        if (oldRoute == null || elevationChanged) {
          refreshNavigation();
        }
      } else if (isSearchActive(newRoute) && this.trafficWasEnabled) {
        LayerController trafficLayer = (LayerController) this.trafficLayerSupplier.get();
        if (!trafficLayer.isEnabled(MapLayer.TRAFFIC)) {
          ((LayerController) this.trafficLayerSupplier.get())
              .setEnabled(MapLayer.TRAFFIC, this.trafficWasEnabled);
        }
      }
    } catch (Throwable failure) {
      // The close failure is added as suppressed so that the original throwable is the one
      // rethrown.
      if (traceSpan != null) {
        try {
          TraceCloser.close();
        } catch (Throwable throwable) {
          failure.addSuppressed(throwable);
        }
      }
      throw failure;
    }
    if (traceSpan != null) {
      TraceCloser.close();
    }
  }

  /**
   * Registers the gesture handler for camera, tap, gesture, long-press, marker and label events;
   * camera events use ac_2.INSTANCE rather than the handler's executor. It then registers the
   * handler with the session manager for WrappedListener and Waypoint2 events, each wrapped in a
   * MapEventHandler with its own index, and adds the settings listener on the executor.
   */
  @Override
  public final void onResume() {
    GestureHandler2 listenerController = this.routeHelper;
    listenerController.events.cameraEvents.add(listenerController, ac_2.INSTANCE);
    listenerController.events.addTapListener(listenerController, listenerController.executor);
    listenerController.events.gestureEvents.add(listenerController, listenerController.executor);
    listenerController.events.addLongPressListener(listenerController, listenerController.executor);
    listenerController.events.addMarkerListener(listenerController, listenerController.executor);
    listenerController.events.addLabelListener(listenerController);
    fv_2 listenerMapBuilder =
        new fv_2();
    listenerMapBuilder.b(
        WrappedListener.class,
        new MapEventHandler(
            0,
            WrappedListener.class,
            listenerController,
            ThreadChecker.INSTANCE));
    listenerMapBuilder.b(
        Waypoint2.class,
        new MapEventHandler(
            1,
            Waypoint2.class,
            listenerController,
            ThreadChecker.INSTANCE));
    fy_2 listeners = listenerMapBuilder.a();
    this.sessionManager.register(listenerController, listeners);
    this.observerRegistry.observe(this.observedSource).addListener(this.lifecycleListener, this.executor);
  }

  /**
   * Removes each registration made in onResume, starting with the settings listener.
   */
  @Override
  public final void onPause() {
    this.observerRegistry.observe(this.observedSource).removeListener(this.lifecycleListener);
    GestureHandler2 route = this.routeHelper;
    route.events.cameraEvents.remove(route);
    route.events.removeTapListener(route);
    route.events.gestureEvents.remove(route);
    route.events.removeLongPressListener(route);
    route.events.removeMarkerListener(route);
    route.events.removeLabelListener(route);
    this.sessionManager.unregister(route);
  }

  /**
   * Detaches the gesture handler's host first, then turns traffic back on if the last recorded
   * state had an active search and traffic was on before it, and finally lets the base class drop
   * its own host reference.
   */
  @Override
  public final void onDestroy() {
    this.routeHelper.host = null;
    if (this.uiState != null
        && isSearchActive(this.uiState)
        && this.trafficWasEnabled) {
      LayerController layerController = (LayerController) this.trafficLayerSupplier.get();
      if (!layerController.isEnabled(MapLayer.TRAFFIC)) {
        ((LayerController) this.trafficLayerSupplier.get())
            .setEnabled(MapLayer.TRAFFIC, this.trafficWasEnabled);
      }
    }
    super.onDestroy();
  }
}
