/*
 * Handles DetailsEvent from the event bus for a SpeedAlertController: anything other than details
 * from the "gmfc" provider carrying both a speed and an alert threshold clears the alert;
 * otherwise the speed's magnitude is compared with the threshold.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.location.CategoryDetails;
import com.google.android.libraries.navigation.internal.location.DetailsEvent;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class SpeedCameraCallback extends EventHandler {

  public SpeedCameraCallback(
      Class eventType, SpeedAlertController target, ThreadChecker checker) {
    super(eventType, target, checker);
  }

  @Override
  protected final void handle(Event2 event) {
    SpeedAlertController controller = (SpeedAlertController) this.target;
    CategoryDetails details = ((DetailsEvent) event).getDetails();
    if (details == null) {
      controller.clearAlert();
    } else if ("gmfc".equals(details.provider)) {
      if (details.hasSpeed() && details.hasAlertThreshold()) {

        double current = Math.abs(details.speed);
        double alertThreshold = details.getAlertThreshold();
        // A threshold above 4 hides the alert the same way clearAlert does.
        if (alertThreshold > 4) {
          controller.listeners.dispatch(l -> l.onAlertHidden());
          return;
        }

        // Example with threshold 2: speed -3 gives 3 and a SpeedUpdate carrying 3, not the excess;
        // speed 1.5 gives a SpeedReset, which reports 0.
        if (current - alertThreshold <= 0) {
          controller.listeners.dispatch(new SpeedReset());
        } else {
          controller.listeners.dispatch(new SpeedUpdate(current));
        }
      } else {

        controller.clearAlert();
      }
    } else {

      controller.clearAlert();
    }
  }
}
