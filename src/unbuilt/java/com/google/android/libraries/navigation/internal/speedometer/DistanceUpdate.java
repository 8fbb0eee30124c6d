/*
 * Carries a distance, unit and limit to listeners; accept converts the distance with
 * toDisplayDistance before calling onUnitsChanged, so 100 with MILES arrives as 62 and with
 * KILOMETERS as 100.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.common.EventSink;
import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;

public final class DistanceUpdate implements EventSink<SpeedAlertListener> {
  public final int distance;
  public final DistanceUnit unit;
  public final int limit;

  public DistanceUpdate(int distance, DistanceUnit unit, int limit) {
    this.distance = distance;
    this.unit = unit;
    this.limit = limit;
  }

  @Override
  public final void accept(SpeedAlertListener listener) {
    listener.onUnitsChanged(SpeedAlertController.toDisplayDistance(distance, unit), unit);
  }
}
