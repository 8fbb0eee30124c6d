/*
 * Collects the values of a RouteDescription in public fields and two flag setters, then
 * buildUnchecked passes them all to a RouteDescriptionValue. The public fields need no setter and
 * may stay null; only the two boolean flags are tracked, through setBits, because a primitive
 * false cannot show whether it was ever set. Callers normally go through the inherited build(),
 * which calls buildUnchecked and then applies its own cross-field check.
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

/**
 * Builder for {@link RouteDescription}. Both boolean properties must be set before building.
 */
public final class RouteDescriptionBuilder extends RouteDescriptionBuilderBase {

  /**
   * Optional values, copied into the result as they are with no null check.
   */
  public BadgeConfig route;
  public ProtoList routeCenter;
  public GeoData routeMap;
  public LocationUpdate routeStatus;
  public GuidanceState routeTraffic;
  public ImmutableList origin;
  public ImmutableList destination;
  public Double distanceMeters;
  public OptionsData routeOptions;
  public RetryPolicy routeLegs;
  public TrafficInfo trafficInfo;
  public ProtoList waypoints;
  public EnumMap travelModes;
  public Integer durationSeconds;
  public Long timestamp;
  public EmptyMessage routeLabels;

  private boolean restrictToIndashIncidents;
  private boolean allowOffroadRouting;

  /** Bit 0x1: restrictToIndashIncidents set; bit 0x2: allowOffroadRouting set. */
  private byte setBits;

  public RouteDescriptionBuilder() {}

  @Override
  public final void setRestrictToIndashIncidents(boolean restrictToIndashIncidents) {
    this.restrictToIndashIncidents = restrictToIndashIncidents;
    // Marks the flag as set; calling the setter again only overwrites the value and leaves the bit
    // on.
    setBits |= 0x1;
  }

  @Override
  public final void setAllowOffroadRouting(boolean allowOffroadRouting) {
    this.allowOffroadRouting = allowOffroadRouting;
    setBits |= 0x2;
  }

  @Override
  public final RouteDescription buildUnchecked() {
    // Both bits set gives 0x3. For example, after only setAllowOffroadRouting setBits is 0x2, so
    // only the first test adds a name and the exception reads "Missing required properties:
    // restrictToIndashIncidents".
    if (setBits != 0x3) {
      StringBuilder missing = new StringBuilder();
      if ((setBits & 0x1) == 0) {
        missing.append(" restrictToIndashIncidents");
      }
      if ((setBits & 0x2) == 0) {
        missing.append(" allowOffroadRouting");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The argument order must match the RouteDescriptionValue constructor.
    return new RouteDescriptionValue(
        route,
        routeCenter,
        routeMap,
        restrictToIndashIncidents,
        routeStatus,
        routeTraffic,
        origin,
        destination,
        distanceMeters,
        routeOptions,
        routeLegs,
        trafficInfo,
        allowOffroadRouting,
        waypoints,
        travelModes,
        durationSeconds,
        timestamp,
        routeLabels);
  }
}
