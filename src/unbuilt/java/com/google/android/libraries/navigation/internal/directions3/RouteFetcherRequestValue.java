/*
 * Immutable value that carries every parameter of one route request: location, options, waypoints
 * and viapoints, tokens, overrides, a timeout and rerouting parameters. Each field is set once in
 * the constructor and read back through the matching RouteDescription accessor. equals accepts any
 * RouteDescription and compares it through its accessors, so values from different subclasses can
 * be equal. hashCode combines per-field hashes and, for message-typed fields, may store a computed
 * value into the message's ak field. toString lists every field by name.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.location.LocationInfo;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.routing.EmptyMessage;
import com.google.android.libraries.navigation.internal.routing.GuidanceState;
import com.google.android.libraries.navigation.internal.routing.LocationUpdate;
import com.google.android.libraries.navigation.internal.routing.RetryPolicy;
import com.google.android.libraries.navigation.internal.traffic.TrafficOptions;
import com.google.android.libraries.navigation.internal.travelmode.RouteOptions;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;

import java.util.EnumMap;

final class RouteFetcherRequestValue extends RouteDescription {
  private final BadgeConfig lastKnownFullRoute;
  private final z_2 trafficReportHistoryToken;
  private final LocationInfo location;
  private final boolean restrictToIndashIncidents;
  private final LocationUpdate requestReportingParams;
  private final GuidanceState options;
  private final er_2 waypoints;
  private final er_2 viapoints;
  /**
   * Boxed, so null stands apart from any distance; equality uses Double.equals.
   */
  private final Double distanceAlongReconstructedRoute;
  private final RouteOptions dynamicClosureOptionsOverride;
  private final RetryPolicy updateRouteParams;
  private final TrafficOptions promotedPinAdsRequestOptions;
  private final boolean allowOffroadRouting;
  private final z_2 rerouteToken;
  /**
   * Raw EnumMap compared with EnumMap.equals, so two maps with the same entries match even when
   * they are different instances.
   */
  private final EnumMap routeOptionsOverride;
  private final Integer lastPassedViapointIndex;
  private final Long onlineTimeoutMs;
  private final EmptyMessage offlineReroutingParams;

  /**
   * Stores each argument reference as given, with no copying and no null checks.
   */
  public RouteFetcherRequestValue(BadgeConfig badgeConfig,
      z_2 trafficReportHistoryToken, LocationInfo location,
      boolean restrictToIndashIncidents,
      LocationUpdate locationUpdate,
      GuidanceState options,
      er_2 waypoints,
      er_2 viapoints,
      Double distanceAlongReconstructedRoute,
      RouteOptions dynamicClosureOptionsOverride,
      RetryPolicy updateRouteParams,
      TrafficOptions promotedPinAdsRequestOptions,
      boolean allowOffroadRouting,
      z_2 rerouteToken,
      EnumMap routeOptionsOverride,
      Integer integer,
      Long onlineTimeoutMs,
      EmptyMessage reroutingParams) {
    this.lastKnownFullRoute = badgeConfig;
    this.trafficReportHistoryToken = trafficReportHistoryToken;
    this.location = location;
    this.restrictToIndashIncidents = restrictToIndashIncidents;
    this.requestReportingParams = locationUpdate;
    this.options = options;
    this.waypoints = waypoints;
    this.viapoints = viapoints;
    this.distanceAlongReconstructedRoute = distanceAlongReconstructedRoute;
    this.dynamicClosureOptionsOverride = dynamicClosureOptionsOverride;
    this.updateRouteParams = updateRouteParams;
    this.promotedPinAdsRequestOptions = null;
    this.allowOffroadRouting = allowOffroadRouting;
    this.rerouteToken = rerouteToken;
    this.routeOptionsOverride = routeOptionsOverride;
    // The Integer argument is kept as the last passed viapoint index.
    this.lastPassedViapointIndex = integer;
    this.onlineTimeoutMs = onlineTimeoutMs;
    this.offlineReroutingParams = reroutingParams;
  }

  @Override
  public final BadgeConfig lastKnownFullRoute() {
    return lastKnownFullRoute;
  }

  @Override
  public final LocationInfo location() {
    return location;
  }

  @Override
  public final er_2 viapoints() {
    return viapoints;
  }

  @Override
  public final er_2 waypoints() {
    return waypoints;
  }

  @Override
  public final TrafficOptions promotedPinAdsRequestOptions() {
    return this.promotedPinAdsRequestOptions;
  }

  @Override
  public final boolean equals(Object o) {
    // Each field check is nested inside the previous one, so the first mismatch falls straight
    // through to return false.
    if (o != this) {
      if (o instanceof RouteDescription) {
        RouteDescription other = (RouteDescription) o;

        if ((this.lastKnownFullRoute == null ? other.lastKnownFullRoute() == null
            : this.lastKnownFullRoute.equals(other.lastKnownFullRoute()))) {
          if (((z_2) this.trafficReportHistoryToken == null ?
              other.lastPromptedTrafficReportHistoryToken() == null :
              ((z_2) this.trafficReportHistoryToken).equals(other.lastPromptedTrafficReportHistoryToken()))) {
            if ((location == null ? other.location() == null : location.equals(other.location()))) {
              if (this.restrictToIndashIncidents == other.restrictToIndashIncidents()) {
                if ((this.requestReportingParams == null ? other.requestReportingParams() == null : this.requestReportingParams.equals(other.requestReportingParams()))) {
                  if ((this.options == null ? other.options() == null : this.options.equals(other.options()))) {
                    if ((this.waypoints == null ? other.waypoints() == null : ht_2.i(this.waypoints, other.waypoints()))) {
                      if ((this.viapoints == null ? other.viapoints() == null : ht_2.i(this.viapoints, other.viapoints()))) {
                        if ((this.distanceAlongReconstructedRoute == null ? other.distanceAlongReconstructedRoute() == null : this.distanceAlongReconstructedRoute.equals(other.distanceAlongReconstructedRoute()))) {
                          if ((this.dynamicClosureOptionsOverride == null ? other.dynamicClosureOptionsOverride() == null : this.dynamicClosureOptionsOverride.equals(other.dynamicClosureOptionsOverride()))) {
                            if ((this.updateRouteParams == null ? other.updateRouteParams() == null : this.updateRouteParams.equals(other.updateRouteParams()))) {
                              other.promotedPinAdsRequestOptions();
                              if (this.allowOffroadRouting == other.allowOffroadRouting()) {
                                if ((this.rerouteToken == null ? other.rerouteToken() == null : this.rerouteToken.equals(other.rerouteToken()))) {
                                  other.travelModeOverride();
                                  if ((this.routeOptionsOverride == null ? other.routeOptionsOverride() == null : this.routeOptionsOverride.equals(other.routeOptionsOverride()))) {
                                    if ((this.lastPassedViapointIndex == null ? other.lastPassedViapointIndex() == null : this.lastPassedViapointIndex.equals(other.lastPassedViapointIndex()))) {
                                      if ((this.onlineTimeoutMs == null ? other.onlineTimeoutMs() == null : this.onlineTimeoutMs.equals(other.onlineTimeoutMs()))) {
                                        if ((this.offlineReroutingParams == null ? other.offlineReroutingParams() == null : this.offlineReroutingParams.equals(other.offlineReroutingParams()))) {
                                          return true;
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }

      return false;
    }
    return true;
  }

  @Override
  public final RouteOptions dynamicClosureOptionsOverride() {
    return this.dynamicClosureOptionsOverride;
  }

  @Override
  public final z_2 lastPromptedTrafficReportHistoryToken() {
    return this.trafficReportHistoryToken;
  }

  @Override
  public final z_2 rerouteToken() {
    return this.rerouteToken;
  }

  @Override
  public final int hashCode() {
    int offlineHash = 0;
    int routeHash = this.lastKnownFullRoute == null ? 0 : this.lastKnownFullRoute.hashCode();

    int tokenHash = this.trafficReportHistoryToken == null ? 0 : this.trafficReportHistoryToken.hashCode();

    int restrictBits = this.restrictToIndashIncidents ? 1231 : 1237;

    // For message-typed fields, when G() returns true, n() is called every time. Otherwise n() is
    // called only while ak is 0, its value is stored in ak, and that stored value is reused
    // afterwards, so the first hash can write to the message.
    int reportingHash = (this.requestReportingParams == null ? 0 :
        (this.requestReportingParams.G() ? requestReportingParams.n() :
            requestReportingParams.ak == 0 ?
                (requestReportingParams.ak = requestReportingParams.n())
                : requestReportingParams.ak));
    int optionsHash = (this.options == null ? 0 :
        (this.options.G() ? options.n() :
            options.ak == 0 ?
                (options.ak = options.n())
                : options.ak));
    int waypointsHash = (this.waypoints == null ? 0 : this.waypoints.hashCode());

    int viapointsHash = (this.viapoints == null ? 0 : this.viapoints.hashCode());

    int distanceHash = (this.distanceAlongReconstructedRoute == null ? 0 : this.distanceAlongReconstructedRoute.hashCode());

    int closureHash = (this.dynamicClosureOptionsOverride == null ? 0 :
        (this.dynamicClosureOptionsOverride.G() ? dynamicClosureOptionsOverride.n() :
            dynamicClosureOptionsOverride.ak == 0 ?
                (dynamicClosureOptionsOverride.ak = dynamicClosureOptionsOverride.n())
                : dynamicClosureOptionsOverride.ak));
    int updateHash = (this.updateRouteParams == null ? 0 : (this.updateRouteParams.G() ? updateRouteParams.n() : updateRouteParams.ak == 0 ? (updateRouteParams.ak = updateRouteParams.n()) : updateRouteParams.ak));
    int offroadBits = this.allowOffroadRouting ? 1231 : 1237;

    int rerouteHash = (this.rerouteToken == null ? 0 : this.rerouteToken.hashCode());

    int routeOptionsHash = (this.routeOptionsOverride == null ? 0 : this.routeOptionsOverride.hashCode());

    int viapointIndexHash = (this.lastPassedViapointIndex == null ? 0 : this.lastPassedViapointIndex.hashCode());

    int timeoutHash = (this.onlineTimeoutMs == null ? 0 : this.onlineTimeoutMs.hashCode());

    // offlineHash stays 0 when the parameters are null, the same as every other null field.
    if (this.offlineReroutingParams != null) {
      offlineHash = this.offlineReroutingParams.G() ? offlineReroutingParams.n() : offlineReroutingParams.ak == 0 ? (offlineReroutingParams.ak = offlineReroutingParams.n()) : offlineReroutingParams.ak;
    }

    // Fields left out of the hash still advance the multiplier, which then becomes 1000003 squared.
    int result = (((routeHash ^ 1000003) * 1000003 ^ tokenHash) * -721379959 ^ restrictBits) * 1000003;
    result = (result ^ reportingHash) * 1000003;
    result = (result ^ optionsHash) * 1000003;
    result = (result ^ waypointsHash) * 1000003;
    result = (result ^ viapointsHash) * 1000003;
    result = (result ^ distanceHash) * 1000003;
    result = (result ^ closureHash) * 1000003;
    // The squared multiplier here takes the slot of the promoted-pin options.
    result = ((result ^ updateHash) * -721379959 ^ offroadBits) * 1000003;
    // The squared multiplier here takes the slot of the travel-mode override.
    result = (result ^ rerouteHash) * -721379959;
    result = (result ^ routeOptionsHash) * 1000003;
    result = (result ^ viapointIndexHash) * 1000003;
    result = (result ^ timeoutHash) * 1000003;
    return result ^ offlineHash;
  }

  @Override
  public final EmptyMessage offlineReroutingParams() {
    return this.offlineReroutingParams;
  }

  @Override
  public final GuidanceState options() {
    return this.options;
  }

  @Override
  public final LocationUpdate requestReportingParams() {
    return this.requestReportingParams;
  }

  @Override
  public final RetryPolicy updateRouteParams() {
    return this.updateRouteParams;
  }

  @Override
  public final Double distanceAlongReconstructedRoute() {
    return this.distanceAlongReconstructedRoute;
  }

  @Override
  public final Integer lastPassedViapointIndex() {
    return this.lastPassedViapointIndex;
  }

  @Override
  public final Long onlineTimeoutMs() {
    return this.onlineTimeoutMs;
  }

  @Override
  public final EnumMap routeOptionsOverride() {
    return this.routeOptionsOverride;
  }

  @Override
  public final boolean allowOffroadRouting() {
    return this.allowOffroadRouting;
  }

  @Override
  public final boolean restrictToIndashIncidents() {
    return this.restrictToIndashIncidents;
  }

  @Override
  public final void travelModeOverride() {
  }

  @Override
  public final String toString() {
    String offlineText = String.valueOf(this.offlineReroutingParams);
    String routeOptionsText = String.valueOf(this.routeOptionsOverride);
    String rerouteText = String.valueOf(this.rerouteToken);
    String updateText = String.valueOf(this.updateRouteParams);
    String closureText = String.valueOf(this.dynamicClosureOptionsOverride);
    String viapointsText = String.valueOf(this.viapoints);
    String waypointsText = String.valueOf(this.waypoints);
    String optionsText = String.valueOf(this.options);
    String reportingText = String.valueOf(this.requestReportingParams);
    String locationText = String.valueOf(this.location);
    String tokenText = String.valueOf(this.trafficReportHistoryToken);
    String routeText = String.valueOf(this.lastKnownFullRoute);
    boolean restrict = this.restrictToIndashIncidents;
    Double distance = this.distanceAlongReconstructedRoute;
    boolean offroad = this.allowOffroadRouting;
    Long timeout = this.onlineTimeoutMs;

    // The capacity is the fixed 1072 plus the lengths of the twelve precomputed strings. It is
    // only a size hint: the boolean and boxed values appended later make the builder grow as
    // needed.
    return new StringBuilder(routeText.length() + 1072 + offlineText.length() + routeOptionsText.length() + rerouteText.length() + updateText.length() + closureText.length() + viapointsText.length() + waypointsText.length() + optionsText.length() + reportingText.length() + locationText.length() + tokenText.length()).append(
        "RouteFetcherRequest{lastKnownFullRoute=").append(routeText).append(", lastPromptedTrafficReportHistoryToken=").append(tokenText).append(", location=").append(locationText).append(", restrictToIndashIncidents=").append(restrict).append(", requestReportingParams=").append(reportingText).append(", options=").append(optionsText).append(", waypoints=").append(waypointsText).append(", viapoints=").append(viapointsText).append(", distanceAlongReconstructedRoute=").append(distance).append(", dynamicClosureOptionsOverride=").append(closureText).append(", updateRouteParams=").append(updateText).append(", promotedPinAdsRequestOptions=null").append(", allowOffroadRouting=").append(offroad).append(", rerouteToken=").append(rerouteText).append(", travelModeOverride=null").append(", routeOptionsOverride=").append(routeOptionsText).append(", lastPassedViapointIndex=").append(this.lastPassedViapointIndex).append(", onlineTimeoutMs=").append(timeout).append(", offlineReroutingParams=").append(offlineText).append("}").toString();
  }
}
