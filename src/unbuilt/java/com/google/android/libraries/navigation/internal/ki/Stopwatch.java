package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.counters.TimedCounter;
import com.google.android.libraries.navigation.internal.clock.Clock;

/**
 * A {@link Stopwatch} records the amount of time between calls to `start()` and `stop()`,
 * accumulated over multiple time intervals.
 */
public final class Stopwatch {

  private final TimedCounter recorder;
  private final Clock clock;

  /** Accumulated time in milliseconds, or -1 when nothing has been measured. */
  private long accumulatedTime;
  private long startTime;
  private boolean running;

  /**
   * Creates a new {@link Stopwatch} with the given {@code recorder} and {@code clock}.
   *
   * <p>The `Stopwatch` measures the timeframes between calls to `start()` followed by a call to
   * `stop()`, and sums these timeframes.
   */
  public Stopwatch(TimedCounter recorder, Clock clock) {
    this.recorder = recorder;
    this.clock = clock;
    // -1 means "never measured", which lets a finished zero-length interval (0) be told apart from
    // no interval at all.
    accumulatedTime = -1;
  }

  /**
   * Clears all measurements of this {@link Stopwatch}, including an interval that is currently
   * being timed.
   */
  public synchronized void reset() {
    if (accumulatedTime >= 0) {
      accumulatedTime = -1;
    }
    // A running interval is dropped as well, so a stop() that follows reset() returns early and
    // adds nothing.
    running = false;
  }

  /** Starts timing a new interval. */
  public synchronized void start() {
    // Calling start() while already running restarts the interval, and the partial time already
    // counted is lost.
    startTime = clock.elapsedRealtimeMillis();
    running = true;
  }

  /**
   * Stops timing the current interval. The amount of time between this call and the previous call
   * to start() is added to the total elapsed time tracked by this stopwatch.
   */
  public synchronized void stop() {
    // A stop() with no matching start(), or a second stop() in a row, is a no-op.
    if (!running) {
      return;
    }

    // The -1 sentinel must become 0 before adding, or the total would be 1 ms short. Example:
    // start at 1000 and stop at 1250 gives 250; a further 100 ms interval gives 350.
    if (accumulatedTime < 0) {
      accumulatedTime = 0;
    }
    accumulatedTime += clock.elapsedRealtimeMillis() - startTime;
    running = false;
  }
}
