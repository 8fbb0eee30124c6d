/*
 * Routes event-bus events to a ModeHandler by the integer kind fixed at construction. Route
 * holders and navigation-status events go to ModeHandler methods. Sensor events (kind 2) are
 * handled here instead: the code updates the SensorController's HeadingEstimate under that
 * controller's lock, mixing the sensor heading and turn rate with the latest location fix's
 * bearing. It then copies the estimate into the controller's HeadingState and calls update.
 * HeadingManager builds one instance for each of kinds 0 to 3.
 */
package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.heading.IntentExtras;
import com.google.android.libraries.navigation.internal.headingevents.ImageSetEntryBuilder;
import com.google.android.libraries.navigation.internal.headingevents.NavigationStatusEvent;
import com.google.android.libraries.navigation.internal.locations.LocationFix;
import com.google.android.libraries.navigation.internal.routeinfo.RouteHolder;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

import java.util.concurrent.TimeUnit;

/**
 * Subscriber receiving events of specifc type and dispatching to a Subscriber method based on
 * the query type
 */
public final class DispatchSubscriber extends EventHandler {
  /**
   * Selects the branch in handle; any value other than 0, 1 or 2 takes the default branch, which
   * casts the event to NavigationStatusEvent.
   */
  private final int kind;

  public DispatchSubscriber(
      int kind, Class eventType, ModeHandler subscriber, ThreadChecker threadChecker) {
    super(eventType, subscriber, threadChecker);
    this.kind = kind;
  }

  @Override
  protected void handle(Event2 event) {
    switch (kind) {
      case 0:
        ModeHandler.onUnreachable();
        break;
      case 1:
        ((ModeHandler) subscriber).onRouteHolder((RouteHolder) event);
        break;
      case 2:
        ModeHandler handler = (ModeHandler) subscriber;
        ImageSetEntryBuilder sensorEvent = (ImageSetEntryBuilder) event;
        IntentExtras provider = handler.owner.sensorProvider;
        // The cast holds because HeadingManager stores its SensorController in sensorProvider; any
        // other IntentExtras there would throw ClassCastException.
        SensorController controller = (SensorController) provider;
        // With the controller's settings disabled, the event is dropped and neither the estimate
        // nor the HeadingState changes.
        if (controller.settings.enabled) {
          synchronized (controller.lock) {
            if (controller.headingEstimate != null) {
              long now = controller.headingState.clock.now();
              HeadingEstimate estimate = controller.headingEstimate;
              LocationFix fix = controller.headingState.getFix();
              float fixAccuracy;
              float fixHeading;
              long fixTime;
              float age;
              float speed;
              // Use the heading of a recent fix that has a bearing and a positive speed.
              if (fix != null
                  && (age = Math.max(0L, now - fix.getTime()) * 1.5F / TimeUnit.SECONDS.toMillis(1L))
                      < 15.0F
                  && fix.hasBearing()
                  && fix.hasSpeed()
                  && (speed = fix.speed) > 0.0F) {
                // The fix's age grows by 1.5 per elapsed second, with negative elapsed time
                // clamped to 0, so a fix is usable while under 10 s old: a 4 s old fix gives age
                // 6.0.
                fixHeading = fix.getBearing();
                // Accuracy is 1/speed radians in degrees plus age: speed 10 and age 6 give 5.73 +
                // 6 = 11.73, which passes the 15-degree test; speed 2 gives 28.6 + age, which
                // never passes.
                fixAccuracy = (float) Math.toDegrees(1.0 / speed) + age;
                fixTime = fix.getTime();
              } else {
                // These values make every later fixAccuracy <= 15 test fail, so the fix is
                // ignored.
                fixAccuracy = Float.MAX_VALUE;
                fixHeading = -1.0F;
                fixTime = Long.MIN_VALUE;
              }
              // A sensor event counts only with a finite accuracy and a non-zero turn rate;
              // otherwise only the fix can update the estimate, or the estimate is reset.
              if (sensorEvent != null
                  && sensorEvent.getHeadingAccuracy() != Float.MAX_VALUE
                  && sensorEvent.getTurnRate() != 0.0F) {
                long lastSeen = estimate.lastSeenTime;
                // lastSeenTime is set on first use or after a gap of more than 5000 ms, and is
                // otherwise left unchanged.
                if (lastSeen == Long.MIN_VALUE || now - lastSeen > 5000L) {
                  estimate.lastSeenTime = now;
                }
                // Keeps 90% of the current estimate and moves 10% toward the sensor; an unknown
                // (-1) estimate adopts the sensor value outright. Wraparound is handled: estimate
                // 350 and sensor 10 give 0.9*(350-360) + 0.1*10 = -8, normalized to 352.
                if (sensorEvent.hasHeading() && sensorEvent.getHeadingAccuracy() <= 15.0F) {
                  estimate.heading =
                      HeadingEstimate.blend(estimate.heading, sensorEvent.getHeading(), 0.9F);
                  estimate.accuracy = sensorEvent.getHeadingAccuracy();
                  estimate.updateTime = now;
                } else if (fixAccuracy <= 15.0F) {
                  // Advances the fix bearing by the negated turn rate times the seconds since the
                  // fix: bearing 90, turn rate 10 and 2000 ms give 90 - 20 = 70.
                  float predicted =
                      fixHeading + -sensorEvent.getTurnRate() * (now - fixTime) / 1000.0F;
                  // Maps any float into [0, 360) even when negative: -20 gives (-20 + 360) % 360 =
                  // 340.
                  predicted = (predicted % 360.0F + 360.0F) % 360.0F;
                  estimate.heading = HeadingEstimate.blend(estimate.heading, predicted, 0.9F);
                  estimate.accuracy = fixAccuracy;
                  estimate.updateTime = now;
                } else if (estimate.heading != -1.0F && estimate.accuracy != Float.MAX_VALUE) {
                  // A turn-rate magnitude above 100 discards the estimate instead of extrapolating
                  // it.
                  if (Math.abs(sensorEvent.getTurnRate()) > 100.0F) {
                    estimate.heading = -1.0F;
                    estimate.accuracy = Float.MAX_VALUE;
                    estimate.updateTime = Long.MIN_VALUE;
                  } else {
                    // Dead-reckon the heading from the turn rate.
                    float turnRate = -sensorEvent.getTurnRate();
                    // Accuracy worsens by 0.00025 degrees per elapsed ms, so 2000 ms adds 0.5.
                    float elapsed = now - estimate.updateTime;
                    float heading = estimate.heading;
                    // Here the rotated target gets 0.9 of the weight: heading 100, negated rate -5
                    // and 1000 ms give target 95, blended to 0.1*100 + 0.9*95 = 95.5.
                    float blended =
                        HeadingEstimate.blend(heading, turnRate * elapsed / 1000.0F + heading, 0.1F);
                    estimate.heading = (blended % 360.0F + 360.0F) % 360.0F;
                    estimate.accuracy += elapsed * 0.00025F;
                    estimate.updateTime = now;
                  }
                }
              } else if (fixAccuracy <= 15.0F) {
                // With no usable sensor reading, a good fix pulls the estimate 10% toward its
                // bearing.
                estimate.heading = HeadingEstimate.blend(estimate.heading, fixHeading, 0.9F);
                estimate.accuracy = fixAccuracy;
                estimate.updateTime = now;
              } else {
                // With neither source usable, the estimate returns to the unknown sentinels.
                estimate.heading = -1.0F;
                estimate.accuracy = Float.MAX_VALUE;
                estimate.updateTime = Long.MIN_VALUE;
              }
              HeadingState state = controller.headingState;
              HeadingEstimate current = controller.headingEstimate;
              float heading = current.heading;
              float accuracy = current.accuracy;
              state.heading = heading;
              state.accuracy = accuracy;
              // update runs only after both heading and accuracy are written, so it sees a
              // consistent pair.
              state.update();
            }
          }
        }
        break;
      default:
        ((ModeHandler) subscriber).onNavigationStatus((NavigationStatusEvent) event);
        break;
    }
  }
}
