/*
 * Turns route descriptions into route requests, and requests into route states. fetchRoute reads
 * location, options, waypoints and viapoints from a RouteDescription, converts the viapoints and
 * hands everything to createRequest. createRequest fills a RouteRequestDraft with the location
 * snapshot, region style, travel mode, route request, a fixed travel-mode proto, the current
 * position as the first waypoint and then the remaining waypoints, and builds it. requestRoute
 * passes a built request to the RouteStateFetcher with three fixed cache types and the
 * connectivity state read at that moment. The reporting flag is read once per instance, and
 * defaultParams is built once when the class loads.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.connectivity.ConnectivityStatus;
import com.google.android.libraries.navigation.internal.guidance4.RouteStateFetcher;
import com.google.android.libraries.navigation.internal.alerts.LabelResults;
import com.google.android.libraries.navigation.internal.location.LocationInfo;
import com.google.android.libraries.navigation.internal.guidance2.NavSettings;
import com.google.android.libraries.navigation.internal.act.ParkingSpotTypes;
import com.google.android.libraries.navigation.internal.ti.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.vv.RegionProvider;
import com.google.android.libraries.navigation.internal.requestbuilder.RouteRequestBuilderFactory;
import com.google.android.libraries.navigation.internal.route.BasePointEntry;
import com.google.android.libraries.navigation.internal.route.BaseRouteParams;
import com.google.android.libraries.navigation.internal.routerequest.RouteRequestDraft;
import com.google.android.libraries.navigation.internal.routerequest.RouteRequestResult;
import com.google.android.libraries.navigation.internal.routing.CacheTypeLookup;
import com.google.android.libraries.navigation.internal.routing.GuidanceState;
import com.google.android.libraries.navigation.internal.routing.RetryPolicy;
import com.google.android.libraries.navigation.internal.routing.RetryPolicyBuilder;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.stylehelper.StyleHelper;
import com.google.android.libraries.navigation.internal.styling.StylingConfig;
import com.google.android.libraries.navigation.internal.traffic.TrafficOptions;
import com.google.android.libraries.navigation.internal.travelmode.TravelMode;
import com.google.android.libraries.navigation.internal.travelmode.TravelModeHolder;
import com.google.android.libraries.navigation.internal.travelmode.TravelModeOption;
import com.google.android.libraries.navigation.internal.travelmode.TravelModeProto;
import com.google.android.libraries.navigation.internal.travelmode.TravelModeProtoBuilder;
import com.google.android.libraries.navigation.internal.rg.BoundedItem;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.ArrayList;
import java.util.List;

/** Builds route requests and fetches the resulting route states. */
public final class RouteFetcher2 {

  /**
   * Built once in the static block below and shared by every instance.
   */
  public static final RetryPolicy defaultParams;

  private final SettingsStore config;
  public final RouteRequestBuilderFactory routeProvider;
  public final RouteStateFetcher routeFetcher;
  /**
   * prepare() is called on it before every fetch in requestRoute.
   */
  private final StylingConfig trafficTracker;
  /**
   * requestRoute casts its a() result to ConnectivityStatus, so whatever it supplies must be that
   * type.
   */
  private final com.google.android.libraries.navigation.internal.aep.a_2 settingsSupplier;
  /**
   * Passed to StyleHelper.fromRegion to set the region style of each draft.
   */
  private final RegionProvider timeSource;

  private final boolean reportingEnabled;

  public RouteFetcher2(
      SettingsStore config,
      RouteRequestBuilderFactory routeProvider,
      RouteStateFetcher routeFetcher,
      StylingConfig trafficTracker,
      com.google.android.libraries.navigation.internal.aep.a_2 settingsSupplier,
      RegionProvider timeSource) {
    this.config = config;
    this.routeProvider = routeProvider;
    this.routeFetcher = routeFetcher;
    this.trafficTracker = trafficTracker;
    this.settingsSupplier = settingsSupplier;
    this.timeSource = timeSource;
    // Read only here, so changing the setting later has no effect on requests built by an existing
    // instance.
    this.reportingEnabled = config.readFlag(SettingKey.aliasChainCD, false);
  }

  /** Copies each waypoint into a new point entry; a null list gives an empty result. */
  public static er_2 convertWaypoints(er_2 waypoints) {
    em_2 waypointList = new em_2();
    if (waypoints == null) {
      return waypointList.g();
    }
    int waypointsSize = waypoints.size();
    for (int waypointIndex = 0; waypointIndex < waypointsSize; waypointIndex++) {
      // Each element must be a BoundedItem or the cast throws ClassCastException; only its
      // position and title are carried into the new entry.
      BoundedItem item = (BoundedItem) waypoints.get(waypointIndex);
      waypointList.h(
          BasePointEntry.of(
              item.position(),
              item.title()));
    }
    return waypointList.g();
  }

  /**
   * Builds one request from the given parts. The order of addWaypoint calls sets the route order:
   * the current position comes first, followed by the given waypoints. location may be null, which
   * leaves the snapshot and the starting position null. options and waypoints are dereferenced, so
   * they must not be null.
   */
  public final RouteRequestResult createRequest(LocationInfo location, GuidanceState options, final boolean restrictToIndash, er_2 waypoints, boolean skipPrimaryWaypoints, er_2 viapoints, TrafficOptions promotedPinOptions, Integer lastPassedViapointIndex, boolean forRecalculatedRoute) {

    RouteRequestDraft requestBuilder = new RouteRequestDraft();
    requestBuilder
        .locationSnapshot = location == null ? null : location.snapshot();
    requestBuilder.restrictToIndash = restrictToIndash;
    requestBuilder.regionStyle =
        StyleHelper.fromRegion(timeSource);
    NavSettings navSettings = options.routeInfo;
    // The mode value comes from the retryLimit field of routeInfo, or of the default NavSettings
    // when routeInfo is null; when fromValue returns null, MIXED is used instead.
    TravelMode mode = TravelMode.fromValue((navSettings == null ? NavSettings.DEFAULT_INSTANCE : navSettings).retryLimit);
    if (mode == null) {
      mode = TravelMode.MIXED;
    }
    // The route request comes from the builder factory for these options and the chosen mode;
    // extraOptions is explicitly left null.
    requestBuilder.routeRequest = routeProvider.create(options, mode).build();
    requestBuilder.extraOptions = null;

    TravelModeProtoBuilder protoBuilder = (TravelModeProtoBuilder) TravelModeProto.DEFAULT_INSTANCE.q();
    int modeValue = TravelModeHolder.DEFAULT_MODE;
    if (!protoBuilder.b.G()) {
      protoBuilder.x();
    }

    // The proto stores the mode value minus one, so a mode value of 2 is stored as 1. A value of 0
    // throws NullPointerException before anything is stored.
    int modeIndex = modeValue - 1;
    if (modeValue == 0) {
      throw null;
    }

    TravelModeProto modeProto = (TravelModeProto) protoBuilder.b;
    modeProto.travelMode = modeIndex;
    // Bit value 1 in fieldBits marks travelMode as set; bit value 2, set below, marks
    // travelOption.
    modeProto.fieldBits |= 1;
    int optionValue = TravelModeOption.DEFAULT_OPTION;
    if (!protoBuilder.b.G()) {
      protoBuilder.x();
    }

    TravelModeProto travelModeProto = (TravelModeProto) protoBuilder.b;
    // This uses the same minus-one mapping as the mode: an option value of n is stored as n - 1,
    // and zero throws.
    int optionIndex = optionValue - 1;
    if (optionValue == 0) {
      throw null;
    }

    travelModeProto.travelOption = optionIndex;
    travelModeProto.fieldBits |= 2;
    // Both the mode and the option in this proto come from fixed defaults, not from the options
    // argument or the mode chosen above.
    requestBuilder.travelModeProto = (TravelModeProto) protoBuilder.v();

    requestBuilder.reportingEnabled = reportingEnabled;
    // Only recalculated routes get a recalculation entry, and it is derived from the same
    // location.
    if (forRecalculatedRoute) {
      requestBuilder.recalculation =
          RouteRequestBuilder.fromLocation(location);
    }

    // The current position is always added first, with a null first argument, so it leads the list
    // even when location is null and the position is therefore null.
    requestBuilder.addWaypoint(
        BaseRouteParams.fromPosition(
            null,
            location == null ? null : location.position()));

    // The first waypoint is left out when asked to and when there is one.
    int firstWaypointIndex = skipPrimaryWaypoints && waypoints.size() > 0 ? 1 : 0;
    // With skipPrimaryWaypoints true and waypoints [A, B, C], only B and C follow the current
    // position; an empty list adds nothing in either case. Each element must be a BaseRouteParams.
    for (int waypointIndex = firstWaypointIndex; waypointIndex < waypoints.size(); waypointIndex++) {
      requestBuilder.addWaypoint((BaseRouteParams) waypoints.get(waypointIndex));
    }

    if (lastPassedViapointIndex != null) {
      int lastPassedViapointIndexValue = lastPassedViapointIndex.intValue();
      if (lastPassedViapointIndexValue >= -1) {
        viapoints.size();
      }
    } else if (!viapoints.isEmpty()) {
      List convertedViapoints = new ArrayList();
      int viapointsSize = viapoints.size();
      for (int i = 0; i < viapointsSize; i++) {
        // Each viapoint must be a BasePointEntry; it is rebuilt from its position and title only.
        BasePointEntry waypoint = (BasePointEntry) viapoints.get(i);
        convertedViapoints.add(BasePointEntry.of(waypoint.position(), waypoint.title()));
      }
      // Clearing drops the current position and every waypoint added above, so when viapoints are
      // present and no passed index is given, the request is built from the viapoint copies alone.
      requestBuilder.waypoints.clear();
      requestBuilder.waypoints.addAll(convertedViapoints);
    }

    return requestBuilder.build();
  }

  /**
   * Builds a request from a description with primary waypoints kept, no promoted-pin options, no
   * passed-viapoint index and no recalculation. A null options value or a null waypoints list
   * fails fast with NullPointerException through getClass. Because the index is passed as null,
   * any non-empty viapoints replace the whole waypoint list in createRequest.
   */
  public final RouteRequestResult fetchRoute(RouteDescription description) {
    LocationInfo location = description.location();
    GuidanceState options = description.options();
    options.getClass();

    boolean restrictToIndash = description.restrictToIndashIncidents();
    er_2 waypoints = description.waypoints();
    waypoints.getClass();

    er_2 viapoints = convertWaypoints(description.viapoints());

    description.promotedPinAdsRequestOptions();

    return createRequest(location, options, restrictToIndash, waypoints, false, viapoints, null, null, false);
  }

  /**
   * Fetches the route state for a built request. The fetcher receives the request, the three SVG
   * cache types and the current connectivity, with the remaining arguments fixed.
   */
  public final RouteState requestRoute(RouteRequestResult request) {
    fu_2 labelResults = LabelResults.DEFAULT;
    er_2 cacheTypes = er_2.s(
        CacheTypeLookup.SVG_LIGHT,
        CacheTypeLookup.SVG_DARK,
        CacheTypeLookup.SVG_INCIDENT_LIGHT
    );
    trafficTracker.prepare();
    er_2 stops = lr_2.a;

    // Connectivity is read on each call, so fetching the same request twice can pass different
    // values.
    boolean connectivityStatus = ((ConnectivityStatus) this.settingsSupplier.a()).isConnected();
    return routeFetcher.fetch(request, null, cacheTypes, null, connectivityStatus, true);
  }

  // Builds the default parameters with only the spot type set.
  static {
    RetryPolicyBuilder policyBuilder = (RetryPolicyBuilder) RetryPolicy.DEFAULT_INSTANCE.q();
    int spotType = ParkingSpotTypes.SPOT_TYPE_5;
    if (!policyBuilder.b.G()) {
      policyBuilder.x();
    }
    RetryPolicy retryPolicy = (RetryPolicy) policyBuilder.b;
    // A zero spot type would throw NullPointerException before the field is written.
    if (spotType == 0) {
      throw null;
    }

    retryPolicy.spotType = spotType;
    // Bit value 1 marks spotType as set in the built policy.
    retryPolicy.fieldBits |= 1;
    RetryPolicy builtPolicy = (RetryPolicy) policyBuilder.v();
    defaultParams = builtPolicy;
  }
}
