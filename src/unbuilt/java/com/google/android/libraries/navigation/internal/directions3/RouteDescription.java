/*
 * Abstract, read-only description of a route: route and map data, endpoints, traffic, options,
 * waypoints, distance, duration, timestamp, travel modes and two routing flags.
 * RouteDescriptionBuilder fills in the values and creates the concrete RouteDescriptionValue, and
 * RouteDescriptionBuilderBase.build reads route(), waypoints() and distanceMeters() to reject one
 * combination of them.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.mapdata.GeoData;
import com.google.android.libraries.navigation.internal.options.OptionsData;
import com.google.android.libraries.navigation.internal.protobuf.ProtoList;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.routing.EmptyMessage;
import com.google.android.libraries.navigation.internal.routing.GuidanceState;
import com.google.android.libraries.navigation.internal.routing.LocationUpdate;
import com.google.android.libraries.navigation.internal.routing.RetryPolicy;
import com.google.android.libraries.navigation.internal.traffic.TrafficInfo;

import java.util.EnumMap;

public abstract class RouteDescription {

  public abstract BadgeConfig route();

  public abstract GeoData routeMap();

  public abstract ImmutableList origin();

  public abstract ImmutableList destination();

  public abstract TrafficInfo trafficInfo();

  public abstract OptionsData routeOptions();

  public abstract ProtoList routeCenter();

  public abstract ProtoList waypoints();

  public abstract EmptyMessage routeLabels();

  public abstract GuidanceState routeTraffic();

  public abstract LocationUpdate routeStatus();

  public abstract RetryPolicy routeLegs();

  /**
   * Boxed, so it can be null when unset; build() relies on that null to tell whether a distance is
   * present.
   */
  public abstract Double distanceMeters();

  public abstract Integer durationSeconds();

  public abstract Long timestamp();

  public abstract EnumMap travelModes();

  /**
   * These primitive flags, unlike the boxed values above, must each be set on the builder, which
   * throws IllegalStateException otherwise.
   */
  public abstract boolean restrictToIndashIncidents();

  public abstract boolean allowOffroadRouting();

  public abstract void validate();
}
