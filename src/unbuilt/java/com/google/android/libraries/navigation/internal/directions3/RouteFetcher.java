/*
 * Turns category details, extra route params, a badge config, a route center, an incident
 * restriction flag and a location update into a pending route handle. useNewRouting reads the
 * experiment config to choose between two paths. The newer path fills a RouteDescription and
 * passes it to the TimedRouteExecutor. The older path assembles RouteParams, default routing
 * options and a route request. It then uses the RouteRequestFactory to turn them into a
 * RouteState, and starts a BridgeSession from that factory's RouteCalculatorFactory. Instances are
 * built by RouteFetcherProvider.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.categories.CategoryDetails;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.config.RouteParams;
import com.google.android.libraries.navigation.internal.converters.RouteOptionsConverter;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.routing.GuidanceState;
import com.google.android.libraries.navigation.internal.routing.LocationUpdate;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.options.FlagValues;
import com.google.android.libraries.navigation.internal.options.ModeValues;
import com.google.android.libraries.navigation.internal.options.RoutingOptions;
import com.google.android.libraries.navigation.internal.options.RoutingOptionsBuilder;
import com.google.android.libraries.navigation.internal.options.TravelMode;
import com.google.android.libraries.navigation.internal.params.RouteParamsBuilder;
import com.google.android.libraries.navigation.internal.avoidance.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.avoidance.RouteRequestBuilderFactory;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.zk.ac_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class RouteFetcher {
  public final RouteRequestFactory requestFactory;
  public final TimedRouteExecutor repository;
  public final Executor executor = ac_2.INSTANCE;
  public final Context context;
  private final ExperimentConfig settings;

  public RouteFetcher(RouteRequestFactory requestFactory, TimedRouteExecutor repository, Application context, ExperimentConfig settings) {
    this.requestFactory = requestFactory;
    this.repository = repository;
    this.context = context;
    this.settings = settings;
  }

  /**
   * These are three and six seconds in milliseconds, 3000 and 6000.
   */
  public static final long SHORT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(3);
  public static final long LONG_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(6);

  /**
   * badgeConfig is dereferenced on both paths and must be non-null. details may be null on the
   * older path, where the null checks keep the origin point and guidance null. extras is a
   * collection of RouteParams that is appended after the origin entry.
   */
  public final bh_2 requestRoute(CategoryDetails details, er_2 extras , BadgeConfig badgeConfig, z_2 routeCenter, boolean restrictToIndashIncidents, LocationUpdate routeStatus) {
    if (useNewRouting()) {
      RouteDescriptionBuilder routeDescriptionBuilder = new RouteDescriptionBuilder();
      // The badge config's guidance state goes into routeTraffic, and the category details go into
      // routeMap.
      routeDescriptionBuilder.routeTraffic = badgeConfig.guidanceState;
      routeDescriptionBuilder.routeMap = details;
      routeDescriptionBuilder.setRestrictToIndashIncidents(restrictToIndashIncidents);
      routeDescriptionBuilder.origin = extras;
      // Extras are always switched on here, whatever the extras argument holds.
      routeDescriptionBuilder.setExtras(true);
      routeDescriptionBuilder.routeStatus = routeStatus;
      routeDescriptionBuilder.routeCenter = routeCenter;
      // The 3000 ms short timeout is the value stored as the description's timestamp.
      routeDescriptionBuilder.timestamp = SHORT_TIMEOUT_MS;
      RouteDescription routeDescription = routeDescriptionBuilder.build();
      TimedRouteExecutor routingExecutor = this.repository;

      return routingExecutor.execute(routeDescription);
    } else {
      TravelMode travelMode = badgeConfig.travelMode;
      GuidanceState guidanceState = badgeConfig.guidanceState;
      RouteRequestBuilderFactory routeRequestBuilderFactory = this.requestFactory.routeBuilderFactory;
      // The origin entry built from the details' point comes first, then every extra in its
      // original order. The loop below adds them in this same order.
      ArrayList<RouteParams> arrayList = new ArrayList<RouteParams>();
      arrayList.add(RouteParams.of(null, details == null ? null : details.getPoint()));
      arrayList.addAll(extras);
      RouteParamsBuilder paramsBuilder = new RouteParamsBuilder();
      paramsBuilder.routeOptions = RouteOptionsConverter.convert(details);
      paramsBuilder.guidance = details == null ? null : details.getGuidance();
      paramsBuilder.restrictToIndashIncidents = restrictToIndashIncidents;
      paramsBuilder.distanceUnit = this.requestFactory.getCallback();
      // Routing options start as a builder copied from the default instance. Before each field
      // write, the builder's G() check decides whether x() must be called first.
      bd_2 optionsBuilder = (RoutingOptionsBuilder) RoutingOptions.DEFAULT_INSTANCE.q();
      int mode = ModeValues.DEFAULT_MODE;
      if (!optionsBuilder.b.G()) {
        optionsBuilder.x();
      }
      RoutingOptions options = (RoutingOptions) optionsBuilder.b;
      // A mode of 0 makes throw null raise a NullPointerException. Any other mode is stored one
      // lower, so 3 becomes 2, and bit 1 of fieldBits marks it as set.
      if (mode == 0) {
        throw null;
      }
      options.mode = mode - 1;
      options.fieldBits |= 1;
      int flag = FlagValues.DEFAULT_FLAG;
      if (!optionsBuilder.b.G()) {
        optionsBuilder.x();
      }
      RoutingOptions updatedOptions = (RoutingOptions) optionsBuilder.b;
      // The flag follows the same rule as the mode: 0 throws a NullPointerException, otherwise it
      // is stored minus one and bit 2 of fieldBits is set.
      if (flag == 0) {
        throw null;
      }
      updatedOptions.flag = flag - 1;
      updatedOptions.fieldBits |= 2;
      paramsBuilder.routingOptions = (RoutingOptions) optionsBuilder.v();
      // The route request takes the badge config's guidance state and travel mode, plus the given
      // route center.
      RouteRequestBuilder routeRequestBuilder = routeRequestBuilderFactory.create(guidanceState, travelMode);
      routeRequestBuilder.routeCenter = routeCenter;
      paramsBuilder.routeRequest = routeRequestBuilder.build();

      for (RouteParams param : arrayList) {
        paramsBuilder.addRouteParams(param);
      }

      // No retry policy is passed here, unlike RouteRequestFactory.computeRoute, which passes its
      // default policy.
      RouteState routeState = this.requestFactory.buildMarkerView(paramsBuilder.build(), null, routeStatus);
      RouteCalculatorFactory factory = this.requestFactory.policy;
      BridgeSession bridgeSession = factory.createRouteCalculator(null, null, null);
      // isSimpleRoute is worked out from the same details that built the request, so a null
      // details value counts as simple.
      bridgeSession.start(routeState,  RouteRequestFactory.isSimpleRoute(details), true, false);

      return bridgeSession.getHandle();
    }
  }

  /**
   * The config is read on every call, so a change to newRoutingEnabled affects the next
   * requestRoute without rebuilding the fetcher.
   */
  public final boolean useNewRouting() {
    if (settings.getConfig().values.newRoutingEnabled) {
      return true;
    }
    return false;
  }

}
