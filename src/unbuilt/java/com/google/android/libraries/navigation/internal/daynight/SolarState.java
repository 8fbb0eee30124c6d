package com.google.android.libraries.navigation.internal.daynight;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.location.LocationInfo;

/**
 * Cached state for deciding from the sun position whether it is day or night.
 */
public final class SolarState {
  // Jan 1 2000 12:00:00 UTC in milliseconds since the Unix epoch.
  public static final long JAN_1_2000_MS = 946728000000L;

  public static final float MILLIS_PER_DAY = 86400000.0f;
  public static final float DAYS_PER_YEAR = 365.25638f;

  // sin(0.409280002117157)
  public static final float SIN_OBLIQUITY = (float) Math.sin(0.409280002117157);

  // Time of the last sun phase computation.
  public long lastUpdateMillis;

  public final Clock clock;
  public LocationInfo location;
  /**
   * 0 means not yet computed; SolarUpdater sets 1 or 2.
   */
  public int sunPhase;
  public final float sinHorizonAngle;

  public SolarState(Clock clock) {
    this.clock = clock;
    // Sine of -pi/60 radians, that is -3 degrees, the sun altitude used as the threshold.
    this.sinHorizonAngle = (float) Math.sin(-0.05235987901687622);
  }
}
