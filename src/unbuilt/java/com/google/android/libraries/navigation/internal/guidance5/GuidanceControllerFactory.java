/*
 * Creates GuidanceControllerImpl instances from six injected sources, one per constructor
 * argument. Each call to a() pulls a value from every source at that moment and returns a new
 * controller, so no instance is reused across calls.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.geo.navcore.guidance.impl.RouteEventListener;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.projection.ProjectedModeController;
import com.google.android.libraries.navigation.internal.routing4.GuidanceSettings;
import com.google.android.libraries.navigation.internal.routing4.GuidanceSettingsProvider;
import com.google.android.libraries.navigation.internal.routing4.Options;
import com.google.android.libraries.navigation.internal.routing4.SimulatedDriveController;

/** Class for constructing the controller for this feature. */
public final class GuidanceControllerFactory implements f_2 {

  /**
   * Matched by cast in a(): stateProvider yields the EventBus, trackerProvider the
   * SimulatedDriveController, locationSourceProvider the Options and configProvider the
   * ProjectedModeController.
   */
  private final a_2 stateProvider;
  private final a_2 guidanceEngineProvider;
  private final a_2 trackerProvider;
  private final a_2 locationSourceProvider;
  private final a_2 configProvider;
  /**
   * Must itself be a GuidanceSettingsProvider, since a() casts this object rather than its result.
   */
  private final a_2 settingsProvider;

  public GuidanceControllerFactory(
      a_2 stateProvider,
      a_2 guidanceEngineProvider,
      a_2 trackerProvider,
      a_2 locationSourceProvider,
      a_2 configProvider,
       a_2 settingsProvider) {
    this.stateProvider = stateProvider;
    this.guidanceEngineProvider = guidanceEngineProvider;
    this.trackerProvider = trackerProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object a() {
    // A source returning the wrong type throws ClassCastException here, before any controller
    // exists.
    EventBus eventBus = (EventBus) stateProvider.a();
    RouteEventListener guidanceEngine = (RouteEventListener) guidanceEngineProvider.a();
    SimulatedDriveController tracker = (SimulatedDriveController) trackerProvider.a();
    Options locationSource = (Options) locationSourceProvider.a();
    ProjectedModeController config = (ProjectedModeController) configProvider.a();
    GuidanceSettings settings = ((GuidanceSettingsProvider)this.settingsProvider).a();

      // Arguments follow the constructor's order: bus, engine, tracker, location source, config,
      // settings.
      return new GuidanceControllerImpl(
              eventBus, guidanceEngine, tracker, locationSource, config, settings);
  }
}
