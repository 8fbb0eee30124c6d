/*
 * Builds and manages the map callouts for a set of navigation routes: a time or distance label for
 * each route, callouts for the selected route's next maneuvers, an optional step marker, and an
 * end-of-range marker and callout when both label layers are set. The constructor turns the route
 * list into label sources paired with list positions. It also records each route's base time and
 * distance, picks maneuver legs, and may place a step marker. updateOverlays builds only the
 * callouts that are missing and registers them with the session's callout manager and renderer,
 * while clearOverlays removes them again. The setters and onRouteTimesUpdated change shared state
 * under lock, then rebuild by calling clearOverlays followed by updateOverlays.
 */
package com.google.android.libraries.navigation.internal.session2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.geo.mapcore.api.model.PointSearch;
import com.google.android.libraries.geo.mapcore.api.model.RouteSegment;
import com.google.android.libraries.geo.mapcore.api.model.Viewport;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.base.ToStringHelpers;
import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.callout.CalloutFactory;
import com.google.android.libraries.navigation.internal.callout.CalloutStyle;
import com.google.android.libraries.navigation.internal.callout.CostMetric;
import com.google.android.libraries.navigation.internal.callout.ManeuverAnchor;
import com.google.android.libraries.navigation.internal.callout.ManeuverCalloutStyle;
import com.google.android.libraries.navigation.internal.callout.MarkerStyleCache;
import com.google.android.libraries.navigation.internal.callout.NavigationCallout;
import com.google.android.libraries.navigation.internal.callout.OverlapProvider;
import com.google.android.libraries.navigation.internal.callout.RouteBounds;
import com.google.android.libraries.navigation.internal.callout.RouteCalloutAnchor;
import com.google.android.libraries.navigation.internal.callout.RouteLabelSource;
import com.google.android.libraries.navigation.internal.callout.SelectedRouteOverlap;
import com.google.android.libraries.navigation.internal.calloututil.CalloutProtos;
import com.google.android.libraries.navigation.internal.collect.DependencyMapBuilder;
import com.google.android.libraries.navigation.internal.collect.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.collect.EmptyMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.directions.TravelMode;
import com.google.android.libraries.navigation.internal.enums.IntValueHolder;
import com.google.android.libraries.navigation.internal.enumvalues.DefaultValues;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.hints.NavigationHintBuilder;
import com.google.android.libraries.navigation.internal.hints.NavigationHintProto;
import com.google.android.libraries.navigation.internal.labels.BaseCallout;
import com.google.android.libraries.navigation.internal.labels.BaseCalloutBuilder;
import com.google.android.libraries.navigation.internal.labels.Callout;
import com.google.android.libraries.navigation.internal.labels.CalloutBuilder;
import com.google.android.libraries.navigation.internal.labels.CalloutHandle;
import com.google.android.libraries.navigation.internal.labels.CalloutManager;
import com.google.android.libraries.navigation.internal.labels.CalloutPriority;
import com.google.android.libraries.navigation.internal.labels.CalloutRegistration;
import com.google.android.libraries.navigation.internal.mapapi.CalloutRenderer;
import com.google.android.libraries.navigation.internal.mapapi.FeatureFactory;
import com.google.android.libraries.navigation.internal.mapapi.FeatureItem;
import com.google.android.libraries.navigation.internal.nz.MessageWriter;
import com.google.android.libraries.navigation.internal.mapapi.RenderItem;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.mapfeatures.LatLngConverter;
import com.google.android.libraries.navigation.internal.ob.PathSampler;
import com.google.android.libraries.navigation.internal.messages5.AnchorPoint;
import com.google.android.libraries.navigation.internal.messages5.AnchorPointBuilder;
import com.google.android.libraries.navigation.internal.messages5.Corner;
import com.google.android.libraries.navigation.internal.messages5.DefaultMarker;
import com.google.android.libraries.navigation.internal.messages5.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.messages5.LatLngProto;
import com.google.android.libraries.navigation.internal.messages5.RequestHeader;
import com.google.android.libraries.navigation.internal.messages5.ResponseStatus;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.messages5.SegmentBuilder2;
import com.google.android.libraries.navigation.internal.messages5.SegmentsBuilder;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.messages5.SessionState;
import com.google.android.libraries.navigation.internal.messages5.SessionStateBuilder;
import com.google.android.libraries.navigation.internal.messages5.SpeedProfile;
import com.google.android.libraries.navigation.internal.messages5.SpeedProfileBuilder;
import com.google.android.libraries.navigation.internal.messages5.TiePoint;
import com.google.android.libraries.navigation.internal.messages5.WorldEncoding;
import com.google.android.libraries.navigation.internal.proto.CalloutView;
import com.google.android.libraries.navigation.internal.proto.FixedIdProvider;
import com.google.android.libraries.navigation.internal.proto.RouteEventSource;
import com.google.android.libraries.navigation.internal.protoruntime.MessageBuilder;
import com.google.android.libraries.navigation.internal.protoruntime.MessageLite;
import com.google.android.libraries.navigation.internal.protoruntime.TileBlob;
import com.google.android.libraries.navigation.internal.rangecallout.AnchorData;
import com.google.android.libraries.navigation.internal.pathing.CornerLayout;
import com.google.android.libraries.navigation.internal.pathing.LabelOptions;
import com.google.android.libraries.navigation.internal.rangecallout.RangeAnchor;
import com.google.android.libraries.navigation.internal.rangecallout.RangeCalloutAnchor;
import com.google.android.libraries.navigation.internal.resources.ArrayIds;
import com.google.android.libraries.navigation.internal.qf.StringIds;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.RouteEntry;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.route.RouteLegs;
import com.google.android.libraries.navigation.internal.route.RouteState;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.route.RouteTimeUpdate;
import com.google.android.libraries.navigation.internal.routing.CameraConfig;
import com.google.android.libraries.navigation.internal.routing.CameraModeChecker;
import com.google.android.libraries.navigation.internal.routing.RouteConfig;
import com.google.android.libraries.navigation.internal.session.SessionHost;
import com.google.android.libraries.navigation.internal.od.CalloutSettings;
import com.google.android.libraries.navigation.internal.styling.DurationFormatter;
import com.google.android.libraries.navigation.internal.styling2.StyleDescriptors;
import com.google.android.libraries.navigation.internal.spantext.SpannedTextWriter;
import com.google.android.libraries.navigation.internal.spantext.TextStyles;
import com.google.android.libraries.navigation.internal.util.RtlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Owns render components for navigation routes and related items.
 */
public final class RouteOverlayController {
  /**
   * When true, setAlternatesVisible and onRouteTimesUpdated return at once without touching any
   * state; no other method in this class reads it.
   */
  public boolean suspended;
  /**
   * updateOverlays builds nothing until this is true. Being volatile, a write made on another
   * thread is seen here without holding lock.
   */
  public volatile boolean ready;
  /**
   * End-of-range callout built by updateOverlays. It is null before then and after clearOverlays.
   */
  private Callout rangeCallout;
  /**
   * Maps each built route callout to whether its route is selected. When its size differs from the
   * number of route items, updateOverlays rebuilds all route callouts.
   */
  private ImmutableMap routeSelection = EmptyMap.EMPTY;
  /**
   * Base time per label source as an int. It is seeded in the constructor and overwritten by
   * onRouteTimesUpdated only when the formatted duration text changes.
   */
  private final Map routeBaseTimes = new HashMap<>();
  /**
   * Base distance per label source, truncated to int. onRouteTimesUpdated replaces all of these at
   * once after one route moves past the threshold.
   */
  private final Map routeBaseDistances = new HashMap<>();
  /**
   * Registrations of the maneuver callouts currently shown. While this list is empty,
   * updateOverlays builds the maneuver callouts again.
   */
  private ImmutableList stepMarkers;
  /**
   * Render items for the end-of-range marker. When this list is non-empty and rangeCallout is set,
   * clearOverlays has items to detach and destroy.
   */
  private ImmutableList routeMarkers;
  /**
   * Display mode that decides which route callouts are added and which distance threshold applies
   * to updates. It starts as SHOW_ALTERNATES_ONLY.
   */
  private AlternatesDisplayMode routeSubsetOverlay;
  /**
   * Label sources of every entry that reported isSelected in the constructor; updateOverlays uses
   * it to mark callouts as selected.
   */
  private final Set selectedRoutes;
  /**
   * Monitor that guards the overlay state, public so callers can hold it across several calls.
   * Java monitors are reentrant, so the nested synchronized blocks in these methods do not block
   * the thread that already holds it.
   */
  public final Object lock;
  private final MapEventBus overlayHost;
  private final Resources resources;
  private final boolean hasAlternates;
  private boolean alternatesVisible;
  private final boolean showLabels;
  private final boolean showTraffic;
  private final SessionHost navigationSession;
  private final CalloutFactory routeRenderer;
  /**
   * Raw route entries. updateOverlays reads them again to collect bounds points and route centers
   * for every route callout anchor.
   */
  private final List routeList;
  private final Rect viewBounds;
  private final boolean preferDistance;
  /**
   * Chooses whether route callouts show time or distance, and which kind of update in
   * onRouteTimesUpdated triggers a rebuild.
   */
  public CostMetric sortMode;
  /**
   * Receives ETA updates from onRouteTimesUpdated; it may be null, in which case ETAs are not
   * forwarded.
   */
  public final BetaProvider routeAnimator;
  private final boolean demoMode;
  /**
   * Selected label source used as the baseline for relative times and distances. If several
   * entries are selected it holds the last one, and it is null when none is.
   */
  private RouteLabelSource selectedRoute;
  /**
   * One RouteIndex for each route the constructor kept, pairing its label source with its position
   * in routeList.
   */
  private final ImmutableList routeItems;
  /**
   * At most two NavigationCallouts for the selected route's coming maneuvers. It is empty when
   * labels are off, no route is selected, the travel mode is not supported or no leg was given.
   */
  private final ImmutableList maneuverItems;
  private final LabelOptions routeLayer;
  public final CornerLayout routeLabelLayer;
  public final ClientConfig routeMarkerState;
  public final AlphaProvider routeExtras;
  private int selectedIndex;
  private final Context appContext;
  /**
   * Style used to turn maneuver items into callout messages. setAlternatesVisible destroys it and
   * creates a new one; updateOverlays builds no maneuver callouts while it is null.
   */
  public ManeuverCalloutStyle maneuverSelection;

  /**
   * Precomputes everything the overlays need: route items, base times and distances, maneuver
   * items, and the optional step marker, whose transformables are added to the scene here. No
   * callout is built until updateOverlays runs with ready set.
   */
  public RouteOverlayController(
      MapEventBus overlayHost,
      List routeList,
      Resources resources,
      RouteLeg2 selectedLeg,
      SessionHost navigationSession,
      BetaProvider routeAnimator,
      boolean hasAlternates,
      boolean alternatesVisible,
      boolean showLabels,
      boolean showTraffic,
      boolean drawLabels,
      boolean forceSimpleMarkers,
      Rect viewBounds,
      TextStyles textStyles,
      CalloutFactory routeRenderer,
      boolean preferDistance,
      CostMetric sortMode,
      boolean addStepMarkers,
      ExperimentConfig experimentConfig,
      Context appContext,
      CalloutSettings calloutSettings,
      boolean demoMode) {
    int listFlags = ImmutableList.SPLITERATOR_FLAGS;
    // Both lists start empty, so the first updateOverlays treats markers and maneuver callouts as
    // not yet built.
    this.routeMarkers = this.stepMarkers = EmptyImmutableList.EMPTY;
    this.routeSubsetOverlay = AlternatesDisplayMode.SHOW_ALTERNATES_ONLY;
    this.selectedRoutes = new HashSet<>();
    this.lock = new Object();
    this.overlayHost = overlayHost;
    this.resources = resources;
    this.hasAlternates = hasAlternates;
    this.alternatesVisible = alternatesVisible;
    this.showLabels = showLabels;
    this.showTraffic = showTraffic;
    this.navigationSession = navigationSession;
    this.routeRenderer = routeRenderer;
    this.routeList = routeList;
    this.viewBounds = viewBounds;
    this.preferDistance = preferDistance;
    this.sortMode = sortMode;
    this.routeAnimator = routeAnimator;
    this.demoMode = demoMode;
    ListBuilder routeItemsTmp = new ListBuilder();
    RouteEntry mainRoute = null;
    // Each kept route becomes one RouteIndex that keeps its original position i. Because skipped
    // transit routes leave gaps, the indexes need not be consecutive.
    for (int i = 0; i < routeList.size(); i++) {
      RouteEntry entry = (RouteEntry) routeList.get(i);
      BadgeConfig route = entry.getConfig();
      // Transit routes are checked against the directions-page camera config, which defaults when
      // absent. A mode of zero falls back to the default mode, and SKIP_MODE drops the route, so
      // it gets no label, base time or distance.
      if (Objects.equals(route.travelMode, TravelMode.TRANSIT)) {
        CameraConfig config = experimentConfig.getDirectionsPage().cameraConfig;
        if (config == null) {
          config = CameraConfig.DEFAULT_INSTANCE;
        }
        int cameraMode = CameraModeChecker.forNumber(config.width);
        if (cameraMode == 0) {
          cameraMode = CameraModeChecker.DEFAULT_MODE;
        }
        if (cameraMode == CameraModeChecker.SKIP_MODE) {
          continue;
        }
      }

      RouteLabelSource labelSource;
      // Bike-sharing routes anchor their label at the config's own center. Other routes use the
      // center of the legs' segment, falling back to the config's segment when the legs have none.
      if (route.travelMode.equals(TravelMode.BIKESHARING)) {
        MapCenter center = route.center;
        labelSource = new RouteLabelSource(route, center);
      } else {
        RouteSegment segment = entry.getLegs().getSegment();
        if (segment == null) {
          segment = route.getSegment();
        }
        labelSource = new RouteLabelSource(route, segment.getCenter());
      }

      routeItemsTmp.add(new RouteIndex(labelSource, i));
      this.routeBaseTimes.put(labelSource, labelSource.route.getBaseTime());
      // The double distance is truncated toward zero, so 1234.9 is stored as 1234.
      this.routeBaseDistances.put(labelSource, (int) (double) labelSource.route.getBaseDistance());
      // Every selected entry goes into selectedRoutes, but selectedRoute and mainRoute keep only
      // the last selected entry.
      if (entry.isSelected()) {
        this.selectedRoutes.add(labelSource);
        this.selectedRoute = labelSource;
        mainRoute = entry;
      }
    }

    this.routeItems = routeItemsTmp.build();

    // A legIndex of -1 means no leg was given, which turns off maneuver callouts below.
    int legIndex;
    if (selectedLeg != null) {
      legIndex = selectedLeg.index;
    } else {
      legIndex = -1;
    }

    // Maneuver callouts are prepared only when labels are drawn, a selected route exists, its
    // travel mode is in NavigationCallout.TRAVEL_MODES and a leg index is known.
    if (mainRoute != null && drawLabels) {
      BadgeConfig mainConfig = mainRoute.getConfig();
      if (NavigationCallout.TRAVEL_MODES.contains(mainConfig.travelMode) && legIndex >= 0) {
        BadgeConfig route = mainRoute.getConfig();
        RouteLegs legs = mainRoute.getLegs();
        ListBuilder builder = new ListBuilder();
        RouteStep lastStep;
        // Scans forward from the given leg for the first maneuver leg, which becomes the primary
        // callout (flag true). For example, if legs 3 and 4 are not maneuvers and 5 is, leg 5 gets
        // the callout and legIndex ends at 6. If the scan reaches getLegCount first, lastStep is
        // null and no callout is added.
        while (true) {
          if (legIndex >= route.getLegCount()) {
            lastStep = null;
            break;
          }
          RouteLeg2 step = route.getLeg(legIndex);
          legIndex++;
          if (NavigationCallout.isManeuverType(step)) {
            builder.add(
                new NavigationCallout(
                    route,
                    legs,
                    step,
                    viewBounds,
                    SpannedTextWriter.formatSingleCue(textStyles, step),
                    true,
                    experimentConfig,
                    calloutSettings));
            lastStep = step.getRouteStep();
            break;
          }
        }

        // When the primary maneuver's step is marked last, the leg right after it (legIndex has
        // already advanced) also gets a secondary callout (flag false) if it is a maneuver. In the
        // example above, that is leg 6.
        if (lastStep != null && lastStep.isLast && legIndex < route.getLegCount()) {
          RouteLeg2 nextLeg = route.getLeg(legIndex);
          if (NavigationCallout.isManeuverType(nextLeg)) {
            builder.add(
                new NavigationCallout(
                    route,
                    legs,
                    nextLeg,
                    viewBounds,
                    SpannedTextWriter.formatSingleCue(textStyles, nextLeg),
                    false,
                    experimentConfig,
                    calloutSettings));
          }
        }

        this.maneuverItems = builder.build();
      } else {
        this.maneuverItems = EmptyImmutableList.EMPTY;
      }
    } else {
      this.maneuverItems = EmptyImmutableList.EMPTY;
    }

    this.routeLayer = null;
    this.routeLabelLayer = null;
    // A step marker is tried only when addStepMarkers is set and a leg was given. A missing
    // vector-maps config counts as disabled.
    if (addStepMarkers && selectedLeg != null) {
      RouteConfig mapsConfig = experimentConfig.getVectorMaps();
      boolean mapsEnabled;
      if (mapsConfig != null) {
        mapsEnabled = mapsConfig.enabled;
      } else {
        mapsEnabled = false;
      }
      MessageWriter messageWriter = navigationSession.getMessageWriter();
      int configFlags = ClientConfig.DEFAULT_FLAGS;
      ClientConfig markerState;
      findMarker: {
        // With vector maps enabled, the search runs only if the leg carries extras; otherwise no
        // marker is made.
        if (!mapsEnabled || selectedLeg.extras != null) {
          // Unselected entries are skipped. The first selected entry decides the outcome: a center
          // found for it builds the marker, and a null center ends the loop with no marker. If no
          // entry is selected, there is no marker either.
          Iterator iterator = routeList.iterator();
          while (true) {
            MapCenter selectedCenter;
            findCenter: {
              if (iterator.hasNext()) {
                RouteEntry entry = (RouteEntry) iterator.next();
                if (!entry.isSelected()) {
                  continue;
                }
                RouteLegs legs = entry.getLegs();
                // The leg's position within the legs is used directly as a point index into the
                // path.
                int pointIndex = legs.indexOf(selectedLeg);
                if (pointIndex != -1) {
                  IntPoint point = legs.getPath().pointAt(pointIndex);
                  // The search viewport spans a radius of 18 times the point's scale, truncated to
                  // int, so a scale of 2.5 gives 45.
                  int radius = (int) (point.getScale() * 18.0);
                  PointSearch search = new PointSearch(Viewport.around(point, radius));
                  int pathSize = legs.getPath().size();
                  // Every path index from 0 to size-1 is passed in. The search fills centers with
                  // the groups found in the viewport and indexMap with the path indices belonging
                  // to each group.
                  long[] indices = new long[pathSize];
                  for (int i = 0; i < pathSize; i++) {
                    indices[i] = i;
                  }
                  List centers = new ArrayList<>();
                  List indexMap = new ArrayList<>();
                  search.search(legs.getPath(), indices, centers, indexMap);
                  if (!centers.isEmpty()) {
                    // A single group is used as is. With several groups, the one whose indices
                    // contain pointIndex wins, and if none contains it no marker is made.
                    if (centers.size() == 1) {
                      selectedCenter = (MapCenter) centers.get(0);
                    } else {
                      for (int i = 0; i < indexMap.size(); i++) {
                        long[] group = (long[]) indexMap.get(i);
                        for (int j = 0; j < group.length; j++) {
                          if (group[j] == pointIndex) {
                            selectedCenter = (MapCenter) centers.get(i);
                            break findCenter;
                          }
                        }
                      }
                      selectedCenter = null;
                    }
                  } else {
                    selectedCenter = null;
                  }
                } else {
                  selectedCenter = null;
                }
              } else {
                selectedCenter = null;
              }
            }
            if (selectedCenter == null) {
              break;
            }
            // The marker is built from the session's message writer, the found center's position
            // and the vector-maps flag.
            markerState = new ClientConfig(messageWriter, selectedCenter.getPosition(), mapsEnabled);
            break findMarker;
          }
        }
        markerState = null;
      }
      this.routeMarkerState = markerState;
    } else {
      this.routeMarkerState = null;
    }

    this.routeExtras = null;
    this.selectedIndex = 0;
    this.appContext = appContext;
    // The maneuver style reads the session styles and the distance preference; it is replaced
    // whenever alternates visibility changes.
    this.maneuverSelection =
        new ManeuverCalloutStyle(navigationSession.getStyles(), resources, preferDistance);

    // A step marker's marker and label are added to the scene here, at construction, independent
    // of ready and updateOverlays.
    ClientConfig markerConfig = this.routeMarkerState;
    if (markerConfig != null) {
      markerConfig.messageWriter.getScene().addTransformable(markerConfig.marker);
      markerConfig.messageWriter.getScene().addTransformable(markerConfig.label);
    }
  }

  /**
   * Builds missing overlays under lock once ready is true, in three independent steps. First come
   * the end-of-range marker and callout, when both label layers are set. Next, the route callouts
   * are built when routeSelection's size differs from the number of route items. Last, the
   * maneuver callouts are built when stepMarkers is empty and maneuver items exist. Calling
   * clearOverlays first forces the last two steps to run again.
   */
  public final void updateOverlays() {
    synchronized (this.lock) {
      if (this.ready) {
        LabelOptions labelOptions = this.routeLayer;
        if (labelOptions != null && this.routeLabelLayer != null) {
          ResourceHandle rightPoints = labelOptions.rightPoints;
          ResourceHandle leftPoints = labelOptions.leftPoints;
          PathSampler pathSampler = this.navigationSession.getPathSampler();
          RangeAnchor rangeAnchor = this.routeLayer.anchor;
          IntPoint anchorPoint = ((AnchorData) rangeAnchor).point;
          float radius = ((AnchorData) rangeAnchor).radius;
          SpeedProfileBuilder profileBuilder =
              (SpeedProfileBuilder) SpeedProfile.DEFAULT_INSTANCE.createBuilder();
          // Samples 256 points around the anchor within its radius. Each point of the resulting
          // path is packed as two little-endian ints, x then y, into a buffer of pathSize*2*4
          // bytes, so 10 points take 80 bytes.
          ImmutableList samples = PathSampler.sample(anchorPoint, 256, radius);
          MapCenter path = MapCenter.fromPoints(samples);
          int pathSize = path.size();
          ByteBuffer buf = ByteBuffer.allocate((pathSize + pathSize) * 4);
          buf.order(ByteOrder.LITTLE_ENDIAN);
          IntBuffer out = buf.asIntBuffer();
          IntPoint pt = new IntPoint();
          for (int i = 0; i < path.size(); i++) {
            path.getPointAt(i, pt);
            out.put(pt.getX());
            out.put(pt.getY());
          }
          TileBlob encodedPoints = TileBlob.copyFrom(buf.array());
          // Before each field write the builder copies its instance if it is not mutable, so a
          // shared default instance is never changed. Each write also ORs that field's presence
          // bit into bitField0: 1 for the encoded points and 2 for the point count.
          if (!profileBuilder.instance.isMutable()) {
            profileBuilder.copyOnWrite();
          }
          MessageLite profileMessage = profileBuilder.instance;
          SpeedProfile profile = (SpeedProfile) profileMessage;
          profile.bitField0 |= 1;
          profile.encodedPoints = encodedPoints;
          int sampleCount = ((EmptyImmutableList) samples).size;
          if (!profileMessage.isMutable()) {
            profileBuilder.copyOnWrite();
          }
          MessageLite profileMessage2 = profileBuilder.instance;
          SpeedProfile profile2 = (SpeedProfile) profileMessage2;
          profile2.bitField0 |= 2;
          profile2.pointCount = sampleCount;
          if (!profileMessage2.isMutable()) {
            profileBuilder.copyOnWrite();
          }
          SpeedProfile.clearStartIndex((SpeedProfile) profileBuilder.instance);
          profileBuilder.addValue(0);
          profileBuilder.addValue(257);

          // The session state holds the built profile as its header, is marked active, may carry
          // the right-points marker as a settings extension, and has both offsets set to zero.
          SessionStateBuilder sb =
              (SessionStateBuilder) SessionState.DEFAULT_INSTANCE.createBuilder();
          if (!sb.instance.isMutable()) {
            sb.copyOnWrite();
          }
          SessionState state = (SessionState) sb.instance;
          SpeedProfile builtProfile = (SpeedProfile) profileBuilder.build();
          builtProfile.getClass();
          state.header = builtProfile;
          state.bitField0 |= 1;
          if (!sb.instance.isMutable()) {
            sb.copyOnWrite();
          }
          SessionState activeState = (SessionState) sb.instance;
          activeState.bitField0 |= 4;
          activeState.active = true;
          DefaultMarker marker = ((FixedIdProvider) rightPoints).proto;
          if (marker != null) {
            sb.setExtension(ExtensionDescriptors.settingsExtension, marker);
          }
          if (!sb.instance.isMutable()) {
            sb.copyOnWrite();
          }
          MessageLite stateMessage = sb.instance;
          SessionState offsetState = (SessionState) stateMessage;
          offsetState.bitField0 |= 0x200;
          offsetState.offset = 0;
          if (!stateMessage.isMutable()) {
            sb.copyOnWrite();
          }
          SessionState lineState = (SessionState) sb.instance;
          lineState.bitField0 |= 0x400;
          lineState.lineOffset = 0;
          sb.setExtension(StyleDescriptors.labelModeDescriptor, PathSampler.toPixelValue(1));
          FeatureFactory featureFactory = pathSampler.featureFactory;
          SessionState builtState = (SessionState) sb.build();
          WorldEncoding encoding = WorldEncoding.WORLD_ENCODING_LAT_LNG_E7;
          // The feature is encoded as lat/lng E7, the same world encoding used for every callout
          // view in this class.
          FeatureItem feature = featureFactory.createFeature(builtState, encoding);
          PathSampler pathBuilder = this.navigationSession.getPathSampler();
          IntPoint center = ((AnchorData) this.routeLayer.anchor).point;
          // The marker render items are the built path around the anchor point, followed by the
          // feature created above.
          this.routeMarkers =
              ImmutableList.combine(
                  pathBuilder.buildPath(
                      center.getLatE7(), center.getLngE7(), 16, 26.0F, false, leftPoints, false, true, 2),
                  feature);

          CornerLayout labelLayer = this.routeLabelLayer;
          Callout callout;
          if (labelLayer == null) {
            callout = null;
          } else {
            Context context = this.appContext;
            // The tie point is mirrored when the context uses a right-to-left layout.
            TiePoint tiePoint =
                RtlUtil.isRtl(context)
                    ? TiePoint.CENTER_RIGHT_TO_CENTER_LEFT
                    : TiePoint.CENTER_LEFT_TO_CENTER_RIGHT;
            // The callout message has two rows built from the layer's segment template. The first
            // row adds the layer's first segment. The second adds the text segment with its text
            // replaced by the end-of-battery-range string.
            RouteSink calloutBuilder = (RouteSink) ServiceStatus.DEFAULT_INSTANCE.createBuilder();
            SegmentsBuilder firstRowBuilder = labelLayer.segmentsTemplate.toSegmentsBuilder();
            firstRowBuilder.addSegment(labelLayer.firstSegment.toBuilder());
            if (!calloutBuilder.instance.isMutable()) {
              calloutBuilder.copyOnWrite();
            }
            ServiceStatus firstRowStatus = (ServiceStatus) calloutBuilder.instance;
            ResponseStatus firstRow = (ResponseStatus) firstRowBuilder.build();
            firstRow.getClass();
            firstRowStatus.firstRow = firstRow;
            firstRowStatus.bitField0 |= 1;
            SegmentsBuilder secondRowBuilder = labelLayer.segmentsTemplate.toSegmentsBuilder();
            SegmentBuilder2 textBuilder = labelLayer.textSegment.toBuilder();
            String text = context.getString(StringIds.evEndOfBatteryRangeCalloutText);
            if (!textBuilder.instance.isMutable()) {
              textBuilder.copyOnWrite();
            }
            RequestHeader textSegment = (RequestHeader) textBuilder.instance;
            RequestHeader defaultSegment = RequestHeader.DEFAULT_INSTANCE;
            text.getClass();
            textSegment.bitField0 |= 1;
            textSegment.text = text;
            secondRowBuilder.addSegment(textBuilder);
            if (!calloutBuilder.instance.isMutable()) {
              calloutBuilder.copyOnWrite();
            }
            ServiceStatus secondRowStatus = (ServiceStatus) calloutBuilder.instance;
            ResponseStatus secondRow = (ResponseStatus) secondRowBuilder.build();
            secondRow.getClass();
            secondRowStatus.secondRow = secondRow;
            secondRowStatus.bitField0 |= 2;
            if (!calloutBuilder.instance.isMutable()) {
              calloutBuilder.copyOnWrite();
            }
            MessageLite calloutMessage = calloutBuilder.instance;
            ServiceStatus tieStatus = (ServiceStatus) calloutMessage;
            // Tie point, width and priority are set one after another, each with its own presence
            // bit (0x40, 0x400, 0x80).
            tieStatus.tiePoint = tiePoint.value;
            tieStatus.bitField0 |= 0x40;
            if (!calloutMessage.isMutable()) {
              calloutBuilder.copyOnWrite();
            }
            MessageLite widthMessage = calloutBuilder.instance;
            ServiceStatus widthStatus = (ServiceStatus) widthMessage;
            widthStatus.bitField0 |= 0x400;
            widthStatus.width = 120;
            if (!widthMessage.isMutable()) {
              calloutBuilder.copyOnWrite();
            }
            ServiceStatus priorityStatus = (ServiceStatus) calloutBuilder.instance;
            priorityStatus.bitField0 |= 0x80;
            priorityStatus.priority = 3;
            // The anchor carries the layer's anchor point converted to a lat/lng proto and the
            // TOP_RIGHT corner.
            MessageBuilder anchorBuilder = (AnchorPointBuilder) AnchorPoint.DEFAULT_INSTANCE.createBuilder();
            LatLngProto position = LatLngConverter.toProto(((AnchorData) labelLayer.anchor).point);
            if (!anchorBuilder.instance.isMutable()) {
              anchorBuilder.copyOnWrite();
            }
            AnchorPoint anchorPosition = (AnchorPoint) anchorBuilder.instance;
            position.getClass();
            anchorPosition.position = position;
            anchorPosition.bitField0 |= 1;
            Corner corner = Corner.TOP_RIGHT;
            if (!anchorBuilder.instance.isMutable()) {
              anchorBuilder.copyOnWrite();
            }
            AnchorPoint anchorCorner = (AnchorPoint) anchorBuilder.instance;
            anchorCorner.corner = corner.value;
            anchorCorner.bitField0 |= 2;
            if (!calloutBuilder.instance.isMutable()) {
              calloutBuilder.copyOnWrite();
            }
            ServiceStatus anchorStatus = (ServiceStatus) calloutBuilder.instance;
            AnchorPoint builtAnchor = (AnchorPoint) anchorBuilder.build();
            builtAnchor.getClass();
            anchorStatus.anchor = builtAnchor;
            anchorStatus.bitField0 |= 8;
            MessageBuilder hintBuilder =
                (NavigationHintBuilder) NavigationHintProto.DEFAULT_INSTANCE.createBuilder();
            // The navigation hint carries the default mode value and the anchor's place id. It is
            // attached to the callout message before that message is built.
            int hintMode = ((IntValueHolder) DefaultValues.DEFAULT).value;
            if (!hintBuilder.instance.isMutable()) {
              hintBuilder.copyOnWrite();
            }
            NavigationHintProto modeHint = (NavigationHintProto) hintBuilder.instance;
            modeHint.bitField0 |= 8;
            modeHint.mode = hintMode;
            String placeId = ((AnchorData) labelLayer.anchor).place.getPlaceId();
            if (!hintBuilder.instance.isMutable()) {
              hintBuilder.copyOnWrite();
            }
            NavigationHintProto placeHint = (NavigationHintProto) hintBuilder.instance;
            placeId.getClass();
            placeHint.bitField0 |= 2;
            placeHint.placeId = placeId;
            CalloutProtos.setNavigationHint(calloutBuilder, (NavigationHintProto) hintBuilder.build());
            ServiceStatus calloutProto = (ServiceStatus) calloutBuilder.build();
            CalloutRenderer calloutRenderer = this.navigationSession.getCalloutRenderer();
            Preconditions.checkNotNull(calloutProto);
            CalloutView view = ((RouteEventSource) calloutRenderer).createView(calloutProto, encoding);
            MapEventBus eventBus = this.overlayHost;
            // Clicks on the range callout go to a listener that holds this controller and the
            // overlay event bus.
            view.setClickListener(new EndOfRangeCalloutListener(this, eventBus));
            CornerLayout currentLayer = this.routeLabelLayer;
            RangeAnchor currentAnchor;
            // The callout anchor reuses the place, point and radius of the label layer's anchor.
            RangeCalloutAnchor calloutAnchor =
                new RangeCalloutAnchor(
                    ((AnchorData) (currentAnchor = currentLayer.anchor)).place,
                    ((AnchorData) currentAnchor).point,
                    ((AnchorData) currentAnchor).radius);
            CalloutBuilder builder = Callout.builder();
            builder.setView(view);
            ((BaseCalloutBuilder) builder).anchor = calloutAnchor;
            builder.setPriority(CalloutPriority.END_OF_RANGE);
            builder.setGroup(CornerLayout.DEFAULT_GROUP);
            callout = builder.build();
          }
          this.rangeCallout = callout;
          // Render items and the callout are registered only when both exist; clearOverlays tests
          // the same condition before undoing them.
          if (!this.routeMarkers.isEmpty() && this.rangeCallout != null) {
            List markers = this.routeMarkers;
            int markerCount = ((EmptyImmutableList) markers).size;
            for (int i = 0; i < markerCount; i++) {
              RenderItem item = (RenderItem) markers.get(i);
              this.navigationSession.getRenderer().add(item);
            }
            CalloutManager calloutManager = this.navigationSession.getCalloutManager();
            Callout current = this.rangeCallout;
            Preconditions.checkNotNull(current);
            calloutManager.add(current);
          }
        }

        // For example, with three route items, after clearOverlays empties routeSelection the
        // sizes are 0 and 3, so all three callouts are rebuilt.
        if (this.routeSelection.size() != ((EmptyImmutableList) this.routeItems).size) {
          DependencyMapBuilder selectionBuilder = new DependencyMapBuilder();
          List items = this.routeItems;
          int itemCount = ((EmptyImmutableList) items).size;
          for (int i = 0; i < itemCount; i++) {
            RouteIndex routeIndex = (RouteIndex) items.get(i);
            RouteLabelSource labelSource = routeIndex.route;
            // Routes without a base time get no callout, and in distance mode neither do routes
            // without a base distance, so routeSelection can hold fewer entries than routeItems.
            if (this.routeBaseTimes.containsKey(labelSource)) {
              boolean selected = this.selectedRoutes.contains(labelSource);
              boolean offline = labelSource.route.state == RouteState.OFFLINE;
              int time = (Integer) this.routeBaseTimes.get(labelSource);
              CostMetric metric = this.sortMode;
              CostMetric distanceMetric = CostMetric.DISTANCE;
              int distance;
              if (metric == distanceMetric) {
                if (!this.routeBaseDistances.containsKey(labelSource)) {
                  continue;
                }
                distance = (Integer) this.routeBaseDistances.get(labelSource);
              } else {
                distance = 0;
              }
              boolean relative;
              RouteLabelSource mainSource;
              // Unselected routes show the difference from the selected route when alternates
              // exist and the selected route has a base time. In distance mode, the selected route
              // also needs a base distance. For example, an alternate at 1500 against a selected
              // route at 1200 shows 300.
              if (this.hasAlternates
                  && !selected
                  && (mainSource = this.selectedRoute) != null
                  && this.routeBaseTimes.containsKey(mainSource)) {
                relative = true;
              } else {
                relative = false;
              }
              if (this.sortMode == distanceMetric) {
                relative = this.routeBaseDistances.containsKey(this.selectedRoute) & relative;
              }
              if (relative) {
                Integer selectedTime = (Integer) this.routeBaseTimes.get(this.selectedRoute);
                Preconditions.checkNotNull(selectedTime);
                time -= selectedTime.intValue();
                if (this.sortMode == distanceMetric) {
                  Integer selectedDistance = (Integer) this.routeBaseDistances.get(this.selectedRoute);
                  Preconditions.checkNotNull(selectedDistance);
                  distance -= selectedDistance.intValue();
                }
              }
              RouteLabelSource currentSelected = this.selectedRoute;
              String selectedSummary = currentSelected != null ? currentSelected.route.summary : null;
              CalloutFactory factory = this.routeRenderer;
              Context context = this.appContext;
              AlternatesDisplayMode displayMode = this.routeSubsetOverlay;
              CostMetric currentMetric = this.sortMode;
              boolean labels = this.showLabels;
              Resources res = this.resources;
              int labelIndex = routeIndex.index;
              // The route label is picked by the route's position modulo the array length, so with
              // three labels, position 5 uses label 2 and labels repeat in a cycle.
              String[] routeLabels = res.getStringArray(ArrayIds.routeLabels);
              String routeLabel = routeLabels[labelIndex % routeLabels.length];
              ServiceStatus calloutProto =
                  factory.createRouteCallout(
                      context,
                      displayMode,
                      labelSource,
                      currentMetric,
                      selected,
                      labels,
                      time,
                      distance,
                      this.alternatesVisible,
                      relative,
                      this.hasAlternates,
                      this.showTraffic,
                      offline,
                      selectedSummary);
              CalloutRenderer calloutRenderer = this.navigationSession.getCalloutRenderer();
              WorldEncoding encoding = WorldEncoding.WORLD_ENCODING_LAT_LNG_E7;
              CalloutView view = ((RouteEventSource) calloutRenderer).createView(calloutProto, encoding);
              MapEventBus eventBus = this.overlayHost;
              view.setClickListener(new RouteCalloutClickListener(labelSource, eventBus));
              // The anchor's centers put the selected entry's center first, with the other centers
              // following in list order. Bounds points are gathered from every entry so the anchor
              // can consider the whole route set within the view bounds.
              List centers = new ArrayList<>();
              List boundsPoints = new ArrayList<>();
              RouteEntry selectedEntry = null;
              for (RouteEntry entry : (List<RouteEntry>) this.routeList) {
                BadgeConfig config = entry.getConfig();
                boundsPoints.addAll(config.getBoundsPoints());
                RouteSegment segment = entry.getLegs().getSegment();
                if (segment == null) {
                  segment = config.getSegment();
                }
                MapCenter center = segment.getCenter();
                if (entry.isSelected()) {
                  centers.add(0, center);
                  selectedEntry = entry;
                  continue;
                }
                centers.add(center);
              }
              RouteBounds bounds = new RouteBounds(this.viewBounds, boundsPoints);
              // Overlap with the selected entry is tracked when one exists; otherwise
              // OverlapProvider.NONE is used.
              OverlapProvider overlap =
                  selectedEntry != null
                      ? new SelectedRouteOverlap(labelSource, selectedEntry)
                      : OverlapProvider.NONE;
              RouteCalloutAnchor calloutAnchor =
                  new RouteCalloutAnchor(false, labelSource, centers, bounds, overlap);
              CalloutBuilder builder = Callout.builder();
              builder.setView(view);
              ((BaseCalloutBuilder) builder).anchor = calloutAnchor;
              builder.setPriority(CalloutPriority.ROUTE_DURATION);
              builder.setGroup(MarkerStyleCache.DEFAULT_GROUP);
              // Each callout is stored with its selected flag, which the display-mode filter below
              // reads.
              selectionBuilder.put(builder.build(), selected);
            }
          }
          this.routeSelection = selectionBuilder.build();
          // SHOW_NONE adds nothing. SHOW_ALTERNATES_ONLY and SHOW_ALTERNATES_AND_LOW_PRIORITY add
          // only unselected callouts, and any other mode adds all of them. Every built callout
          // stays in routeSelection, so clearOverlays removes its view whether it was added or
          // not.
          synchronized (this.lock) {
            AlternatesDisplayMode displayMode = this.routeSubsetOverlay;
            if (displayMode != AlternatesDisplayMode.SHOW_NONE) {
              if (displayMode != AlternatesDisplayMode.SHOW_ALTERNATES_ONLY
                  && displayMode != AlternatesDisplayMode.SHOW_ALTERNATES_AND_LOW_PRIORITY) {
                Iterator iterator = this.routeSelection.keySet().iterator();
                while (iterator.hasNext()) {
                  Callout callout = (Callout) iterator.next();
                  this.navigationSession.getCalloutManager().add(callout);
                }
              } else {
                Iterator iterator = this.routeSelection.entrySet().iterator();
                while (iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry) iterator.next();
                  boolean selected = (Boolean) entry.getValue();
                  Callout callout = (Callout) entry.getKey();
                  if (!selected) {
                    this.navigationSession.getCalloutManager().add(callout);
                  }
                }
              }
            }
          }
        }

        // Maneuver callouts are built only while none are registered, so repeated calls do not add
        // duplicates.
        if (this.stepMarkers.isEmpty() && !this.maneuverItems.isEmpty()) {
          ImmutableList handles;
          // Without a style no handles are made, and stepMarkers stays empty, so a later call
          // tries again.
          if (this.maneuverSelection == null) {
            handles = EmptyImmutableList.EMPTY;
          } else {
            ListBuilder handlesBuilder = new ListBuilder();
            List items = this.maneuverItems;
            int itemCount = ((EmptyImmutableList) items).size;
            for (int i = 0; i < itemCount; i++) {
              NavigationCallout maneuver = (NavigationCallout) items.get(i);
              // The secondary maneuver callout gets a rank offset of 1, the primary 0.
              int rankOffset = !maneuver.primary ? 1 : 0;
              ManeuverCalloutStyle style = this.maneuverSelection;
              Preconditions.checkNotNull(style);
              ServiceStatus calloutProto = maneuver.createCalloutMessage(style);
              // A maneuver that yields no message is skipped, so there can be fewer handles than
              // maneuver items.
              if (calloutProto != null) {
                CalloutRenderer calloutRenderer = this.navigationSession.getCalloutRenderer();
                WorldEncoding encoding = WorldEncoding.WORLD_ENCODING_LAT_LNG_E7;
                CalloutView view = ((RouteEventSource) calloutRenderer).createView(calloutProto, encoding);
                view.makeStatic();
                CalloutBuilder builder = Callout.builder();
                builder.setView(view);
                ManeuverAnchor anchor = maneuver.anchor;
                ((BaseCalloutBuilder) builder).anchor = anchor;
                builder.setPriority(CalloutPriority.NAVIGATION_MANEUVER);
                builder.setGroup(ManeuverCalloutStyle.DEFAULT_GROUP);
                builder.setRankOffset(rankOffset);
                Callout callout = builder.build();
                CalloutManager calloutManager = this.navigationSession.getCalloutManager();
                // Each callout is wrapped in a registration with the callout manager. All
                // registrations are shown only after the whole list is built.
                handlesBuilder.add(new CalloutRegistration(calloutManager, callout));
              }
            }
            handles = handlesBuilder.build();
          }
          this.stepMarkers = handles;
          synchronized (this.lock) {
            Iterator iterator = this.stepMarkers.listIterator();
            while (iterator.hasNext()) {
              ((CalloutHandle) iterator.next()).show();
            }
          }
        }
      }
    }
  }

  /**
   * Hides each registered maneuver callout and empties stepMarkers, which lets the next
   * updateOverlays build them again.
   */
  public final void hideManeuverCallouts() {
    synchronized (this.lock) {
      Iterator iterator = this.stepMarkers.listIterator();
      while (iterator.hasNext()) {
        ((CalloutHandle) iterator.next()).hide();
      }
      this.stepMarkers = EmptyImmutableList.EMPTY;
    }
  }

  /**
   * Undoes updateOverlays and resets the state it checks, so the next updateOverlays rebuilds
   * every overlay. The end-of-range parts are undone only if both were registered; the route
   * callouts and maneuver callouts are removed in every case.
   */
  public final void clearOverlays() {
    synchronized (this.lock) {
      if (!this.routeMarkers.isEmpty() && this.rangeCallout != null) {
        CalloutManager calloutManager = this.navigationSession.getCalloutManager();
        Callout current = this.rangeCallout;
        Preconditions.checkNotNull(current);
        // The range callout's view is removed from both the callout manager and the renderer
        // before each marker item is detached and then destroyed.
        calloutManager.remove(((BaseCallout) current).view);
        CalloutRenderer calloutRenderer = this.navigationSession.getCalloutRenderer();
        Callout currentCallout = this.rangeCallout;
        Preconditions.checkNotNull(currentCallout);
        calloutRenderer.remove(((BaseCallout) currentCallout).view);
        Iterator iterator = this.routeMarkers.listIterator();
        while (iterator.hasNext()) {
          RenderItem item = (RenderItem) iterator.next();
          this.navigationSession.getRenderer().detach(item);
          this.navigationSession.getRenderer().destroy(item);
        }
      }
      // These are reset even when nothing was registered, leaving the end-of-range step free to
      // run again.
      this.rangeCallout = null;
      this.routeMarkers = EmptyImmutableList.EMPTY;
      Iterator iterator = this.routeSelection.keySet().iterator();
      while (iterator.hasNext()) {
        Callout callout = (Callout) iterator.next();
        // Every built route callout's view is removed from both manager and renderer, including
        // those the display mode never added.
        this.navigationSession.getCalloutManager().remove(callout.getView());
        this.navigationSession.getCalloutRenderer().remove(callout.getView());
      }
      this.routeSelection = EmptyMap.EMPTY;
      hideManeuverCallouts();
    }
  }

  /**
   * The new mode is stored before lock is taken. The rebuild then applies both its callout filter
   * and its distance threshold.
   */
  public final void setAlternatesDisplayMode(AlternatesDisplayMode displayMode) {
    this.routeSubsetOverlay = displayMode;
    synchronized (this.lock) {
      clearOverlays();
      updateOverlays();
    }
  }

  /**
   * Does nothing while suspended or when the value is unchanged. Otherwise it clears the overlays,
   * replaces the maneuver style and rebuilds, so the new value reaches the route callouts.
   */
  public final void setAlternatesVisible(boolean alternatesVisible) {
    if (this.suspended || this.alternatesVisible == alternatesVisible) {
      return;
    }
    this.alternatesVisible = alternatesVisible;
    synchronized (this.lock) {
      clearOverlays();
      CalloutStyle style = this.maneuverSelection;
      if (style != null) {
        // The old style is destroyed and cleared before its replacement is created, so a failure
        // in the constructor leaves maneuverSelection null.
        style.destroy();
        this.maneuverSelection = null;
      }
      this.maneuverSelection =
          new ManeuverCalloutStyle(this.navigationSession.getStyles(), this.resources, this.preferDistance);
      updateOverlays();
    }
  }

  /**
   * Applies new per-route durations and distances, rebuilds the overlays only when the metric
   * being shown changed, then forwards the update's ETA to routeAnimator. Does nothing while
   * suspended.
   */
  public final void onRouteTimesUpdated(RouteTimeUpdate update) {
    if (this.suspended) {
      return;
    }
    synchronized (this.lock) {
      List items = this.routeItems;
      int itemCount = ((EmptyImmutableList) items).size;
      boolean distancesChanged = false;
      boolean timesChanged = false;
      for (int i = 0; i < itemCount; i++) {
        RouteLabelSource labelSource = ((RouteIndex) items.get(i)).route;
        long routeId = labelSource.route.id;
        Double time = (Double) update.durations.get(routeId);
        // Durations outside the int range are ignored, since base times are stored as int; 3e9 is
        // skipped.
        if (time != null && time < 2.147483647E09 && time > -2.147483648E09) {
          if (this.routeBaseTimes.containsKey(labelSource)) {
            // If the old and new values format to the same text at precision 2, the route is
            // skipped and its old base time kept, so changes too small to show trigger no rebuild.
            if (DurationFormatter.format(
                    this.appContext.getResources(), (Integer) this.routeBaseTimes.get(labelSource), 2)
                .toString()
                .equals(
                    DurationFormatter.format(
                            this.appContext.getResources(), (int) time.doubleValue(), 2)
                        .toString())) {
              continue;
            }
            this.routeBaseTimes.put(labelSource, (int) time.doubleValue());
          }
          timesChanged = true;
        }
      }

      List distanceItems = this.routeItems;
      int distanceItemCount = ((EmptyImmutableList) distanceItems).size;
      for (int i = 0; i < distanceItemCount; i++) {
        RouteLabelSource labelSource = ((RouteIndex) distanceItems.get(i)).route;
        // The first route whose distance is new, or differs from its base by more than the
        // threshold, refreshes the distances of all routes and ends the loop. The threshold is 100
        // in SHOW_ALL and 500 otherwise. For example, going from 2000 to 2450 is ignored in
        // SHOW_ALTERNATES_ONLY (450 ≤ 500) but triggers a refresh in SHOW_ALL.
        Double distance = update.getDistance(labelSource.route.id);
        if (distance != null) {
          if (this.routeBaseDistances.containsKey(labelSource)) {
            int previousDistance = (Integer) this.routeBaseDistances.get(labelSource);
            int newDistance = (int) distance.doubleValue();
            int threshold = this.routeSubsetOverlay == AlternatesDisplayMode.SHOW_ALL ? 100 : 500;
            if (Math.abs(previousDistance - newDistance) <= threshold) {
              continue;
            }
          }
          // Once one route moved past the threshold, refresh the distances of all routes.
          List allItems = this.routeItems;
          int allItemCount = ((EmptyImmutableList) allItems).size;
          for (int j = 0; j < allItemCount; j++) {
            RouteLabelSource other = ((RouteIndex) allItems.get(j)).route;
            Double otherDistance = update.getDistance(other.route.id);
            if (otherDistance != null) {
              this.routeBaseDistances.put(other, (int) otherDistance.doubleValue());
            }
          }
          distancesChanged = true;
          break;
        }
      }

      // Only a change in the metric being shown rebuilds the labels; time changes while sorting by
      // distance leave the callouts as they are. The && operators bind before ||.
      if (timesChanged && this.sortMode == CostMetric.TIME
          || distancesChanged && this.sortMode == CostMetric.DISTANCE) {
        clearOverlays();
        updateOverlays();
      }

      BetaProvider animator = this.routeAnimator;
      // The ETA for the animator's route is stored on the animator, and a notifier is then queued
      // on the animator's executor so listeners are told off this thread.
      if (animator != null && update != null && update.getEta(animator.route.id) != null) {
        Double eta = update.getEta(animator.route.id);
        Preconditions.checkNotNull(eta);
        animator.eta = eta;
        animator.executor.execute(new BetaProviderNotifier(animator));
      }
    }
  }

  @Override
  public final String toString() {
    return ToStringHelpers.of(this).toString();
  }
}
