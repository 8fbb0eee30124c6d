/*
 * Tracks request timing and re-queues pending work: markStart and schedulePending stamp
 * startMillis and resumeMillis from the clock, and schedulePending schedules every not-yet-done
 * PendingTask on the executor after PendingTask.delayMillis milliseconds.
 */
package com.google.android.libraries.navigation.internal.requests3;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.futures.FutureObservers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RequestTiming {
  private final Clock clock;
  public final List pending = new ArrayList();
  public long resumeMillis;
  public long startMillis;

  public RequestTiming(Clock clock) {
    this.clock = clock;
  }

  public final void schedulePending(Executor2 executor) {
    Clock clock = this.clock;
    // With a null clock the timestamp is left unchanged, which is 0 if it was never set.
    if (clock != null) {
      this.resumeMillis = clock.nowMillis();
    }
    // The loop holds this instance's lock, so code that changes pending must lock the same object
    // or iteration may throw ConcurrentModificationException.
    synchronized (this) {
      for (PendingTask task : (List<PendingTask>) pending) {
        int taskIndex = PendingTask.index;
        if (!task.future.isDone()) {
          FutureObservers.observe(executor.schedule(
                  () -> task.run(),
                  PendingTask.delayMillis,
                  TimeUnit.MILLISECONDS), executor);
        }
      }
    }
  }

  public final void markStart() {
    Clock clock = this.clock;
    if (clock != null) {
      this.startMillis = clock.nowMillis();
    }
  }
}
