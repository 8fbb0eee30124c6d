/*
 * Builds route requests and RouteState objects for routing, and starts multi-provider route
 * calculation. Three retry policies, which differ only in type, are built once when the class
 * loads. computeRoute takes a request from the builder factory and params from buildRouteParams,
 * then turns them into a RouteState through buildMarkerView with the default policy. computeRoutes
 * takes that state and passes the primary and fallback providers, a client request and the
 * converted params to RouteEngine.calculate. RouteFetcher's older path uses getCallback,
 * buildMarkerView, routeBuilderFactory and policy directly.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aep.a_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.callbacks.CallbackProvider;
import com.google.android.libraries.navigation.internal.categories.CategoryDetails;
import com.google.android.libraries.navigation.internal.directions.ClientContext;
import com.google.android.libraries.navigation.internal.clientrequests.ClientRequest;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.config.RouteParams;
import com.google.android.libraries.navigation.internal.confirmation.ConfirmationRequirement;
import com.google.android.libraries.navigation.internal.converters.RouteOptionsConverter;
import com.google.android.libraries.navigation.internal.engine.RouteEngine;
import com.google.android.libraries.navigation.internal.routing.CacheTypeLookup;
import com.google.android.libraries.navigation.internal.routing.EmptyMessage;
import com.google.android.libraries.navigation.internal.routing.GuidanceState;
import com.google.android.libraries.navigation.internal.routing.LocationUpdate;
import com.google.android.libraries.navigation.internal.routing.RetryPolicy;
import com.google.android.libraries.navigation.internal.routing.RetryPolicyBuilder;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.options.FlagValues;
import com.google.android.libraries.navigation.internal.options.ModeValues;
import com.google.android.libraries.navigation.internal.options.RoutingOptions;
import com.google.android.libraries.navigation.internal.options.RoutingOptionsBuilder;
import com.google.android.libraries.navigation.internal.options.TravelMode;
import com.google.android.libraries.navigation.internal.params.RouteParamsBuilder;
import com.google.android.libraries.navigation.internal.params.RouteRequest;
import com.google.android.libraries.navigation.internal.act.ParkingSpotTypes;
import com.google.android.libraries.navigation.internal.providers.RouteProvider;
import com.google.android.libraries.navigation.internal.avoidance.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.avoidance.RouteRequestBuilderFactory;
import com.google.android.libraries.navigation.internal.guidance2.NavSettings;
import com.google.android.libraries.navigation.internal.routes.RouteInfo;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.styles.StyleResolver;
import com.google.android.libraries.navigation.internal.traffic.TrafficSource;
import com.google.android.libraries.navigation.internal.waypoints.Waypoint;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

import java.util.EnumMap;

public final class RouteRequestFactory {
  public final FullListener session;
  public final RouteCalculatorFactory policy;
  public final RouteRequestBuilderFactory routeBuilderFactory;
  public final boolean useTraffic;
  private final a_2 primaryProvider;
  private final a_2 fallbackProvider;
  private final RouteEngine engine;
  private final TrafficSource trafficSource;
  private final ConfirmationRequirement routeFactory;
  private final CallbackProvider callbackProvider;

  public RouteRequestFactory(
      FullListener session,
      a_2 contextProvider1,
      a_2 contextProvider2,
      RouteEngine engine,
      RouteCalculatorFactory policy,
      SettingsStore settings,
      TrafficSource trafficSource,
      RouteRequestBuilderFactory routeBuilderFactory,
      ConfirmationRequirement routeFactory,
      CallbackProvider callbackProvider) {
    this.session = session;
    this.primaryProvider = contextProvider1;
    this.fallbackProvider = contextProvider2;
    this.engine = engine;
    this.policy = policy;
    this.trafficSource = trafficSource;
    this.routeBuilderFactory = routeBuilderFactory;
    // The setting is read once, in the constructor, and defaults to false. Later changes to the
    // store are not seen by this instance.
    this.useTraffic = settings.getBooleanOrDefault(SettingKey.aliasChainCD, false);
    this.routeFactory = routeFactory;
    this.callbackProvider = callbackProvider;
  }

  private static final RetryPolicy defaultOptions;
  public static final RetryPolicy secondaryOptions;
  public static final RetryPolicy tertiaryOptions;

  static {
    // Each policy gets its own builder from the default instance, so the three share no mutable
    // state. The type is stored as given, without the minus-one that routing mode and flag get. A
    // type of 0 would throw during class initialization and leave the class unusable.
    bk_2 defaultInstance = RetryPolicy.DEFAULT_INSTANCE;
    bd_2 builder = (RetryPolicyBuilder) defaultInstance.q();
    int defaultType = ParkingSpotTypes.DEFAULT_TYPE;
    if (!builder.b.G()) {
      builder.x();
    }
    RetryPolicy options = (RetryPolicy) builder.b;
    if (defaultType == 0) {
      throw null;
    }
    options.type = defaultType;
    options.fieldBits |= 1;
    defaultOptions = (RetryPolicy) builder.v();
    bd_2 builder2 = (RetryPolicyBuilder) defaultInstance.q();
    int secondaryType = ParkingSpotTypes.SECONDARY_TYPE;
    if (!builder2.b.G()) {
      builder2.x();
    }
    RetryPolicy options2 = (RetryPolicy) builder2.b;
    if (secondaryType == 0) {
      throw null;
    }
    options2.type = secondaryType;
    options2.fieldBits |= 1;
    secondaryOptions = (RetryPolicy) builder2.v();
    bd_2 builder3 = (RetryPolicyBuilder) defaultInstance.q();
    int tertiaryType = ParkingSpotTypes.TERTIARY_TYPE;
    if (!builder3.b.G()) {
      builder3.x();
    }
    RetryPolicy options3 = (RetryPolicy) builder3.b;
    if (tertiaryType == 0) {
      throw null;
    }
    options3.type = tertiaryType;
    options3.fieldBits |= 1;
    tertiaryOptions = (RetryPolicy) builder3.v();
  }

  /**
   * Returns true for missing details; false when the details are restricted, or when they
   * describe driving over a distance of at most 50.
   */
  public static boolean isSimpleRoute(CategoryDetails details) {
    boolean simple = true;
    if (details != null) {
      if (!details.getOptions().restricted) {
        // At 50.0 the driving check returns false, while at 50.5 the result stays true. A NaN
        // distance also returns false, because the negated comparison is true. Unrestricted
        // details that are not driving stay true.
        if (details.isDriving() && !(details.distance > 50.0F)) {
          return false;
        }
      } else {
        simple = false;
      }
    }
    return simple;
  }

  public final bh_2 computeRoutes(final CategoryDetails details, final BadgeConfig badgeConfig, final EmptyMessage event, final Context context, final z_2 anchor, final z_2 routeCenter) {
    // The state is computed with popular set to false, no flags and no location update.
    RouteState state = this.computeRoute(details, badgeConfig, anchor, routeCenter, false, null, null);
    // The primary and fallback route providers are looked up through their providers on every
    // call, primary first.
    final er_2 of = er_2.r((RouteProvider) this.primaryProvider.a(), (RouteProvider) this.fallbackProvider.a());
    final ClientRequest buildRequest = ClientContext.buildRequest(this.trafficSource, details, null);
    // The state's entities are converted with the given context into an array of RouteParams for
    // the engine.
    final RouteParams[] array = RouteResult.convertEntities(state, context).toArray(new RouteParams[0]);
    final RouteEngine engine = this.engine;
    // The request timestamp comes from the engine's clock at call time, in epoch milliseconds.
    return engine.calculate(of, event, buildRequest, state, badgeConfig.primaryConfig, badgeConfig.secondaryConfig, array, isSimpleRoute(details), engine.clock.now().toEpochMilli());
  }

  /**
   * The distance unit is resolved from the callback provider on every call, not cached.
   */
  public final NavSettings.DistanceUnit getCallback() {
    return StyleResolver.resolve(this.callbackProvider);
  }

  public final RouteState buildMarkerView(final RouteRequest routeRequest, final RetryPolicy retryPolicy, final LocationUpdate locationUpdate) {
    // The only cache type requested is the light SVG incident type. Both trailing booleans are
    // passed as false.
    er_2 cacheTypes = er_2.q(CacheTypeLookup.SVG_INCIDENT_LIGHT);
    er_2 emptyList = lr_2.a;
    return this.routeFactory.create(routeRequest, retryPolicy, cacheTypes, locationUpdate, false, false);
  }

  public final RouteState computeRoute(CategoryDetails details, BadgeConfig badgeConfig, z_2 anchor, z_2 routeCenter, boolean popular, EnumMap flags, LocationUpdate locationUpdate) {
    // flags may be null, as it is when computeRoutes calls this method.
    RouteRequestBuilder routeRequestBuilder = this.routeBuilderFactory.create(badgeConfig.guidanceState, badgeConfig.travelMode);
    routeRequestBuilder.setAnchor(anchor);
    routeRequestBuilder.routeCenter = routeCenter;
    routeRequestBuilder.flags = flags;
    // popular fills buildRouteParams' restrictToIndashIncidents slot, no waypoint is passed, and
    // the useTraffic setting fills the allowOffroadRouting slot.
    RouteParamsBuilder routeParamsBuilder = buildRouteParams(details, badgeConfig, routeRequestBuilder.build(), null, popular, getCallback(), this.useTraffic);
    // Fails fast when the waypoint list is missing.
    badgeConfig.waypoints.size();
    // Unlike RouteFetcher's older path, this path passes the default retry policy.
    return buildMarkerView(routeParamsBuilder.build(), defaultOptions, locationUpdate);
  }

  /**
   * details is dereferenced without a null check here. A null value throws, even though
   * isSimpleRoute accepts null.
   */
  public final RouteParamsBuilder buildRouteParams(final CategoryDetails details, final BadgeConfig badgeConfig, final GuidanceState state, final Waypoint waypoint, final boolean restrictToIndashIncidents, final NavSettings.DistanceUnit unit, final boolean allowOffroadRouting) {
    final RouteParams originParams = RouteParams.of(null, details.getPoint());
    final RouteParamsBuilder paramsBuilder = new RouteParamsBuilder();
    paramsBuilder.routeOptions = RouteOptionsConverter.convert(details);
    paramsBuilder.guidance = details.getGuidance();
    paramsBuilder.restrictToIndashIncidents = restrictToIndashIncidents;
    paramsBuilder.distanceUnit = unit;
    final RouteInfo routeInfo = state.routeInfo;
    // A missing routeInfo falls back to the default instance. A travel mode number that forNumber
    // does not recognise becomes MIXED.
    final TravelMode parsedMode = TravelMode.forNumber((routeInfo == null ? RouteInfo.DEFAULT_INSTANCE : routeInfo).travelMode);
    final TravelMode travelMode = parsedMode == null ? TravelMode.MIXED : parsedMode;
    paramsBuilder.routeRequest = this.routeBuilderFactory.create(state, travelMode).build();
    paramsBuilder.waypoint = null;
    // The origin built from the details' point always takes the first slot.
    paramsBuilder.addRouteParams(originParams);
    // The routing options are built the same way as in RouteFetcher: a mode or flag of 0 throws,
    // and otherwise each is stored minus one with its fieldBits bit set.
    final bd_2 optionsBuilder = (RoutingOptionsBuilder) RoutingOptions.DEFAULT_INSTANCE.q();
    final int mode = ModeValues.DEFAULT_MODE;
    if (!optionsBuilder.b.G()) {
      optionsBuilder.x();
    }
    final RoutingOptions options = (RoutingOptions) optionsBuilder.b;
    if (mode == 0) {
      throw null;
    }
    options.mode = mode - 1;
    options.fieldBits |= 1;
    final int flag = FlagValues.DEFAULT_FLAG;
    if (!optionsBuilder.b.G()) {
      optionsBuilder.x();
    }
    final RoutingOptions updatedOptions = (RoutingOptions) optionsBuilder.b;
    if (flag == 0) {
      throw null;
    }
    updatedOptions.flag = flag - 1;
    updatedOptions.fieldBits |= 2;
    paramsBuilder.routingOptions = (RoutingOptions) optionsBuilder.v();
    paramsBuilder.allowOffroadRouting = allowOffroadRouting;
    final er_2 routeParams = badgeConfig.getRouteParams();
    // Index 0 of the badge config's params is skipped because the origin slot is already filled
    // from details. With three entries, entries 1 and 2 follow the origin, three in total.
    for (int i = 1; i < routeParams.size(); ++i) {
      paramsBuilder.addRouteParams((RouteParams) routeParams.get(i));
    }
    return paramsBuilder;
  }
}
