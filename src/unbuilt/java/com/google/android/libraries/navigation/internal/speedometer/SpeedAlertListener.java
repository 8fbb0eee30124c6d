package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

/** Interface for listeners of the speed alert visibility. */
public interface SpeedAlertListener {

  /** Called when navigation updates start arriving. */
  void onAlertShown();

  /** Called when no usable speed is available. */
  void onAlertHidden();

  /** Called when the display mode changes. */
  void onSeverityChanged(int severity);

  /** Called with the current speed in meters per second. */
  void onSpeedChanged(float currentSpeed);

  /**
   * Receives the travel mode taken from the route summary.
   */
  void onRegionChanged(TravelMode region);

  /**
   * A displayLimit of -1 means no limit is known; distanceUnit may be null.
   */
  void onUnitsChanged(int displayLimit, DistanceUnit distanceUnit);
}
