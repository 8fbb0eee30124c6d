/*
 * Applies speed alert events to SpeedometerPresenter fields and re-evaluates through its
 * PauseGate. Most handlers compare the new value with the stored one and skip the re-evaluation
 * when nothing changed. Speeds arrive in meters per second and are converted to the presenter's
 * unit before being stored.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.SpeedAlertSeverity;
import com.google.android.libraries.navigation.environment.PolicyState;
import com.google.android.libraries.navigation.internal.common.Absent;
import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;
import com.google.android.libraries.navigation.internal.thresholds.SpeedThresholds;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

final class SpeedAlertHandler implements SpeedAlertListener {

  final SpeedometerPresenter owner;

  public SpeedAlertHandler(SpeedometerPresenter owner) {
    this.owner = owner;
  }

  @Override
  public final void onAlertShown() {
    owner.needsRefresh = true;
  }

  @Override
  public final void onAlertHidden() {
    ((PolicyState) owner.speedAlertConfig).speedingSince = Absent.INSTANCE;
    if (owner.speedLimit == -1) {
      return;
    }
    // In the compact speedometer layout, dropping from a value of 100 or more to -1 flags
    // alertChanged.
    if (owner.speedometerHost.isSpeedometerEnabled()
        && owner.speedometerHost.isCompactLayout()
        && owner.speedLimit >= 100) {
      owner.alertChanged = true;
    }
    owner.speedLimit = -1;
    owner.pauseGate.runOrDefer();
  }

  @Override
  public final void onSeverityChanged(int severity) {
    if (owner.displayMode == severity) {
      return;
    }
    owner.displayMode = severity;
    owner.refreshSpeedState();
    owner.pauseGate.runOrDefer();
  }

  @Override
  public final void onSpeedChanged(float currentSpeed) {
    SpeedAlertSource l = owner.speedAlertConfig;

    boolean kilometersPerHour = owner.distanceUnit == DistanceUnit.KILOMETERS;

    int speed = owner.currentSpeed;

    PolicyState policy = (PolicyState) l;

    // Convert from m/s to km/h or mph
    currentSpeed *= kilometersPerHour ? 3.6f : 2.2369363f;

    // Speeding is tracked only while the policy has a listener and a MINOR threshold; the start
    // time is set on first reaching the adjusted threshold and cleared when the speed drops below
    // it or owner.currentSpeed is -1.
    Float threshold = (Float) policy.severityMap.get(SpeedAlertSeverity.MINOR);
    boolean showing = policy.listener.isPresent();
    if (showing && threshold != null) {

      float adjusted = SpeedThresholds.forLimit(threshold, speed);
      if (speed != -1 && !policy.speedingSince.isPresent() && currentSpeed >= adjusted) {
        policy.speedingSince = Lookup.of(policy.clock.now());
      } else if (policy.speedingSince.isPresent() && (!(currentSpeed >= adjusted) || speed == -1)) {
        policy.speedingSince = Absent.INSTANCE;
      }
    }

    // The converted speed is truncated: 10 m/s gives 36 in kilometers or 22 in miles.
    int speedLimit = (int) currentSpeed;

    if (speedLimit == owner.speedLimit) {
      return;
    }

    if (owner.speedometerHost.isSpeedometerEnabled()
        && owner.speedometerHost.isCompactLayout()) {
      int lastLimit = owner.speedLimit;

      // alertChanged is set when the value crosses 100 in either direction, such as 99 to 100 or
      // 100 to 99, but not 100 to 120.
      if ((lastLimit < 100 && speedLimit >= 100) || (lastLimit >= 100 && speedLimit < 100)) {
        owner.alertChanged = true;
      }
    }

    owner.speedLimit = speedLimit;
    owner.pauseGate.runOrDefer();
  }

  @Override
  public final void onUnitsChanged(int displayLimit, DistanceUnit distanceUnit) {
    boolean changedUnits = false;

    // A null unit keeps the current one; owner.distanceUnit must be non-null for equals.
    if (distanceUnit != null && !owner.distanceUnit.equals(distanceUnit)) {
      owner.distanceUnit = distanceUnit;
      changedUnits = true;
    }

    if (owner.currentSpeed != displayLimit) {

      owner.currentSpeed = displayLimit;
    } else if (!changedUnits) {

      return;
    }

    // The -1 value sent by UnitUpdate refreshes without touching the gate; any other value is
    // refreshed under pause so the flush happens once at resume, and this throws if the gate is
    // already paused.
    if (displayLimit == -1) {

      owner.refreshSpeedState();
      owner.updateAlertVisibility();
    } else {

      // Pause batching if required
      owner.pauseGate.pause();
      owner.refreshSpeedState();
      owner.updateAlertVisibility();
      owner.pauseGate.runOrDefer();
      owner.pauseGate.resume();
    }
  }

  @Override
  public final void onRegionChanged(TravelMode region) {
    owner.travelMode = region;
  }
}
