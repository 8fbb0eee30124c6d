/*
 * Reports speed 0 to each listener's onSpeedChanged, sent when the speed is at or under the alert
 * threshold.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.common.EventSink;

public final class SpeedReset implements EventSink<SpeedAlertListener> {

  @Override
  public final void accept(SpeedAlertListener listener) {
    listener.onSpeedChanged(0f);
  }
}
