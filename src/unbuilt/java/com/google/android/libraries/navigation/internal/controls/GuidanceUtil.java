package com.google.android.libraries.navigation.internal.controls;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.DisplayOptions;
import com.google.android.libraries.navigation.Waypoint;
import com.google.android.libraries.navigation.internal.nightmode.NightModeOption;
import com.google.android.libraries.navigation.internal.guidance2.LaneEnum;
import com.google.android.libraries.navigation.internal.route.BaseRouteParams;
import com.google.android.libraries.navigation.internal.route.RouteBuilder2;
import com.google.android.libraries.navigation.internal.route.RouteBuilderBase;
import com.google.android.libraries.navigation.internal.routestate4.DisplayOptions2;
import com.google.android.libraries.navigation.internal.routestate4.DisplayOptionsBuilder;
import com.google.android.libraries.navigation.internal.yg.ar_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Static utility methods for turn-by-turn map components.
 *
 */
public final class GuidanceUtil {

  /**
   * Converts the external SDK night mode setting to an internal model.
   *
   * @param sdkValue 1 forces day, 2 forces night, any other value is automatic
   * @return closest representative in the internal model.
   */
  public static NightModeOption toNightMode(int sdkValue) {
    // For example 0, 3 or a negative value all yield AUTO.
    switch (sdkValue) {
      case 1:
        return NightModeOption.FORCE_DAY;
      case 2:
        return NightModeOption.FORCE_NIGHT;
      default:
        return NightModeOption.AUTO;
    }
  }

  /**
   * Converts SDK display settings into internal rendering settings.
   */
  public static DisplayOptions2 buildSettings(DisplayOptions sdkSettings) {
    DisplayOptionsBuilder builder = DisplayOptions2.builder();
    // Only the hide destination markers setting is carried over; other display options are not
    // copied.
    builder.setHideDestinationPins(sdkSettings.getHideDestinationMarkers());
    return builder.build();
  }

  /**
   * Converts a {@link BaseRouteParams} to a {@link Waypoint}.
   *
   * <p>Returns {@code null} if the conversion is not possible.
   */
  public static Waypoint toWaypoint(BaseRouteParams baseRouteParams) {
    if (baseRouteParams.hasPlaceData()) {
      // With place data but a place id for which this check holds, the waypoint comes from
      // coordinates and address alone.
      if (ar_2.c((baseRouteParams.getPlaceId()))) {
        MapPoint point = baseRouteParams.getLatLng();
        return Waypoint.createFromLatLng(point.latitude, point.longitude, baseRouteParams.getAddress());
      } else {
        RouteBuilder2 builder = BaseRouteParams.builder();
        RouteBuilder2 pointBuilder = builder.setPoint(baseRouteParams.getLatLng());
        String placeId = baseRouteParams.getPlaceId();
        RouteBuilderBase builderFields = (RouteBuilderBase) pointBuilder;
        builderFields.placeId = placeId;
        builderFields.address = baseRouteParams.getAddress();
        // Show is called on the point builder after the place id and address fields are set
        // directly on it.
        pointBuilder.show();
        // The source is set only when the address fails the same check that was applied to the
        // place id.
        if (!ar_2.c(baseRouteParams.getAddress())) {
          builder.setSource(LaneEnum.ENTITY_TYPE_NICKNAME);
        }
        return new Waypoint(builder.build());
      }
    } else if (baseRouteParams.getPlaceId() != null) {
      try {
        return Waypoint.createFromPlaceId(baseRouteParams.getPlaceId(), baseRouteParams.getAddress());
      } catch (Waypoint.UnsupportedPlaceIdException ex) {
        return null;
      }
    }
    // Null when there is neither place data nor a place id.
    return null;
  }

  /** Returns list of {@link LatLng}s corresponding to the given list of {@link MapPoint}s. */
  public static List<LatLng> toLatLngs(List<MapPoint> points) {
    // Returns a new list each call, preserving order; an empty input gives an empty list.
    List<LatLng> latLngs = new ArrayList<>();
    for (MapPoint point : points) {
      latLngs.add(new LatLng(point.latitude, point.longitude));
    }
    return latLngs;
  }
}
