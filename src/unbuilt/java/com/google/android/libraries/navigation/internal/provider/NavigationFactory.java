/*
 * Implements ConfigHolder by assembling camera, feature, viewport and style configuration on
 * demand from fifteen injected ConfigSource fields. Most methods call get() on the sources they
 * need at the time of the call, cast each value to an expected message type, substitute
 * DEFAULT_INSTANCE for several nested messages when they are null, and copy fields into a builder
 * whose build() result is returned. Nothing is cached, so repeated calls re-read the sources and
 * can return different results. Sources are shared between methods; routeConfigSource, for one,
 * feeds enableFeatureConfig, viewportSettings and styleResult.
 */
package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.internal.messages2.FlagValues;
import com.google.android.libraries.navigation.internal.messages2.OptionsMessage;
import com.google.android.libraries.navigation.internal.messages2.FlagsMessage;
import com.google.android.libraries.navigation.internal.messages2.ToggleMessage;
import com.google.android.libraries.navigation.internal.messages2.DisplayOptions2;
import com.google.android.libraries.navigation.internal.messages2.CameraOptions;
import com.google.android.libraries.navigation.internal.messages2.ViewportOptions;
import com.google.android.libraries.navigation.internal.messages2.ViewportSpec;
import com.google.android.libraries.navigation.internal.routeproto2.RouteLeg;
import com.google.android.libraries.navigation.internal.proto.EnumListView;
import com.google.android.libraries.navigation.internal.routing.RouteSettings;
import com.google.android.libraries.navigation.internal.routing.TrafficOptions;
import com.google.android.libraries.navigation.internal.routing.ZoomRule;
import com.google.android.libraries.navigation.internal.routing.ZoomSpec;
import com.google.android.libraries.navigation.internal.routing.FlagInfo;
import com.google.android.libraries.navigation.internal.routing.ZoomSettings;
import com.google.android.libraries.navigation.internal.routing.RouteOptions;
import com.google.android.libraries.navigation.internal.routing.Typeface;
import com.google.android.libraries.navigation.internal.routing.SpeedLimit;
import com.google.android.libraries.navigation.internal.routing.MapDisplayOptions;
import com.google.android.libraries.navigation.internal.routing.RouteMode;
import com.google.android.libraries.navigation.internal.routing.LabelOptions;
import com.google.android.libraries.navigation.internal.routing.RouteConfig;
import com.google.android.libraries.navigation.internal.styles.RawStyle;
import com.google.android.libraries.navigation.internal.styles.ParsedStyle;
import com.google.android.libraries.navigation.internal.sources.ConfigSource;
import com.google.android.libraries.navigation.internal.config.NavigationInfo;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.settings.ConfigHolder;
import com.google.android.libraries.navigation.internal.settings.EnableFeatureConfigSettingsBuilder;
import com.google.android.libraries.navigation.internal.settings.CameraConfigBuilder;
import com.google.android.libraries.navigation.internal.settings.CameraConfigSettingsBuilder;
import com.google.android.libraries.navigation.internal.settings.CameraConfigSettings;
import com.google.android.libraries.navigation.internal.settings.EnableFeatureConfig;
import com.google.android.libraries.navigation.internal.settings.ViewportSettingsBuilder;
import com.google.android.libraries.navigation.internal.settings.ViewportSettingsBuilderImpl;
import com.google.android.libraries.navigation.internal.settings.ViewportSettings;
import com.google.android.libraries.navigation.internal.settings.StyleBuilder;
import com.google.android.libraries.navigation.internal.settings.StyleOptionsImpl;
import com.google.android.libraries.navigation.internal.settings.StyleRegistry;
import com.google.android.libraries.navigation.internal.settings.StyleOptions;
import com.google.android.libraries.navigation.internal.settings.StyleResult;
import com.google.android.libraries.navigation.internal.zv.Offset;
import com.google.android.libraries.navigation.internal.surfaces.BonusRule;
import com.google.android.libraries.navigation.internal.surfaces.CameraSurface;

public final class NavigationFactory implements ConfigHolder {

  /**
   * Each source is read with get() and cast to a fixed message type inside the methods, so a
   * source wired to the wrong type fails with ClassCastException when that method runs, not at
   * construction.
   */
  final ConfigSource cameraOptionsSource;
  final ConfigSource routeSettingsSource;
  final ConfigSource trafficOptionsSource;
  final ConfigSource optionsSource;
  final ConfigSource displayOptionsSource;
  final ConfigSource routeConfigSource;
  final ConfigSource navigationInfoSource;
  final ConfigSource zoomSettingsSource;
  final ConfigSource typefaceSource;
  final ConfigSource speedLimitSource;
  final ConfigSource viewportOptionsSource;
  final ConfigSource flagInfoSource;
  final ConfigSource flagsSource;
  final ConfigSource toggleSource;
  final ConfigSource routeLegSource;

  /**
   * Only stores the sources and reads none of them. Because all fifteen parameters share the
   * ConfigSource type, swapped arguments still compile, so the argument order must match the field
   * each one is assigned to.
   */
  public NavigationFactory(
      ConfigSource cameraOptionsSource,
      ConfigSource routeSettingsSource,
      ConfigSource trafficOptionsSource,
      ConfigSource optionsSource,
      ConfigSource displayOptionsSource,
      ConfigSource routeConfigSource,
      ConfigSource navigationInfoSource,
      ConfigSource zoomSettingsSource,
      ConfigSource typefaceSource,
      ConfigSource speedLimitSource,
      ConfigSource viewportOptionsSource,
      ConfigSource flagInfoSource,
      ConfigSource flagsSource,
      ConfigSource toggleSource,
      ConfigSource routeLegSource) {
    this.cameraOptionsSource = cameraOptionsSource;
    this.routeSettingsSource = routeSettingsSource;
    this.trafficOptionsSource = trafficOptionsSource;
    this.optionsSource = optionsSource;
    this.displayOptionsSource = displayOptionsSource;
    this.routeConfigSource = routeConfigSource;
    this.navigationInfoSource = navigationInfoSource;
    this.zoomSettingsSource = zoomSettingsSource;
    this.typefaceSource = typefaceSource;
    this.speedLimitSource = speedLimitSource;
    this.viewportOptionsSource = viewportOptionsSource;
    this.flagInfoSource = flagInfoSource;
    this.flagsSource = flagsSource;
    this.toggleSource = toggleSource;
    this.routeLegSource = routeLegSource;
  }

  @Override
  public CameraConfigSettings cameraConfig() {
    // Camera config depends on the navigation info source alone.
    NavigationInfo info = (NavigationInfo) navigationInfoSource.get();
    CameraConfigBuilder builder = new CameraConfigSettingsBuilder();
    builder.setCameraSettings(info.getCameraSettings());
    // Starting floor: the returned minimum zoom is never below 65, whatever the rules say.
    float minZoom = 65.0F;
    // Raises the floor to the largest zoom among all zoom rules; a rule with no spec contributes
    // the default spec's zoom. Example: rules with zooms 60 and 70 give 70, since 60 is below the
    // starting 65.
    for (ZoomRule rule : info.parameters.zoomRules) {
      ZoomSpec spec = rule.spec;
      if (spec == null) {
        spec = ZoomSpec.DEFAULT_INSTANCE;
      }
      minZoom = Math.max(minZoom, spec.zoom);
    }
    RouteOptions routeOptions = info.parameters.routeOptions;
    if (routeOptions == null) {
      routeOptions = RouteOptions.DEFAULT_INSTANCE;
    }
    // True when route options either enable or allow the shared surface; it decides below whether
    // items listing the shared camera surface count.
    boolean hasCompass =
        routeOptions.enableSharedSurface
            || (routeOptions == null ? RouteOptions.DEFAULT_INSTANCE : routeOptions).allowSharedSurface;
    routeOptions = info.parameters.routeOptions;
    if (routeOptions == null) {
      routeOptions = RouteOptions.DEFAULT_INSTANCE;
    }
    // An item counts if its surfaces include the legacy camera surface, or the shared camera
    // surface while hasCompass holds; each counting item can raise minZoom to its offset's X
    // value.
    for (BonusRule compass : routeOptions.items) {
      boolean legacyCamera =
          new EnumListView(compass.surfaces, BonusRule.SURFACES_CONVERTER)
              .contains(CameraSurface.LEGACY_CAMERA_SURFACE);
      boolean sharedCamera =
          hasCompass
              && new EnumListView(compass.surfaces, BonusRule.SURFACES_CONVERTER)
                  .contains(CameraSurface.SHARED_CAMERA_SURFACE);
      if (legacyCamera || sharedCamera) {
        Offset offset = compass.offset;
        if (offset == null) {
          offset = Offset.DEFAULT_INSTANCE;
        }
        // Example: minZoom 70 and a counting item with offsetX 80 give 80; offsetX 50 leaves 70. A
        // null offset uses the default offset's X.
        minZoom = Math.max(minZoom, offset.offsetX);
      }
    }
    // The result is the maximum of 65, every rule zoom and every counting item's offset X.
    builder.setMinZoom(minZoom);
    return builder.build();
  }

  @Override
  public EnableFeatureConfig enableFeatureConfig() {
    // Six sources are read afresh on each call; the values are not kept between calls.
    CameraOptions cameraOptions = (CameraOptions) cameraOptionsSource.get();
    RouteSettings settings = (RouteSettings) routeSettingsSource.get();
    TrafficOptions trafficOptions = (TrafficOptions) trafficOptionsSource.get();
    OptionsMessage optionsMessage = (OptionsMessage) optionsSource.get();
    DisplayOptions2 displayOptions = (DisplayOptions2) displayOptionsSource.get();
    RouteConfig routeConfig = (RouteConfig) routeConfigSource.get();
    EnableFeatureConfigSettingsBuilder builder = new EnableFeatureConfigSettingsBuilder();
    // Always set to Absent here and never taken from a source.
    builder.buildingFogTileDistance = Absent.INSTANCE;
    builder.setEnableAreaBusynessOverlay(optionsMessage.flagC);
    builder.setEnableAdditiveStaticLabelsPipe(optionsMessage.flagP);
    // Source field names and setter names differ throughout, as with showSigns driving the
    // busyness overlay; these assignments are the only place the two are paired, so keep each
    // pairing intact when reordering.
    builder.setEnableBusynessOverlay(trafficOptions.showSigns);
    builder.setEnableEvcs(optionsMessage.flagM);
    builder.setEnableLiveBusynessOverlay(optionsMessage.flagB);
    builder.setEnableLandmarkSelection(optionsMessage.flagJ);
    builder.setEnableCrisisAmbientOverlay(optionsMessage.flagH);
    builder.setEnableLocalRecommendations(trafficOptions.showPois);
    builder.setEnableOffroadTileHashing(routeConfig.enableOffroadTileHashing);
    builder.setEnablePolygonAnnotations(optionsMessage.flagD);
    builder.setEnableMeshAnnotations(optionsMessage.flagE);
    builder.setEnableBasemapPhotos(optionsMessage.flagF);
    // Converts the raw level number to a FlagValues value; when the conversion gives 0,
    // FlagValues.DEFAULT is passed instead.
    int cfcValue = FlagValues.fromNumber(optionsMessage.level);
    builder.setBasemapPhotosInRouteOverview(cfcValue == 0 ? FlagValues.DEFAULT : cfcValue);
    builder.setEnableSignedOutLocalRecommendations(trafficOptions.showTolls);
    builder.setGlideMemoryCacheSize(cameraOptions.glideMemoryCacheSize);
    // Falling back to DEFAULT_INSTANCE keeps the field read below from throwing
    // NullPointerException when the nested message is unset; label options follow the same
    // pattern.
    MapDisplayOptions mapDisplayOptions = routeConfig.mapDisplayOptions;
    if (mapDisplayOptions == null) {
      mapDisplayOptions = MapDisplayOptions.DEFAULT_INSTANCE;
    }
    builder.setInterpolateStylesOnDemand(mapDisplayOptions.verbose);
    builder.setOnlineThickTilesAtZ14Enabled(cameraOptions.onlineThickTilesAtZ14Enabled);
    LabelOptions labelOptions = routeConfig.labelOptions;
    if (labelOptions == null) {
      labelOptions = LabelOptions.DEFAULT_INSTANCE;
    }
    builder.setEnableTextureAtlasDoubleBuffering(labelOptions.textureAtlasDoubleBuffering);
    builder.setEnableTexturedAreas(routeConfig.enableTexturedAreas);
    // The same showBuildings field also drives setShowBuildings in viewportSettings, so changing
    // it affects both configs.
    builder.setEnableViewportAttentionLogging(settings.showBuildings);
    builder.setEnableLabelingSteadyConsidersLabelingRequest(
        routeConfig.enableLabelingSteadyConsidersLabelingRequest);
    builder.setEnableCustomStyleTable(routeConfig.enableCustomStyleTable);
    builder.setEnableDrivingNavigationPipeToggling(routeConfig.enableDrivingNavigationPipeToggling);
    builder.setEnableDirectHttpResourceFetching(routeConfig.enableDirectHttpResourceFetching);
    builder.setEnableAgmmAreaStyleTextureShader(routeConfig.enableAgmmAreaStyleTextureShader);
    builder.setGlOneOffTransferBufferSizeThresholdBytes(displayOptions.cacheSizeBytes);
    builder.setAgmmEnableLoreRecForDrivingNavigation(routeConfig.agmmEnableLoreRecForDrivingNavigation);
    // These three settings are applied on every call, independent of any source.
    builder.setEnableAqiHeatmap(true);
    builder.setPauseLabelerOnRendererPause();
    builder.setEnableNavAmbientConfigSet();
    // Enabled when either options flag is set.
    builder.setEnableMapsWayfindingPipe(optionsMessage.flagL || optionsMessage.flagN);
    builder.setEnableBasemapMergePendingEntities(displayOptions.showCompass);
    builder.setPendingEntitiesUploadThresholdMs(displayOptions.resultLimit);
    builder.setEnableSharedSolidLineTexturePerTile(displayOptions.showScaleBar);
    builder.setAgmmRemoveLabelingCompleteViewportLogs(settings.hasCompass);
    builder.setEnableSlabArenaAllocator(displayOptions.enableGestures);
    return builder.build();
  }

  @Override
  public ViewportSettings viewportSettings() {
    // Viewport settings read eight sources, again afresh on every call.
    TrafficOptions trafficOptions = (TrafficOptions) trafficOptionsSource.get();
    RouteConfig routeConfig = (RouteConfig) routeConfigSource.get();
    ViewportOptions viewportOptions = (ViewportOptions) viewportOptionsSource.get();
    RouteSettings settings = (RouteSettings) routeSettingsSource.get();
    OptionsMessage optionsMessage = (OptionsMessage) optionsSource.get();
    FlagInfo flagInfo = (FlagInfo) flagInfoSource.get();
    FlagsMessage flagsMessage = (FlagsMessage) flagsSource.get();
    ToggleMessage toggleMessage = (ToggleMessage) toggleSource.get();
    ViewportSettingsBuilder builder = new ViewportSettingsBuilderImpl();
    builder.setFlagInfoEnabled(flagInfo.enabled);
    builder.setShowLanes(trafficOptions.showLanes);
    // The raw traffic style value is wrapped and then parsed before it reaches the builder.
    RawStyle trafficFlags = new RawStyle(trafficOptions.style);
    builder.setTrafficStyle(new ParsedStyle(trafficFlags));
    // fromNumber may give 0, which is replaced by RouteMode.FIRST; so routeModeFirst is true both
    // when the config names FIRST and when the conversion yields 0.
    int routeModeNumber = routeConfig.routeMode;
    int routeMode = RouteMode.fromNumber(routeModeNumber);
    if (routeMode == 0) {
      routeMode = RouteMode.FIRST;
    }
    boolean routeModeFirst = routeMode == RouteMode.FIRST;
    if (routeMode == 0) {
      throw null;
    }
    builder.setRouteModeFirst(routeModeFirst);
    builder.setEnableTilePrefetch(routeConfig.enableTilePrefetch);
    builder.setEnableIndoorMaps(routeConfig.enableIndoorMaps);
    builder.setEnableLabelFading(routeConfig.enableLabelFading);
    builder.setEnableAnimatedCamera(routeConfig.enableAnimatedCamera);
    builder.setEnableViewportCulling(routeConfig.enableViewportCulling);
    builder.setEnableTerrain(routeConfig.enableTerrain);
    // A missing viewport spec falls back to the default instance, so the mode read below comes
    // from it.
    ViewportSpec viewport = viewportOptions.viewport;
    if (viewport == null) {
      viewport = ViewportSpec.DEFAULT_INSTANCE;
    }
    builder.setViewportMode(viewport.mode);
    builder.setEnableRoadLabels(routeConfig.enableRoadLabels);
    builder.setEnableBuildings3d(routeConfig.enableBuildings3d);
    builder.setShowBuildings(settings.showBuildings);
    builder.setShowSatellite(settings.showSatellite);
    builder.setEnableNightMode(routeConfig.enableNightMode);
    builder.setEnablePoiHighlights(optionsMessage.flagG);
    builder.setEnableSmoothZoom(routeConfig.enableSmoothZoom);
    builder.setEnableLabelCollision(routeConfig.enableLabelCollision);
    builder.setEnableRasterFallback(routeConfig.enableRasterFallback);
    // The flags and toggle sources contribute only their enabled fields.
    builder.setFlagsEnabled(flagsMessage.enabled);
    builder.setToggleEnabled(toggleMessage.enabled);
    return builder.build();
  }

  @Override
  public StyleRegistry styleRegistry() {
    // Builds a new registry around a fresh StyleBuilder on each call and reads no sources, so each
    // call returns a distinct instance.
    StyleBuilder styleBuilder = new StyleBuilder();
    return new StyleRegistry(styleBuilder);
  }

  @Override
  public StyleResult styleResult() {
    // Four sources are read up front; the options and display option sources are read inline
    // further down, still once per call.
    ZoomSettings zoomSettings = (ZoomSettings) zoomSettingsSource.get();
    Typeface typeface = (Typeface) typefaceSource.get();
    SpeedLimit speedLimit = (SpeedLimit) speedLimitSource.get();
    RouteConfig config = (RouteConfig) routeConfigSource.get();
    StyleOptions options = new StyleOptionsImpl();
    // Scale and letter spacing both come from zoom settings, from its ratio and scale fields
    // respectively, and alignment takes the speed limit value.
    options.setScale(zoomSettings.ratio);
    options.setLetterSpacing(zoomSettings.scale);
    options.setAlignment(speedLimit.value);
    options.setAllCaps(config.allCaps);
    options.setItalic(config.italic);
    options.setTypeface(typeface);
    options.setColor(config.color);
    options.setSize(config.size);
    options.setCompact(config.compact);
    // Underline and bold come from label options, each read with the default instance standing in
    // when the nested message is unset.
    LabelOptions labelOptions = config.labelOptions;
    if (labelOptions == null) {
      labelOptions = LabelOptions.DEFAULT_INSTANCE;
    }
    options.setUnderline(labelOptions.underline);
    labelOptions = config.labelOptions;
    if (labelOptions == null) {
      labelOptions = LabelOptions.DEFAULT_INSTANCE;
    }
    options.setBold(labelOptions.bold);
    // Strikethrough is set on every call, regardless of the sources.
    options.setStrikethrough(true);
    options.setVisible(((OptionsMessage) optionsSource.get()).flagO);
    options.setEnabled(((DisplayOptions2) displayOptionsSource.get()).showZoomControls);
    return options.build();
  }

  @Override
  public RouteLeg routeLeg() {
    // Returns the source's current value cast to RouteLeg with no defaulting, so a null from the
    // source passes straight through.
    return (RouteLeg) routeLegSource.get();
  }
}
