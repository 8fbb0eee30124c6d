/*
 * Holds eleven static, immutable lookup tables of startup metric definitions, all built once by
 * the static initializer when the class is first initialized. Each table maps the same two MapMode
 * keys, the primary map and the auxiliary cluster map, to one definition each. Most values are
 * ConfiguredRequestFactory instances; one table holds InterruptibleMetric and two hold
 * SessionMetric values. Every definition is tagged MAP_STARTUP_PERFORMANCE. A primary name with
 * "Auxiliary" put in front gives the matching auxiliary name. Callers read a field and look up the
 * MapMode they run in.
 */
package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.kj.MapMode;

/** {@link MetricDefinition}s related to the startup sequence. */
public final class StartupMetrics {

  /** Time from activity creation to the first map tile (on each MapMode). */
  public static final ImmutableMap<MapMode, ConfiguredRequestFactory> firstMapTileTime;

  /** Time from activity creation to the last map tile (on each MapMode). */
  public static final ImmutableMap<MapMode, ConfiguredRequestFactory> lastMapTileTime;

  /** Time from activity creation to the basemap tiles being loaded (on each MapMode). */
  public static final ImmutableMap<MapMode, ConfiguredRequestFactory> basemapTilesLoadedTime;

  /** Time from activity creation to the basemap labels being loaded (on each MapMode). */
  public static final ImmutableMap<MapMode, ConfiguredRequestFactory> basemapLabelsLoadedTime;

  /** Time from activity creation to all the labels being placed (on each MapMode). */
  public static final ImmutableMap<MapMode, ConfiguredRequestFactory> allLabelsPlacedTime;

  /** Was the first viewport move interrupted (on each MapMode). */
  public static final ImmutableMap<MapMode, InterruptibleMetric> firstViewportInterrupted;

  /** Time from activity creation to the full viewport (on each MapMode). */
  public static final ImmutableMap<MapMode, ConfiguredRequestFactory> fullViewportTime;

  /** Time from camera position set to location fix (on each MapMode). */
  public static final ImmutableMap<MapMode, SessionMetric> cameraPositionToLocationFixTime;

  /** Time from start tile fetching to location fix (on each MapMode). */
  public static final ImmutableMap<MapMode, SessionMetric> startTileFetchingToLocationFixTime;

  /** Time from activity creation to all the labels being placed with an OOB fragment created. */
  public static final ImmutableMap<MapMode, ConfiguredRequestFactory> oobFragmentAllLabelsPlacedTime;

  /** Time from activity creation to the interruption (on each MapMode). */
  public static final ImmutableMap<MapMode, ConfiguredRequestFactory> interruptionTime;

  static {
    // Every table below uses exactly these two keys, primary first; the locals only shorten the
    // repeated references.
    MapMode primaryMap = MapMode.PRIMARY_MAP;
    // A lookup with any MapMode other than these two constants finds no entry in any of the
    // tables.
    MapMode auxiliaryMap = MapMode.AUXILIARY_CLUSTER_MAP;

    // Each static final field must be assigned exactly once in this block, so dropping or
    // repeating an assignment fails to compile. For example, the primary key here gets
    // "MapsStartupActivityCreationToFirstMapTileTime" and the auxiliary key gets
    // "AuxiliaryMapsStartupActivityCreationToFirstMapTileTime".
    firstMapTileTime =
        ImmutableMap.of(
            primaryMap,
            new ConfiguredRequestFactory(
                "MapsStartupActivityCreationToFirstMapTileTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new ConfiguredRequestFactory(
                "AuxiliaryMapsStartupActivityCreationToFirstMapTileTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE));

    // The four unassigned tables that follow reuse this name with an EIT suffix appended:
    // Directions, Main, Navigation and Search, in that order.
    lastMapTileTime =
        ImmutableMap.of(
            primaryMap,
            new ConfiguredRequestFactory(
                "MapsStartupActivityCreationToLastMapTileTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new ConfiguredRequestFactory(
                "AuxiliaryMapsStartupActivityCreationToLastMapTileTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE));

    // The EIT variants are built but not kept.
    ImmutableMap.of(
        primaryMap,
        new ConfiguredRequestFactory(
            "MapsStartupActivityCreationToLastMapTileTimeEITDirections",
            FeatureTag.MAP_STARTUP_PERFORMANCE),
        auxiliaryMap,
        new ConfiguredRequestFactory(
            "AuxiliaryMapsStartupActivityCreationToLastMapTileTimeEITDirections",
            FeatureTag.MAP_STARTUP_PERFORMANCE));
    // Main suffix; as with the other unassigned tables, its two factories are still constructed
    // during class initialization.
    ImmutableMap.of(
        primaryMap,
        new ConfiguredRequestFactory(
            "MapsStartupActivityCreationToLastMapTileTimeEITMain",
            FeatureTag.MAP_STARTUP_PERFORMANCE),
        auxiliaryMap,
        new ConfiguredRequestFactory(
            "AuxiliaryMapsStartupActivityCreationToLastMapTileTimeEITMain",
            FeatureTag.MAP_STARTUP_PERFORMANCE));
    // Navigation suffix, same shape as the two before it.
    ImmutableMap.of(
        primaryMap,
        new ConfiguredRequestFactory(
            "MapsStartupActivityCreationToLastMapTileTimeEITNavigation",
            FeatureTag.MAP_STARTUP_PERFORMANCE),
        auxiliaryMap,
        new ConfiguredRequestFactory(
            "AuxiliaryMapsStartupActivityCreationToLastMapTileTimeEITNavigation",
            FeatureTag.MAP_STARTUP_PERFORMANCE));
    // Search suffix, the last of the four variants of the last-tile name.
    ImmutableMap.of(
        primaryMap,
        new ConfiguredRequestFactory(
            "MapsStartupActivityCreationToLastMapTileTimeEITSearch",
            FeatureTag.MAP_STARTUP_PERFORMANCE),
        auxiliaryMap,
        new ConfiguredRequestFactory(
            "AuxiliaryMapsStartupActivityCreationToLastMapTileTimeEITSearch",
            FeatureTag.MAP_STARTUP_PERFORMANCE));

    // Resumes the tables kept in fields; like the other factory tables, each entry is built from
    // only a name and the shared tag.
    basemapTilesLoadedTime =
        ImmutableMap.of(
            primaryMap,
            new ConfiguredRequestFactory(
                "MapsStartupActivityCreationToBasemapTilesLoadedTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new ConfiguredRequestFactory(
                "AuxiliaryMapsStartupActivityCreationToBasemapTilesLoadedTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE));

    // Same pairing as the basemap tiles table, with "Labels" in place of "Tiles" in both names.
    basemapLabelsLoadedTime =
        ImmutableMap.of(
            primaryMap,
            new ConfiguredRequestFactory(
                "MapsStartupActivityCreationToBasemapLabelsLoadedTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new ConfiguredRequestFactory(
                "AuxiliaryMapsStartupActivityCreationToBasemapLabelsLoadedTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE));

    // Followed by four unassigned EIT tables that mirror the set after lastMapTileTime, with the
    // same suffixes in the same order.
    allLabelsPlacedTime =
        ImmutableMap.of(
            primaryMap,
            new ConfiguredRequestFactory(
                "MapsStartupActivityCreationToAllLabelsPlacedTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new ConfiguredRequestFactory(
                "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE));

    // The EIT variants are built but not kept.
    ImmutableMap.of(
        primaryMap,
        new ConfiguredRequestFactory(
            "MapsStartupActivityCreationToAllLabelsPlacedTimeEITDirections",
            FeatureTag.MAP_STARTUP_PERFORMANCE),
        auxiliaryMap,
        new ConfiguredRequestFactory(
            "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTimeEITDirections",
            FeatureTag.MAP_STARTUP_PERFORMANCE));
    // Main suffix for the all-labels-placed name.
    ImmutableMap.of(
        primaryMap,
        new ConfiguredRequestFactory(
            "MapsStartupActivityCreationToAllLabelsPlacedTimeEITMain",
            FeatureTag.MAP_STARTUP_PERFORMANCE),
        auxiliaryMap,
        new ConfiguredRequestFactory(
            "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTimeEITMain",
            FeatureTag.MAP_STARTUP_PERFORMANCE));
    // Navigation suffix for the all-labels-placed name.
    ImmutableMap.of(
        primaryMap,
        new ConfiguredRequestFactory(
            "MapsStartupActivityCreationToAllLabelsPlacedTimeEITNavigation",
            FeatureTag.MAP_STARTUP_PERFORMANCE),
        auxiliaryMap,
        new ConfiguredRequestFactory(
            "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTimeEITNavigation",
            FeatureTag.MAP_STARTUP_PERFORMANCE));
    // Search suffix, last of the four variants of the all-labels-placed name.
    ImmutableMap.of(
        primaryMap,
        new ConfiguredRequestFactory(
            "MapsStartupActivityCreationToAllLabelsPlacedTimeEITSearch",
            FeatureTag.MAP_STARTUP_PERFORMANCE),
        auxiliaryMap,
        new ConfiguredRequestFactory(
            "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTimeEITSearch",
            FeatureTag.MAP_STARTUP_PERFORMANCE));

    // Only table with InterruptibleMetric values; the field's declared value type lets callers use
    // these without a cast. Each of these resolves to a new EventCounter per call. Its names carry
    // no ActivityCreationTo part and no Time suffix.
    firstViewportInterrupted =
        ImmutableMap.of(
            primaryMap,
            new InterruptibleMetric(
                "MapsStartupFirstViewportInterrupted", FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new InterruptibleMetric(
                "AuxiliaryMapsStartupFirstViewportInterrupted",
                FeatureTag.MAP_STARTUP_PERFORMANCE));

    // These names end in FullViewport, without the Time suffix that most other timing names here
    // carry.
    fullViewportTime =
        ImmutableMap.of(
            primaryMap,
            new ConfiguredRequestFactory(
                "MapsStartupActivityCreationToFullViewport", FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new ConfiguredRequestFactory(
                "AuxiliaryMapsStartupActivityCreationToFullViewport",
                FeatureTag.MAP_STARTUP_PERFORMANCE));

    // First of two tables whose values are SessionMetric rather than ConfiguredRequestFactory; the
    // names drop the ActivityCreationTo part.
    cameraPositionToLocationFixTime =
        ImmutableMap.of(
            primaryMap,
            new SessionMetric(
                "MapsStartupCameraPositionToLocationFixTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new SessionMetric(
                "AuxiliaryMapsStartupCameraPositionToLocationFixTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE));

    // Second SessionMetric table, built with the same key order and tag as the one above.
    startTileFetchingToLocationFixTime = ImmutableMap.of(primaryMap,
            new SessionMetric("MapsStartupStartTileFetchingToLocationFixTime",
                            FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new SessionMetric("AuxiliaryMapsStartupStartTileFetchingToLocationFixTime",
                            FeatureTag.MAP_STARTUP_PERFORMANCE));

    // Names use "WithOobFragment" and omit the ActivityCreationTo part that most other factory
    // names carry.
    oobFragmentAllLabelsPlacedTime =
        ImmutableMap.of(
            primaryMap,
            new ConfiguredRequestFactory(
                "MapsStartupWithOobFragmentAllLabelsPlacedTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new ConfiguredRequestFactory(
                "AuxiliaryMapsStartupWithOobFragmentAllLabelsPlacedTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE));

    // Final assignment; once it runs all eleven fields are set and initialization completes. If
    // any constructor in this block threw, the first access would get ExceptionInInitializerError
    // and later accesses NoClassDefFoundError.
    interruptionTime =
        ImmutableMap.of(
            primaryMap,
            new ConfiguredRequestFactory(
                "MapsStartupActivityCreationToInterruptionTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE),
            auxiliaryMap,
            new ConfiguredRequestFactory(
                "AuxiliaryMapsStartupActivityCreationToInterruptionTime",
                FeatureTag.MAP_STARTUP_PERFORMANCE));
  }
}
