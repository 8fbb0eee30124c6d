package com.google.android.libraries.navigation.internal.throttle;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.ov.DefaultGestureState;
import com.google.android.libraries.navigation.internal.messages8.UpdateType;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.HashMap;
import java.util.Map;

/** Throttles redraw requests. */
public final class RedrawThrottle {
  /**
   * Minimum gap in clock milliseconds between two posted redraws of the same update type.
   */
  private static final long FORCE_REDRAW_CADENCE = 500;

  private final Clock clock;
  private final EventBus renderer;
  private final Map<UpdateType, Long> lastRequestTimes;

  public RedrawThrottle(Clock clock, EventBus renderer) {
    this.clock = clock;
    this.renderer = renderer;
    this.lastRequestTimes = new HashMap();
  }

  public final void scheduleRedraw(UpdateType updateType, float duration) {
    scheduleRedrawThrottled(updateType, 0, duration);
  }

  /**
   * Posts a redraw event unless one of the same type was posted under FORCE_REDRAW_CADENCE ago.
   * cameraMoving and duration do not affect the decision.
   */
  public final void scheduleRedrawThrottled(UpdateType updateType, int cameraMoving, float duration) {
    long currentTime;
    boolean next = true;
    synchronized(this.lastRequestTimes) {
      // Read the time inside the lock so the check and the stored timestamp agree across threads.
      currentTime = this.clock.currentTimeMillis();
      Long previousTime = this.lastRequestTimes.get(updateType);
      if (previousTime != null && currentTime - previousTime < FORCE_REDRAW_CADENCE) {
        next = false;
      }
      // Only a posted request records its time, so steady requests still redraw at the cadence.
      if (next) {
        this.lastRequestTimes.put(updateType, Long.valueOf(currentTime));
      }
    }
    // Posting happens outside the lock so event handlers cannot block other callers.
    if (next) {
      DefaultGestureState event = new DefaultGestureState();
      this.renderer.post(event);
    }
  }
}
