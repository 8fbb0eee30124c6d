/*
 * On each HeadingEvent, stores the event time, heading and accuracy in the HeartbeatProvider and
 * derives a zoom level from the accuracy. It marks the provider active, then, while the provider
 * is running, sends each registered ListenerNotifier the zoom level (only when it changed) and the
 * heading. Finally it makes sure an expiry check is scheduled.
 */
package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.assertions.ThreadAssertions;
import com.google.android.libraries.navigation.internal.heading.ZoomLevels;
import com.google.android.libraries.navigation.internal.headingevents.HeadingEvent;

import java.util.Set;

/** Subscriber to handle heading events for the HeartbeatProvider. */
final class HeadingEventHandler {
  final HeartbeatProvider provider;

  public HeadingEventHandler(HeartbeatProvider provider) {
    super();
    this.provider = provider;
  }

  public void onHeadingEvent(HeadingEvent event) {
    ThreadAssertions.checkThread();

    // lastHeartbeat is compared with clock.now() by scheduleHeartbeat and HeartbeatTask, so event
    // times must share the clock's time base.
    provider.lastHeartbeat = event.getTime();

    provider.heading = event.getHeading();
    provider.accuracy = event.getAccuracy();

    int prevZoomLevel = provider.zoomLevel;
    // Accuracy is rounded up before lookup, so 30.2 is looked up as 31; any accuracy at or under
    // 25 overrides the lookup with ZOOM_LEVEL 4.
    provider.zoomLevel = ZoomLevels.forAccuracy((int) Math.ceil(provider.accuracy));
    if (provider.accuracy <= HeartbeatProvider.ACCURACY_THRESHOLD_DEGREES) {
      provider.zoomLevel = HeartbeatProvider.ZOOM_LEVEL;
    }

    provider.setActive(true);

    if (prevZoomLevel != provider.zoomLevel) {
      // Notify the listeners
      int zoomLevel = provider.zoomLevel;
      if (provider.running) {
        // Holding the lock matches addListener and removeListener, which change the same map.
        synchronized (provider.lock) {
          for (ListenerNotifier listener : (Set<ListenerNotifier>) provider.listeners.keySet()) {
            listener.sendZoomLevel(zoomLevel);
          }
        }
      }
    }

    float heading = provider.heading;
    if (provider.running) {
      synchronized (provider.lock) {
        for (ListenerNotifier listener : (Set<ListenerNotifier>) provider.listeners.keySet()) {
          // ListenerNotifier.sendHeading posts only heading and estimatedHeading, so the posted
          // event carries -1 as the estimated heading.
          listener.sendHeading(heading, -1000.0f, null, 0, 0, -1.0f, Float.MAX_VALUE);
        }
      }
    }

    // If this heartbeat slows down or goes away, HeartbeatProvider will mark itself as inactive.
    provider.scheduleHeartbeat();
  }
}
