/*
 * Holds one mutable TravelSettings and pushes it to a RouteEventListener after each change,
 * whether from setRoute, setFreeNavItem or a travel-mode event. Once onSessionUpdated registers it
 * on the EventBus, GuidanceEventHandler instances feed three event types back into it through its
 * public fields; any onVisibilityChanged call removes that registration.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.geo.navcore.guidance.impl.RouteEventListener;
import com.google.android.libraries.navigation.internal.directions.CategoryDetails;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.freenav.FreeNavStorageItem;
import com.google.android.libraries.navigation.internal.sy.TravelSettings;
import com.google.android.libraries.navigation.internal.guidancestate.TravelSettingsUpdate;
import com.google.android.libraries.navigation.internal.listener.SessionInfo;
import com.google.android.libraries.navigation.internal.model.RouteWrapper;
import com.google.android.libraries.navigation.internal.model.SegmentUpdate;
import com.google.android.libraries.navigation.internal.projection.ProjectedModeController;
import com.google.android.libraries.navigation.internal.route.AssignmentAdapter;
import com.google.android.libraries.navigation.internal.routeinfo.RouteHolder;
import com.google.android.libraries.navigation.internal.routing4.GuidanceSettings;
import com.google.android.libraries.navigation.internal.routing4.Options;
import com.google.android.libraries.navigation.internal.routing4.SimulatedDriveController;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.travelmode.TravelModeSelected;
import com.google.android.libraries.navigation.internal.yi.fv_2;
import com.google.android.libraries.navigation.internal.yi.fy_2;

/**
 * Keeps the guidance state and publishes it to the guidance engine whenever it changes.
 */
public final class GuidanceControllerImpl implements GuidanceController {

  /**
   * Public so GuidanceEventHandler can read config, settings, state and locationSource directly.
   */
  public final ProjectedModeController config;
  public final GuidanceSettings settings;

  /** The current guidance state, published to the guidance engine on each change. */
  public final TravelSettings state = new TravelSettings();

  /**
   * Used only to stop simulation when a free-navigation item arrives.
   */
  private final SimulatedDriveController tracker;

  private final EventBus eventBus;
  private final RouteEventListener guidanceEngine;
  public final Options locationSource;

  public GuidanceControllerImpl(
          EventBus eventBus,
          RouteEventListener guidanceEngine,
          SimulatedDriveController tracker,
          Options locationSource,
          ProjectedModeController config,
          GuidanceSettings settings) {
    this.eventBus = eventBus;
    this.guidanceEngine = guidanceEngine;
    this.tracker = tracker;
    this.locationSource = locationSource;
    this.config = config;
    this.settings = settings;
  }

  @Override
  public void onSessionUpdated(SessionInfo info) {
    // Each event class gets a GuidanceEventHandler whose code must match that class in handle, or
    // the cast there fails; all three use the main-thread checker.
    fy_2 dispatcher =
        new fv_2()
            .b(
                TravelModeSelected.class,
                new GuidanceEventHandler(0, TravelModeSelected.class, this, ThreadChecker.MAIN_THREAD))
            .b(
                RouteWrapper.class,
                new GuidanceEventHandler(1, RouteWrapper.class, this, ThreadChecker.MAIN_THREAD))
            .b(
                SegmentUpdate.class,
                new GuidanceEventHandler(2, SegmentUpdate.class, this, ThreadChecker.MAIN_THREAD))
            .a();

    eventBus.register(this, dispatcher);
  }

  @Override
  public void onVisibilityChanged(boolean isVisible) {
    // Unregisters whatever isVisible is, so both hiding and showing stop event delivery until the
    // next onSessionUpdated.
    eventBus.unregister(this);
  }

  @Override
  public void setRoute(CategoryDetails route) {
    // Checked before touching state, which is shared with the event handlers that run on the main
    // thread.
    ThreadChecker.MAIN_THREAD.checkOnThread();
    state.routeRef = route;
    state.updateRouteName(route);
    // Published last so the engine sees both the new route reference and its updated name.
    publishState();
  }

  @Override
  public void setFreeNavItem(FreeNavStorageItem freeNavItem) {
    // Any running simulation is stopped first; a null item then throws NullPointerException at
    // getTravelMode after the stop has already happened.
    tracker.stopSimulation();
    state.travelMode = freeNavItem.getTravelMode();
    state.freeNav = true;

    // The engine gets the free-navigation state before the RouteHolder is posted to bus
    // subscribers.
    publishState();
    RouteHolder holder = new RouteHolder(freeNavItem);
    eventBus.post(holder);
  }

  @Override
  public AssignmentAdapter getStatus() {
    return AssignmentAdapter.DEFAULT;
  }

  /**
   * Called after each state change, including from GuidanceEventHandler on a travel-mode event, so
   * the engine receives the state as it stands after that change.
   */
  public void publishState() {
    TravelSettingsUpdate update = new TravelSettingsUpdate(state);
    guidanceEngine.onUpdate(update);
  }
}
