/*
 * Turns a visibility flag from SpeedAlertController.setShowing into a severity for
 * onSeverityChanged; SpeedAlertHandler ignores it when the severity equals its current
 * displayMode.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.common.EventSink;

public final class VisibilityUpdate implements EventSink<SpeedAlertListener> {
  public final boolean visible;

  public VisibilityUpdate(boolean visible) {
    this.visible = visible;
  }

  @Override
  public final void accept(SpeedAlertListener listener) {
    // Display mode 3 when visible, 2 otherwise.
    listener.onSeverityChanged(visible ? 3 : 2);
  }
}
