package com.google.android.libraries.navigation.internal.framerate;

import com.google.android.libraries.navigation.internal.ki.q_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Tracks frame rate statistics for render frames while a session is active. */
public final class LatencyTracker
    implements com.google.android.libraries.navigation.internal.kc.a_2 {

  public static final long SECOND_NANOS = TimeUnit.SECONDS.toNanos(1);
  private static final long MIN_SAMPLE_NANOS = TimeUnit.MILLISECONDS.toNanos(200);
  private static final long MAX_IDLE_NANOS = TimeUnit.SECONDS.toNanos(10);

  private volatile boolean active;

  private final com.google.android.libraries.navigation.internal.ok.b_2 sessionState;
  private final com.google.android.libraries.navigation.internal.kh.b_2 statsSink;
  private final com.google.android.libraries.navigation.internal.mg.b_2 timeSource;

  private final er_2 listeners;

  // Target frame rate read from the session state.
  private long baseValue;
  // Start time of the current sample window, or -1 if not started.
  private long startTime = -1;
  private long sampleCount = 0;
  // The expected nanoseconds per frame.
  private long tickDuration;
  // Sum of the frame periods elapsed over the samples since the last publish.
  private long totalRound = 0;
  private int spikeCount;
  // The value being published.
  private int scaledValue;

  // Whether there was a session at the last frame.
  private boolean hasSession;
  // Whether the previous frame had no session, so this frame is not reported.
  private boolean needsReset;

  // Frame periods elapsed at the previous sample.
  // Initialize to max, so the first sample never counts as a spike.
  private long lastRound = Long.MAX_VALUE;
  // Time of the previous frame.
  private long lastTickTime;

  // Computed metrics
  private int remainingPercent;
  private int elapsedPercent;

  public LatencyTracker(
      com.google.android.libraries.navigation.internal.ok.b_2 sessionState,
      com.google.android.libraries.navigation.internal.kh.b_2 statsSink,
      com.google.android.libraries.navigation.internal.mg.b_2 timeSource) {
    listeners = lr_2.a;
    this.sessionState = sessionState;
    this.statsSink = statsSink;
    this.timeSource = timeSource;
  }

  /** Resets the status variables of the tracker. */
  private void resetSamples() {
    sampleCount = 0;
    totalRound = 0;
    startTime = -1;
    spikeCount = 0;
    lastRound = Long.MAX_VALUE;
  }

  /** Publishes the current stats to the stats sink, if any samples were taken. */
  private void publishStats() {
    // Publish total, active sample stats
    if (sampleCount > 0) {
      // totalRound counts frame periods, not frames, so a frame spanning 3 periods adds 1 sample
      // but 3 periods; 10 frames over 12 periods gives 10/12.
      double activeFraction = (double) sampleCount / (double) totalRound;

      // Rounding can make a frame count as zero periods, pushing the fraction above 1; it is
      // capped so the published rate never exceeds baseValue.
      activeFraction = Math.min(activeFraction, 1.0);
      // With baseValue 60 and fraction 10/12, the published value is 50.
      scaledValue = (int) (baseValue * activeFraction);
      remainingPercent = (int) Math.ceil((1.0 - activeFraction) * 100);
      // Spikes are counted per sample but divided by periods, matching the denominator of
      // activeFraction.
      elapsedPercent = (int) Math.ceil(((double) spikeCount / totalRound) * 100);

      statsSink.e(q_2.at, scaledValue);
      statsSink.e(q_2.au, remainingPercent);
      statsSink.e(q_2.av, elapsedPercent);
    }
  }

  @Override
  public void a() {
    // Do nothing for Tracker.
  }

  @Override
  public void b() {
    // First update the active session
    hasSession = sessionState.h();
    // Leaving the session flushes the window and marks the next frame as unreported, since its
    // delta would span the gap.
    if (!hasSession) {
      publishStats();
      resetSamples();
      needsReset = true;
      return;
    }

    // Check if start time needs to be reset
    long timeNow = timeSource.d();
    if (startTime < 0) {
      startTime = timeNow;
    }
    // Update time deltas since last tick
    long sinceStart = timeNow - startTime;
    long sinceLastTick = timeNow - lastTickTime;

    sessionState.i();
    // A changed target rate invalidates the current tickDuration, so the window is closed and
    // restarted under the new rate.
    if (((com.google.android.libraries.navigation.internal.ok.a_2) sessionState).a != baseValue) {
      // Windows shorter than MIN_SAMPLE_NANOS are dropped rather than published, to avoid noisy
      // stats.
      if (sinceStart >= MIN_SAMPLE_NANOS) {
        // There is sample data to be published
        publishStats();
      }
      // Reset metric data
      resetSamples();

      sessionState.i();
      // A zero target rate would make the division below throw ArithmeticException.
      baseValue = ((com.google.android.libraries.navigation.internal.ok.a_2) sessionState).a;
      // nanoseconds per frame (period)
      tickDuration = SECOND_NANOS / baseValue;

      // This is the starting point of our sample
      lastTickTime = timeNow;
      needsReset = false;
      // The frame that changes the rate only sets the baseline time and is not itself sampled.
      return;
    }

    // Number of frame periods elapsed since the last tick.
    double periodsElapsed = (double) sinceLastTick / (double) tickDuration;
    // At 60 per second a 40 ms gap is 2.4 periods and rounds to 2, which counts as jank.
    long round = Math.round(periodsElapsed);

    // The first frame after a session gap is skipped because sinceLastTick includes the idle time.
    if (!needsReset) {
      statsSink.f(q_2.aw, round);

      if (round > 1) {
        // Notify the listeners of the jank.
        List local;
        synchronized (this) {
          // Copy a reference to the listeners for safe access, outside the lock.
          local = listeners;
        }
        // Iterates by the list's recorded size rather than an iterator, over the reference taken
        // under the lock.
        int localSize = ((lr_2) local).c;
        for (int i = 0; i < localSize; i += 1) {
          ((Listener) local.get(i)).onTick();
        }
      }
    }

    // sinceStart of zero, the window's first frame, is not sampled; a window reaching
    // MAX_IDLE_NANOS is published and restarted.
    if (sinceStart > 0 && sinceStart < MAX_IDLE_NANOS) {
      // Only process those within 10 seconds of the sample start
      sampleCount += 1;
      totalRound += round;
      // Only a rise over the previous frame counts; the Long.MAX_VALUE reset keeps a window's
      // first sample from counting.
      if (round > lastRound) {
        // This frame took longer than the last one
        spikeCount++;
      }
      lastRound = round;
    } else if (sinceStart >= MAX_IDLE_NANOS) {
      publishStats();
      resetSamples();
    }

    lastTickTime = timeNow;
    needsReset = false;
  }
}
