/*
 * Turns a routing response into a RouteResult holding a status, a BaseIndexedKey of renderable
 * route descriptions with a selected position, and the originating Route. fromResponse first
 * settles the status from the request, then converts the response's stopovers into entities with
 * convertEntities, builds leg points and per-entity trips, and runs a RouteDescriptionFactory for
 * each candidate position, keeping the non-null results and shifting the selected position past
 * dropped ones. The constructor requires the builder's status and routes to be non-null.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.guidance2.LaneEnum;
import com.google.android.libraries.navigation.internal.guidance2.ResultStatus;
import com.google.android.libraries.navigation.internal.guidance2.RouteBuilder2;
import com.google.android.libraries.navigation.internal.guidance2.RouteEntity;
import com.google.android.libraries.navigation.internal.guidance2.RouteLeg;
import com.google.android.libraries.navigation.internal.act.CoordinateMessage;
import com.google.android.libraries.navigation.internal.location.LocationInfo;
import com.google.android.libraries.navigation.internal.adv.Status;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.logutil.LogUtil;
import com.google.android.libraries.navigation.internal.proto2.RouteDataProto;
import com.google.android.libraries.navigation.internal.protobuf.MessageBuilder2;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.BaseIndexedKey;
import com.google.android.libraries.navigation.internal.route.BasePointEntry;
import com.google.android.libraries.navigation.internal.route.BaseRouteParams;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.routing.RouteOptions2;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.routing3.RouteRequestApplier;

import java.util.ArrayList;
import java.util.List;

/** Holds the result of a route request: its status, the renderable routes and the raw request. */
public class RouteResult {
  private static final Logger logger =
      Logger.forClassName("com.google.android.libraries.navigation.internal.sn.ae");

  public final ResultStatus status;

  public final BaseIndexedKey routes;

  public final Route request;

  public final RouteDataProto routeData;

  /** Returns {@code true} if the route request succeeded. */
  public final boolean isSuccess() {
    return status == ResultStatus.SUCCESS;
  }

  /**
   * Fails through Preconditions.checkNotNull if status or routes is null; request and routeData
   * are copied without a check and may be null.
   */
  public RouteResult(RouteResultBuilder builder) {
    ResultStatus status = builder.status;
    Preconditions.checkNotNull(status, "status");
    this.status = status;
    BaseIndexedKey routes = builder.routes;
    Preconditions.checkNotNull(routes, "routes");
    this.routes = routes;

    request = builder.request;
    routeData = builder.routeData;
  }

  public static RouteResult fromResponse(
      RouteState response,
      long startTime,
      Route request,
      Context context,
      boolean avoidTolls,
      int candidateIndex) {
    RouteResultBuilder result = new RouteResultBuilder();

    // Without a request the result gets NO_ROUTES_FOUND and the builder's empty routes, and the
    // response is never read.
    if (request == null) {
      result.status = ResultStatus.NO_ROUTES_FOUND;
      return new RouteResult(result);
    }

    result.request = request;

    // Bit 8 marks an explicit status in the response.
    if ((request.proto.presenceBits & 8) != 0) {
      result.status = request.getStatus();
      if (!request.isSuccess()) {
        request.getStatus().name();
        return new RouteResult(result);
      }
    }

    List<BaseRouteParams> entities = convertEntities(response, context);

    // Fewer than two entities, for example a response with a single stopover, returns the current
    // status with empty routes and no descriptions.
    if (entities.size() < 2) {
      return new RouteResult(result);
    }
    RouteOptions2 optionsData =
        response.origin == null ? RouteOptions2.defaultInstance : response.origin;
    // Each leg becomes a point from its coordinates, defaulting to the empty coordinate message,
    // paired with the leg's chargeAmount; legs keeps the order of optionsData.legs.
    List legList = optionsData.legs;
    BasePointEntry[] legs = new BasePointEntry[legList.size()];
    for (int i = 0; i < legList.size(); i++) {
      CoordinateMessage coordinates = ((RouteLeg) legList.get(i)).coordinates;
      if (coordinates == null) {
        coordinates = CoordinateMessage.DEFAULT_INSTANCE;
      }
      legs[i] =
          BasePointEntry.of(
              MapPoint.fromProto(coordinates), ((RouteLeg) legList.get(i)).chargeAmount);
    }

    ListBuilder trips = new ListBuilder();
    // convertEntities yields one entity per stopover of the same options, so this test makes i
    // stop at totalSteps() - 1 when calling request.get(i); if the counts differ, trips stays
    // empty and the factory still runs.
    if (request.totalSteps() == optionsData.stopovers.size()) {
      for (int i = 0; i < entities.size(); i++) {
        trips.add(
            RouteRequestApplier.apply(
                request.directions(), context, entities.get(i), request.get(i)));
      }
    }

    Function3 createRoute =
        new RouteDescriptionFactory(
            request, startTime, context, candidateIndex, trips, legs, avoidTolls, optionsData);

    // Without speed data selIndex is -1, which the loop below never changes and which becomes
    // position 0 at the end.
    int selIndex = request.hasSpeedData() ? request.totalDurationSeconds() : -1;

    List<BadgeConfig> list = new ArrayList<>();
    int totalSteps = request.getTrips();
    // For example, with selIndex 2 and candidate 0 returning null, selIndex drops to 1, which in
    // list still points at the original candidate 2.
    for (int i = 0; i < totalSteps; ++i) {
      BadgeConfig o = (BadgeConfig) createRoute.apply(i);
      if (o != null) {
        list.add(o);
      } else {
        // If removing an element with an index smaller than the selected index, adjust
        // the selected index, otherwise log if the selected trip is being removed.
        if (i < selIndex) {
          selIndex--;
        } else if (i == selIndex) {
          // Only logged: the selected candidate is dropped and selIndex is left as it is.
          LogUtil.log(
              DebugFatalLevel.DEBUG_FATAL,
              "Selected trip returned from the server is not renderable",
              '\u0634',
              logger);
        }
      }
    }
    // A negative selIndex is clamped to 0 before the kept descriptions are wrapped with it.
    result.routes =
        BaseIndexedKey.of(
            selIndex < 0 ? 0 : selIndex, list.toArray(new BadgeConfig[list.size()]));

    return new RouteResult(result);
  }

  /**
   * Converts each stopover of the response options into a BaseRouteParams, in order, first giving
   * my-location entities a point taken from the response's location timing when one is available.
   */
  public static ImmutableList convertEntities(RouteState response, Context context) {
    LocationInfo location = response.location;
    Status timing = (location == null ? LocationInfo.DEFAULT_INSTANCE : location).timing;
    if (timing == null) {
      timing = Status.DEFAULT_INSTANCE;
    }
    // A point is made only when timing.code has both the 1 and 2 bits set; each value is scaled by
    // 1e-7, so a count of 374220000 gives 37.422.
    MapPoint debugLocation =
        timing == null
                || (timing.code & 1) == 0
                || (timing.code & 2) == 0
            ? null
            : new MapPoint(timing.count * 1e-07, timing.index * 1e-07);

    ImmutableList entities;
    {
      RouteOptions2 optionsData =
          response.origin == null ? RouteOptions2.defaultInstance : response.origin;
      ListBuilder convertedEntities = new ListBuilder();
      for (RouteEntity entity : (Iterable<RouteEntity>) optionsData.stopovers) {
        // Numbers that forNumber does not recognize fall back to ENTITY_TYPE_DEFAULT instead of
        // staying null.
        LaneEnum type = LaneEnum.forNumber(entity.chargeAmount);
        if (type == null) {
          type = LaneEnum.ENTITY_TYPE_DEFAULT;
        }
        // Fill in the device location for "my location" entities that have none yet.
        if (type == LaneEnum.ENTITY_TYPE_MY_LOCATION
            && (entity.id & 8) == 0
            && debugLocation != null) {
          CoordinateMessage point = debugLocation.toProto();
          // Edits go to a builder made from the entity, and the rebuilt message replaces entity
          // for the conversion below.
          MessageBuilder2 builder =
              (RouteBuilder2) RouteEntity.DEFAULT_INSTANCE.createBuilder(entity);
          if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
          }
          RouteEntity updated = (RouteEntity) builder.instance;
          // getClass() throws NullPointerException if point is null, before the field is assigned.
          point.getClass();
          updated.remainingTime = point;
          // Setting the 8 bit together with the point makes the test above false for this entity,
          // marking its location as present.
          updated.id |= 8;
          entity = (RouteEntity) builder.build();
        }
        BaseRouteParams convertedEntity = BaseRouteParams.fromProto(entity, context);
        convertedEntities.add(convertedEntity);
      }
      entities = convertedEntities.build();
    }

    return entities;
  }
}
