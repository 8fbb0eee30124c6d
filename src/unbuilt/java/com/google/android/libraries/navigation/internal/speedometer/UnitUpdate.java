/*
 * Sends a unit change with display value -1 to onUnitsChanged; SpeedAlertController.setUnits uses
 * it, and a null unit leaves SpeedAlertHandler's current unit unchanged.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.common.EventSink;
import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;

public final class UnitUpdate implements EventSink<SpeedAlertListener> {
  public final DistanceUnit units;

  public UnitUpdate(DistanceUnit units) {
    this.units = units;
  }

  @Override
  public final void accept(SpeedAlertListener listener) {
    listener.onUnitsChanged(-1, units);
  }
}
