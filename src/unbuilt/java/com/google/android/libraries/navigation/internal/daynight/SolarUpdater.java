/*
 * Turns a location update into the controller's isDay and isNight flags and then republishes the
 * night state. Without a location, both flags are cleared. Otherwise the sun phase cached in
 * SolarState is reused unless it is unset, two minutes old, or the position has moved 0.1 degrees.
 * A fresh phase comes from a solar position calculation for the current clock time. isDay follows
 * phase 1, and isNight follows the location's light info with hysteresis.
 */
package com.google.android.libraries.navigation.internal.daynight;

import com.google.android.libraries.navigation.internal.location.IntentExtras;
import com.google.android.libraries.navigation.internal.location.LocationInfo;
import com.google.android.libraries.navigation.internal.scheduler.EnumFormatLookupI;

/** Updates sun position state based on new location information. */
public final class SolarUpdater {
  final NightModeController owner;

  public SolarUpdater(NightModeController owner) {
    this.owner = owner;
  }

  public final void updateSunPosition(IntentExtras intentExtras) {
    LocationInfo loc = intentExtras.getLocation();
    EnumFormatLookupI.check();
    NightModeController nightModeController = owner;
    if (loc == null) {
      nightModeController.isDay = false;
      nightModeController.isNight = false;
    } else {
      SolarState state = nightModeController.sunState;
      long currentTimeMs = state.clock.now().toEpochMilli();
      int sunPhase = state.sunPhase;
      LocationInfo staleLocation;
      // Recompute the sun phase when none is cached, the cached one is old or the location moved.
      if (sunPhase == 0
          || Math.abs(currentTimeMs - state.lastUpdateMillis) >= 120000L
          || (staleLocation = state.location) == null
          || !(Math.abs(loc.latitude - staleLocation.latitude) < 0.1)
          || !(Math.abs(loc.longitude - staleLocation.longitude) < 0.1)) {
        // The cache is refreshed before computing, so later updates near this time and place reuse
        // the result.
        state.location = loc;
        state.lastUpdateMillis = currentTimeMs;
        double lat = loc.latitude;
        double lng = loc.longitude;
        // Degrees to radians, so latitude 45 becomes about 0.785.
        double lat2 = (float) lat * 6.2831855f / 360.0f;
        float lng2 = (float) lng * 6.2831855f;
        // sunPhase 1: sun below the horizon threshold, 2: otherwise.
        if (!(lat2 <= -3.141592653589793d) && !(lat2 >= 3.141592653589793d)) {
          // Completes the degree-to-radian conversion, so longitude 90 gives about 1.571.
          float lng3 = lng2 / 360.0f;
          if (!(lng3 < -6.2831855f) && !(lng3 > 6.2831855f)
              && currentTimeMs >= SolarState.JAN_1_2000_MS) {
            // Days elapsed since the reference, so twelve hours after it gives 0.5.
            float daysSinceEpoch =
                (currentTimeMs - SolarState.JAN_1_2000_MS) / SolarState.MILLIS_PER_DAY;
            // Mean anomaly advances one full turn every DAYS_PER_YEAR days from the 6.24006
            // offset.
            float meanAnomaly = daysSinceEpoch * 6.2831855f / SolarState.DAYS_PER_YEAR + 6.24006f;
            double meanAnomalyD = meanAnomaly;
            // The equation-of-center sine terms plus the 1.7966 and pi offsets give the sun's
            // ecliptic longitude.
            float ecLng =
                meanAnomaly
                    + (float) Math.sin(meanAnomalyD) * 0.0334196f
                    + (float) Math.sin(meanAnomaly + meanAnomaly) * 0.000349066f
                    + (float) Math.sin(3.0f * meanAnomaly) * 5.236e-06f
                    + 1.7966f
                    + 3.1415927f;
            // Solar declination, from the ecliptic longitude and the obliquity sine.
            float decl = (float) Math.asin(Math.sin(ecLng) * SolarState.SIN_OBLIQUITY);
            float sinHorizon = state.sinHorizonAngle;
            double sinLat = Math.sin(lat2);
            double declD = decl;
            // Cosine of the hour angle at the horizon threshold. At 1 or above the sun never
            // climbs to it (phase 1), and at -1 or below it never drops under it (phase 2).
            float hourAngle =
                (sinHorizon - (float) (sinLat * Math.sin(declD)))
                    / (float) (Math.cos(lat2) * Math.cos(declD));
            if (!(hourAngle >= 1.0f)) {
              if (!(hourAngle <= -1.0f)) {
                float ha = (float) Math.acos(hourAngle);
                // Offset of now from local solar noon in days, including the equation-of-time
                // terms.
                float sinceNoon =
                    daysSinceEpoch
                        - (-lng3 / 6.2831855f
                            + 0.0009f
                            + (float) Math.sin(meanAnomalyD) * 0.0053f
                            + (float) Math.sin(ecLng + ecLng) * -0.0069f);
                // Keeps only the fraction of a day: 3.3 becomes 0.3 and 3.7 becomes -0.3.
                float sinceNoon2 = sinceNoon - Math.round(sinceNoon);
                // Outside plus or minus ha over a full turn from noon the sun is below the
                // threshold. For example, ha of pi/2 allows a quarter day on each side.
                if (!(sinceNoon2 >= -ha / 6.2831855f) || !(sinceNoon2 <= ha / 6.2831855f)) {
                  sunPhase = 1;
                } else {
                  sunPhase = 2;
                }
              } else {
                sunPhase = 2;
              }
            } else {
              sunPhase = 1;
            }
          } else {
            // An out-of-range longitude, or a clock before the reference, skips the calculation
            // and counts as phase 2.
            sunPhase = 2;
          }
        } else {
          sunPhase = 2;
        }
        state.sunPhase = sunPhase;
      }
      // Starts true, so that a change from day to dark turns night on.
      boolean newNight = true;
      boolean isDay2 = sunPhase == 1;
      if (loc.hasLightInfo()) {
        boolean wasNight = nightModeController.isNight;
        // Night turns on only when it was off and the light info is dark, and turns off only when
        // it was on and the light info is light. Otherwise it keeps its previous value.
        if (wasNight || !loc.getLightInfo().isDark()) {
          if (!nightModeController.isNight || !loc.getLightInfo().isLight()) {
            newNight = wasNight;
          } else {
            newNight = false;
          }
        }
      } else {
        // Without light info, isNight is forced to false.
        newNight = false;
      }
      nightModeController.isDay = isDay2;
      nightModeController.isNight = newNight;
    }
    // Runs in both branches, so observers also see cleared flags.
    owner.updateState();
  }
}
