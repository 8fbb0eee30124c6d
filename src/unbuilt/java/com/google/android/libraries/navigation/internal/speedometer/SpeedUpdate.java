/*
 * Carries a speed to each listener's onSpeedChanged, narrowing the double to float;
 * SpeedCameraCallback sends the absolute speed when it exceeds the threshold.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.common.EventSink;

public final class SpeedUpdate implements EventSink<SpeedAlertListener> {
  public final double speed;

  public SpeedUpdate(double speed) {
    this.speed = speed;
  }

  @Override
  public final void accept(SpeedAlertListener listener) {
    listener.onSpeedChanged((float) speed);
  }
}
